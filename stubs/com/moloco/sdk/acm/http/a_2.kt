// Stand-in for a Moloco SDK callback (shrunk name acm.http.a_2): told of a focus change.
package com.moloco.sdk.acm.http

class a_2 {
    @JvmField var last: Any? = null

    fun invoke(value: Any?) {
        last = value
    }
}
