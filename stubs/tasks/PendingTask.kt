// Stand-in for a kotlinx.coroutines delayed task posted to a handler (invented name tasks.PendingTask).
package tasks

class PendingTask(@JvmField val block: Runnable) : Runnable {
    override fun run() = block.run()
}
