/*
 * Gathers standalone top-level helpers that share no state: a one-dimensional focus search over a
 * tree of FocusNode children, parsers for path strings, asset configs, playlist params and
 * unsigned decimal numbers, HTTP cache and connect-timeout handling, byte and buffer copying, a
 * contrast-ratio calculation and a composable button renderer. The focus functions recurse into
 * one another. searchFocusForward and searchFocusBackward dispatch on the node's focus state,
 * descend through the children, and move sideways through searchFocusAmongSiblings. The caller's
 * predicate is asked about candidate nodes, and a true answer ends the search. parsePathData
 * relies on copyFloatArray to trim its number buffer, and downloadAsset consumes the AssetConfig
 * that parseAssetConfig builds.
 */
package app.async

import com.moloco.sdk.internal.publisher.f0_2
import lambdas.ContentLambda
import android.content.Context
import android.util.Log
import app.adtest.ui.ItemComparator
import app.coroutine.HeaderFactory
import app.coroutine.ParsedULong
import app.error.ErrorHandler
import app.music.parser.MusicDetailParser
import blocks.RequestBlock
import buffers.Buffer
import callbacks.FileCallback
import color.ColorMath
import flags.ComposeFlags
import com.moloco.sdk.internal.D_2
import com.moloco.sdk.internal.E_2
import com.moloco.sdk.internal.k_2
import com.moloco.sdk.internal.l_2
import com.moloco.sdk.internal.publisher.q0_2
import com.moloco.sdk.internal.services.q_2
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2
import app.render.ClipPathData
import safety.CrashGuard
import database.DatabaseBuilder
import db.TimeoutConfig
import db.TimeoutLogging
import db.TimeoutPlugin
import download.AssetDownloadTask
import focus.FocusNode
import focus.FocusStateImpl as FocusState
import okhttp3.Response
import okhttp3.Request
import io.ktor.utils.io.n_2
import io.ktor.utils.io.r_2
import io.ktor.utils.io.u_2
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import com.grack.nanojson.JsonObject
import kotlin.reflect.KType as L_2
import kotlin.math.max
import kotlin.math.min
import lambdas.ButtonStateLambda
import memory.MemoryCopier
import model.AssetConfig
import model.AssetConfigParser
import model.AssetStorage
import layout.LayoutNode
import ui.ModifierChain
import net.rentarex.HttpRequestConfig
import net.obderia.WrappedConnectException
import org.json.JSONException
import org.json.JSONObject
import path.PathSegment
import predicates.FocusPredicate
import java.io.Closeable as CloseableResource
import restart.RestartLambda
import runtime.BuilderText
import runtime.ComposerSentinel
import runtime.ComposeSession as GroupComposer
import runtime.MutableValueState
import runtime.StateFactory
import runtime.StatePolicy
import runtime.ValueState
import streaming.StreamingDataParser
import app.async.TypeTokenFactory.TypeToken
import ui.keyevent.KeyEventDefaults
import util.FilePathUtils

/** Packs [value] into the high 32 bits of a [Long]; the low 32 bits are zero. */
fun shiftToHigh(value: Int): Long {
    val code = KeyEventDefaults.code
    // Example: value 1 gives 0x1_0000_0000 (4294967296), and -1 gives 0xFFFFFFFF_00000000 because
    // the sign-extension bits are shifted out past bit 63.
    return (value.toLong() shl 32) or (0L and 0xffffffffL)
}


/**
 * Builds a q0_2 from the caller's listener, services, callbacks and format, with two values read
 * from shared holders inserted between onClick and adType.
 */
fun createInteractionTracker(
    adShowListener: AdShowListener,
    appLifecycleTrackerService: q_2,
    customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
    onShow: f0_2?,
    onClick: f0_2?,
    adType: AdFormatType,
): q0_2 {
    // Each .value read is cast to the type the constructor expects, and a holder of another type
    // throws ClassCastException here before anything is built.
    val sdkEventUrlTracker = E_2.a_6.value as D_2
    val bUrlTracker = l_2.a_6.value as k_2
    return q0_2(
        adShowListener,
        appLifecycleTrackerService,
        customUserEventBuilderService,
        onShow,
        onClick,
        sdkEventUrlTracker,
        bUrlTracker,
        adType,
    )
}

/**
 * Renders [content] with a modifier that reports the button's rendered state.
 * [changed] and [defaults] are the composer's change and default-argument bit masks.
 */
