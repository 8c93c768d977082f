// Stand-in for a Moloco SDK coroutine helper's dispatcher handle (invented name scheduling.DispatcherRef).
package scheduling

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherRef(@JvmField val dispatcher: CoroutineDispatcher)
