// Stand-ins for Compose's Android view interop (invented names interop.AndroidViewHolder, ViewFactoryHolder): the view a composable hosts.
package interop

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class AndroidViewHolder(context: Context) : FrameLayout(context)

class ViewFactoryHolder(context: Context) : AndroidViewHolder(context) {
    @JvmField var view: View? = null
}
