package coroutine

import kotlin.coroutines.Continuation

import Tb.k_2

/**
 * Continuation with an explicit context that invokes [block] with [receiver] on its first
 * resumption and hands back the result on the second one.
 */
class BlockContextCoroutine<R>(
    completion: Continuation<Any?>,
    context: k_2,
    val block: Function2<Any?, Continuation<R>, Any?>,
    val receiver: Continuation<*>?
) : Vb.c_2(completion, context) {
    /**
     * 0 means block has not run, 1 means it ran, 2 means finished; resuming at 2 throws.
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
        // The label is set before block runs, so a resume after block suspends returns its result
        // instead of rerunning block.
        this.label = 1
        a5.a_2.E(result)
        return  this.block.invoke(receiver, this)
    }
}
