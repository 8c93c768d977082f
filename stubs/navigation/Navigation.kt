// Stand-ins for AndroidX Navigation internals (invented package navigation): destinations and graphs, the controller's back stack, navigators and nav options.
package navigation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle

open class NavDestination(@JvmField val id: Int = 0) {
    @JvmField var parent: NavGraph? = null

    /** The defaults of this destination merged under args (there are no defaults here). */
    fun addInDefaultArgs(args: Bundle?): Bundle? = args?.let { Bundle(it) }

    companion object {
        @JvmField val staticMarker: Any = Any()
    }
}

open class NavGraph(id: Int = 0) : NavDestination(id) {
    @JvmField var startDestination: NavDestination? = null

    companion object {
        @JvmField val staticMarker: Any = Any()
    }
}

object DestinationSteps {
    @JvmField val parentStep: (NavDestination) -> NavDestination? = { it.parent }
    @JvmField val startDestinationStep: (NavDestination) -> NavDestination? = { (it as? NavGraph)?.startDestination }
}

class BackStackEntry(
    @JvmField val destination: NavDestination?,
    @JvmField val arguments: Bundle?
)

class NavController(@JvmField val context: Context, @JvmField val graph: NavGraph) {
    @JvmField val backQueue: MutableList<Any?> = ArrayList()
    @JvmField var viewModel: Any? = null
    @JvmField var hostState: Lifecycle.State = Lifecycle.State.INITIALIZED

    fun hostLifecycleState(): Lifecycle.State = hostState
}

class NavOptions(@JvmField val popUpToId: Int, @JvmField val inclusive: Boolean)

class NavOptionsBuilder {
    @JvmField val animBuilder = AnimBuilder()
    @JvmField var popUpToId: Int = -1
    @JvmField var inclusive: Boolean = false

    class AnimBuilder {
        @JvmField var enter: Int = -1
        @JvmField var exit: Int = -1
    }
}

open class Navigator(@JvmField val state: NavigatorState) {
    /** The destination navigated to; a plain navigator goes to the one it is given. */
    open fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?): NavDestination? = destination
}

class NavigatorState(@JvmField val controller: NavController)