fun RenderButton(
    modifier: ModifierChain?,
    services: c_2,
    onButtonRendered: ContentLambda,
    content: ClipPathData,
    composer: GroupComposer,
    changed: Int,
    defaults: Int,
) {
    var currentModifier = modifier
    // Each start call below is matched by an end call on every path, including the skip path, so
    // the group structure stays balanced.
    composer.startRestartGroup(-361890132)
    // Bit 0 of defaults means the caller omitted modifier: its slot is then forced to 6 so it is
    // never compared, and the layout default is substituted later.
    val useDefaultModifier = defaults and 1
    // Each parameter owns a 3-bit slot in changed (modifier 0xe, services 0x70, onButtonRendered
    // 0x380, content 0x1c00); a zero slot means unknown, so the composer is asked and the slot
    // gets its differs value (4 shifted) or same value (2 shifted), e.g. 32 or 16 for services.
    var dirty = if (useDefaultModifier != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composer.changed(currentModifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(services)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changed(onButtonRendered)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changed(content)) 2048 else 1024)
    }
    // 1170 is 2+16+128+1024, the same value of every slot; a slot marked differing leaves its
    // masked bit clear, so the body is skipped only when no slot reports a change and the composer
    // allows skipping.
    if ((dirty and 0x16db) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // The default is substituted after the skip check, so a skipped call keeps the caller's
        // null, and the restart lambda passes it back with defaults unchanged.
        if (useDefaultModifier != 0) {
            currentModifier = LayoutNode.defaultModifier
        }
        composer.startReplaceableGroup(-492369756)
        // The state holder is created only while the slot still holds the EMPTY sentinel, i.e. on
        // first composition, and is reused afterwards, so a later change of services does not
        // rebuild it.
        var stateHolder = composer.rememberedValue()
        val empty = ComposerSentinel.EMPTY
        if (stateHolder === empty) {
            stateHolder = StateFactory.create(
                d_2(services, g_2(0.0f, 0.0f), h_2(0.0f, 0.0f)),
                StatePolicy.DEFAULT,
            )
            composer.updateRememberedValue(stateHolder)
        }
        composer.endGroup(false)
        val buttonState: ValueState = stateHolder as MutableValueState
        val savedStateButton = buttonState.value as d_2
        composer.startReplaceableGroup(511388516)
        // The update lambda is rebuilt when the state object or the callback changes, so a new
        // onButtonRendered is picked up; otherwise the remembered instance is reused.
        val invalid = composer.changed(buttonState) or composer.changed(onButtonRendered)
        var updateButtonState = composer.rememberedValue()
        if (invalid || updateButtonState === empty) {
            updateButtonState = ButtonStateLambda(18, onButtonRendered, buttonState)
            composer.updateRememberedValue(updateButtonState)
        }
        composer.endGroup(false)
        val updateButtonStateLambda = updateButtonState as ContentLambda
        // dirty shr 6 and 0x70 moves content's slot from bits 10-12 down to bits 4-6 and drops
        // every other bit, so content receives only that information in its own changed mask.
        content.invoke(
            StreamingDataParser.attachCallback(
                currentModifier!!,
                ButtonStateLambda(17, savedStateButton, updateButtonStateLambda),
            ),
            composer,
            dirty shr 6 and 0x70,
        )
    }
    val finalModifier = currentModifier
    // endRestartGroup gives null when no restart scope was recorded; otherwise the scope gets a
    // lambda that reruns this function with the same arguments and the original masks.
    val scope = composer.endRestartGroup() ?: return
    scope.block = RestartLambda(finalModifier, services, onButtonRendered, content, changed, defaults, 1)
}

/**
 * Searches forward from focusedItem and returns true as soon as the predicate accepts a node; the
 * branch is chosen by the ordinal of focusState.
 */
