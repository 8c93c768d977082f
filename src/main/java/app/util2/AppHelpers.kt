/*
 * Gathers static helpers in the companion of an abstract class whose own members are hooks for
 * subclasses to implement. The helpers fall into a few groups: Compose functions that register a
 * back handler or react to a fullscreen flag, intents that open web pages or an email chooser, and
 * a runtime permission plus app-op check. The rest are integer helpers, JSON field lookups that
 * log failures and return an empty string, and small type converters. The helpers share no state.
 * checkPermissionForSelf and checkPermissionForCaller both delegate to checkPermissionAndOp, and
 * the LayoutNode helpers recurse down the node tree.
 */
package app.util2

import music.tzh.zzyy.weezer.R
import android.app.Activity
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import backhandler.BackLocals
import collections.DefaultValueMap
import com.moloco.sdk.internal.ortb.model.q_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.b0_2
import elements.SpecElementFactory
import fullscreen.FullscreenHolder
import fullscreen.FullscreenLocals
import io.ktor.utils.io.ByteReadChannel
import java.math.RoundingMode
import java.nio.ByteBuffer
import com.grack.nanojson.JsonObject
import layout.LayoutNode
import layout.NodeUtils
import modifiers.JsonPathUtils
import serialization.JsonConfig
import serialization.JsonConfigBuilder
import serialization.JsonDefaults
import serialization.JsonInstance
import specs.SpecFactory
import app.async.Binder2
import tasks.TaskKey
import tasks.TaskSpec
import ui.ModifierChain

/**
 * Only onVisibilityChanged has a body, and it does nothing, so subclasses may leave it alone;
 * every other hook must be implemented.
 */
abstract class AppHelpers {

    open fun onVisibilityChanged(visible: Boolean) {
    }

    abstract fun setLoading(loading: Boolean)

    abstract fun reset()

    abstract fun onProgress(progress: Int)

    abstract fun isReady(): Boolean

    abstract fun onError(e: Throwable)

    abstract fun onResult(item: Binder2)

