// Stand-ins for a Moloco SDK coroutine helper (shrunk names com.moloco.sdk.internal.utils.a_2, b_2, c_2): c_2 the context key that marks running on a dispatcher, b_2 that marker element (with the dispatcher), a_2 the block run once switched.
package com.moloco.sdk.internal.utils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import lambdas.ContentLambda
import scheduling.DispatcherRef

class c_2(@JvmField val dispatcher: DispatcherRef) : CoroutineContext.Key<b_2> {
    override fun equals(other: Any?): Boolean = other is c_2 && other.dispatcher === dispatcher
    override fun hashCode(): Int = System.identityHashCode(dispatcher)
}

class b_2(@JvmField val marker: c_2) : AbstractCoroutineContextElement(marker) {
    /** The marker together with the dispatcher it stands for. */
    fun withDispatcher(): CoroutineContext = this + marker.dispatcher.dispatcher
}

class a_2(@JvmField val dispatcher: DispatcherRef, @JvmField val block: ContentLambda, @JvmField val extra: Any?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = block.invoke(continuation)
}
