/*
 * Gathers static helpers used across the app: Compose rendering of styled text and of a cached
 * HTML view, ktor response body readers, a binary trie writer for okio byte-string lookups, WAV
 * header probing, drawable-to-bitmap conversion, byte-buffer copying, HTTP date parsing, and
 * builders for JSON event bodies. The helpers are independent of each other. The only state they
 * share is what they read from and write to MainApplication, notably the cached user agent. The
 * JSON builders all start from buildDeviceInfoBody, which leaves the root object open so each
 * caller appends its own fields and closes it before build.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.webkit.WebSettings
import app.async.LambdaPair
import app.async.TypeTokenFactory
import app.callbacks.ComposeDefaults
import app.callbacks.InitLambda
import app.callbacks.NodeFactoryLambda
import app.callbacks.RestartLambda
import app.callbacks.SaveLambda
import app.callbacks.SwitchLambda
import app.callbacks.TextNodeController
import app.callbacks.TextParams
import app.coroutine.UnitMarker
import app.music.parser.MusicDetailParser
import app.util2.StringUtils
import okio.ByteString as ByteSeq
import okio.Buffer as WriteBuffer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.T_2
import components.ComponentSpec
import components.ConstantFactory
import components.DependencySpec
import androidx.media3.extractor.ExtractorInput as InputSource
import extractors.VersionExtractor
import flags.ComposeFlags
import font.FontResolver
import geometry.IntPairs
import graphics.GraphicsConstants
import http.ClientResponse
import httpdate.DatePatterns
import httprequest.ClientRequest
import httputil.HttpDefaults
import imaging.ImageUtils
import io.ktor.utils.io.ByteReadChannel
import kotlinx.io.Source as BytePacket
import io.ktor.utils.io.charsets.decode
import json.EventBodyBuilder
import lambdas.ContentLambda
import locals.LocalTextStyleKey
import androidx.media3.common.ParserException as MediaParseException
import androidx.media3.common.util.ParsableByteArray as ByteParser
import androidx.media3.common.util.Log as MediaLog
import modifiers.ModifierMaterializer
import music.tzh.zzyy.weezer.MainApplication
import node.NodeProperties
import org.json.JSONException
import org.json.JSONObject
import platform.PlatformLocals
import platform.ViewConfig
import runtime.ComposeFunctions
import runtime.ComposeSession
import runtime.ComposerEmpty
import runtime.SemanticsMode
import saveable.Saveables
import saving.SaverDefaults
import scheduling.DispatcherRef
import shared.SharedFunctions
import sizing.ImageSize
import state.StateHolder
import suppliers.MemoSupplier
import suppliers.SerializableMemoSupplier
import kotlinx.coroutines.CompletableJob as CompletableTask
import kotlinx.coroutines.Job as JobKey
import tasks.TaskContexts
import textmodel.TextContent
import textmodel.TextStyling
import ui.EmptyModifier
import ui.ModifierChain
import unit.LayoutDir
import unit.ScreenDensity
import wav.ChunkHeaderInfo
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Matcher
import kotlin.math.roundToInt
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Supplier of any element type, the shape ensureSerializable accepts and returns.
 */
private typealias ValueSupplier = com.google.common.base.Supplier<*>
private typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>

// okio's ByteString read the way the trie writer reads its entries.
private fun ByteSeq.byteAt(index: Int): Byte = this[index]