    companion object {

        // Walks the tree depth-first, detaching each node before any of its children, so a parent
        // is always detached ahead of its subtree.
        @JvmStatic
        fun disposeAll(node: LayoutNode) {
            NodeUtils.detach(node)
            val children = node.children
            val size = children.size
            // The do-while has no entry check of its own, so this size test keeps it from reading
            // content[0] on a childless node.
            if (size > 0) {
                val content = children.content
                var i = 0
                do {
                    disposeAll(content[i] as LayoutNode)
                } while (++i < size)
            }
        }

        @JvmStatic
        fun Context.openPrivacyPolicy() {
            // If no app can handle the view intent, the exception is printed and the call returns
            // quietly instead of crashing.
            try {
        val browserIntent = Intent(
                Intent.ACTION_VIEW
        ).setData(Uri.parse("https://app.example/privacy-policy"))
        startActivity(browserIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
            }
        }

        @JvmStatic
        fun Context.openTermsOfService() {
            try {
        val browserIntent = Intent(
                Intent.ACTION_VIEW
        ).setData(Uri.parse("https://app.example/privacy-policy/terms-of-service"))
        startActivity(browserIntent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
            }

        }

        @Composable
        @JvmStatic
        fun HandleBack(enabled: Boolean = true, onBack: () -> Unit) {
            // Reading the latest lambda through updated state lets the callback created once below
            // call the newest onBack without being registered again.
            val currentOnBack by rememberUpdatedState(onBack)
            val backCallback = remember {
                object : OnBackPressedCallback(enabled) {
                    override fun handleOnBackPressed() {
                        currentOnBack()
                    }
                }
            }
            // Runs after every successful composition, so the callback's enabled flag follows the
            // parameter without recreating the callback.
            SideEffect {
                backCallback.isEnabled = enabled
            }
            // Owner lookup order: the composition local first, then the view tree, then the
            // context chain; the first non-null result wins.
            var owner: OnBackPressedDispatcherOwner? = BackLocals.localOwner.current
            if (owner == null) {
                owner = LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
            }
            if (owner == null) {
                // Unwrap the context until a wrapper that owns a dispatcher is found
                var context: Context? = LocalContext.current
                // Peels wrappers until it reaches one that is itself a dispatcher owner or a
                // context that is no longer a wrapper.
                while (context is ContextWrapper && context !is OnBackPressedDispatcherOwner) {
                    context = context.baseContext
                }
                // Once the loop has ended, a context that is still a wrapper must be an owner, so
                // the cast holds; a plain non-wrapper context gives null.
                owner = if (context is ContextWrapper) context as OnBackPressedDispatcherOwner else null
            }
            if (owner == null) {
                throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            }
            val onBackPressedDispatcher = owner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the lifecycle owner and the dispatcher, so a change in either removes the
            // callback and adds it again. Tying it to the lifecycle makes the dispatcher ignore it
            // while that lifecycle is not started.
            DisposableEffect(lifecycleOwner, onBackPressedDispatcher) {
                onBackPressedDispatcher.addCallback(lifecycleOwner, backCallback)
                onDispose {
                    backCallback.remove()
                }
            }
        }

        @Composable
        @JvmStatic
        fun ObserveFullscreen(activity: Activity) {
            // The flag read during composition keys the effect below, so the orientation and
            // window flags are applied again only when its value changes.
            val isFullscreen = (FullscreenLocals.localFullscreen.current as FullscreenHolder).fullscreen.value

            LaunchedEffect(isFullscreen) {
                if (isFullscreen) {
                    // Skips the orientation write when landscape is already requested; the
                    // keep-screen-on flag is added either way.
                    if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    // Leaving fullscreen resets the orientation to unspecified rather than to any
                    // value saved earlier, and lets the screen turn off again.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }


        @JvmStatic
        fun ModifierChain.applyDefaultSpacing(): ModifierChain {
            val spec = SpecFactory.create()
            // Wraps this chain in a spec element built from a fresh spec, passing 6 as the
            // element's second argument.
            return JsonPathUtils.wrap(this, SpecElementFactory(spec, 6))
        }


        @JvmStatic
        fun ByteArray.toByteReadChannel(): ByteReadChannel {
            // ByteBuffer.wrap shares the array rather than copying it, so writing to the array
            // afterwards changes what the buffer holds.
            val buffer = ByteBuffer.wrap(this, 0, size)
            return ByteReadChannel(buffer)
        }


        @JvmStatic
        fun LayoutNode.findActiveNode(): LayoutNode? {
            // Branches on the state's ordinal. Ordinals 0 and 2 return this node, 1 and 4 defer to
            // the active child, and 3 and 5 return null.
            return when (this.state.ordinal) {
                0, 2 -> this
                1, 4 -> {
                    val child = this.activeChild
                    if (child != null) {
                        val active = child.findActiveNode()
                        if (active != null) {
                            return active
                        }
                    }
                    // Reached when the active child is missing or its own search returned null;
                    // either case is an error here rather than a null result.
                    throw IllegalStateException("no child")
                }
                3, 5 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }


        @JvmStatic
        fun checkPermissionForSelf(context: Context, permission: String): Int {
            // Checks this process against its own package, so the package name is always known and
            // no lookup by uid is needed.
            val callingPid = Process.myPid()
            val callingUid = Process.myUid()
            val packageName = context.packageName
            return checkPermissionAndOp(context, permission, callingPid, callingUid, packageName)
        }


        @JvmStatic
        fun checkPermissionForCaller(context: Context, permission: String): Int {
            // The package name is filled in only when the binder caller is this same process.
            // Otherwise it stays null and checkPermissionAndOp resolves it from the calling uid.
            var packageName: String? = null
            val callingPid = Binder.getCallingPid()
            val myPid = Process.myPid()
            if (callingPid == myPid) {
                packageName = context.packageName
            }
            return checkPermissionAndOp(context, permission, callingPid, Binder.getCallingUid(), packageName)
        }

        @JvmStatic
        fun checkPermissionAndOp(context: Context, permission: String, pid: Int, uid: Int, packageName: String?): Int {
            val result: Int
            var packageName = packageName
            // -1 is PackageManager.PERMISSION_DENIED, so a failed runtime grant short-circuits
            // before any app-op check.
            if (context.checkPermission(permission, pid, uid) == -1) {
                result = PermissionChecker.PERMISSION_DENIED
            } else {
                val op = androidx.core.app.AppOpsManagerCompat.permissionToOp(permission)
                // A permission with no matching app op is granted on the runtime check alone.
                if (op == null) {
                    result = PermissionChecker.PERMISSION_GRANTED
                } else {
                    if (packageName == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(uid)
                        // A uid with no packages can't be checked against an op, so it is treated
                        // as denied.
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return PermissionChecker.PERMISSION_DENIED
                        }
                        // A uid shared by several packages is checked against the first package
                        // listed.
                        packageName = packagesForUid[0]
                    }
                    // Self checks on API 29 and later read the op mode without noting it; other
                    // callers, and self checks on older versions, note the op as a proxy for the
                    // package.
                    val mode = if (Process.myUid() == uid && context.packageName == packageName) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOpsManager = context.getSystemService(AppOpsManager::class.java)!!
                            var opMode = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName)
                            // The second check, for the target uid and this context's op package,
                            // runs only if the first returned allowed, so either check can deny.
                            if (opMode == AppOpsManager.MODE_ALLOWED) {
                                opMode = appOpsManager.checkOpNoThrow(op, uid, context.opPackageName)
                            }
                            opMode
                        } else {
                            context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                        }
                    } else {
                        context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                    }
                    result = if (mode != AppOpsManager.MODE_ALLOWED) {
                        PermissionChecker.PERMISSION_DENIED_APP_OP
                    } else {
                        PermissionChecker.PERMISSION_GRANTED
                    }
                }
            }
            return result
        }



        @JvmStatic
        fun checkedAdd2(a: Int, b: Int): Int {
            // Adding in Long can't overflow. For 2147483647 + 1 the Long sum 2147483648 narrows to
            // -2147483648, the values differ, and the call throws.
            val result = a.toLong() + b.toLong()
            if (result.toInt().toLong() != result) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
            return a + b
        }

        @JvmStatic
        fun sendFeedback(host: FragmentActivity) {
            try {
                val intent = Intent("android.intent.action.SENDTO")
                val model = Build.MODEL + "\n"
                val subject = "?subject=Feedback from " + host.getString(R.string.pb_notify_ticker) + " V3.7.2"
                val body = "&body=$model"
                // Subject and body are appended to the URI as raw text without encoding, so spaces
                // and the newline are passed through unchanged.
                intent.data = Uri.parse("mailto:support@app.example$subject$body")
                host.startActivity(Intent.createChooser(intent, "Send email"))
            } catch (e: ActivityNotFoundException) {
                Log.e(AppHelpers::class.java.simpleName, e.message, e)
            }
        }

        @JvmStatic
        fun q_2.toRendererModel(): b0_2 {
            // The constructor takes its arguments by position in the order a, b, f, d, e, c, g, so
            // changing either side's order would swap values.
            return b0_2(this.a, this.b, this.f, this.d, this.e, this.c, this.g)
        }

        @JvmStatic
        fun Int.ceilDivideByEight(): Int {
            val p = this
            val q: Int = 8
            val mode = RoundingMode.CEILING
            val div = p / q
            val rem = p - q * div // equals p % q

            // An exact division needs no rounding, so the quotient is returned before any mode is
            // consulted.
            if (rem == 0) {
                return div
            }
            // Shifting the sign bit of p xor 8 across all 32 bits yields 0 for a positive p and -1
            // for a negative one, so signum is 1 or -1. For 13 it is 1, and the rounded result is
            // 1 + 1 = 2.
            val signum = 1 or ((p xor q) shr (32 - 1))
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    return div
                }
                RoundingMode.DOWN -> return div
                RoundingMode.UP -> return div + signum
                RoundingMode.FLOOR -> return if (signum < 0) div + signum else div
                // For -13 the truncated quotient is already -1, which is the ceiling of -1.625, so
                // a negative signum keeps div unchanged.
                RoundingMode.CEILING -> return if (signum > 0) div + signum else div
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                    // subtracting two nonnegative ints can't overflow
                    // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                    if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                        return div
                    }
                    return if (cmpRemToHalfDivisor > 0) { // closer to the ceiling
                        div + signum
                    } else {
                        div // closer to the floor
                    }
                }
                else -> throw AssertionError()
            }
        }


        @JvmStatic
        fun findViewByIdDeep(id: Int, view: View): View? {
            // Only descendants are searched: each child's own findViewById covers that child and
            // its subtree, so the root view itself never matches, and a non-group root returns
            // null.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    val result = child.findViewById<View>(id)
                    if (result != null) return result
                }
            }
            return null
        }

        @JvmStatic
        fun TaskSpec.toTaskKey(): TaskKey {
            return TaskKey(this.id, this.generation)
        }

        @JvmStatic
        fun getUploaderName(item: JsonObject): String? {
            // A missing "text" key yields null through the default, while any exception along the
            // path is logged and yields an empty string.
            return try {
                item.getObject("shortBylineText").getArray("runs").getObject(0).getString("text", null)
            } catch (e: Exception) {
                Log.e("sample_app", e.message, e)
                ""
            }
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <K, V> getValueOrThrow(key: K, map: Map<K, V>): V {
            // A DefaultValueMap answers with its default value for a key it does not hold.
            if (map is DefaultValueMap<*, *> && !map.containsKey(key)) {
                return map.getDefaultValue() as V
            }
            // A key present with a null value is returned as null. Only a key that is absent and
            // has a null lookup throws.
            val value = map[key]
            if (value == null && !map.containsKey(key)) {
                throw NoSuchElementException("Key $key is missing in the map.")
            }
            return value as V
        }

        @JvmStatic
        fun getThumbnailUrl(item: JsonObject): String? {
            return try {
                val thumbnails = item.getObject("thumbnail").getArray("thumbnails")
                // Takes the last entry of the thumbnails array; an empty array makes the index -1.
                thumbnails.getObject(thumbnails.size - 1).getString("url", null)
            } catch (e: Exception) {
                Log.e("sample_app", e.message, e)
                ""
            }
        }

        @JvmStatic
        fun getTitle(item: JsonObject): String? {
            return try {
                // The null and empty-string results follow the same pattern as getUploaderName.
                item.getObject("title").getString("simpleText", null)
            } catch (e: Exception) {
                Log.e("sample_app", e.message, e)
                ""
            }
        }

        @JvmStatic
        fun getViewCountText(item: JsonObject): String? {
            return try {
                item.getObject("shortViewCountText").getString("simpleText", null)
            } catch (e: Exception) {
                Log.e("sample_app", e.message, e)
                ""
            }
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so "get" or "head" is treated as
            // allowing a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun buildJson(builderAction: JsonConfigBuilder.() -> Unit): JsonInstance {
            val from = JsonDefaults.Default
            val builder = JsonConfigBuilder()
            val defaults = from.configuration
            builder.encodeDefaults = defaults.encodeDefaults
            builder.explicitNulls = defaults.explicitNulls
            builder.ignoreUnknownKeys = defaults.ignoreUnknownKeys
            builder.isLenient = defaults.isLenient
            builder.allowStructuredMapKeys = defaults.allowStructuredMapKeys
            val defaultIndent = defaults.prettyPrintIndent
            builder.prettyPrintIndent = defaultIndent
            builder.classDiscriminator = defaults.classDiscriminator
            builder.discriminatorMode = defaults.discriminatorMode
            builder.useAlternativeNames = defaults.useAlternativeNames
            builder.serializersModule = from.serializersModule
            builder.builderAction()
            // The check compares the indent captured from the defaults before builderAction ran,
            // so it compares the default value, not any indent the action set.
            if (defaultIndent != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            // JsonConfig is positional and its order differs from the assignments above
            // (explicitNulls comes fifth), so new fields must be placed by position.
            val config = JsonConfig(
                builder.encodeDefaults,
                builder.ignoreUnknownKeys,
                builder.isLenient,
                builder.allowStructuredMapKeys,
                builder.explicitNulls,
                builder.prettyPrintIndent,
                builder.classDiscriminator,
                builder.useAlternativeNames,
                builder.discriminatorMode
            )
            return JsonInstance(config, builder.serializersModule)
        }

        /** WorkManager's WorkSpec.generationalId(): the key naming this generation of the work item. */
        @JvmStatic
        fun generationalId(spec: app.async.ServiceInfo): String = spec.generationalId()

    }
}
