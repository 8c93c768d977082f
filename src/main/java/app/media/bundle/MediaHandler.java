/*
 * Bundles many unrelated single-method callbacks into one handler whose behavior is chosen by an
 * integer fixed at construction. Each interface method switches on that value to pick one task.
 * The tasks are: rebuilding media objects such as formats, color info, ratings, media items and
 * their parts from Android Bundles; mapping values, including reading transport contexts from
 * SQLite and encoding messages as UTF-8 JSON; logging download outcomes; toggling an
 * event-tracking flag; creating extractors; and forwarding player events to listeners. No state is
 * shared between calls except the immutable selector, so one instance can serve repeated calls.
 */
package app.media.bundle;

import proto.Message;

import player.Bundleable;
import player.BundleCreator;
import player.ClippingBuilder;
import player.ClippingConfiguration;
import player.ClippingProperties;
import player.Format;
import player.FormatBuilder;
import player.HeartRating;
import player.LiveConfiguration;
import player.MediaItem;
import player.MediaMetadata;
import player.MediaMetadataBuilder;
import player.PercentageRating;
import player.PlaybackException;
import player.PlayerListener;
import player.Rating;
import player.RequestMetadata;

import tracks.TrackFilter;
import tracks.TrackState;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.media3.common.Player;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;

import androidx.media3.common.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import androidx.media3.common.ParserException;

import config.MediaDefaults;

import container.ContainerExtractor;

import convert.Converter;

import core.Dependency;

import safety.CrashGuard;

import androidx.media3.exoplayer.image.ImageDecoderException;

import encoding.EncoderRegistry;

import engine.PlayerCore;

import errors.PlayerTimeoutException;

import events.EventTracker;

import function.Transformer;

import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.text.CuesWithTiming;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import json.JsonSerializer;

import app.log.ErrorLogger;

import priority.PriorityMapping;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import selection.SelectionEntry;

import subtitle.SubtitleParserFactory;

import text.CueTiming;

import androidx.media3.common.util.TimestampAdjuster;

import transform.Mapper;

import transport.TransportContext;

import util.FilePathUtils;

import video.ColorInfo;

import collect.ImmutableList;
import com.google.common.collect.Iterables;
import collect.RegularImmutableList;
import com.google.common.collect.UnmodifiableIterator;

/**
 * The same kind value is read by every interface method, so a handler built for one purpose still
 * answers all of them. A kind not listed in a method's switch falls through to that method's
 * default branch instead of failing.
 */
public final class MediaHandler implements ExtractorsFactory, com.facebook.internal.n_2, Transformer, BundleCreator, Mapper, Converter, Consumer, Function, Id3Decoder.FramePredicate, ListenerSet.Event {
    /**
     * Selects the branch that every switch in this class takes; final, so an instance keeps one
     * behavior for its lifetime.
     */
    public final int kind;