abstract class AppUtils {
    companion object {
        /** The activity in front, as MainApplication tracks it (null before any is resumed). */
        @JvmStatic
        fun getTopActivity(): androidx.appcompat.app.AppCompatActivity? {
            return MainApplication.currentActivity
        }

        // Splits the packed value into its high and low 32 bits
        @JvmStatic
        fun unpackIntSize(packed: Long): Long {
            // Example: 0x0000000500000003 gives 5 from the upper half and 3 from the lower half.
            // The mask 4294967295 (0xFFFFFFFF) keeps only the low word before toInt, and the shift
            // by 32 brings the high word down.
            return IntPairs.of((packed shr 32).toInt(), (packed and 4294967295L).toInt())
        }

        /**
         * Emits one layout node that shows text with the given style, reusing a remembered
         * TextNodeController across recompositions. It skips all work when the composer reports
         * every input unchanged. When it does run, the measure policy, density, layout direction,
         * view configuration and combined modifier are pushed onto the node, and a restart block
         * is registered so the function can be re-run with the same arguments.
         */
        @JvmStatic
        fun renderStyledText(
            text: String,
            modifier: ModifierChain,
            style: TextStyling,
            layoutCallback: ContentLambda,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            composer: ComposeSession,
            changed: Int
        ) {
            composer.startRestartGroup(1022429478)
            // Each parameter owns a three-bit slot in changed/dirty (masks 14, 112, 896 and so
            // on). When the caller left a slot at zero the composer is asked, and the slot gets
            // its higher bit when the value changed or its lower bit when it is the same.
            var dirty = changed
            if ((changed and 14) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            }
            if ((changed and 112) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 896) == 0) {
                dirty = dirty or (if (composer.changed(style)) 256 else 128)
            }
            if ((changed and 7168) == 0) {
                dirty = dirty or (if (composer.changed(layoutCallback)) 2048 else 1024)
            }
            if ((57344 and changed) == 0) {
                dirty = dirty or (if (composer.changedInt(overflow)) 16384 else 8192)
            }
            if ((458752 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(softWrap)) 131072 else 65536)
            }
            if ((3670016 and changed) == 0) {
                dirty = dirty or (if (composer.changedInt(maxLines)) 1048576 else 524288)
            }
            // 599186 is the sum of every slot's same bit (2+16+128+1024+8192+65536+524288), so the
            // group is skipped only when all seven inputs are known unchanged and the composer
            // allows skipping. A skipped call performs no maxLines check.
            if ((dirty and 2995931) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (maxLines <= 0) {
                    throw IllegalArgumentException("maxLines should be greater than 0".toString())
                }
                if (composer.consume(LocalTextStyleKey.local) != null) {
                    throw ClassCastException()
                }
                val densityLocal = PlatformLocals.density
                val density = composer.consume(densityLocal) as ScreenDensity
                val fontResolver = composer.consume(PlatformLocals.fontResolver) as FontResolver
                val inputs = arrayOf<Any?>(text, null)
                val saveLambda = SaveLambda(2)
                val restoreLambda = ComposeDefaults.restoreLambda
                val defaultSaver = SaverDefaults.saver
                (Saveables.rememberValue(inputs, LambdaPair(14, saveLambda, restoreLambda), InitLambda(0), composer, 72, 4) as Number).toLong()
                // The controller is created only while rememberedValue still returns the empty
                // marker, that is on the first composition of this group; later compositions reuse
                // the same instance and its holder.
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                if (remembered === ComposerEmpty.marker) {
                    val content = TextContent(6, text, null)
                    val params = TextParams(
                        content,
                        style,
                        maxLines,
                        softWrap,
                        overflow,
                        density,
                        fontResolver
                    )
                    val holder = StateHolder()
                    holder.delegate = params
                    holder.callback = ComposeDefaults.emptyCallback
                    val defaultValue = GraphicsConstants.defaultValue
                    val flags = ComposeFlags.defaultFlags
                    holder.layoutState = ComposeFunctions.stateOf(UnitMarker.instance, SemanticsMode.policy)
                    val created = TextNodeController(holder)
                    composer.updateRememberedValue(created)
                    remembered = created
                }
                composer.endGroup(false)
                val controller = remembered as TextNodeController
                val holder = controller.holder
                val inserting = composer.inserting
                val emptyModifier = EmptyModifier.instance
                // On recomposition the TextParams are rebuilt only if some input differs.
                // fontResolver is compared by identity and the others with equality, so a new but
                // equal style does not force a rebuild.
                if (!inserting) {
                    var params = holder.delegate as TextParams
                    if (params.content.text != text || params.style != style || params.softWrap != softWrap || params.overflow != overflow || params.maxLines != maxLines || params.density != density || params.fontResolver !== fontResolver) {
                        val content = TextContent(6, text, null)
                        params = TextParams(
                            content,
                            style,
                            maxLines,
                            softWrap,
                            overflow,
                            density,
                            fontResolver
                        )
                    }
                    val current = controller.holder
                    // The semantics modifier is recomputed only when the holder receives a new
                    // params object, which keeps it paired with the current text content.
                    if (current.delegate !== params) {
                        current.delegate = params
                        val content = params.content
                        controller.semanticsModifier = com.bumptech.glide.c_2.semantics(emptyModifier, false, SwitchLambda(0, content, controller))
                    }
                }
                // The layout callback is replaced on every composition that is not skipped, so the
                // holder always calls the latest lambda.
                holder.callback = layoutCallback
                controller.extraModifier = emptyModifier
                composer.startReplaceableGroup(959239573)
                composer.endGroup(false)
                // Order matters here: the caller's modifier comes first, followed by the
                // controller's base, semantics and extra modifiers.
                val combined = modifier.then(controller.baseModifier.then(controller.semanticsModifier).then(controller.extraModifier))
                val measurePolicy = controller.measurePolicy
                composer.startReplaceableGroup(544976794)
                val nodeDensity = composer.consume(densityLocal) as ScreenDensity
                val layoutDirection = composer.consume(PlatformLocals.layoutDirection) as LayoutDir
                val viewConfig = composer.consume(PlatformLocals.viewConfig) as ViewConfig
                val materialized = ModifierMaterializer.materialize(composer, combined)
                val nodeFactory = NodeProperties.nodeFactory
                composer.startReplaceableGroup(1405779621)
                // A new node is created only while the composer is inserting. Otherwise the
                // existing node at this position is reused, and the setProperty calls below update
                // its properties.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactoryLambda(nodeFactory, 0))
                } else {
                    composer.useNode()
                }
                composer.reusing = false
                ComposeFunctions.setProperty(composer, NodeProperties.setMeasurePolicy, measurePolicy)
                ComposeFunctions.setProperty(composer, NodeProperties.setDensity, nodeDensity)
                ComposeFunctions.setProperty(composer, NodeProperties.setLayoutDirection, layoutDirection)
                ComposeFunctions.setProperty(composer, NodeProperties.setViewConfig, viewConfig)
                ComposeFunctions.setProperty(composer, NodeProperties.setModifier, materialized)
                composer.finishNode()
                // These three endGroup calls close, in reverse order, the node, the group started
                // with key 1405779621 and the one started with 544976794; they must stay balanced
                // with the starts above.
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
            // endRestartGroup returns null when no restart scope is needed. Otherwise the block
            // re-invokes this function with the original changed flags rather than the computed
            // dirty bits.
            val scope = composer.endRestartGroup() ?: return
            scope.block = RestartLambda(
                text,
                modifier,
                style,
                layoutCallback,
                overflow,
                softWrap,
                maxLines,
                changed
            )
        }

        // Packs the first value into the high 32 bits and the second into the low 32 bits
        @JvmStatic
        fun packIntPair(high: Int, low: Int): Long {
            // Example: high 1 and low -1 give 0x00000001FFFFFFFF. Without the mask, sign extension
            // of -1 would fill the upper 32 bits and overwrite high.
            return low.toLong() and 4294967295L or (high.toLong() shl 32)
        }

        // Packs the raw bits of both floats into one long, the first in the high 32 bits
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val highBits = first.toBits().toLong()
            // The mask matters for floats whose bit pattern has the sign bit set, such as -1f
            // (0xBF800000), whose toLong would otherwise carry ones into the high word.
            val packed = (second.toBits().toLong() and 0xffffffffL) or (highBits shl 32)
            val defaultValue = GraphicsConstants.defaultValue
            return packed
        }

        // Runs the block directly when the context already holds the key, otherwise switches context first
        @JvmStatic
        fun runOnContext(dispatcher: DispatcherRef, block: ContentLambda, continuation: ContinuationHandle): Any? {
            val contextKey = com.moloco.sdk.internal.utils.c_2(dispatcher)
            if (continuation.context.get(contextKey) != null) {
                return block.invoke(continuation)
            }
            return TaskContexts.runWithContext(
                com.moloco.sdk.internal.utils.b_2(contextKey),
                com.moloco.sdk.internal.utils.a_2(dispatcher, block, null),
                continuation
            )
        }

        /**
         * Shows the view found for htmlResource and skips when both inputs are unchanged. The
         * lookup runs only when the slot holds the empty marker, and its result is remembered even
         * when it is null, so this slot never looks again on later compositions.
         */
        @JvmStatic
        fun renderHtmlResource(
            htmlResource: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2,
            modifier: ModifierChain,
            composer: ComposeSession,
            changed: Int
        ) {
            composer.startRestartGroup(-1230364815)
            val dirty = (if (composer.changed(htmlResource)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            // 18 is the same bit of both slots (2 + 16), so skipping requires both arguments to be
            // reported unchanged.
            if ((dirty and 91) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-492369756)
                var remembered = composer.rememberedValue()
                if (remembered === ComposerEmpty.marker) {
                    val cached = e0_2.a.get(htmlResource.a)
                    remembered = if (cached is I_2) cached else null
                    composer.updateRememberedValue(remembered)
                }
                composer.endGroup(false)
                val cachedView = remembered as I_2?
                if (cachedView == null) {
                    val scope = composer.endRestartGroup() ?: return
                    scope.block = T_2(htmlResource, modifier, changed, 1)
                    return
                }
                SharedFunctions.renderWebView(
                    cachedView, modifier, null,
                    composer, dirty and 112 or 384
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = T_2(htmlResource, modifier, changed, 0)
            }
        }

        @OptIn(ExperimentalStdlibApi::class)
        @JvmStatic
        suspend fun readByteReadChannel(response: ClientResponse): ByteReadChannel {
            // The type token carries the Java type, the KClass and the full KType of
            // ByteReadChannel so receiveBody can select the matching conversion. The result is
            // cast back, so a body converted to anything else fails with ClassCastException.
            val call = response.clientCall()
            val type = typeOf<ByteReadChannel>()
            val typeToken = TypeTokenFactory.createTypeToken(
                type.javaType,
                ByteReadChannel::class,
                type
            )
            return call.receiveBody(typeToken) as ByteReadChannel
        }

        @OptIn(ExperimentalStdlibApi::class)
        @JvmStatic
        suspend fun readTextPacket(response: ClientResponse, charset: Charset): String {
            // A charset declared by the response wins, and the argument is used only when the
            // response declares none. Each call creates its own decoder.
            val responseCharset: Charset? = response.charset()
            val decoder: CharsetDecoder = (responseCharset ?: charset).newDecoder()

            val call = response.clientCall()
            val type = typeOf<BytePacket>()
            val typeToken = TypeTokenFactory.createTypeToken(
                type.javaType,
                BytePacket::class,
                type
            )
            val packet = call.receiveBody(typeToken) as BytePacket
            return decoder.decode(packet)
        }

        // Writes the trie node for list[fromIndex until toIndex] at byteIndex into sink
        @JvmStatic
        fun writeTrieNode(nodeOffset: Long, sink: WriteBuffer, byteIndex: Int, list: ArrayList<ByteSeq>, fromIndex: Int, toIndex: Int, indexes: ArrayList<Int>) {
            // Entries in list[fromIndex until toIndex] are expected to be sorted, so entries
            // sharing a byte at byteIndex sit next to each other; indexes[i] is the value stored
            // for list[i]. Offsets are counted in 4-byte ints, and nodeOffset is the int position
            // at which sink's first int will sit in the final output, which makes child pointers
            // absolute.
            var from = fromIndex

            // The range must be non-empty, and every entry must be at least byteIndex bytes long,
            // since parent nodes have already consumed the first byteIndex bytes of each.
            if (from >= toIndex) {
                throw IllegalArgumentException("Failed requirement.".toString())
            }
            for (index in from until toIndex) {
                if (list[index].size < byteIndex) {
                    throw IllegalArgumentException("Failed requirement.".toString())
                }
            }
            var first: ByteSeq = list.get(from)
            val last: ByteSeq = list.get(toIndex - 1)
            val prefixIndex: Int
            // An entry that ends exactly at byteIndex matches the path walked so far; sorting puts
            // it first, its value becomes the node's prefixIndex and it leaves the range.
            // Otherwise -1 marks that no entry ends here.
            if (byteIndex == first.size) {
                prefixIndex = list1Value(indexes, from)
                from++
                first = list.get(from)
            } else {
                prefixIndex = -1
            }
            // If the first and last entries differ at byteIndex, the sorted range splits into
            // several byte groups and a select node is written. Otherwise every entry shares that
            // byte, and the scan node below is written instead.
            if (first.byteAt(byteIndex) != last.byteAt(byteIndex)) {
                // rangeCount counts the distinct bytes at byteIndex by counting changes between
                // neighbours. For entries whose bytes here are a, a, b, c it is 3.
                var rangeCount = 1
                for (index in from + 1 until toIndex) {
                    if (list[index - 1].byteAt(byteIndex) != list[index].byteAt(byteIndex)) {
                        rangeCount++
                    }
                }
                // A select node takes 2 header ints, then rangeCount byte ints and rangeCount
                // pointer ints, so its children start right after it. Example: empty sink,
                // nodeOffset 0 and rangeCount 3 put the first child at int 8.
                val childNodesOffset = sink.size / 4 + nodeOffset + 2 + rangeCount * 2
                // A positive first int marks a select node; scan nodes store a negated prefix
                // length there instead.
                sink.writeInt(rangeCount)
                sink.writeInt(prefixIndex)
                for (index in from until toIndex) {
                    val rangeByte = list[index].byteAt(byteIndex)
                    if (index == from || rangeByte != list[index - 1].byteAt(byteIndex)) {
                        // Bytes are stored unsigned (0..255), so the values stay in the same
                        // ascending order as the sorted entries.
                        sink.writeInt(rangeByte.toInt() and 255)
                    }
                }
                val childNodes = WriteBuffer()
                var rangeStart = from
                // Each pass finds the run [rangeStart, rangeEnd) of entries sharing one byte and
                // writes one int for it.
                while (rangeStart < toIndex) {
                    val rangeByte = list[rangeStart].byteAt(byteIndex)
                    val afterStart = rangeStart + 1
                    var rangeEnd = afterStart
                    while (true) {
                        if (rangeEnd >= toIndex) {
                            rangeEnd = toIndex
                            break
                        }
                        if (rangeByte != list[rangeEnd].byteAt(byteIndex)) {
                            break
                        }
                        rangeEnd++
                    }
                    // A run of a single entry that ends right after this byte needs no child, so
                    // its value is written directly. Values are non-negative while child pointers
                    // are negated offsets, so the sign tells the reader which one it has.
                    if (afterStart == rangeEnd && byteIndex + 1 == list[rangeStart].size) {
                        sink.writeInt(list1Value(indexes, rangeStart))
                    } else {
                        // The pointer is the child's absolute int position, negated: the current
                        // end of the children buffer plus childNodesOffset. Children are built in
                        // a separate buffer and appended only after every pointer is written,
                        // which matches the offset computed above.
                        sink.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                        writeTrieNode(childNodesOffset, childNodes, byteIndex + 1, list, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                sink.writeAll(childNodes)
                return
            }
            // Scan node: the shared run of bytes from byteIndex is measured between the first and
            // last entry only, which is enough for a sorted range. Example: "abcd" and "abxy" from
            // byteIndex 0 give prefixLength 2.
            val minSize = Math.min(first.size, last.size)
            var prefixLength = 0
            var index = byteIndex
            while (index < minSize && first.byteAt(index) == last.byteAt(index)) {
                prefixLength++
                index++
            }
            // A scan node has 2 header ints, prefixLength byte ints and one final int holding a
            // pointer or a value, hence the + 1.
            val childNodesOffset = sink.size / 4 + nodeOffset + 2 + prefixLength + 1L
            sink.writeInt(-prefixLength)
            sink.writeInt(prefixIndex)
            val prefixEnd = byteIndex + prefixLength
            for (position in byteIndex until prefixEnd) {
                sink.writeInt(first.byteAt(position).toInt() and 255)
            }
            // With one entry left, it must end exactly where the prefix ends, because a longer
            // lone entry would have produced a longer prefix. Its value is written in place of a
            // pointer.
            if (from + 1 == toIndex) {
                if (prefixEnd != list[from].size) {
                    throw IllegalStateException("Check failed.".toString())
                }
                sink.writeInt(list1Value(indexes, from))
                return
            }
            val childNodes = WriteBuffer()
            // The children buffer is still empty here, so the pointer is just -childNodesOffset,
            // the position directly after this node.
            sink.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
            writeTrieNode(childNodesOffset, childNodes, prefixEnd, list, from, toIndex, indexes)
            sink.writeAll(childNodes)
        }

        /**
         * Returns the value stored for list[position]; the two lists are read in parallel by
         * position.
         */
        private fun list1Value(indexes: ArrayList<Int>, position: Int): Int = indexes.get(position)

        /**
         * A null handler yields null rather than a proxy. Proxy.newProxyInstance requires type to
         * be an interface visible from AppUtils' class loader and throws IllegalArgumentException
         * otherwise; the cast only narrows the result to type.
         */
        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }

            return type.cast(Proxy.newProxyInstance(AppUtils::class.java.getClassLoader(), arrayOf(type), handler))
        }

        /**
         * Checks only the first chunk header and the 4-byte form type after it, using peek
         * operations so the read position is not advanced for whatever parses the input next.
         * scratch is sized 8 to hold one chunk header.
         */
        @JvmStatic
        fun isWavFile(input: InputSource): Boolean {
            val scratch = ByteParser(8)
            val chunkId = ChunkHeaderInfo.peek(input, scratch).id
            if (chunkId != 1380533830 && chunkId != 1380333108) { // "RIFF" or "RF64"
                return false
            }
            // The 4 bytes peeked here follow the chunk header peeked above, so scratch is reset to
            // position 0 before readInt reads them as a big-endian int.
            input.peekFully(scratch.data, 0, 4, false)
            scratch.setPosition(0)
            val formType = scratch.readInt()
            if (formType != 1463899717) { // "WAVE"
                MediaLog.w("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        /**
         * Calls complete() on the Job in the response's coroutine context, so that job finishes
         * once its children do. The !! throws NullPointerException when the context has no Job,
         * and the cast throws ClassCastException when that Job is not a CompletableJob.
         */
        @JvmStatic
        fun cancelScopeJob(response: ClientResponse) {
            val parentJob = response.coroutineContext.get(JobKey.Key)

            (parentJob!! as CompletableTask).complete()
        }

        /**
         * Returns the drawable's own bitmap when possible; otherwise it draws the drawable into a
         * new bitmap sized as the source size times the multiplier from computeSizeMultiplier. A
         * null config means ARGB_8888, and on API 26 and above a requested HARDWARE config is also
         * replaced by ARGB_8888, because a Canvas cannot draw into a hardware bitmap.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, size: ImageSize, scale: Int, allowInexactSize: Boolean): Bitmap {
            // Fast path if the input is a BitmapDrawable, the config is acceptable, and the bitmap
            // doesn't need to be resized.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                val bitmapConfig = bitmap.config
                val allowedConfig =
                    if (config != null &&
                        (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.HARDWARE)) {
                        config
                    } else {
                        Bitmap.Config.ARGB_8888
                    }

                if (bitmapConfig == allowedConfig) {
                    // With allowInexactSize the bitmap is returned at whatever size it has.
                    // Otherwise it is reused only when the multiplier works out to exactly 1.0.
                    if (allowInexactSize) {
                        return bitmap
                    }
                    val originalBitmapWidth = bitmap.width
                    val originalBitmapHeight = bitmap.height
                    // ImageSize.original means no target, so the bitmap's own dimensions are used;
                    // otherwise the requested width and height are converted to pixels with scale.
                    val sizeResolver = size == ImageSize.original
                    val widthForScale = if (sizeResolver) bitmap.width else ImageUtils.toPx(size.width, scale)
                    val heightForScale = if (sizeResolver) bitmap.height else ImageUtils.toPx(size.height, scale)
                    if (SharedFunctions.computeSizeMultiplier(originalBitmapWidth, originalBitmapHeight, widthForScale, heightForScale, scale) == 1.0) {
                        return bitmap
                    }
                }
            }

            // Slow path if we need to draw the Drawable into a Bitmap.
            // Copy the bounds first as setBounds() will override it.
            val mutated = drawable.mutate()
            val defaultConfig = ImageUtils.defaultConfig
            val boundsBackup = Rect(
                mutated.getBounds().left,
                mutated.getBounds().top,
                mutated.getBounds().right,
                mutated.getBounds().bottom
            )
            val safeDrawable : Any = mutated
            // Intrinsic sizes of zero or less, as reported by drawables without a natural size,
            // fall back to 512 pixels in that dimension.
            val w = if (safeDrawable is android.graphics.drawable.BitmapDrawable && safeDrawable.bitmap != null) {
                safeDrawable.bitmap!!.width
            } else {
                mutated.intrinsicWidth
            }.takeIf { it > 0 } ?: 512
            val h = if (safeDrawable is android.graphics.drawable.BitmapDrawable && safeDrawable.bitmap != null) {
                safeDrawable.bitmap!!.height
            } else {
                mutated.intrinsicHeight
            }.takeIf { it > 0 } ?: 512
            val sizeResolver = size == ImageSize.original
            val widthForScale = if (sizeResolver) w else ImageUtils.toPx(size.width, scale)
            val heightForScale = if (sizeResolver) h else ImageUtils.toPx(size.height, scale)
            val multiplier = SharedFunctions.computeSizeMultiplier(w, h, widthForScale, heightForScale, scale)
            // Example: a 100 x 40 source with multiplier 1.5 gives a 150 x 60 bitmap; roundToInt
            // rounds halves up.
            val dstWidth = (w * multiplier).roundToInt()
            val dstHeight = (multiplier * h).roundToInt()

            val bitmap = Bitmap.createBitmap(dstWidth, dstHeight,
                if (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    config
                }
            )
            // The drawable is stretched to fill the whole bitmap; its earlier bounds are put back
            // after drawing so callers that lay it out elsewhere see no change.
            mutated.setBounds(0, 0, bitmap.width, bitmap.height)
            mutated.draw(Canvas(bitmap))

            // Restore the original bounds.
            mutated.setBounds(boundsBackup.left, boundsBackup.top,  boundsBackup.right,  boundsBackup.bottom)

            return bitmap
        }

        /**
         * Copies as many bytes as buffer has remaining, taken from thisCopyTo at the absolute
         * index offset, into buffer at its position, and advances buffer by that count.
         * thisCopyTo's position and limit are left unchanged. Example: with 10 bytes remaining and
         * offset 4, bytes 4 through 13 are copied.
         */
        @JvmStatic
        fun copyRemainingTo(thisCopyTo: ByteBuffer, buffer: ByteBuffer, offset: Int) {

            val remaining = buffer.remaining()
            if (thisCopyTo.hasArray() && !thisCopyTo.isReadOnly && buffer.hasArray() && !buffer.isReadOnly) {
                val position = buffer.position()
                // arrayOffset is added on both sides because either buffer may be a view that
                // starts partway into its backing array.
                System.arraycopy(thisCopyTo.array(), thisCopyTo.arrayOffset() + offset, buffer.array(), buffer.arrayOffset() + position, remaining)
                buffer.position(position + remaining)
            } else {


                // The duplicate shares content but has its own position and limit, so setting them
                // leaves thisCopyTo untouched. The limit is set first, so the later position call
                // never lands past it.
                val source = thisCopyTo.duplicate() as ByteBuffer
                source.limit(offset + remaining)
                source.position(offset)
                buffer.put(source)

            }
        }


        /**
         * Builds a component that always supplies the same VersionEntry made from libraryName and
         * version, with no declared dependencies.
         */
        @JvmStatic
        fun createComponent(libraryName: String, version: String): ComponentSpec<*> {
            val entry = versions.VersionEntry(libraryName, version)
            val builder = ComponentSpec.builder(versions.VersionEntry::class.java)
            builder.type = 1
            builder.factory = ConstantFactory(entry)
            return builder.build()
        }

        // Returns the first index whose date-character test equals !invert, or end
        @JvmStatic
        fun indexOfNonToken(s: String, start: Int, end: Int, invert: Boolean): Int {
            // A date character here is a letter, digit, colon, any char with code 127 or above, or
            // a control character other than tab. Example: in "Sun, 06", invert false from 0
            // returns 0 ('S'), and invert true from 1 returns 3, the comma.
            var i = start
            while (i < end) {
                val charAt = s[i]
                if (invert == !(
                            (charAt < ' ' && charAt != '\t')
                                    || charAt.code >= 127
                                    || ('0' <= charAt && charAt < ':')
                                    || ('a' <= charAt && charAt < '{')
                                    || ('A' <= charAt && charAt < '[')
                                    || (charAt == ':')
                            )
                ) {
                    return i
                }
                i += 1
            }
            return end
        }

        /**
         * Works like createComponent, but the VersionEntry comes from a factory built with
         * libraryName and extractor, and the component declares a required Context dependency.
         */
        @JvmStatic
        fun createContextComponent(libraryName: String, extractor: VersionExtractor): ComponentSpec<*> {
            val builder = ComponentSpec.builder(versions.VersionEntry::class.java)
            builder.type = 1
            builder.add(DependencySpec.required(Context::class.java))
            builder.factory = io.bidmachine.media3.exoplayer.analytics.r_2(7, libraryName, extractor)
            return builder.build()
        }

        /**
         * Starts a JSON object and fills it with device, locale, network and app fields, then
         * returns the builder with the root object still open. Callers add their own fields and
         * close it. Two separate random UUIDs are generated on every call, so each body carries
         * fresh ones.
         */
        @JvmStatic
        fun buildDeviceInfoBody(): EventBodyBuilder {
            val body = EventBodyBuilder()
            body.beginRoot()
            body.putString("sentry", Build.MANUFACTURER)
            body.putString("briggs", UUID.randomUUID().toString())
            body.putString("pompeii", Build.BRAND)
            body.putString("utmost", Build.MODEL)
            // putLong takes the value first and the name second, the reverse of putString.
            body.putLong(System.currentTimeMillis(), "indo")
            val application = MainApplication.instance.applicationContext
            val str = "phone"
            val telephonyManager = application.getSystemService(str) as TelephonyManager
            body.putString("neither", telephonyManager.networkOperator)
            // A null distinct id becomes an empty string.
            body.putString("assam", java.util.Objects.toString(MusicDetailParser.getDistinctId(), ""))
            val appVersionName = com.bumptech.glide.d_2.deviceId()
            body.putString("vintage", appVersionName)
            body.putString("narbonne", com.smaato.sdk.core.remoteconfig.publisher.b_2.l().v as String?)
            body.putString("wilson", "3.7.2")
            // rawOffset ignores daylight saving, and integer division truncates toward zero:
            // UTC+5:30 gives 5 and UTC-3:30 gives -3. Writing name followed by rawValue puts it in
            // as a bare JSON number.
            val offsetHours = TimeZone.getDefault().rawOffset / 3600000
            body.name("omega")
            body.rawValue(Integer.toString(offsetHours))
            body.putString("bluebird", Locale.getDefault().toString())
            val application2 = MainApplication.instance.applicationContext
            var net = ""
            val connectivityManager = application2.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // No active network, an unlisted subtype, or any other connection type leaves net
            // empty. Only type 0 is split by subtype into a generation label, and types 1, 6 and 9
            // are all reported as wifi.
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.type == 0) {
                    when (activeNetworkInfo.subtype) {
                        1, 2 -> {
                            net = "2g"
                        }
                        3, 4, 5, 6 -> {
                            net = "3g"
                        }
                        12 -> {
                            net = "3g"
                        }
                        13, 14, 15 -> {
                            net = "4g"
                        }
                    }
                } else if (activeNetworkInfo.type == 1 || activeNetworkInfo.type == 6 || activeNetworkInfo.type == 9) {
                    net = "wifi"
                }
            }
            body.putString("fda", net)
            body.putString("suicide", UUID.randomUUID().toString())
            body.putString("freakish", Build.VERSION.RELEASE)
            body.putString("pet", Locale.getDefault().country)
            body.putString("woodcock", MainApplication.woodcockValue)
            body.putString("fain", "jeannie")
            body.putString("accord", "musica.musicfree.snaptube.weezer.mp3app")
            return body
        }

        /**
         * Adds the user source to the device fields, closes the root object left open by
         * buildDeviceInfoBody, and returns the serialized JSON, which is also written to the info
         * log.
         */
        @JvmStatic
        fun buildCustomPropertyBody(userSource: String): String {
            val body = buildDeviceInfoBody()
            body.putString("eugene", "ocelot")
            body.putString("rhea@user_source", userSource)
            body.endObject()
            val result = body.build()
            Log.i("weezer_event", "getCustomProperty body = $result")
            return result
        }

        /**
         * Produces the install event JSON. As a side effect, it fills MainApplication.userAgent
         * when that value is empty.
         */
        @JvmStatic
        fun buildInstallBody(): String {
            val body = buildDeviceInfoBody()
            body.putString("bloody", "build/" + Build.ID)
            body.putString("minim", MainApplication.minimValue)
            body.putString("draft", MainApplication.draftValue)
            // The system user agent is fetched only while the cached value is null or empty, and a
            // non-empty result is also persisted through saveUserAgent. Either exception puts a
            // fixed fallback string in the cache without persisting it.
            if (StringUtils.isNullOrEmpty(MainApplication.userAgent)) {
                try {
                    MainApplication.userAgent = WebSettings.getDefaultUserAgent(MainApplication.instance.applicationContext)
                    if (!StringUtils.isNullOrEmpty(MainApplication.userAgent)) {
                        MusicDetailParser.saveUserAgent(MainApplication.userAgent)
                    }
                    Log.i("weezer_music", "getUserAgent USER_AGENT = " + MainApplication.userAgent)
                } catch (e: IllegalStateException) {
                    MainApplication.userAgent = "Mozilla/5.0 (Linux; Android 13; SM-A326U Build/TP1A.220624.014; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/104.0.5112.97 Mobile Safari/537.36"
                    Log.e("weezer_music", "Application getUserAgentString $e")
                } catch (e2: Exception) {
                    MainApplication.userAgent = "Mozilla/5.0 (Linux; Android 13; SM-A326U Build/TP1A.220624.014; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/104.0.5112.97 Mobile Safari/537.36"
                    Log.e("weezer_music", "Application getUserAgentString $e2")
                }
            }
            body.putString("ct", MainApplication.userAgent)
            body.putString("oberlin", "cursive")
            body.putLong(MainApplication.protocolValue, "protocol")
            body.putLong(MainApplication.krillValue, "krill")
            body.putLong(MainApplication.pickoffValue, "pickoff")
            body.putLong(MainApplication.cliftonValue, "clifton")
            // Install and update times are sent in seconds; without package info, the current time
            // in seconds is sent for both.
            body.putLong(if (MainApplication.getPackageInfo() != null) MainApplication.getPackageInfo().firstInstallTime / 1000 else System.currentTimeMillis() / 1000, "notch")
            body.putLong(if (MainApplication.getPackageInfo() != null) MainApplication.getPackageInfo().lastUpdateTime / 1000 else System.currentTimeMillis() / 1000, "cold")
            val shadow = MainApplication.shadowFlag
            body.name("shadow")
            body.value(shadow)
            body.putString("eugene", "wide")
            // A single endObject closes the root, since this body adds no nested object.
            body.endObject()
            val result = body.build()
            Log.i("weezer_event", "install body = $result")
            return result
        }

        /**
         * A missing key returns null instead of letting getString throw JSONException. Note that
         * the key comes first and the object second.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun optStringOrNull(s: String?, obj: JSONObject): String? {
            return if (obj.has(s)) obj.getString(s) else null
        }

        /**
         * Returns the request of the call that produced the response.
         */
        @JvmStatic
        fun getEngineConfig(response: ClientResponse): ClientRequest {
            return response.clientCall().request()
        }

        /**
         * Adds an empty nested object under arena. The first endObject closes it, and the second
         * closes the root opened by buildDeviceInfoBody.
         */
        @JvmStatic
        fun buildSessionEventBody(): String {
            Log.i("weezer_event", "getSessionEventBody ditinctId = " + java.util.Objects.toString(MusicDetailParser.getDistinctId(), ""))
            val body = buildDeviceInfoBody()
            body.beginObject("arena")
            body.endObject()
            body.endObject()
            val result = body.build()
            Log.i("weezer_event", "session body = $result")
            return result
        }

        /**
         * Wraps supplier in a memoizing supplier unless it already is one, so repeated calls never
         * stack wrappers. A Serializable supplier gets the serializable variant, so the wrapper
         * stays serializable too.
         */
        @JvmStatic
        fun ensureSerializable(supplier: ValueSupplier): ValueSupplier {
            if (supplier !is MemoSupplier) {
                if (supplier is SerializableMemoSupplier) {
                    return supplier
                } else {
                    return if (supplier is Serializable) SerializableMemoSupplier(supplier) else MemoSupplier(supplier)
                }
            }
            return supplier
        }

        /**
         * Reads a date from s[0 until end] by splitting it into tokens of date characters and
         * trying each token, in order, against the time, day-of-month, month and year patterns.
         * Each field is taken from the first token that matches it, and a token fills at most one
         * field. The result is epoch milliseconds.
         */
        @JvmStatic
        fun parseHttpDate(end: Int, s: String): Long {
            var pos = indexOfNonToken(s, 0, end, false)
            val matcher: Matcher = DatePatterns.time.matcher(s)

            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (pos < end) {
                // pos sits on the first date character of a token and tokenEnd on the next
                // delimiter, so matcher.region covers exactly one token.
                val tokenEnd = indexOfNonToken(s, pos + 1, end, true)
                matcher.region(pos, tokenEnd)
                if (hour == -1 && matcher.usePattern(DatePatterns.time).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.dayOfMonth).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(DatePatterns.month).matches()) {
                    val monthName = matcher.group(1).lowercase(Locale.US)
                    // The month pattern lists the month names in order, four characters apart
                    month = DatePatterns.month.pattern().indexOf(monthName) / 4
                } else if (year == -1 && matcher.usePattern(DatePatterns.year).matches()) {
                    year = matcher.group(1).toInt()
                }
                pos = indexOfNonToken(s, tokenEnd + 1, end, false)
            }

            // Two-digit years
            if (70 <= year && year < 100) {
                // Example: 94 becomes 1994 and 25 becomes 2025; four-digit years pass both checks
                // unchanged.
                year += 1900
            }
            if (year >= 0 && year < 70) {
                year += 2000
            }
            // Every field starts at -1, so a field that no token matched fails one of these
            // checks. Years below 1601 are rejected too, and each failure throws
            // IllegalArgumentException.
            if (year < 1601) {
                throw IllegalArgumentException("Failed requirement.".toString())
            } else if (month == -1) {
                throw IllegalArgumentException("Failed requirement.".toString())
            } else if (1 > dayOfMonth || dayOfMonth >= 32) {
                throw IllegalArgumentException("Failed requirement.".toString())
            } else if (hour < 0 || hour >= 24) {
                throw IllegalArgumentException("Failed requirement.".toString())
            } else if (minute < 0 || minute >= 60) {
                throw IllegalArgumentException("Failed requirement.".toString())
            } else if (second < 0 || second >= 60) {
                throw IllegalArgumentException("Failed requirement.".toString())
            } else {
                // The calendar uses the zone held in HttpDefaults.utc and is non-lenient, so a day
                // missing from the month, such as 31 in a 30-day month, makes getTimeInMillis
                // throw IllegalArgumentException. The field ids are Calendar's YEAR, MONTH,
                // DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; Calendar months start
                // at 0, hence month - 1.
                val calendar: Calendar = GregorianCalendar(HttpDefaults.utc)
                calendar.setLenient(false)
                calendar.set(1, year)
                calendar.set(2, month - 1)
                calendar.set(5, dayOfMonth)
                calendar.set(11, hour)
                calendar.set(12, minute)
                calendar.set(13, second)
                calendar.set(14, 0)
                return calendar.getTimeInMillis()
            }
        }

        /**
         * Walks chunk headers until one with chunkId is found and returns it. Every other chunk is
         * skipped as its 8-byte header plus its declared size, so a chunk of size 16 costs 24
         * bytes. A skip above Int.MAX_VALUE bytes cannot be passed to skipFully, so the loop stops
         * and a ParserException is thrown.
         */
        @JvmStatic
        @Throws(MediaParseException::class)
        fun findWavChunk(chunkId: Int, input: InputSource, scratch: ByteParser): ChunkHeaderInfo {
            var header = ChunkHeaderInfo.peek(input, scratch)
            var headerId = header.id
            while (true) {
                headerId = header.id
                if (headerId == chunkId) {
                    return header
                }
                MediaLog.w("WavHeaderReader", "Ignoring unknown WAV chunk: $headerId")
                val bytesToSkip = header.size + 8L
                if (bytesToSkip > 2147483647L) {
                    break
                }
                input.skipFully(bytesToSkip.toInt())
                header = ChunkHeaderInfo.peek(input, scratch)
            }
            throw MediaParseException.createForMalformedContainer("Chunk is too large (~2GB+) to skip; id: " + headerId, null)
        }

        /**
         * Returns a view of the bytes from offset until offset + length that shares content with
         * buffer. The view's position is 0 and its capacity and limit are length, while buffer's
         * own position and limit stay unchanged. offset may not exceed buffer's current limit,
         * since position is set before limit.
         */
        @JvmStatic
        fun sliceBuffer(buffer: ByteBuffer, offset: Int, length: Int): ByteBuffer {
            val duplicate = buffer.duplicate()
            duplicate.position(offset)
            duplicate.limit(offset + length)
            val slice = duplicate.slice()
            return slice
        }
    }
}
