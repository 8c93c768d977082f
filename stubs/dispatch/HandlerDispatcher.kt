// Stand-in for kotlinx.coroutines' HandlerDispatcher (invented name dispatch.HandlerDispatcher): the handler it posts to.
package dispatch

import android.os.Handler

class HandlerDispatcher(@JvmField val handler: Handler)
