// Stand-in for androidx.activity's View.findViewTreeOnBackPressedDispatcherOwner() (activity 1.5+; the class path has 1.2.4): the owner of a view's tree is the activity (or other owner) its context unwraps to.
package androidx.activity

import android.content.Context
import android.content.ContextWrapper
import android.view.View

fun View.findViewTreeOnBackPressedDispatcherOwner(): OnBackPressedDispatcherOwner? {
    var context: Context? = this.context
    while (context != null) {
        if (context is OnBackPressedDispatcherOwner) {
            return context
        }
        context = if (context is ContextWrapper) context.baseContext else null
    }
    return null
}
