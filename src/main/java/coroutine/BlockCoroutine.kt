package coroutine

import kotlin.coroutines.Continuation

/**
 * Restricted continuation that invokes [block] with [receiver] on its first resumption
 * and hands back the result on the second one.
 */
class BlockCoroutine<R>(
    completion: Continuation<Any?>,
    val receiver: Continuation<*>?,
    val block: Function2<Any?, Continuation<R>, Any?>
) : Vb.g_2(completion) {
    /**
     * 0 means block has not run, 1 means it ran, 2 means finished; resuming again throws.
     */
    var label: Int = 0

    override
    @Throws(Throwable::class)
    fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            this.label = 2
            a5.a_2.E(result)
            return result
        }
        // The label is set before block runs, so a resume after block suspends returns the result.
        this.label = 1
        a5.a_2.E(result)
        return  this.block.invoke(receiver, this)
    }
}