fun searchFocusForward(focusedItem: FocusNode, fetchFocusInChild: FocusPredicate): Boolean {
    when (focusedItem.focusState.ordinal) {
        // These states have no focused child, so the children are searched from the highest index
        // down.
        0, 2, 3 ->
            return searchFocusInChildren(focusedItem, fetchFocusInChild)

        // These states must have a focused child; the child's own state decides whether to
        // continue inside it, move to its siblings, or offer it directly.
        1, 4 -> {
            val child = focusedItem.focusedChild ?: error("ActiveParent must have a focusedChild")
            return when (child.focusState.ordinal) {
                // Direction 2 makes searchFocusAmongSiblings walk from the highest index down,
                // examining only the children before the focused one.
                0, 2 -> searchFocusAmongSiblings(focusedItem, child, 2, fetchFocusInChild)
                1 -> searchFocusForward(child, fetchFocusInChild) ||
                        fetchFocusInChild.invoke(child) as Boolean
                // The search goes inside the child first and moves to its siblings only if nothing
                // there accepts.
                4 ->
                    searchFocusForward(child, fetchFocusInChild) ||
                            searchFocusAmongSiblings(focusedItem, child, 2, fetchFocusInChild)
                3, 5 -> error("ActiveParent must have a focusedChild")
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // State 5 searches the children first and only then offers the node itself to the
        // predicate.
        5 -> return searchFocusInChildren(focusedItem, fetchFocusInChild) ||
                fetchFocusInChild.invoke(focusedItem) as Boolean

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Returns null when json is null or when use_case, asset_uri, version_id or thresholds is missing
 * or mistyped: the outer catch swallows the exception and config stays null. rules_uri is
 * optional.
 */
fun parseAssetConfig(json: JSONObject?): AssetConfig? {
    var config: AssetConfig? = null
    if (json == null) return null
    try {
        val useCase = json.getString("use_case")
        val assetUri = json.getString("asset_uri")
        val rulesUri = json.optString("rules_uri", null)
        val versionId = json.getInt("version_id")
        val parser = AssetConfigParser.instance
        val jsonArray = json.getJSONArray("thresholds")
        var thresholds: FloatArray?
        if (!CrashGuard.isObjectCrashing(AssetConfigParser::class.java)) {
            try {
                if (!CrashGuard.isObjectCrashing(parser) && jsonArray != null) {
                    try {
                        val values = FloatArray(jsonArray.length())
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            try {
                                // An entry whose lookup throws JSONException stays 0f. A
                                // non-numeric string makes toFloat throw NumberFormatException,
                                // which reaches the Throwable catch and turns the whole array into
                                // null; for example ["0.5", "x"] gives null, not [0.5, 0].
                                values[i] = jsonArray.getString(i).toFloat()
                            } catch (ignored: JSONException) {
                            }
                        }
                        thresholds = values
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(parser, t)
                        thresholds = null
                    }
                } else {
                    thresholds = null
                }
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(AssetConfigParser::class.java, t)
                thresholds = null
            }
        } else {
            thresholds = null
        }
        config = AssetConfig(useCase, assetUri, rulesUri, versionId, thresholds)
    } catch (ignored: Exception) {
    }
    return config
}

/** Contrast ratio between [content] and [color] with [alpha] composited over [background]. */
fun contrastRatio(
    color: Long,
    content: Long,
    background: Long,
    alpha: Float,
): Float {
    // color is first composited at alpha over background, then content is composited over that
    // blend, so content is judged against the blended surface.
    val backgroundWithAlpha = ColorMath.over(ComposeFlags.withAlpha(color, alpha), background)
    val contentLuminance = ColorMath.luminance(ColorMath.over(content, backgroundWithAlpha)) + 0.05f
    val backgroundLuminance = ColorMath.luminance(backgroundWithAlpha) + 0.05f
    // Adding 0.05 to each luminance keeps the division finite for black, and max over min makes
    // the ratio at least 1 whichever colour is lighter; luminances 1 and 0 give 1.05 / 0.05 = 21.
    return max(contentLuminance, backgroundLuminance) / min(contentLuminance, backgroundLuminance)
}

/**
 * Null is ignored and only IOException is swallowed; any other exception from close still
 * propagates.
 */
fun closeQuietly(closeable: CloseableResource?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (ignored: IOException) {
        }
    }
}

/** Copies up to [limit] bytes from [src] to [dst], closes [dst] and returns the number of bytes copied. */
suspend fun readLongFromChannel(
    src: r_2,
    dst: n_2,
    limit: Long,
): Long {
    val channel: u_2 = dst
    val result = FilePathUtils.copyTo(src, dst, limit)
    // Reached only when copyTo returns normally; if the copy throws, this call is skipped and the
    // exception propagates.
    channel.a(null)
    return result
}

/**
 * Returns a new array of newLength: shorter lengths truncate and longer ones pad with 0f, so
 * newLength 5 and [1, 2, 3] give [1, 2, 3, 0, 0]. A negative newLength throws
 * IllegalArgumentException.
 */
fun copyFloatArray(newLength: Int, original: FloatArray): FloatArray {
    if (newLength < 0)
        throw IllegalArgumentException()
    val originalLength = original.size
    if (originalLength < 0)
        throw ArrayIndexOutOfBoundsException()
    return FloatArray(newLength).apply {
        val length = min(newLength, originalLength)
        System.arraycopy(original, 0, this, 0, length)
    }
}

/**
 * Splits the given path string into segments, each made of a command letter and its numbers.
 */
fun parsePathData(pathData: String): Array<PathSegment> {
    // Example: "M10,20L30-5z" yields M [10, 20], then L [30, -5], then z with no numbers; each
    // segment runs from one command letter up to the next.
    val list = ArrayList<PathSegment>()
    var start = 0
    // start marks the current command letter, and end scans ahead from the character after it.
    var end = 1

    while (end < pathData.length) {
        // Move to the next command letter; 'e' and 'E' belong to exponents.
        while (end < pathData.length) {
            val c = pathData[end]
            // The products are non-positive only for characters from 'A' to 'Z' or from 'a' to 'z'
            // inclusive, so only ASCII letters other than e and E stop the scan.
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        // Characters at or below a space are trimmed, so whitespace between segments never becomes
        // a segment.
        val s = pathData.substring(start, end).trim { it <= ' ' }

        if (!s.isEmpty()) {
            var floats: FloatArray
            // z and Z take no numbers, so their text is not parsed.
            if (s[0] != 'z' && s[0] != 'Z') {
                try {
                    // s.length is an upper bound on how many numbers s can hold; copyFloatArray
                    // trims the filled prefix afterwards.
                    val results = FloatArray(s.length)
                    val endPosition = s.length
                    var count = 0
                    // Index 0 is the command letter, so number parsing starts at 1.
                    var currentIndex = 1

                    while (currentIndex < endPosition) {
                        // A '-' right after an exponent belongs to it; a second '.'
                        // or a '-' elsewhere starts the next number.
                        var isPrevExponential = false
                        var seenDot = false
                        var endOfNumber = false
                        var endWithNegOrDot = false
                        var position = currentIndex
                        while (position < s.length) {
                            // Keep going until we reach whitespace or comma.
                            when (s[position]) {
                                ' ' -> {
                                    isPrevExponential = false
                                    endOfNumber = true
                                }

                                'E', 'e' -> isPrevExponential = true

                                ',' -> {
                                    isPrevExponential = false
                                    endOfNumber = true
                                }

                                '-' -> {
                                    // A '-' starts a new number unless it is the first character
                                    // of the current number or follows an exponent marker: in
                                    // "30-5" it ends 30, while in "1e-5" it stays in the exponent.
                                    if (position != currentIndex && !isPrevExponential) {
                                        endOfNumber = true
                                        endWithNegOrDot = true
                                    }
                                    isPrevExponential = false
                                }

                                '.' -> {
                                    if (!seenDot) {
                                        seenDot = true
                                    } else {
                                        // A second '.' starts a new number, so "1.5.5" reads as
                                        // 1.5 and .5.
                                        endOfNumber = true
                                        endWithNegOrDot = true
                                    }
                                    isPrevExponential = false
                                }

                                else -> isPrevExponential = false
                            }
                            if (endOfNumber) {
                                break
                            }
                            position++
                        }
                        // Two separators in a row leave an empty span, which is skipped instead of
                        // parsed.
                        if (currentIndex < position) {
                            results[count] = java.lang.Float.parseFloat(s.substring(currentIndex, position))
                            count++
                        }
                        // When a number ended on '-' or '.', that character begins the next number
                        // and is not consumed, while a space or comma is stepped over.
                        currentIndex = if (endWithNegOrDot) position else position + 1
                    }

                    floats = copyFloatArray(count, results)
                } catch (e: NumberFormatException) {
                    throw RuntimeException("error in parsing \"$s\"", e)
                }
            } else {
                floats = FloatArray(0)
            }

            list.add(PathSegment(s[0], floats))
        }
        start = end
        end++
    }
    // The scan loop stops once end reaches the length, so a command letter in the final position
    // is never emitted inside the loop; it is added here with no numbers, like the trailing z in
    // the example above.
    if ((end - start == 1) && (start < pathData.length)) {
        val t: FloatArray = FloatArray(0)
        list.add(PathSegment(pathData[start], t))
    }
    return list.toTypedArray()
}

fun createDatabaseBuilder(
    context: Context,
    klass: Class<*>,
    name: String?,
): DatabaseBuilder {
    // Only a non-empty name reaches DatabaseBuilder; null or empty throws
    // IllegalArgumentException.
    return if (name.isNullOrEmpty()) {
        throw IllegalArgumentException(
            "Cannot build a database with null or empty name." +
                    " If you are trying to create an in memory database, use Room" +
                    ".inMemoryDatabaseBuilder",
        )
    } else {
        DatabaseBuilder(context, klass, name!!)
    }
}

/**
 * Builds a new array of the same size, each element made by passing the source segment to
 * PathSegment's one-argument constructor, so replacing entries in the result leaves source
 * untouched.
 */
fun copyPathData(source: Array<PathSegment>): Array<PathSegment> {
    val copy = Array(source.size) {
        PathSegment(source[it])
    }

    return copy
}

/**
 * Deletes stale files for config's use case, then hands the current version's file to
 * onAssetDownload through a FileCallback. That happens directly when the file is already stored,
 * or after AssetDownloadTask fetches assetUri.
 */
fun downloadAsset(config: AssetConfig, onAssetDownload: ArrayList<*>) {
    // Clean up old asset files for this use case (only the current version is kept)
    AssetStorage.directory()?.let { dir ->
        val files = dir.listFiles()
        if (files != null && files.size != 0) {
            // Files are named useCase_versionId: for use case "rank" at version 3, "rank_2" is
            // deleted while names starting with "rank_3" are kept.
            val currentFileName = "${config.useCase}_${config.versionId}"
            for (file in files) {
                val name = file.name
                if (name.startsWith(config.useCase, false) &&
                    !name.startsWith(currentFileName, false)
                ) {
                    file.delete()
                }
            }
        }
    }

    // Use the stored asset if present, otherwise download it
    val assetFileName = "${config.useCase}_${config.versionId}"
    val callback = FileCallback(onAssetDownload, 19)
    val uri = config.assetUri
    val file = File(AssetStorage.directory(), assetFileName)
    // A stored file short-circuits: onFile runs directly on the calling thread and no download
    // starts.
    if (file.exists()) {
        callback.onFile(file)
        return
    }
    AssetDownloadTask(uri, file, callback).execute()
}


/**
 * Mirrors searchFocusForward but walks children from the lowest index up, recursing with itself;
 * for state 5 it only asks the predicate about the node.
 */
fun searchFocusBackward(focusedItem: FocusNode, fetchFocusInChild: FocusPredicate): Boolean {
    when (focusedItem.focusState.ordinal) {
        0, 2, 3 -> {
            // Children are sorted with ItemComparator before the index walk, and nodes that
            // FilePathUtils.isAttached rejects are passed over.
            val comparator = ItemComparator(9)
            val children = focusedItem.children
            children.sortWith(comparator)

            val size = children.size
            if (size > 0) {
                val items = children.items
                var i = 0
                while (true) {
                    val item = items[i] as FocusNode
                    if (FilePathUtils.isAttached(item) && searchFocusBackward(item, fetchFocusInChild)) {
                        return true
                    }
                    i++
                    if (i >= size) {
                        break
                    }
                }
            }
            return false
        }

        1, 4 -> {
            val child = focusedItem.focusedChild ?: error("ActiveParent must have a focusedChild")
            // The search goes inside the focused child first; direction 1 then moves on to the
            // children after it in index order.
            return searchFocusBackward(child, fetchFocusInChild) ||
                    searchFocusAmongSiblings(focusedItem, child, 1, fetchFocusInChild)
        }

        5 ->
            return fetchFocusInChild.invoke(focusedItem) as Boolean

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Extracts the `params` value of the item's navigation endpoint.
 */
fun extractPlaylistParams(json: JsonObject): String {
    var playlistParams = ""
    try {
        // When several endpoints exist, later checks overwrite earlier ones, so watchEndpoint wins
        // over watchPlaylistEndpoint, which wins over browseEndpoint.
        if (json.containsKey("navigationEndpoint")) {
            val navigationEndpoint = json.getObject("navigationEndpoint")
            if (navigationEndpoint.containsKey("browseEndpoint")) playlistParams =
                navigationEndpoint.getObject("browseEndpoint").getString("params", null)
            if (navigationEndpoint.containsKey("watchPlaylistEndpoint")) playlistParams =
                navigationEndpoint.getObject("watchPlaylistEndpoint").getString("params", null)
            if (navigationEndpoint.containsKey("watchEndpoint")) playlistParams =
                navigationEndpoint.getObject("watchEndpoint").getString("params", null)
        } else if (json.containsKey("flexColumns")) {
            // Without a navigationEndpoint, the params come from the first run of the first flex
            // column's text.
            playlistParams = json.getArray("flexColumns").getObject(0)
                .getObject("musicResponsiveListItemFlexColumnRenderer").getObject("text")
                .getArray("runs").getObject(0).getObject("navigationEndpoint")
                .getObject("watchEndpoint").getString("params", null)
        }
    } catch (e: Exception) {
        // A lookup failure is logged, and the function returns whatever was assigned before it, or
        // the initial value if nothing was.
        Log.e("weezer_music", e.message, e)
    }
    return playlistParams
}


/**
 * Can this response be written to a cache?
 */
fun isResponseStorable(response: Response, request: Request): Boolean {
    when (response.code) {
        // These status codes are storable by default, subject to the final no-store check.
        HttpURLConnection.HTTP_OK,
        HttpURLConnection.HTTP_GONE,
        HttpURLConnection.HTTP_REQ_TOO_LONG,
        HttpURLConnection.HTTP_NOT_IMPLEMENTED,
        HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
        HttpURLConnection.HTTP_NO_CONTENT,
        HttpURLConnection.HTTP_MULT_CHOICE,
        HttpURLConnection.HTTP_MOVED_PERM, 308,
        HttpURLConnection.HTTP_NOT_FOUND,
        HttpURLConnection.HTTP_BAD_METHOD -> {
            /** These codes can be cached unless headers forbid it.  */
        }

        // 302 and 307 are storable only with an Expires header, a max-age, or a public or private
        // directive.
        HttpURLConnection.HTTP_MOVED_TEMP, 307 -> {
            /** These codes can only be cached with an `Expires` header or cache-control freshness data.  */
            if (response.header("Expires") == null &&
                response.cacheControl.maxAgeSeconds == -1 &&
                !response.cacheControl.isPublic &&
                !response.cacheControl.isPrivate
            ) {
                return false
            }
        }

        else -> return false
    }

    // no-store on either the response or the request forbids storing, whatever the status code.
    return !response.cacheControl.noStore && !request.cacheControl.noStore
}

/**
 * Sorts the children, then tries them from the highest index down, recursing through
 * searchFocusForward on each attached child. Returns true at the first success and false if none
 * succeeds or there are no children.
 */
fun searchFocusInChildren(focusedItem: FocusNode, fetchFocusInChild: FocusPredicate): Boolean {
    focusedItem.children.sortWith(ItemComparator(9))
    val children = focusedItem.children

    val size = children.size
    if (size > 0) {
        var count = size - 1
        val items = children.items
        while (true) {
            val item = items[count] as FocusNode
            if (FilePathUtils.isAttached(item) && searchFocusForward(item, fetchFocusInChild)) {
                return true
            }
            count--
            if (count < 0) {
                break
            }
        }
    }
    return false
}

/**
 * Searches the children of [focusedItem] that come after [focusedChild] for an item that can take focus.
 * [direction] 1 walks the children in order, 2 in reverse order.
 *
 * @param focusedItem The focusable item whose children will be checked for focus.
 * @param focusedChild The child of focusedItem that currently has focus, or is in the path to the
 * item that currently has focus.
 */
fun searchFocusAmongSiblings(
    focusedItem: FocusNode,
    focusedChild: FocusNode,
    direction: Int,
    fetchFocusInChild: FocusPredicate
): Boolean {
    val state = focusedItem.focusState
    // Only the two parent states may call this; any other state throws before anything is
    // searched.
    if (state !== FocusState.ActiveParent && state !== FocusState.DeactivatedParent) {
        error("This function should only be used within a parent that has focus.")
    }

    val comparator = ItemComparator(9)
    val children = focusedItem.children
    children.sortWith(comparator)
    if (direction != 1) {
        if (direction != 2) {
            error("This function should only be used for 1-D focus search")
        }
        // The last value of the closed range 0..size-1 is size-1, or -1 when there are no
        // children, which skips the walk.
        var current = IntProgression.fromClosedRange(0, children.size - 1, 1).last
        if (current >= 0) {
            var passedFocusedChild = false
            while (true) {
                // passedFocusedChild is set after the current index is checked, so the focused
                // child itself is never searched, only children met after it in walk order; with
                // children [a, b, c], focused b and direction 2, only a is searched.
                if (passedFocusedChild) {
                    val item = children.items[current] as FocusNode
                    if (FilePathUtils.isAttached(item) && searchFocusForward(item, fetchFocusInChild)) {
                        return true
                    }
                }
                if (children.items[current] == focusedChild) {
                    passedFocusedChild = true
                }
                if (current == 0) break
                current--
            }
        }
    } else {
        val last = IntProgression.fromClosedRange(0, children.size - 1, 1).last
        if (last >= 0) {
            var passedFocusedChild = false
            var current = 0
            while (true) {
                if (passedFocusedChild) {
                    val item = children.items[current] as FocusNode
                    // Direction 1 recurses with searchFocusBackward on children after the focused
                    // one, for example only c for children [a, b, c] with focused b.
                    if (FilePathUtils.isAttached(item) && searchFocusBackward(item, fetchFocusInChild)) {
                        return true
                    }
                }
                if (children.items[current] == focusedChild) {
                    passedFocusedChild = true
                }
                if (current == last) break
                current++
            }
        }
    }
    // If no sibling accepted, the parent itself is offered to the predicate only for direction 2,
    // when it is not DeactivatedParent and has a focusRequester.
    return if (direction == 1 || focusedItem.focusState == FocusState.DeactivatedParent || focusedItem.focusRequester == null) {
        false
    } else {
        fetchFocusInChild.invoke(focusedItem) as Boolean
    }
}

/**
 * Runs [block] on [connection]; a connect timeout is rethrown as a [WrappedConnectException].
 */
suspend fun executeWithConnectTimeout(
    connection: HttpURLConnection,
    request: HttpRequestConfig,
    block: RequestBlock,
): Any? {
    var exception: Throwable
    try {
        return block.invoke(connection)
    } catch (cause: Throwable) {
        exception = cause
        ErrorHandler.yieldTurn()
    }

    // A timeout is a SocketTimeoutException or a ConnectException whose message contains "timed
    // out", compared case-sensitively; anything else is rethrown unchanged.
    val isTimeout = when (exception) {
        is SocketTimeoutException ->
            true

        is ConnectException -> {
            val message = exception.message
            if (message != null) message.contains("timed out", false) else false
        }

        else ->
            false
    }

    if (isTimeout) {
        val logger = TimeoutLogging.logger
        val builder = StringBuilder("Connect timeout has expired [url=").append(request.url)
            .append(", connect_timeout=")
        val timeoutKey = TimeoutPlugin.key
        val config = request.timeoutConfig() as TimeoutConfig?
        val timeout: Any = config?.connectTimeoutMillis ?: "unknown"
        val timeoutMsg = BuilderText.appendAndBuild(builder, timeout, " ms]")

        // The wrapper is built from the formatted message and the original exception.
        exception = WrappedConnectException(timeoutMsg, exception)
    }

    throw exception
}


/**
 * Parses this string as an unsigned decimal number, or returns `null` if it is not a valid one.
 */
fun String.parseUInt(): HeaderFactory? {
    MusicDetailParser.checkRadix(10)
    val length = length
    // Empty strings, a lone '+', any other leading symbol such as '-', and any non-digit character
    // give null; "+42" gives 42 and "-1" gives null.
    if (length == 0) {
        return null
    }
    var result = 0
    val firstChar = this[0]
    var index: Int
    if (firstChar < '0') {
        index = 1
        if (length == 1 || firstChar != '+') {
            return null
        }
    } else {
        index = 0
    }

    // This first bound is checked before each multiplication. When result first exceeds it, the
    // bound is replaced once by 0xFFFFFFFF / 10 = 429496729, and exceeding that as well returns
    // null.
    var stopValueBeforeMultiplication = 119304647
    while (index < length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) {
            return null
        }
        // Flipping the sign bit lets the signed Integer.compare order values as unsigned.
        val unsignedResult = result xor Int.MIN_VALUE
        if (Integer.compare(unsignedResult, stopValueBeforeMultiplication xor Int.MIN_VALUE) > 0) {
            if (stopValueBeforeMultiplication != 119304647) {
                return null
            }
            stopValueBeforeMultiplication = ((-1L and 0xffffffffL) / (0xffffffffL and 10L)).toInt()
            if (Integer.compare(unsignedResult, stopValueBeforeMultiplication xor Int.MIN_VALUE) > 0) {
                return null
            }
        }

        val prevResult = result * 10
        result = digit + prevResult
        // Unsigned overflow check
        if (Integer.compare(result xor Int.MIN_VALUE, prevResult xor Int.MIN_VALUE) < 0) {
            return null
        }
        index++
    }
    return HeaderFactory(result)
}

/**
 * Parses this string as an unsigned decimal number, or returns `null` if it is not a valid one.
 */
fun String.parseULong(): ParsedULong? {
    MusicDetailParser.checkRadix(10)
    val length = length
    if (length == 0) {
        return null
    }
    val firstChar = this[0]
    var index: Int
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') {
            return null
        }
        index = 1
    } else {
        index = 0
    }

    val radix = 10L
    var result = 0L
    // This uses the same two-stage bound as parseUInt; the replacement is the unsigned maximum
    // divided by the radix, computed with signed longs below.
    var stopValueBeforeMultiplication = 512409557603043100L
    while (index < length) {
        val digit = Character.digit(this[index].code, 10)
        if (digit < 0) {
            return null
        }
        val unsignedResult = result xor Long.MIN_VALUE
        if (java.lang.Long.compare(unsignedResult, stopValueBeforeMultiplication xor Long.MIN_VALUE) > 0) {
            if (stopValueBeforeMultiplication != 512409557603043100L) {
                return null
            }
            // Unsigned division of the maximum value by the radix
            if (radix < 0L) {
                stopValueBeforeMultiplication = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) 0L else 1L
            } else {
                // Halving Long.MAX_VALUE by 10 and doubling gives 922337203685477580 * 2 =
                // 1844674407370955160; the remainder 2^64 - 1 - 18446744073709551600 = 15 is at
                // least 10, so 1 is added, giving 1844674407370955161.
                val quotient = (Long.MAX_VALUE / radix) shl 1
                stopValueBeforeMultiplication = quotient +
                        (if (((-1L - quotient * radix) xor Long.MIN_VALUE) >= (radix xor Long.MIN_VALUE)) 1 else 0)
            }
            if (java.lang.Long.compare(unsignedResult, stopValueBeforeMultiplication xor Long.MIN_VALUE) > 0) {
                return null
            }
        }

        val prevResult = result * radix
        // Masking keeps the digit non-negative for the unsigned addition; the check below rejects
        // a wrap, so "18446744073709551616" gives null.
        result = (digit.toLong() and 0xffffffffL) + prevResult
        // Unsigned overflow check
        if (java.lang.Long.compare(result xor Long.MIN_VALUE, prevResult xor Long.MIN_VALUE) < 0) {
            return null
        }
        index++
    }
    return ParsedULong(result)
}

fun createTypeToken(
    reifiedType: Type,
    classRef: kotlin.reflect.KClass<*>,
    typeRef: L_2
): TypeToken {
    return TypeToken(reifiedType, classRef, typeRef)
}

/**
 * Copies up to [limit] readable bytes of [src] into [dst] and returns the number of bytes copied.
 */
fun copyBufferContents(
    dst: Buffer,
    src: Buffer,
    limit: Int,
): Int {
    // Copies the smaller of src's readable bytes (writePosition - readPosition) and limit.
    val size = min(src.writePosition - src.readPosition, limit)
    val dstLimit = dst.limit
    val dstWritePosition = dst.writePosition
    val writeRemaining = dstLimit - dstWritePosition
    // When the space before dst.limit is not larger than size, dst must be able to grow into its
    // tail up to capacity, or the append fails.
    if (writeRemaining <= size) {
        val capacity = dst.capacity
        // Example: capacity 16, limit 8, writePosition 6 and size 5 give 16 - 8 + 2 = 10 free
        // bytes, which is enough; because 6 + 5 - 8 = 3 > 0, the limit is raised to 16.
        if (capacity - dstLimit + writeRemaining < size) {
            throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
        }
        if (dstWritePosition + size - dstLimit > 0) {
            dst.limit = capacity
        }
    }
    val readPosition = src.readPosition
    MemoryCopier.copy(src.memory, dst.memory, readPosition, size, dstWritePosition)
    // Both positions advance only after the bytes are copied from the old readPosition to the old
    // writePosition.
    src.discard(size)
    dst.commitWritten(size)
    return size
}
