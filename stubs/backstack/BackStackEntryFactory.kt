// Stand-in for AndroidX Navigation's NavBackStackEntry.create (invented name backstack.BackStackEntryFactory).
package backstack

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import navigation.BackStackEntry
import navigation.NavDestination

object BackStackEntryFactory {
    /**
     * Ignores context, hostLifecycleState and viewModel; Navigation's entry keeps them.
     */
    @JvmStatic
    fun create(context: Context, destination: NavDestination, arguments: Bundle?, hostLifecycleState: Lifecycle.State, viewModel: Any?): BackStackEntry =
        BackStackEntry(destination, arguments)
}
