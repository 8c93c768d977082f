package app.ads2

import ads.callback.PriorityAdLoader as AdEventCallback
import ads.callback.AppOpenLoadCallback as OpenAdManager
import analytics.Analytics as EventLogger
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.core.provider.FontsContractCompat.FontRequestCallback as ResultCallback
import android.app.NotificationChannel
import codec.AsyncCodecAdapter
import codec.CodecAdapterFactory
import codec.CodecInfo
import codec.CodecInputQueue
import codec.ThreadSupplier
import com.google.common.collect.ImmutableList as ImmutableCopies
import com.android.billingclient.api.e_2
import com.android.billingclient.api.k_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.tasks.Tasks
import androidx.media3.common.util.ParsableByteArray as ByteScanner
import java.io.FileOutputStream as SafeFileOutputStream
import androidx.media3.common.util.TimestampAdjuster as TimeAdjuster
import configlisteners.ConfigUpdateHandler
import configs.ConfigHolder
import constraints.ConstraintEntry
import constraints.ConstraintStore
import constraints.CustomAttributes
import io.reactivex.rxjava3.disposables.Disposable as Releasable
import io.reactivex.rxjava3.exceptions.CompositeException as CombinedException
import factories.BundleSettings
import factories.ContextBundle
import javax.inject.Provider as SettingsProvider
import io.reactivex.rxjava3.exceptions.Exceptions as FatalErrors
import fonts.FailureRunnable
import fonts.FetchResult
import functions.SerializerFactory
import androidx.core.graphics.Insets as EdgeInsets
import hls.BasePlaylistParserFactory
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.ViewCompat as ViewInsets
import com.grack.nanojson.JsonParser as TypedJsonParser
import com.grack.nanojson.JsonArray as JsonArrayValue
import com.grack.nanojson.JsonObject as JsonObjectValue
import loadable.ResponseParser
import loading.SourceLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData as LoadEntry
import mpegps.ScrParser
import mpegps.StartCodes
import music.tzh.zzyy.weezer.MainApplication
import music.tzh.zzyy.weezer.R
import music.tzh.zzyy.weezer.bean.keep.MusicData
import music.tzh.zzyy.weezer.ui.MainActivity
import music.tzh.zzyy.weezer.view.ExpandTextView
import io.reactivex.rxjava3.core.SingleObserver as ResultObserver
import rx.single.ObservableLift
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsers.ParserWrapper
import playlists.MasterPlaylist
import playlists.MediaPlaylist
import playlists.PlaylistParser
import playlists.PlaylistParserFactory
import javax.inject.Provider as InstanceProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import results.ResultBox
import runnables.CallbackRunnable
import androidx.media3.extractor.ExtractorInput as SeekInput
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult as TimestampResult
import seek.TimestampSearcher
import serialcache.SerializerCacheEntry
import serialcache.TypeKey
import serialcache.TypedSerializerCache
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder as SettingsBuilder
import app.storage.FileStore
import android.text.TextUtils as TextHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

/**
 * Multi-purpose holder: [kind] selects the role this instance plays,
 * [source] and [extra] hold the state of that role.
 */
