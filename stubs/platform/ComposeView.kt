// Stand-ins for Compose UI's Android host (invented names platform.AndroidComposeView, ConfigurationCallbacks, FrameClock, UiDispatcher, ViewTreeOwners, WrappedComposition, WrappedContent).
package platform

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.view.Choreographer
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import compose.ComposableBody
import interop.AndroidViewHolder
import layout.LayoutNode
import node.Owner

class AndroidComposeView(context: Context) : android.view.View(context), Owner {
    @JvmField val androidViewsHandler = ViewsHandler(context)

    /** The group the hosted Android views live in, with the maps between them and their layout nodes. */
    class ViewsHandler(context: Context) : android.widget.FrameLayout(context) {
        @JvmField val layoutNodeToHolder = HashMap<LayoutNode, AndroidViewHolder>()
        @JvmField val holderToLayoutNode = HashMap<Any?, LayoutNode>()
    }
}

open class ConfigurationCallbacks : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}
}

class FrameClock(@JvmField val choreographer: Choreographer)

class UiDispatcher {
    @JvmField val lock = Any()
    @JvmField val pendingFrameCallbacks: MutableList<Any?> = ArrayList()
}

class ViewTreeOwners(@JvmField val lifecycleOwner: LifecycleOwner)

class WrappedComposition(@JvmField val original: Original) : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var lastContent: ComposableBody? = null
    @JvmField var addedToLifecycle: Lifecycle? = null

    /** A destroyed host disposes the composition. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled, and only by setting the flag; Compose's WrappedComposition
        // also applies lastContent on ON_CREATE and disposes the wrapped composition on destroy.
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
        }
    }

    /** The composition being wrapped. */
    class Original {
        @JvmField var content: ComposableBody? = null

        fun setContent(content: ComposableBody) {
            this.content = content
        }
    }
}

class WrappedContent(@JvmField val wrapped: WrappedComposition, @JvmField val content: ComposableBody, @JvmField val kind: Int)
