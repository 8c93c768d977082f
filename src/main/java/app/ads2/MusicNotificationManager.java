/*
 * Builds and posts the ongoing media-style playback notification for a Service, and refreshes its
 * large icon once album art loads. showNotification reads the current track and player state from
 * PlayManager and the like state from DbController. It starts a Glide load through loadArtwork,
 * builds the notification, stores the builder and calls startForeground under id 1. Each
 * NotificationArtworkTarget created by the load later writes its bitmap into the stored builder
 * and the artwork field, then reposts id 1. All state lives in the static singleton, so every
 * caller shares one manager, builder and artwork.
 */
package app.ads2;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import app.db.DbController;
import app.music.player.PlayManager;
import app.util2.AlbumArtUtils;
import app.util2.StringUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import androidx.media.app.NotificationCompat.MediaStyle;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

/**
 * Manages the media-style notification: creation, artwork loading, and post.
 */
public final class MusicNotificationManager {
    /**
     * Created lazily by getInstance. It holds all notification state between calls.
     */
    public static MusicNotificationManager instance;
    /**
     * The last large-icon bitmap. It starts as the placeholder, is replaced by each loaded
     * artwork, and is reused for later notifications of the same track.
     */
    public Bitmap artwork;
    /**
     * The track that the current artwork belongs to. It is compared by reference, so a different
     * MusicData object for the same song still resets the artwork to the placeholder.
     */
    private MusicData artworkMusic;
    /**
     * Set on the first showNotification call. Until then, artwork targets skip their repost.
     */
    public NotificationManager notificationManager;
    /**
     * Builder of the most recently shown notification. Artwork targets set the large icon on it
     * and rebuild, so it has to be assigned before a load delivers its result.
     */
    public NotificationCompat.Builder builder;

    /**
     * MusicNotificationManager singleton.
     */
    public static MusicNotificationManager getInstance() {
        if (instance == null) {
            instance = new MusicNotificationManager();
        }
        return instance;
    }