    public MediaHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Turns both failure types into ImageDecoderException. The ParserException clause comes first
     * so parse failures get the message that reports both the array length and the requested
     * length. Any other IOException is wrapped without extra text.
     */
    public static Bitmap decodeBitmap(byte[] data, int length) throws ImageDecoderException {
        try {
            return FilePathUtils.decodeBitmap(data, length);
        } catch (ParserException e) {
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")", e);
        } catch (IOException ioException) {
            throw new ImageDecoderException(ioException);
        }
    }

    /**
     * Sets the shared EventTracker enabled flag to the argument. Both branches do the same work
     * with true or false.
     */
    @Override
    public final void a(boolean isEnabled) {
        if (isEnabled) {
            EventTracker tracker = EventTracker.INSTANCE;
            // The flag is left untouched while CrashGuard reports EventTracker as disabled. Any
            // Throwable from the set is handed to CrashGuard.handle and not rethrown, so callers
            // never see it.
            if (!CrashGuard.isDisabled(EventTracker.class)) {
                try {
                    EventTracker.enabled.set(true);
                    return;
                } catch (Throwable throwable) {
                    CrashGuard.handle(EventTracker.class, throwable);
                    return;
                }
            }
            return;
        }
        EventTracker trackerInstance = EventTracker.INSTANCE;
        if (!CrashGuard.isDisabled(EventTracker.class)) {
            try {
                EventTracker.enabled.set(false);
            } catch (Throwable failure) {
                CrashGuard.handle(EventTracker.class, failure);
            }
        }
    }

    /**
     * Kinds 9 and 10 log the failure or success of copying a cache file to a download, kind 13
     * logs an event error, and every other kind ignores the value. Kinds 9 and 13 cast obj to
     * Throwable, so any other object there throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 9:
                Throwable error = (Throwable) obj;
                Log.e("download", "copyCacheFileToDownload fail");
                ErrorLogger.log("download", error);
                return;
            case 10:
                Log.i("download", "copyCacheFileToDownload success");
                return;
            case 13:
                ErrorLogger.log("weezer_event", (Throwable) obj);
                return;
            default:
                return;
        }
    }

    /**
     * Each kind maps its input to a different result type, so callers must pass the type that kind
     * casts to. Kinds 2, 5, 6, 7, 8 and 12 are handled explicitly; all others build Player.Events.
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 2:
                // Wraps the entry's single value in a one-element list.
                return ImmutableList.of(((SelectionEntry) obj).value);
            case 5:
                return CueTiming.startOf((CuesWithTiming) obj);
            case 6:
                return CueTiming.durationOf((CuesWithTiming) obj);
            case 7:
                // The join with events keeps only contexts referenced by at least one event, and
                // distinct removes repeats when a context has several events. Columns are read by
                // position: 1 name, 2 priority, 3 extras; column 0 is selected but not read.
                Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                ArrayList<Object> contexts;
                try {
                    contexts = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        com.facebook.applinks.a_2 contextBuilder = TransportContext.builder();
                        contextBuilder.t(cursor.getString(1));
                        // The stored integer is converted back to a priority through
                        // PriorityMapping.valueOf.
                        contextBuilder.w = PriorityMapping.valueOf(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text and decoded with flags 0; a null column
                        // stays null instead of becoming an empty array.
                        contextBuilder.v = extras == null ? null : Base64.decode(extras, 0);
                        contexts.add(contextBuilder.h());
                    }
                } finally {
                    // Closing in finally releases the cursor even when decoding or building a
                    // context throws part way through the rows.
                    cursor.close();
                }
                return contexts;
            case 8:
                Message message = (Message) obj;
                EncoderRegistry.DEFAULT.getClass();
                // The JSON text is encoded explicitly as UTF-8 so the bytes do not depend on the
                // platform default charset.
                return JsonSerializer.INSTANCE.toJson(message).getBytes(Charset.forName("UTF-8"));
            case 12:
                PlayerCore player = (PlayerCore) obj;
                // The thread check runs before trackState is read, so a call from the wrong thread
                // fails before any data is touched.
                player.checkThread();
                TrackState trackState = player.trackState;
                TrackFilter filter = new TrackFilter(3);
                // Iterables.filter returns a lazy view, so TrackFilter(3) is applied to each group
                // as the list is built from it.
                return ImmutableList.copyOf(Iterables.filter(trackState.groups, filter));
            default:
                // Any kind not listed above treats obj as a FlagSet and wraps it in Player.Events.
                return new Player.Events((FlagSet) obj);
        }
    }

    /**
     * Each kind rebuilds a different type from a Bundle. Keys that are missing fall back to a
     * default, either a literal or a field of a default instance, so a partly filled bundle still
     * yields an object. Cases 23, 25 and the default branch validate values and throw
     * IllegalArgumentException on bad input.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        boolean flag = true;
        switch (this.kind) {
            case 4:
                // Missing int keys become -1 and a missing HDR static info array becomes null.
                return new ColorInfo(bundle.getInt(ColorInfo.KEY_COLOR_SPACE, -1), bundle.getInt(ColorInfo.KEY_COLOR_RANGE, -1), bundle.getInt(ColorInfo.KEY_COLOR_TRANSFER, -1), bundle.getByteArray(ColorInfo.KEY_HDR_STATIC_INFO));
            case 22:
                FormatBuilder formatBuilder = new FormatBuilder();
                if (bundle != null) {
                    ClassLoader classLoader = Assertions.class.getClassLoader();
                    int sdkInt = Util.SDK_INT;
                    // A class loader is set on the bundle before any parcelable is read, so
                    // Metadata and DrmInitData stored in it can be unparcelled.
                    bundle.setClassLoader(classLoader);
                }
                String id = bundle.getString(Format.KEY_ID);
                Format defaults = Format.DEFAULT;
                // Each string or object field falls back to the value in Format.DEFAULT when its
                // key is absent.
                formatBuilder.id = id != null ? id : defaults.id;
                String label = bundle.getString(Format.KEY_LABEL);
                formatBuilder.label = label != null ? label : defaults.label;
                String language = bundle.getString(Format.KEY_LANGUAGE);
                formatBuilder.language = language != null ? language : defaults.language;
                // Numeric fields use the getter's default argument, so an absent key yields the
                // Format.DEFAULT value.
                formatBuilder.selectionFlags = bundle.getInt(Format.KEY_SELECTION_FLAGS, defaults.selectionFlags);
                formatBuilder.roleFlags = bundle.getInt(Format.KEY_ROLE_FLAGS, defaults.roleFlags);
                formatBuilder.averageBitrate = bundle.getInt(Format.KEY_AVERAGE_BITRATE, defaults.averageBitrate);
                formatBuilder.peakBitrate = bundle.getInt(Format.KEY_PEAK_BITRATE, defaults.peakBitrate);
                String codecs = bundle.getString(Format.KEY_CODECS);
                formatBuilder.codecs = codecs != null ? codecs : defaults.codecs;
                Metadata metadata = (Metadata) bundle.getParcelable(Format.KEY_METADATA);
                formatBuilder.metadata = metadata != null ? metadata : defaults.metadata;
                String containerMimeType = bundle.getString(Format.KEY_CONTAINER_MIME_TYPE);
                formatBuilder.containerMimeType = containerMimeType != null ? containerMimeType : defaults.containerMimeType;
                String sampleMimeType = bundle.getString(Format.KEY_SAMPLE_MIME_TYPE);
                formatBuilder.sampleMimeType = sampleMimeType != null ? sampleMimeType : defaults.sampleMimeType;
                formatBuilder.maxInputSize = bundle.getInt(Format.KEY_MAX_INPUT_SIZE, defaults.maxInputSize);
                ArrayList initializationData = new ArrayList();
                int index = 0;
                // Initialization data is stored under the base key plus a base-36 index, until one is missing
                while (true) {
                    // Example of the key suffix: index 0 gives "_0", index 10 gives "_a" and index
                    // 36 gives "_10". The first missing index ends the loop, so entries stored
                    // after a gap are never read.
                    byte[] byteArray = bundle.getByteArray(Format.KEY_INITIALIZATION_DATA + "_" + Integer.toString(index, 36));
                    if (byteArray != null) {
                        initializationData.add(byteArray);
                        index++;
                    } else {
                        formatBuilder.initializationData = initializationData;
                        // DRM init data and projection data have no fallback and stay null when
                        // absent.
                        formatBuilder.drmInitData = (DrmInitData) bundle.getParcelable(Format.KEY_DRM_INIT_DATA);
                        formatBuilder.subsampleOffsetUs = bundle.getLong(Format.KEY_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                        formatBuilder.width = bundle.getInt(Format.KEY_WIDTH, defaults.width);
                        formatBuilder.height = bundle.getInt(Format.KEY_HEIGHT, defaults.height);
                        formatBuilder.frameRate = bundle.getFloat(Format.KEY_FRAME_RATE, defaults.frameRate);
                        formatBuilder.rotationDegrees = bundle.getInt(Format.KEY_ROTATION_DEGREES, defaults.rotationDegrees);
                        formatBuilder.pixelWidthHeightRatio = bundle.getFloat(Format.KEY_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                        formatBuilder.projectionData = bundle.getByteArray(Format.KEY_PROJECTION_DATA);
                        formatBuilder.stereoMode = bundle.getInt(Format.KEY_STEREO_MODE, defaults.stereoMode);
                        Bundle colorInfoBundle = bundle.getBundle(Format.KEY_COLOR_INFO);
                        // Color info is set only when the nested bundle exists; otherwise the
                        // builder keeps whatever value it already holds.
                        if (colorInfoBundle != null) {
                            formatBuilder.colorInfo = (ColorInfo) ColorInfo.CREATOR.fromBundle(colorInfoBundle);
                        }
                        formatBuilder.channelCount = bundle.getInt(Format.KEY_CHANNEL_COUNT, defaults.channelCount);
                        formatBuilder.sampleRate = bundle.getInt(Format.KEY_SAMPLE_RATE, defaults.sampleRate);
                        formatBuilder.pcmEncoding = bundle.getInt(Format.KEY_PCM_ENCODING, defaults.pcmEncoding);
                        formatBuilder.encoderDelay = bundle.getInt(Format.KEY_ENCODER_DELAY, defaults.encoderDelay);
                        formatBuilder.encoderPadding = bundle.getInt(Format.KEY_ENCODER_PADDING, defaults.encoderPadding);
                        formatBuilder.accessibilityChannel = bundle.getInt(Format.KEY_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                        formatBuilder.tileCountHorizontal = bundle.getInt(Format.KEY_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                        formatBuilder.tileCountVertical = bundle.getInt(Format.KEY_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                        formatBuilder.cryptoType = bundle.getInt(Format.KEY_CRYPTO_TYPE, defaults.cryptoType);
                        // The loop leaves only through this return, once the first missing
                        // initialization entry is found.
                        return new Format(formatBuilder);
                    }
                }
            case 23:
                // The check passes only when the rating type is exactly 0. A missing key reads as
                // -1 and fails with IllegalArgumentException.
                Assertions.checkArgument(bundle.getInt(Rating.KEY_RATING_TYPE, -1) != 0 ? false : flag);
                // A missing or false rated flag yields an unrated instance; the heart value is
                // read only for a rated one.
                return bundle.getBoolean(HeartRating.KEY_RATED, false) ? new HeartRating(bundle.getBoolean(HeartRating.KEY_IS_HEART, false)) : new HeartRating();
            case 24:
                // The default argument is returned when the key is absent, and getClass then
                // throws NullPointerException if the result is still null.
                String mediaId = bundle.getString(MediaItem.KEY_MEDIA_ID, "");
                mediaId.getClass();
                Bundle liveBundle = bundle.getBundle(MediaItem.KEY_LIVE_CONFIGURATION);
                // Each absent nested bundle is replaced by the matching UNSET or EMPTY constant,
                // so the MediaItem never receives a null part except the third constructor
                // argument.
                LiveConfiguration liveConfiguration = liveBundle == null ? LiveConfiguration.UNSET : (LiveConfiguration) LiveConfiguration.CREATOR.fromBundle(liveBundle);
                Bundle metadataBundle = bundle.getBundle(MediaItem.KEY_MEDIA_METADATA);
                MediaMetadata mediaMetadata = metadataBundle == null ? MediaMetadata.EMPTY : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(MediaItem.KEY_CLIPPING_PROPERTIES);
                ClippingProperties clippingProperties = clippingBundle == null ? ClippingProperties.UNSET : (ClippingProperties) ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
                Bundle requestBundle = bundle.getBundle(MediaItem.KEY_REQUEST_METADATA);
                return new MediaItem(mediaId, clippingProperties, null, liveConfiguration, mediaMetadata, requestBundle == null ? RequestMetadata.EMPTY : (RequestMetadata) RequestMetadata.CREATOR.fromBundle(requestBundle));
            case 25:
                ClippingBuilder clippingBuilder = new ClippingBuilder();
                ClippingConfiguration clippingDefaults = ClippingConfiguration.UNSET;
                long defaultStart = clippingDefaults.startPositionMs;
                long startPositionMs = bundle.getLong(ClippingConfiguration.KEY_START_POSITION_MS, defaultStart);
                // The start position must be zero or more; a negative stored value throws
                // IllegalArgumentException.
                Assertions.checkArgument(startPositionMs >= 0);
                clippingBuilder.startPositionMs = startPositionMs;
                long defaultEnd = clippingDefaults.endPositionMs;
                long endPositionMs = bundle.getLong(ClippingConfiguration.KEY_END_POSITION_MS, defaultEnd);
                // Long.MIN_VALUE is accepted as well as any value of zero or more. Example: a
                // stored end of -5 fails the check, while Long.MIN_VALUE passes.
                Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0);
                clippingBuilder.endPositionMs = endPositionMs;
                clippingBuilder.relativeToLiveWindow = bundle.getBoolean(ClippingConfiguration.KEY_RELATIVE_TO_LIVE_WINDOW, clippingDefaults.relativeToLiveWindow);
                clippingBuilder.relativeToDefaultPosition = bundle.getBoolean(ClippingConfiguration.KEY_RELATIVE_TO_DEFAULT_POSITION, clippingDefaults.relativeToDefaultPosition);
                clippingBuilder.startsAtKeyFrame = bundle.getBoolean(ClippingConfiguration.KEY_STARTS_AT_KEY_FRAME, clippingDefaults.startsAtKeyFrame);
                return new ClippingProperties(clippingBuilder);
            case 26:
                // Each missing key gets the literal default passed here; no range check is made on
                // any of the five values.
                return new LiveConfiguration(bundle.getLong(LiveConfiguration.KEY_TARGET_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveConfiguration.KEY_MIN_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveConfiguration.KEY_MAX_OFFSET_MS, -9223372036854775807L), bundle.getFloat(LiveConfiguration.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38f), bundle.getFloat(LiveConfiguration.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38f));
            case 27:
                com.facebook.applinks.a_2 requestBuilder = new com.facebook.applinks.a_2(18, false);
                // The three request fields are copied straight from the bundle and stay null when
                // absent.
                requestBuilder.u_3 = (Uri) bundle.getParcelable(RequestMetadata.KEY_MEDIA_URI);
                requestBuilder.v = bundle.getString(RequestMetadata.KEY_SEARCH_QUERY);
                requestBuilder.w = bundle.getBundle(RequestMetadata.KEY_EXTRAS);
                return new RequestMetadata(requestBuilder);
            case 28:
                MediaMetadataBuilder metadataBuilder = new MediaMetadataBuilder();
                metadataBuilder.title = bundle.getCharSequence(MediaMetadata.KEY_TITLE);
                metadataBuilder.artist = bundle.getCharSequence(MediaMetadata.KEY_ARTIST);
                metadataBuilder.albumTitle = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_TITLE);
                metadataBuilder.albumArtist = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_ARTIST);
                metadataBuilder.displayTitle = bundle.getCharSequence(MediaMetadata.KEY_DISPLAY_TITLE);
                metadataBuilder.subtitle = bundle.getCharSequence(MediaMetadata.KEY_SUBTITLE);
                metadataBuilder.description = bundle.getCharSequence(MediaMetadata.KEY_DESCRIPTION);
                byte[] artworkData = bundle.getByteArray(MediaMetadata.KEY_ARTWORK_DATA);
                // containsKey separates an absent type, kept as null, from a stored value of 0.
                Integer artworkDataType = bundle.containsKey(MediaMetadata.KEY_ARTWORK_DATA_TYPE) ? Integer.valueOf(bundle.getInt(MediaMetadata.KEY_ARTWORK_DATA_TYPE)) : null;
                // The array is cloned so the builder does not share its artwork bytes with the
                // bundle.
                metadataBuilder.artworkData = artworkData != null ? artworkData.clone() : null;
                metadataBuilder.artworkDataType = artworkDataType;
                metadataBuilder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.KEY_ARTWORK_URI);
                metadataBuilder.writer = bundle.getCharSequence(MediaMetadata.KEY_WRITER);
                metadataBuilder.composer = bundle.getCharSequence(MediaMetadata.KEY_COMPOSER);
                metadataBuilder.conductor = bundle.getCharSequence(MediaMetadata.KEY_CONDUCTOR);
                metadataBuilder.genre = bundle.getCharSequence(MediaMetadata.KEY_GENRE);
                metadataBuilder.compilation = bundle.getCharSequence(MediaMetadata.KEY_COMPILATION);
                metadataBuilder.station = bundle.getCharSequence(MediaMetadata.KEY_STATION);
                metadataBuilder.extras = bundle.getBundle(MediaMetadata.KEY_EXTRAS);
                // A rating is restored only when the key exists and holds a non-null nested
                // bundle; otherwise the builder field is left unset.
                if (bundle.containsKey(MediaMetadata.KEY_USER_RATING)) {
                    Bundle userRatingBundle = bundle.getBundle(MediaMetadata.KEY_USER_RATING);
                    if (userRatingBundle != null) {
                        metadataBuilder.userRating = (Rating) Rating.CREATOR.fromBundle(userRatingBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata.KEY_OVERALL_RATING)) {
                    Bundle overallRatingBundle = bundle.getBundle(MediaMetadata.KEY_OVERALL_RATING);
                    if (overallRatingBundle != null) {
                        metadataBuilder.overallRating = (Rating) Rating.CREATOR.fromBundle(overallRatingBundle);
                    }
                }
                // containsKey is checked because getInt returns 0 for a missing key; this keeps
                // absent numbers and flags null instead of turning them into 0 or false.
                if (bundle.containsKey(MediaMetadata.KEY_TRACK_NUMBER)) {
                    metadataBuilder.trackNumber = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_TRACK_NUMBER));
                }
                if (bundle.containsKey(MediaMetadata.KEY_TOTAL_TRACK_COUNT)) {
                    metadataBuilder.totalTrackCount = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_TOTAL_TRACK_COUNT));
                }
                if (bundle.containsKey(MediaMetadata.KEY_FOLDER_TYPE)) {
                    metadataBuilder.folderType = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_FOLDER_TYPE));
                }
                if (bundle.containsKey(MediaMetadata.KEY_IS_BROWSABLE)) {
                    metadataBuilder.isBrowsable = Boolean.valueOf(bundle.getBoolean(MediaMetadata.KEY_IS_BROWSABLE));
                }
                if (bundle.containsKey(MediaMetadata.KEY_IS_PLAYABLE)) {
                    metadataBuilder.isPlayable = Boolean.valueOf(bundle.getBoolean(MediaMetadata.KEY_IS_PLAYABLE));
                }
                if (bundle.containsKey(MediaMetadata.KEY_RECORDING_YEAR)) {
                    metadataBuilder.recordingYear = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_RECORDING_YEAR));
                }
                if (bundle.containsKey(MediaMetadata.KEY_RECORDING_MONTH)) {
                    metadataBuilder.recordingMonth = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_RECORDING_MONTH));
                }
                if (bundle.containsKey(MediaMetadata.KEY_RECORDING_DAY)) {
                    metadataBuilder.recordingDay = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_RECORDING_DAY));
                }
                if (bundle.containsKey(MediaMetadata.KEY_RELEASE_YEAR)) {
                    metadataBuilder.releaseYear = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_RELEASE_YEAR));
                }
                if (bundle.containsKey(MediaMetadata.KEY_RELEASE_MONTH)) {
                    metadataBuilder.releaseMonth = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_RELEASE_MONTH));
                }
                if (bundle.containsKey(MediaMetadata.KEY_RELEASE_DAY)) {
                    metadataBuilder.releaseDay = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_RELEASE_DAY));
                }
                if (bundle.containsKey(MediaMetadata.KEY_DISC_NUMBER)) {
                    metadataBuilder.discNumber = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_DISC_NUMBER));
                }
                if (bundle.containsKey(MediaMetadata.KEY_TOTAL_DISC_COUNT)) {
                    metadataBuilder.totalDiscCount = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_TOTAL_DISC_COUNT));
                }
                if (bundle.containsKey(MediaMetadata.KEY_MEDIA_TYPE)) {
                    metadataBuilder.mediaType = Integer.valueOf(bundle.getInt(MediaMetadata.KEY_MEDIA_TYPE));
                }
                return new MediaMetadata(metadataBuilder);
            default:
                // Any kind not listed above restores a percentage rating and requires rating type
                // exactly 1, throwing IllegalArgumentException otherwise.
                Assertions.checkArgument(bundle.getInt(Rating.KEY_RATING_TYPE, -1) != 1 ? false : flag);
                float percent = bundle.getFloat(PercentageRating.KEY_PERCENT, -1.0f);
                // A stored or missing value of -1.0 builds the unrated instance; any other value
                // is passed through unchanged.
                return percent == -1.0f ? new PercentageRating() : new PercentageRating(percent);
        }
    }

    /**
     * Every call returns a new one-element array with fresh extractor instances. Kind 0 builds a
     * StreamExtractor with a timestamp adjuster starting at 0 and an empty list, and every other
     * kind builds a ContainerExtractor.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (kind) {
            case 0:
                SubtitleParserFactory subtitleFactory = MediaDefaults.SUBTITLE_PARSER_FACTORY;
                TimestampAdjuster adjuster = new TimestampAdjuster(0L);
                UnmodifiableIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                RegularImmutableList emptyList = RegularImmutableList.EMPTY;
                return new Extractor[]{new StreamExtractor(1, 1, subtitleFactory, adjuster, new ReaderFactory(0, emptyList))};
            default:
                return new Extractor[]{new ContainerExtractor()};
        }
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Ignores kind and passes all five arguments unchanged to Id3Decoder.a, returning its
        // answer.
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }

    /**
     * Kind 19 reports a release timeout as a player error, kind 20 reports a processed seek, and
     * every other kind reports the first rendered frame. The default label is written first, but
     * Java still matches the case labels first.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            default:
                ((PlayerListener) obj).onRenderedFirstFrame();
                break;
            case 19:
                PlayerTimeoutException timeout = new PlayerTimeoutException("Player release timed out.");
                PlayerListener listener = (PlayerListener) obj;
                // The timeout exception becomes the cause of the PlaybackException, with the two
                // integer arguments passed exactly as written here.
                listener.onPlayerError(new PlaybackException(2, timeout, 1003));
                break;
            case 20:
                ((PlayerListener) obj).onSeekProcessed();
                break;
        }
    }

    /**
     * Sets kind exactly as the single-argument constructor does, so both constructors give the
     * same behavior for the same kind.
     */
    public MediaHandler(Dependency dependency, int kind) {
        this.kind = kind;
    }
}