class RemoteConfigHelper(@JvmField val kind: Int) : TypedSerializerCache, ResultObserver<Any>,
    InstanceProvider<Any>,
    OnPaidEventListener,
    MaxAdListener,
    TimestampSearcher,
    PlaylistParserFactory,
    CodecAdapterFactory,
    com.bumptech.glide.load.data.DataFetcher.DataCallback<Any?>,
    InsetsListener {
    /**
     * Second value of the role this instance plays. Depending on the constructor it holds the
     * backup File, a ByteScanner, a ConcurrentHashMap, the upper insets, an IntArray, a ViewPager
     * or a title view. Each method casts it to the type its role expects, so calling a method that
     * belongs to another role fails with ClassCastException.
     */
    @JvmField
    var extra: Any? = null
    /**
     * Main value of the role. Depending on the constructor it holds the base File, the
     * TimeAdjuster, the SerializerFactory, the lower insets, an immutable copy of a collection, a
     * scratch Rect, the bound text view or the RemoteConfig. All the config getters below cast it
     * to RemoteConfig, so they only work on the instance built by getInstance.
     */
    @JvmField
    var source: Any? = null

    /** The remote config (kind 11) or bound view (kinds 16, 17), under the names its callers use (same object as source). */
    @JvmField
    var config: Any? = null
    /**
     * Set to the same object as source in kinds 11, 16 and 17. It stays null for every other
     * constructor.
     */
    @JvmField
    var asRxObservable: Any? = null
    /** The title view of kinds 16 and 17, under the name their callers use (same object as extra). */
    @JvmField
    var titleView: Any? = null

    /**
     * Generic constructor. It sets the kind through the primary constructor and then fills extra
     * and source; config, asRxObservable and titleView stay null.
     */
    constructor(kind: Int, extra: Any?, source: Any?) : this(kind) {
        this.extra = extra
        this.source = source
    }

    /**
     * The Boolean argument is not stored, and the kind comes last here. bind uses this form with
     * kind 15: the image view becomes source and the info text view becomes extra.
     */
    constructor(source: Any?, type: Boolean, extra: Any?, kind: Int) : this(kind) {
        this.source = source
        this.extra = extra
    }

    /**
     * Kind 16. The LinearLayoutCompat is accepted but not kept. The expandable text view is stored
     * under source, config and asRxObservable, and the title under extra and titleView, so callers
     * can reach each one by any of those names.
     */
    constructor(compat: LinearLayoutCompat, source: ExpandTextView, extra: TextView) : this(16) {
        this.source = source
        this.extra = extra
        this.config = source
        this.asRxObservable = source
        this.titleView = extra
    }

    /**
     * Kind 17. Neither the LinearLayoutCompat nor the RecyclerView is stored; only the two text
     * views are kept, under the same pairs of names as in kind 16.
     */
    constructor(compat: LinearLayoutCompat, source: TextView, view: RecyclerView, extra: TextView) : this(17) {
        this.source = source
        this.extra = extra
        this.config = source
        this.asRxObservable = source
        this.titleView = extra
    }

    /**
     * Kind 3 pairs a file with its backup, whose path is the base path plus ".bak". For example,
     * /data/a.json pairs with /data/a.json.bak. startWrite relies on both paths.
     */
    constructor(file: File) : this(3) {
        source = file
        extra = File(file.path + ".bak")
    }

    /**
     * Kind 12. findTimestamp uses the adjuster to turn raw SCR values into microseconds. The
     * ByteScanner starts empty: findTimestamp resizes it on every call and onSeekFinished empties
     * it again.
     */
    constructor(adjuster: TimeAdjuster) : this(12) {
        source = adjuster
        extra = ByteScanner()
    }

    /**
     * Kind 2. On a cache miss, lookup asks the factory for a serializer. The concurrent map holds
     * one cache entry per Java class and is shared by every thread that calls lookup.
     */
    constructor(factory: SerializerFactory) : this(2) {
        source = factory
        extra = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Kind 24. The platform lower and upper bounds are converted to compat Insets, which toString
     * prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(24) {
        source = EdgeInsets.toCompatInsets(bounds.lowerBound)
        extra = EdgeInsets.toCompatInsets(bounds.upperBound)
    }

    /**
     * Kind 4. ImmutableList.copyOf takes a snapshot, so later changes to the passed collection do
     * not show here. The IntArray is kept as the same array, not copied.
     */
    constructor(elements: Collection<Any>, extra: IntArray) : this(4) {
        source = ImmutableCopies.copyOf(elements)
        this.extra = extra
    }

    /**
     * Kind 26. The Rect is reused by onApplyWindowInsets as scratch space for the smallest inset
     * on each side. The pager is the view whose children receive the insets.
     */
    constructor(pager: ViewPager) : this(26) {
        extra = pager
        source = Rect()
    }

    companion object {
        @JvmField
        var sharedInstance: RemoteConfigHelper? = null
        /**
         * Lazily filled by getInstance and returned by every later call. All static config lookups
         * in this companion go through it.
         */
        @JvmField
        var instance: RemoteConfigHelper? = null

        /**
         * Looks up three views in a fixed order and, if all three exist, returns a kind 15 holder
         * with the wallpaper image as source and the info text as extra. If the blur view is
         * missing, for example, missingId already points at ivWallpaperBlur, so the exception
         * names that view.
         */
        @JvmStatic
        fun bind(view: View): RemoteConfigHelper {
            // Holds the id of the next view to check, so a failed lookup reports exactly the view
            // that is missing.
            var missingId = R.id.ivWallpaper
            val ivWallpaper = view.findViewById<View>(R.id.ivWallpaper) as AppCompatImageView?
            if (ivWallpaper != null) {
                missingId = R.id.ivWallpaperBlur
                // The blur view is only checked for presence; it is not stored in the result.
                if ((view.findViewById<View>(R.id.ivWallpaperBlur) as AppCompatImageView?) != null) {
                    missingId = R.id.tvWeezerVideoInfo
                    val tvWeezerVideoInfo =
                        view.findViewById<View>(R.id.tvWeezerVideoInfo) as AppCompatTextView?
                    if (tvWeezerVideoInfo != null) {
                        // The cast throws ClassCastException when the root is not a LinearLayout;
                        // the value itself is not kept.
                        val rootView = view as LinearLayout
                        return RemoteConfigHelper(ivWallpaper, false, tvWeezerVideoInfo, 15)
                    }
                }
            }
            // getResourceName returns the full resource name, including package and type, for the
            // exception message.
            val missingIdName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingIdName")
        }

        @JvmStatic
        fun getInstance(): RemoteConfigHelper {
            if (instance == null) {
                val rc = RemoteConfigHelper(11)
                rc.extra = ""
                val remoteConfig = RemoteConfig.getInstance()
                rc.source = remoteConfig
                rc.config = remoteConfig
                rc.asRxObservable = remoteConfig
                // A minimum fetch interval of zero lets every fetch call ask the server for fresh
                // values instead of answering from the cached copy.
                val builder = SettingsBuilder()
                builder.setMinimumFetchIntervalInSeconds(0L)
                val builder2 = SettingsBuilder()
                builder2.setMinimumFetchIntervalInSeconds(builder.build().minimumFetchIntervalInSeconds)
                remoteConfig.setConfigSettingsAsync(builder2.build())
                // The application context supplies the resources that hold the defaults XML.
                val context = MainApplication.getContext()
                // Default values are read from the bundled XML resource.
                val map = HashMap<String, String>()
                try {
                    val resources = context.resources
                    if (resources == null) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML."
                        )
                    } else {
                        val xml: XmlPullParser = resources.getXml(R.xml.remote_config_default)
                        // tag names the element whose text is being read; key and value gather the
                        // two parts of the current entry until its end tag.
                        var eventType = xml.eventType
                        var tag: String? = null
                        var key: String? = null
                        var value: String? = null
                        // Example: <entry><key>a</key><value>1</value></entry>. The key start tag
                        // sets tag to "key", so its text sets key to "a". The end tag clears tag.
                        // The value text then sets value to "1", and the entry end tag stores a→1
                        // and resets both.
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_TAG) {
                                tag = xml.name
                            } else if (eventType == XmlPullParser.END_TAG) {
                                // An entry that lacks its key or its value is logged and dropped.
                                // A repeated key replaces the earlier value in the map.
                                if (xml.name == "entry") {
                                    if (key != null && value != null) {
                                        map.put(key, value)
                                    } else {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag."
                                        )
                                    }
                                    key = null
                                    value = null
                                }
                                // Clearing tag at every end tag keeps whitespace text between
                                // elements from being taken as a key or value.
                                tag = null
                            } else if (eventType == XmlPullParser.TEXT && tag != null) {
                                // Text under any tag other than key or value is only logged. Text
                                // inside an entry tag itself also lands here, because tag is still
                                // "entry" at that point.
                                when (tag) {
                                    "key" -> key = xml.text
                                    "value" -> value = xml.text
                                    else -> Log.w(
                                        "FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML."
                                    )
                                }
                            }
                            eventType = xml.next()
                        }
                    }
                } catch (e: XmlPullParserException) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                } catch (e: IOException) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                }
                val defaults = try {
                    JSONObject(map)
                    HashMap<String, Any>(map)
                } catch (e: JSONException) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                    Tasks.forResult<Any?>(null)
                    null
                }
                // A parse error stops the loop but keeps the entries read before it, and those are
                // still applied as defaults. If no entries were read, an empty default map is
                // applied.
                if (defaults != null) {
                    remoteConfig.setDefaultsAsync(defaults)
                }
                val config = rc.source as RemoteConfig
                // Registers a listener built around this holder on the Firebase config for
                // real-time updates; the holder is stored as the singleton only after this.
                val updateHandler = ConfigUpdateHandler(rc, 0)
                config.addOnConfigUpdateListener(updateHandler)
                instance = rc
            }
            return instance as RemoteConfigHelper
        }

        @JvmStatic
        fun isShielded(song: MusicData): Boolean {
            val responseV2 = getInstance().source as RemoteConfig
            val shield_video_list = responseV2.getString("shield_video_list")
            Log.i("RemoteConfig", "shield_video_list = $shield_video_list")
            // Splitting on commas keeps any spaces, so "a, b" yields " b", which does not equal an
            // id of "b".
            val shield_video_list_array = Arrays.asList(*Pattern.compile(",").split(shield_video_list))
            if (shield_video_list_array != null) {
                val response = getInstance().source as RemoteConfig
                val shield_video_list = response.getString("shield_video_list")
                Log.i("RemoteConfig", "shield_video_list = $shield_video_list")
                val shield_video_list_array = Arrays.asList(*Pattern.compile(",").split(shield_video_list))
                if (shield_video_list_array.contains(song.id)) {
                    return true
                }
            }
            // An empty title skips the name check. An empty config string splits into one empty
            // entry, which never contains a non-empty title.
            if (!TextHelper.isEmpty(song.title)) {
                val response = getInstance().source as RemoteConfig
                val shield_videoname_list = response.getString("shield_videoname_list")
                Log.i("RemoteConfig", "shield_videoname_list = $shield_videoname_list")
                val shield_videoname_list_array = Arrays.asList(*Pattern.compile(",").split(shield_videoname_list))
                if (!shield_videoname_list_array.isEmpty()) {
                    val response = getInstance().source as RemoteConfig
                    val shield_videoname_list = response.getString("shield_videoname_list")
                    Log.i("RemoteConfig", "shield_videoname_list = $shield_videoname_list")
                    val shield_videoname_list_array =
                        Arrays.asList(*Pattern.compile(",").split(shield_videoname_list))
                    val iterator = shield_videoname_list_array.iterator()
                    while (iterator.hasNext()) {
                        val videoName = iterator.next() as String
                        // The list entry is searched for the song title, not the other way round,
                        // so a short title can match many longer entries.
                        if (videoName.lowercase(Locale.getDefault())
                                .contains(song.title.lowercase(Locale.getDefault()))
                        ) {
                            return true
                        }
                    }
                }
            }
            // The same rule as the name check, applied to the artist: an entry of
            // shield_artist_list matches when it contains the song's artist, ignoring case.
            if (!TextHelper.isEmpty(song.artistName)) {
                val response = getInstance().source as RemoteConfig
                val shield_artist_list = response.getString("shield_artist_list")
                Log.i("RemoteConfig", "shield_artist_list = $shield_artist_list")
                val shield_artist_list_array = Arrays.asList(*Pattern.compile(",").split(shield_artist_list))
                if (!shield_artist_list_array.isEmpty()) {
                    val response = getInstance().source as RemoteConfig
                    val shield_artist_list = response.getString("shield_artist_list")
                    Log.i("RemoteConfig", "shield_artist_list = $shield_artist_list")
                    val shield_artist_list_array =
                        Arrays.asList(*Pattern.compile(",").split(shield_artist_list))
                    val iterator = shield_artist_list_array.iterator()
                    while (iterator.hasNext()) {
                        val artistName = iterator.next() as String
                        if (artistName.lowercase(Locale.getDefault())
                                .contains(song.artistName.lowercase(Locale.getDefault()))
                        ) {
                            return true
                        }
                    }
                    return false
                }
            }
            return false
        }

        /** Whether position is one of the remote config's high_ad_position entries. */
        @JvmStatic
        fun containsPosition(position: String?): Boolean = isHighAdPosition(position)

        /**
         * Returns true when any comma-separated entry of high_ad_position equals "All" or equals
         * position, ignoring case. With "splash,All", every position matches, including null. With
         * "splash,home", a null position never matches.
         */
        @JvmStatic
        fun isHighAdPosition(position: String?): Boolean {
            val responseV22 = getInstance().source as RemoteConfig
            val high_ad_position = responseV22.getString("high_ad_position")
            Log.i("RemoteConfig", "getHighAdPositionList = $high_ad_position")
            val high_ad_position_array = Arrays.asList(*Pattern.compile(",").split(high_ad_position))
            if (high_ad_position_array != null) {
                for (adsPosition in high_ad_position_array) {
                    if (adsPosition.equals("All", ignoreCase = true)
                        || adsPosition.equals(position, ignoreCase = true)
                    ) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Read from the active config on every access, so values activated by a later fetch show up
     * without rebuilding this holder.
     */
    val adwinUrl: String?
        get() {
            val response = source as RemoteConfig
            Log.i("RemoteConfig", "getAdwinUrl = " + response.getString("adwin_web_url"))
            return response.getString("adwin_web_url")
        }

    val isAdAdmobContext: Boolean
        get() {
            val response = source as RemoteConfig
            Log.i("RemoteConfig", "getAdAdmobContext = " + response.getBoolean("ad_admob_context"))
            return response.getBoolean("ad_admob_context")
        }

    /**
     * Only the exact string "1" counts as true; "true", " 1" or an empty value all give false.
     */
    val isShowPurcharse: Boolean
        get() {
            val response = source as RemoteConfig
            Log.i("RemoteConfig", "isShowPurcharse = " + response.getString("show_purcharse"))
            return response.getString("show_purcharse") == "1"
        }

    /**
     * Parses recom_playlist as a nanojson array of objects with song_id, name and artist fields,
     * and turns each object into a MusicData with a thumbnail URL built from song_id. Missing
     * fields become null. Any parse or cast error ends the loop and returns the items added so
     * far; for example, if the third element is not an object, the first two are returned.
     */
    val recomProList: ArrayList<MusicData>
        get() {
            val arrays = ArrayList<MusicData>()
            val response = source as RemoteConfig
            val recom_playlist = response.getString("recom_playlist")
            Log.i("RemoteConfig", "getRecomProList = $recom_playlist")
            if (!TextHelper.isEmpty(recom_playlist)) {
                try {
                    val jsonArrays =
                        TypedJsonParser.array().from(recom_playlist) as JsonArrayValue
                    for (json in jsonArrays) {
                        val item = json as JsonObjectValue
                        val id = item.getString("song_id", null)
                        arrays.add(
                            MusicData(
                                id, item.getString("name", null), item.getString("artist", null),
                                "https://i.ytimg.com/vi/${id}/default.jpg", ""
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }
            return arrays
        }

    /**
     * Pattern.split keeps empty input as one element, so an empty config value gives a list
     * holding one empty string, not an empty list.
     */
    val adjustEventList: List<String>
        get() {
            val response = source as RemoteConfig
            val adjust_event_list = response.getString("adjust_event_list")
            Log.i("RemoteConfig", "getAdjustEventList = $adjust_event_list")
            return Arrays.asList(*Pattern.compile(",").split(adjust_event_list))
        }

    /**
     * The value is read as a long and widened to Float for callers that compare it with fractional
     * counts.
     */
    val organicUserStartCount: Float
        get() {
            val response = source as RemoteConfig
            val organic_user_start_count = response.getLong("organic_user_start_count")
            Log.i("RemoteConfig", "organic_user_start_count = $organic_user_start_count")
            return organic_user_start_count.toFloat()
        }

    val playRequestParam: String?
        get() {
            val response = source as RemoteConfig
            Log.i("RemoteConfig", "getPlayRequestParam = " + response.getString("play_request_param"))
            return response.getString("play_request_param")
        }

    /**
     * Each comma-separated part is parsed on its own, and a part that fails is skipped:
     * "0.5,x,1.2" yields [0.5, 1.2]. An empty config value yields an empty list.
     */
    val adsLTVThThreshold: ArrayList<Float>
        get() {
            val response = source as RemoteConfig
            val ads_top_daily_ltv = response.getString("ads_top_daily_ltv")
            val ltv = ArrayList<Float>()
            Log.i("RemoteConfig", "getAdsLTVThThreshold ads_top_daily_ltv = $ads_top_daily_ltv")
            if (!TextHelper.isEmpty(ads_top_daily_ltv)) {
                val ltvString = Pattern.compile(",").split(ads_top_daily_ltv)
                for (s in ltvString) {
                    try {
                        ltv.add(s.toFloat())
                    } catch (e: Exception) {
                    }
                }
            }
            return ltv
        }

    /**
     * Reads the id attribute of the tag the parser is on, then walks forward through the child
     * tags. Along the way it builds ConstraintEntry objects into a new ConstraintStore until the
     * closing ConstraintSet tag. The store is then put into the SparseArray held in extra under
     * that id. The parser must be positioned on the ConstraintSet start tag, and extra must
     * already hold the SparseArray.
     */
    fun loadConstraintSet(context: Context, parser: XmlResourceParser) {
        val store = ConstraintStore()
        val count = parser.attributeCount
        for (i in 0 until count) {
            val name = parser.getAttributeName(i)
            val value = parser.getAttributeValue(i)
            if (name == null || value == null || "id" != name) {
                continue
            }
            var id: Int
            // A value such as "@+id/header" is resolved by the name after the slash. getIdentifier
            // returns 0 for an unknown name, and that 0 is kept as the id.
            if (value.contains("/")) {
                id = context.resources.getIdentifier(
                    value.substring(value.indexOf('/') + 1),
                    "id",
                    context.packageName
                )
            } else {
                id = -1
            }
            // A value without a slash is read as a number after its first character: "@12" gives
            // 12. A non-numeric tail throws NumberFormatException, which nothing here catches. A
            // one-character value is logged and the id stays -1.
            if (id == -1) {
                if (value.length > 1) {
                    id = value.substring(1).toInt()
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                // The walk starts at the current event, so the ConstraintSet start tag itself is
                // seen first and matches none of the cases.
                var eventType = parser.eventType
                var constraint: ConstraintEntry? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {
                        parser.name
                    } else if (eventType == XmlPullParser.START_TAG) {
                        // Constraint, ConstraintOverride, Guideline and Barrier each start a new
                        // entry; Guideline marks its layout as a guideline, and Barrier sets
                        // helperType to 1. The other tags fill one section of the current entry
                        // and throw when no entry is open.
                        when (parser.name) {
                            "Constraint" -> constraint =
                                ConstraintStore.createConstraint(context, Xml.asAttributeSet(parser), false)

                            "ConstraintOverride" -> constraint =
                                ConstraintStore.createConstraint(context, Xml.asAttributeSet(parser), true)

                            "Guideline" -> {
                                val guideline =
                                    ConstraintStore.createConstraint(context, Xml.asAttributeSet(parser), false)
                                constraint = guideline
                                guideline.layout.isGuideline = true
                            }

                            "Barrier" -> {
                                val barrier =
                                    ConstraintStore.createConstraint(context, Xml.asAttributeSet(parser), false)
                                constraint = barrier
                                barrier.layout.helperType = 1
                            }

                            "PropertySet" -> {
                                if (constraint == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(parser))
                            }

                            "Transform" -> {
                                if (constraint == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(parser))
                            }

                            "Layout" -> {
                                if (constraint == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(parser))
                            }

                            "Motion" -> {
                                if (constraint == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(parser))
                            }

                            "CustomAttribute", "CustomMethod" -> {
                                if (constraint == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                CustomAttributes.parse(
                                    context,
                                    parser,
                                    constraint.customAttributes
                                )
                            }
                        }
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Lowercasing with Locale.ROOT makes the end-tag checks ignore case in the
                        // XML without depending on the device language.
                        val tag = parser.name.lowercase(Locale.ROOT)
                        // The closing ConstraintSet tag ends this state.
                        if (tag == "constraintset") {
                            break
                        }
                        // At the end of a Constraint, ConstraintOverride or Guideline, the entry
                        // is stored under its view id, replacing any earlier entry with that id,
                        // and cleared for the next one.
                        if (tag == "constraint" || tag == "constraintoverride" || tag == "guideline") {
                            store.constraintsById.put(constraint!!.viewId, constraint)
                            constraint = null
                        }
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                Log.e("ConstraintSet", "Error parsing XML resource", e)
            } catch (e: IOException) {
                Log.e("ConstraintSet", "Error parsing XML resource", e)
            }
            (extra as SparseArray<ConstraintStore>).put(id, store)
            // Only the first id attribute leads to parsing; any later attributes are not examined.
            break
        }
    }

    /**
     * Rejects a null or empty token with IllegalArgumentException before storing it in extra.
     */
    fun setOfferToken(offerToken: String?) {
        if (TextUtils.isEmpty(offerToken)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        extra = offerToken
    }

    /**
     * Stores the details in source. extra is replaced only when both details.a() and its d are
     * non-null; otherwise any token set earlier stays.
     */
    fun setProductDetails(details: k_2) {
        source = details
        if (details.a() != null) {
            val offerToken = details.a().d
            if (offerToken != null) {
                extra = offerToken
            }
        }
    }

    /**
     * Posts an ongoing, max-priority notification with the custom search layout. Tapping its body
     * opens MainActivity, while tapping the search area opens it with jump_to_search_fragment set.
     * It does nothing before the application is initialised. extra must hold the
     * NotificationManager, and the fixed notification id 3726 makes each call replace the previous
     * notification.
     */
    fun showSearchNotification(context: Context) {
        if (!MainApplication.isInit) return
        val builder = Notification.Builder(context)
        builder.setOngoing(true)
        builder.setWhen(0)
        builder.setPriority(Notification.PRIORITY_MAX)
        val sdkInt = Build.VERSION.SDK_INT
        builder.setGroup(RemoteConfigHelper::class.java.simpleName)
        val manager = extra as NotificationManager?
        if (sdkInt >= 26) {
            val notificationChannel = NotificationChannel(RemoteConfigHelper::class.java.simpleName,
                RemoteConfigHelper::class.java.simpleName, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.setSound(null, null)
            manager?.createNotificationChannel(notificationChannel)
            builder.setChannelId(RemoteConfigHelper::class.java.simpleName)
        }
        // The RemoteViews built here replaces whatever source held before and is used for both the
        // normal and the expanded layout.
        source = RemoteViews(context.packageName, R.layout.notification_search)
        val intent1 = Intent(context, MainActivity::class.java)
        intent1.setFlags(68157440)
        val intent2 = Intent(context, MainActivity::class.java)
        intent2.putExtra("jump_to_search_fragment", true)
        intent2.setFlags(68157440)
        // The request codes 8 and 9 keep the two PendingIntents apart, since intents that differ
        // only in extras would otherwise resolve to the same one. FLAG_UPDATE_CURRENT refreshes
        // their extras, and FLAG_IMMUTABLE is required for PendingIntents from API 31.
        val pendingIntent1 =
            PendingIntent.getActivity(
                context, 8, intent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val pendingIntent2 =
            PendingIntent.getActivity(
                context, 9, intent2,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        (source as RemoteViews).setOnClickPendingIntent(R.id.layout_search, pendingIntent2)
        builder.setContentIntent(pendingIntent1)
        builder.setSmallIcon(R.mipmap.pb_ic_notify_small)
        builder.setCustomContentView(source as RemoteViews?)
        builder.setCustomContentView(source as RemoteViews?)
        builder.setCustomBigContentView(source as RemoteViews?)
        val notification: Notification = builder.build()
        // The flags are set on the built notification so that it cannot be swiped away or cleared.
        notification.flags = Notification.FLAG_NO_CLEAR or Notification.FLAG_ONGOING_EVENT
        // If extra is null, the channel step above was skipped silently, but this line throws
        // NullPointerException.
        manager!!.notify(3726, notification)
        EventLogger.logEvent("notification_search_expose_and")
    }

    @Throws(IOException::class)
    fun startWrite(): SafeFileOutputStream {
        val baseFile = source as File
        if (baseFile.exists()) {
            val backupFile = extra as File
            if (!backupFile.exists()) {
                // A failed rename is only logged; the write still goes ahead and truncates the
                // base file.
                if (!baseFile.renameTo(backupFile)) {
                    Log.w("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
                }
            } else {
                baseFile.delete()
            }
        }
        try {
            return SafeFileOutputStream(baseFile)
        } catch (e: FileNotFoundException) {
            val parentFile = baseFile.parentFile
            // When opening fails, the parent directories are created once and the open is retried.
            // mkdirs also returns false when the directories already exist, and in that case an
            // IOException is thrown.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e)
            }
            try {
                return SafeFileOutputStream(baseFile)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e2)
            }
        }
    }

    /**
     * Scans up to 20000 bytes ahead of the input position for the start code 442 followed by an
     * SCR, converting each SCR to microseconds and comparing it with the target. With target
     * 1,000,000: an SCR of 950,000 is within the 100,000 tolerance and returns targetFound at that
     * spot. A first SCR of 1,200,000 returns overestimated. An SCR of 500,000 followed by
     * 1,200,000 returns targetFound at the earlier SCR.
     */
    override fun findTimestamp(input: SeekInput, targetTimestamp: Long): TimestampResult {
        val startPosition = input.position
        // The scan window is whichever is smaller: 20000 bytes or the bytes left in the input.
        val scanLength =
            Math.min(20000L, input.length - startPosition).toInt()
        val dataBuffer = extra as ByteScanner
        dataBuffer.reset(scanLength)
        // peekFully reads without moving the input position, so the positions returned below are
        // computed from startPosition.
        input.peekFully(dataBuffer.data, 0, scanLength, false)
        var lastPacketBytePosition = -1
        var lastScrBytePosition = -1
        // Stays at this sentinel until an SCR has been read; the checks below compare against it
        // to tell "none seen yet".
        var targetTimeUs = -9223372036854775807L
        while (dataBuffer.bytesLeft() >= 4) {
            // Advances one byte at a time until the four bytes at the position form the start code
            // 442.
            if (StartCodes.peekIntAt(dataBuffer.data, dataBuffer.position) != 442) {
                dataBuffer.skipBytes(1)
                continue
            }
            dataBuffer.skipBytes(4)
            val scrValue = ScrParser.readScr(dataBuffer)
            if (scrValue != -9223372036854775807L) {
                val scrTimeUs = (source as TimeAdjuster).adjustTsTimestamp(scrValue)
                // An SCR past the target ends the scan. With no earlier SCR, the result is
                // overestimated at the scan start; otherwise the target lies at the previous SCR's
                // offset.
                if (scrTimeUs > targetTimestamp) {
                    return if (targetTimeUs == -9223372036854775807L) TimestampResult.overestimatedResult(
                        scrTimeUs,
                        startPosition
                    ) else TimestampResult.targetFoundResult(startPosition + lastScrBytePosition)
                } else if (scrTimeUs + 100000 > targetTimestamp) {
                    return TimestampResult.targetFoundResult(
                        startPosition + dataBuffer.position
                    )
                }
                lastScrBytePosition = dataBuffer.position
                targetTimeUs = scrTimeUs
            }
            // pesPacketPosition is the end of the scanned data; setting the position to it ends
            // the outer loop whenever a header is cut off by the window.
            val pesPacketPosition = dataBuffer.limit()
            if (dataBuffer.bytesLeft() < 10) {
                dataBuffer.setPosition(pesPacketPosition)
            } else {
                dataBuffer.skipBytes(9)
                // After 9 more bytes, the low three bits of the next byte give how many further
                // bytes to skip.
                val pesHeaderDataLength: Int = dataBuffer.readUnsignedByte() and 7
                if (dataBuffer.bytesLeft() < pesHeaderDataLength) {
                    dataBuffer.setPosition(pesPacketPosition)
                } else {
                    dataBuffer.skipBytes(pesHeaderDataLength)
                    if (dataBuffer.bytesLeft() >= 4) {
                        var skippedPacket = false
                        // The start code 443 is followed by a two-byte length, and that many bytes
                        // are skipped when they all lie inside the window.
                        if (StartCodes.peekIntAt(dataBuffer.data, dataBuffer.position) == 443) {
                            dataBuffer.skipBytes(4)
                            val programStreamMapLength = dataBuffer.readUnsignedShort()
                            if (dataBuffer.bytesLeft() < programStreamMapLength) {
                                dataBuffer.setPosition(pesPacketPosition)
                                skippedPacket = true
                            } else {
                                dataBuffer.skipBytes(programStreamMapLength)
                            }
                        }
                        if (!skippedPacket) {
                            while (dataBuffer.bytesLeft() >= 4) {
                                val nextStartCode =
                                    StartCodes.peekIntAt(dataBuffer.data, dataBuffer.position)
                                // Walks over following chunks until it meets 442, 441 or a value
                                // whose upper three bytes are not 0x000001. Each chunk is 4 bytes
                                // plus a two-byte length, and the skip is clamped to the buffer
                                // limit.
                                if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                                    break
                                }
                                dataBuffer.skipBytes(4)
                                if (dataBuffer.bytesLeft() < 2) {
                                    dataBuffer.setPosition(pesPacketPosition)
                                    break
                                }
                                val packetLength = dataBuffer.readUnsignedShort()
                                dataBuffer.setPosition(
                                    Math.min(
                                        dataBuffer.limit(), dataBuffer.position + packetLength
                                    )
                                )
                            }
                        }
                    } else {
                        dataBuffer.setPosition(pesPacketPosition)
                    }
                }
            }
            // Records where the last fully walked packet ended, for the underestimated result.
            lastPacketBytePosition = dataBuffer.position
        }
        // With no SCR past the target, the result is underestimated using the last SCR time and
        // the end of the last packet. With no SCR at all, there is no timestamp in range.
        return if (targetTimeUs != -9223372036854775807L) TimestampResult.underestimatedResult(
            targetTimeUs,
            startPosition + lastPacketBytePosition
        ) else TimestampResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    /**
     * The subscription, and the onSuccess and onError calls below, are forwarded to the observer
     * held in source.
     */
    override fun onSubscribe(d: Releasable) {
        (source as ResultObserver<Any>).onSubscribe(d)
    }

    /**
     * Takes the base factory's playlist parser and wraps it in a ParserWrapper together with the
     * list held in extra.
     */
    override fun createPlaylistParser(): ResponseParser {
        val multivariantPlaylistParser =
            (source as BasePlaylistParserFactory).createPlaylistParser()
        return ParserWrapper(
            20,
            multivariantPlaylistParser,
            extra as List<*>,
        )
    }

    /**
     * The details in source are passed to zzbe.zzc together with the message shown. When their h
     * is non-null, the token in extra is checked the same way. Both are then packed into e_2.
     */
    fun build(): e_2 {
        zzbe.zzc(source as k_2, "ProductDetails is required for constructing ProductDetailsParams.")
        if ((source as k_2).h != null) {
            zzbe.zzc(extra as String?, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        return e_2(source as k_2, extra as String?)
    }

    fun buildProductDetailsParams(): e_2 = build()

    /**
     * Glide data callback for the load in source, whose owning loader is held in extra. Results
     * for a load that is no longer current are ignored by identity. Non-null data that the cache
     * strategy allows to be cached is stored in pendingData and the loader is rescheduled with 2
     * instead of delivering it. Anything else is handed to onFetcherReady right away.
     */
    override fun onDataReady(x: Any?) {
        val loader = extra as SourceLoader
        val load = source as LoadEntry<*>
        val current = loader.currentLoad
        if (current != null && current === load) {
            val strategy = loader.helper.cacheStrategy
            if (x != null && strategy.isDataCacheable(load.fetcher.dataSource)) {
                loader.pendingData = x
                loader.callback.reschedule(2)
                return
            }
            val callback = loader.callback
            val fetcher = load.fetcher
            callback.onFetcherReady(load.sourceKey, x, fetcher, fetcher.dataSource, loader.originalKey)
        }
    }

    /**
     * A failure is passed on only for the current load, and is reported against the loader's
     * original key rather than the load's own source key.
     */
    override fun onLoadFailed(e1: Exception) {
        val loader = extra as SourceLoader
        val load = source as LoadEntry<*>
        val current = loader.currentLoad
        if (current != null && current === load) {
            val callback = loader.callback
            val originalKey = loader.originalKey
            val fetcher = load.fetcher
            callback.onFetcherFailed(originalKey, e1, fetcher, fetcher.dataSource)
        }
    }

    /**
     * Builds a media playlist parser from the master and previous playlists and wraps it with the
     * list in extra, as createPlaylistParser does.
     */
    override fun createMediaPlaylistParser(master: MasterPlaylist, previous: MediaPlaylist): ResponseParser {
        val playlistParser = PlaylistParser(master, previous)
        return ParserWrapper(20, playlistParser, extra as List<*>)
    }

    /**
     * Each call creates a new ContextBundle from the Context inside source and a freshly requested
     * settings object from the provider in extra.
     */
    override fun get(): Any {
        val context = (source as com.smaato.sdk.core.remoteconfig.publisher.d_2).value as Context
        val settings = (extra as SettingsProvider<*>).get()
        return ContextBundle(context, settings as BundleSettings)
    }

    /**
     * Two-level serializer cache: first one entry per Java class, then one boxed result per list
     * of type keys. putIfAbsent at both levels means that when threads race, all of them end up
     * with the first stored object. A factory failure is boxed as a Result.failure and cached, so
     * later lookups return the same failure without calling the factory again.
     */
    override fun lookup(kc: KClass<*>, list: ArrayList<*>): Any? {
        val serializerCache = extra as ConcurrentHashMap<Any, Any>
        val typeClass = kc.java
        var lastCache = serializerCache[typeClass]
        if (lastCache == null) {
            lastCache = SerializerCacheEntry()
            val previous = serializerCache.putIfAbsent(typeClass, lastCache)
            if (previous != null) {
                lastCache = previous
            }
        }
        val entry = lastCache as SerializerCacheEntry
        // Each KType is wrapped in a TypeKey, and the resulting list is used as the map key
        // through list equality.
        val typeList = ArrayList<TypeKey>(list.size)
        for (type in list as ArrayList<KType>) {
            typeList.add(TypeKey(type))
        }
        val serializers = entry.serializers as ConcurrentHashMap<Any, Any>
        var cached = serializers[typeList]
        if (cached == null) {
            val result: Any? = try {
                (source as SerializerFactory).invoke(kc, list) as KSerializer<*>
            } catch (e: Throwable) {
                Result.failure<KSerializer<*>>(e)
            }
            val box = ResultBox(result)
            // If another thread stored a box first, its box is used and this result is discarded.
            cached = serializers.putIfAbsent(typeList, box)
            if (cached == null) {
                cached = box
            }
        }
        return (cached as ResultBox).value
    }

    /**
     * Creates an empty file named by source in the store's directory. An existing file is left as
     * it is, and an IOException is only logged.
     */
    fun createMarker() {
        val fileName = source as String
        try {
            val store = extra as FileStore
            File(store.directory as File, fileName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $fileName", e)
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: ConfigHolder): AsyncCodecAdapter {
        val codecName = (configuration.info as CodecInfo).name
        var codec: AsyncCodecAdapter? = null
        var mediaCodec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)
            val inputQueue = CodecInputQueue(mediaCodec, (extra as ThreadSupplier).get() as HandlerThread)
            codec = AsyncCodecAdapter(
                mediaCodec,
                (source as ThreadSupplier).get() as HandlerThread,
                inputQueue,
                configuration.controller as com.facebook.applinks.a_2
            )
            Trace.endSection()
            val surface = configuration.surface as Surface?
            val flags =
                if (surface == null && (configuration.info as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) 8 else 0
            AsyncCodecAdapter.initialize(
                codec,
                configuration.format as MediaFormat?,
                surface,
                configuration.target as MediaCrypto?,
                flags
            )
            return codec
        } catch (e: Exception) {
            if (codec == null) {
                mediaCodec?.release()
            } else {
                codec.release()
            }
            throw e
        }
    }

    /**
     * The start time is handed to the completion listener together with this holder.
     */
    fun fetch() {
        val startTime = System.currentTimeMillis()
        val response = source as RemoteConfig
        val fetched = response.fetch()
        // activate runs only after a successful fetch; on a failed fetch the listener receives the
        // failure and no values are activated.
        fetched.onSuccessTask { response.activate() }
            .addOnCompleteListener(com.smaato.sdk.core.remoteconfig.publisher.d_2(this, startTime) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)
    }

    /**
     * Applies insets to the pager itself first, returning at once if they were consumed. Otherwise
     * it dispatches the same insets to every child and keeps the smallest value per side. For a
     * top inset of 24 and children that return 24 and 0, the pager reports a top inset of 0.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        val applied = ViewInsets.onApplyWindowInsets(view, insets)
        if (applied.isConsumed) {
            return applied
        }
        val i: Int = applied.systemWindowInsetLeft
        val rect = source as Rect
        rect.left = i
        rect.top = applied.systemWindowInsetTop
        rect.right = applied.systemWindowInsetRight
        rect.bottom = applied.systemWindowInsetBottom
        val viewGroup: ViewGroup = extra as ViewPager
        val count = viewGroup.childCount
        for (j in 0 until count) {
            // Every child receives the full insets, not whatever an earlier child left.
            val childI = ViewInsets.dispatchApplyWindowInsets(viewGroup.getChildAt(j), applied)
            rect.left = Math.min(childI.systemWindowInsetLeft, rect.left)
            rect.top = Math.min(childI.systemWindowInsetTop, rect.top)
            rect.right = Math.min(childI.systemWindowInsetRight, rect.right)
            rect.bottom = Math.min(childI.systemWindowInsetBottom, rect.bottom)
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * The click, and the shown, closed, failed and loaded events below, are passed on to the
     * callback held in source.
     */
    override fun onAdClicked(ad: MaxAd) {
        Log.i("mixad", "max openAd onAdClicked")
        (source as AdEventCallback).onClick()
    }

    /**
     * A display failure is only logged; the callback is not told.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.i("mixad", "max openAd onAdDisplayFailed")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Log.i("mixad", "max openAd onAdDisplayed")
        Log.i("mixad", "max openAd onAdDisplayed ad.getRevenue()= " + ad.revenue)
        val callback = source as AdEventCallback
        callback.onShown()
        // The revenue is multiplied by 1,000,000 into micro-units, so 0.0025 becomes 2500. This
        // matches the micros that onPaidEvent reports. The currency is fixed as "USD" and the
        // precision as 0.
        callback.reportAdRevenue(
            "max", ad.networkName, ad.revenue * 1E6, "USD", 0, "open",
            "13.2.0"
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        Log.i("mixad", "max openAd onAdHidden")
        (source as AdEventCallback).onClosed()
    }

    override fun onAdLoadFailed(
        adUnitId: String,
        error: MaxError
    ) {
        Log.i("mixad",
            "max openAd onAdLoadFailed errorCode = " + error.code + " message = " + error.message)
        (source as AdEventCallback).onFailed(error.code)
    }

    override fun onAdLoaded(ad: MaxAd) {
        Log.i("mixad", "max openAd onAdLoaded")
        // extra holds the object whose maxAppOpen ad is handed to the callback.
        val openAd = (extra as max.MaxAdHolder).maxAppOpen as MaxAppOpenAd
        (source as AdEventCallback).onLoaded(openAd)
    }

    /**
     * The error is first passed to the transformer in extra, and that call's result is not used.
     * If the transformer throws, fatal errors are rethrown; anything else is combined with the
     * original error before the observer in source receives it.
     */
    override fun onError(e1: Throwable) {
        var error = e1
        try {
            (extra as ObservableLift).transformer.apply(error)
        } catch (e2: Throwable) {
            FatalErrors.throwIfFatal(e2)
            error = CombinedException(error, e2)
        }
        (source as ResultObserver<Any>).onError(error)
    }

    /**
     * A null value is ignored, and revenue is reported only when the ad held in source has
     * loaded-adapter info. The value's micros are passed as a double along with its currency and
     * precision.
     */
    override fun onPaidEvent(value: AdValue?) {
        if (value != null) {
            val loadedAdapterResponseInfo =
                (source as AppOpenAd).responseInfo.loadedAdapterResponseInfo
            if (loadedAdapterResponseInfo != null) {
                val adSourceName = loadedAdapterResponseInfo.adSourceName
                Log.i("mixad", "admob loadOpenAd adSourceName = $adSourceName")
                (extra as OpenAdManager).callback.reportAdRevenue(
                    "admob", adSourceName, value.valueMicros.toDouble(),
                    value.currencyCode, value.precisionType, "open",
                    "24.4.0"
                )
            }
        }
    }

    /**
     * Points the scan buffer at an empty array so that its bytes are dropped until the next
     * findTimestamp call resizes it.
     */
    override fun onSeekFinished() {
        val data: ByteArray = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY
        val temp = extra as ByteScanner
        temp.reset(data, data.size)
    }

    override fun onSuccess(o: Any) {
        (source as ResultObserver<Any>).onSuccess(o)
    }

    // The getters under the names the callers use (the older config/MyRemoteConfig names).
    fun getFirstShowSubStrategy(): Int = firstShowSubStrategy()

    fun isShowPurchase(): Boolean = isShowPurcharse

    /** Whether AdMob requests carry the song's artist and title as keywords. */
    fun isAdmobContextEnabled(): Boolean = isAdAdmobContext

    /**
     * Reads the same ad_admob_context key as isAdmobContextEnabled.
     */
    fun isKeywordTargetingEnabled(): Boolean = isAdAdmobContext

    fun getRecomPlaylist(): ArrayList<MusicData> = recomProList

    fun getAdjustEvents(): List<String> = adjustEventList

    fun getLtvThresholds(): ArrayList<Float> = adsLTVThThreshold

    /** True once the remote config instance has been set up. */
    fun isLoaded(): Boolean = source != null

    /** Fetches the remote config and activates what arrives. */
    fun fetchRemoteConfig() = fetch()

    /**
     * The value is parsed with toInt, so an empty or non-numeric config string throws
     * NumberFormatException.
     */
    fun firstShowSubStrategy(): Int {
        val response = source as RemoteConfig
        Log.i("RemoteConfig", "isShowPurcharse = " + response.getString("first_show_sub_strategy"))
        return response.getString("first_show_sub_strategy").toInt()
    }

    /**
     * Only kind 24 has its own text, showing the lower and upper insets; every other kind uses the
     * default.
     */
    override fun toString(): String {
        return when (kind) {
            24 -> "Bounds{lower=" + (source as EdgeInsets) + " upper=" + (extra as EdgeInsets) + "}"
            else -> super.toString()
        }
    }

    /**
     * Code 0 posts the success callback with the result's value, and any other code posts a
     * failure carrying that code. Both go through the handler in extra, so the callback in source
     * runs on that handler's thread.
     */
    fun dispatchResult(result: FetchResult) {
        val code = result.resultCode
        val handler = extra as Handler
        val callback = source as ResultCallback
        if (code == 0) {
            handler.post(CallbackRunnable(6, callback, result.value))
            return
        }
        handler.post(FailureRunnable(callback, code, 0))
    }
}