    /**
     * Loads the album artwork for the notification.
     *
     * @param service     the service that owns the notification
     * @param musicData   the current track
     * @param showArtwork whether to load artwork at all
     */
    public final void loadArtwork(Service service, MusicData musicData, boolean showArtwork) {
        // With showArtwork false, no request starts and the notification keeps the current artwork
        // field.
        if (showArtwork) {
            try {
                // A null thumbnail skips the numeric branch. The startsWith call below then throws
                // into the catch, and the artwork stays unchanged.
                String thumbnail = musicData.getThumbnail();
                // A numeric thumbnail is parsed with Integer.parseInt and loaded by that number.
                // Digits beyond int range, or a decimal such as "1.5", throw and end in the catch below.
                if (StringUtils.isNullOrEmpty(musicData.getThumbnail()) ? false : StringUtils.NUMBER_PATTERN.matcher(musicData.getThumbnail()).matches()) {
                    // Every branch requests a 256x256 bitmap with centre crop and 2dp rounded
                    // corners, and falls back to the placeholder on error. The target's kind
                    // records which branch started the request: 0 here, 2 for the string branch
                    // and 1 for the album-art branch.
                    RequestBuilder baseRequest = (RequestBuilder) Glide.with(service).asBitmap().override(256, 256);
                    RequestBuilder numericRequest = (RequestBuilder) baseRequest.load(Integer.valueOf(Integer.parseInt(musicData.getThumbnail()))).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f)))).error(R.mipmap.home_cover_placeholder);
                    numericRequest.into(new NotificationArtworkTarget(this, 0));
                    return;
                }
                // Non-numeric values that don't start with '/' go to Glide unchanged as the model
                // string. Values starting with '/' take the album-art lookup below.
                if (!thumbnail.startsWith("/")) {
                    RequestBuilder remoteRequest = (RequestBuilder) ((RequestBuilder) Glide.with(service).asBitmap().load(musicData.getThumbnail()).override(256, 256)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f)))).error(R.mipmap.home_cover_placeholder);
                    remoteRequest.into(new NotificationArtworkTarget(this, 2));
                    return;
                }
                // The album-art lookup uses the track id, which must parse as a long, and the
                // album id. Disk caching is disabled for this request only. An id that isn't
                // numeric throws NumberFormatException into the catch.
                RequestBuilder localRequest = (RequestBuilder) ((RequestBuilder) Glide.with(service).asBitmap().load(AlbumArtUtils.getArtwork(service, Long.parseLong(musicData.getId()), musicData.getAlbumId(), true, true)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).override(256, 256)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f)))).error(R.mipmap.home_cover_placeholder);
                localRequest.into(new NotificationArtworkTarget(this, 1));
            } catch (Exception e) {
                // Failures are only logged. The notification is still built with the previous or
                // placeholder artwork.
                Log.e("Notification", e.getMessage(), e);
            }
        }
    }

    /**
     * Builds the media-style notification and puts the service in the foreground.
     */
    public final void showNotification(Service service, boolean showArtwork) {
        // Any exception while building or posting is caught and logged, so on failure this call
        // never reaches startForeground.
        try {
            // The manager and default artwork are set up once. Later calls for the same track keep
            // whatever artwork was last loaded.
            if (this.notificationManager == null) {
                this.notificationManager = (NotificationManager) service.getSystemService("notification");
                this.artwork = BitmapFactory.decodeResource(service.getResources(), R.mipmap.home_cover_placeholder);
            }
            MusicData musicData = PlayManager.getInstance().currentMusic;
            // With no current track, nothing is built or posted.
            if (musicData == null) {
                return;
            }
            // Switching tracks resets the artwork to the placeholder so the old cover doesn't stay
            // up while the new one loads. For example, repeated calls with track A keep A's loaded
            // art, but the first call with track B starts from the placeholder.
            if (musicData != this.artworkMusic) {
                this.artwork = BitmapFactory.decodeResource(service.getResources(), R.mipmap.home_cover_placeholder);
                this.artworkMusic = musicData;
            }
            // 67108864 is PendingIntent.FLAG_IMMUTABLE. Request codes 1 to 5 keep each
            // PendingIntent distinct. The package makes the broadcasts reach the manifest
            // receiver (NotificationActionReceiver) from Android 8 on.
            PendingIntent prevIntent = PendingIntent.getBroadcast(service, 1, new Intent("musica.musicfree.snaptube.weezer.mp3app.notify.prev").setPackage(service.getPackageName()), 67108864);
            PendingIntent nextIntent = PendingIntent.getBroadcast(service, 2, new Intent("musica.musicfree.snaptube.weezer.mp3app.notify.next").setPackage(service.getPackageName()), 67108864);
            PendingIntent playPauseIntent = PendingIntent.getBroadcast(service, 3, new Intent("musica.musicfree.snaptube.weezer.mp3app.notify.play_pause").setPackage(service.getPackageName()), 67108864);
            // Channels exist from API 26 on. The channel id comes from the same string resource
            // the builder uses below, and clearing the sound keeps updates quiet.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(service.getString(R.string.pb_notify_channel), MusicNotificationManager.class.getSimpleName(), NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                NotificationManager notificationManager = this.notificationManager;
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // Icons reflect player state at build time. The off variants are used when there is no
            // previous or next track, pause is shown while playing and play otherwise, and the
            // liked icon appears when DbController returns a like record.
            int prevIcon = PlayManager.getInstance().hasPrevious() ? R.mipmap.pb_ic_notify_prev : R.mipmap.pb_ic_notify_prev_off;
            int nextIcon = PlayManager.getInstance().hasNext() ? R.mipmap.pb_ic_notify_next : R.mipmap.pb_ic_notify_next_off;
            int playPauseIcon = PlayManager.getInstance().playing ? R.mipmap.pb_ic_notify_pause : R.mipmap.pb_ic_notify_play;
            int likeIcon = DbController.getInstance().getMyLikeInfo(musicData) != null ? R.mipmap.pb_ic_liked : R.mipmap.pb_ic_unliked;
            // The result arrives later through a NotificationArtworkTarget that updates
            // this.builder. The notification built below uses the artwork field as it stands now.
            loadArtwork(service, musicData, showArtwork);
            NotificationCompat.Builder notificationBuilder;
            MediaStyle style;
            // Verified users get a like action and a tap that opens MainActivity. Otherwise the
            // tap opens VerifyActivity and the notification has only three actions.
            if (MainApplication.isVerified) {
                Intent intent = new Intent(service, MainActivity.class);
                intent.setFlags(603979776);
                PendingIntent contentIntent = PendingIntent.getActivity(service, 4, intent, 67108864);
                PendingIntent likeIntent = PendingIntent.getBroadcast(service, 5, new Intent("musica.musicfree.snaptube.weezer.mp3app.notify.like").setPackage(service.getPackageName()), 67108864);
                notificationBuilder = new NotificationCompat.Builder(service, service.getString(R.string.pb_notify_channel));
                notificationBuilder.setContentTitle(musicData.getTitle());
                notificationBuilder.setContentText(musicData.getDescription());
                notificationBuilder.setLargeIcon(this.artwork);
                notificationBuilder.setContentIntent(contentIntent);
                notificationBuilder.setVisibility(1);
                notificationBuilder.setSmallIcon(R.mipmap.pb_ic_notify_small);
                notificationBuilder.setTicker(service.getResources().getString(R.string.pb_notify_ticker));
                // The order in which actions are added fixes their compact-view indices: like 0,
                // prev 1, play 2, next 3.
                notificationBuilder.addAction(likeIcon, "Like", likeIntent);
                notificationBuilder.addAction(prevIcon, "Pre", prevIntent);
                notificationBuilder.addAction(playPauseIcon, "Play", playPauseIntent);
                notificationBuilder.addAction(nextIcon, "Next", nextIntent);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setShowWhen(false);
                notificationBuilder.setSilent(true);
                notificationBuilder.setLights(4, 3000, 3000);
                notificationBuilder.setPriority(2);
                style = new MediaStyle();
                style.setMediaSession(PlayManager.getInstance().mediaSession.getSessionToken());
                // Indices 1, 2 and 3 select prev, play/pause and next, which leaves like out of
                // the compact view.
                style.setShowActionsInCompactView(new int[]{1, 2, 3});
            } else {
                Intent intent2 = new Intent(service, VerifyActivity.class);
                intent2.setFlags(603979776);
                PendingIntent contentIntent2 = PendingIntent.getActivity(service, 4, intent2, 67108864);
                notificationBuilder = new NotificationCompat.Builder(service, service.getString(R.string.pb_notify_channel));
                notificationBuilder.setContentTitle(musicData.getTitle());
                notificationBuilder.setContentText(musicData.getDescription());
                notificationBuilder.setLargeIcon(this.artwork);
                notificationBuilder.setContentIntent(contentIntent2);
                notificationBuilder.setVisibility(1);
                notificationBuilder.setSmallIcon(R.mipmap.pb_ic_notify_small);
                notificationBuilder.setTicker(service.getResources().getString(R.string.pb_notify_ticker));
                notificationBuilder.addAction(prevIcon, "Pre", prevIntent);
                notificationBuilder.addAction(playPauseIcon, "Play", playPauseIntent);
                notificationBuilder.addAction(nextIcon, "Next", nextIntent);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setShowWhen(false);
                notificationBuilder.setSilent(true);
                notificationBuilder.setLights(4, 3000, 3000);
                notificationBuilder.setPriority(2);
                style = new MediaStyle();
                style.setMediaSession(PlayManager.getInstance().mediaSession.getSessionToken());
                // Without the like action, prev, play/pause and next sit at indices 0, 1 and 2.
                style.setShowActionsInCompactView(new int[]{0, 1, 2});
            }
            notificationBuilder.setStyle(style);
            // Stored so artwork targets can change the large icon and repost without rebuilding
            // the actions.
            this.builder = notificationBuilder;
            Notification notification = this.builder.build();
            notification.flags = 1;
            // From API 29 the foreground starts with type 2 (media playback). Below that, the notification
            // goes up under id 1, which the artwork target later reposts to.
            if (Build.VERSION.SDK_INT >= 29) {
                // Uses the same id 1 that artwork targets pass to notify, so their repost replaces
                // this notification.
                service.startForeground(1, notification, 2);
            } else {
                service.startForeground(1, notification);
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }
}
