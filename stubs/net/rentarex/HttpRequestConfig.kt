// Stand-in for Ktor's request data as app.async.AppUtils reads it (invented name net.rentarex.HttpRequestConfig): the request url and its timeout capability.
package net.rentarex

class HttpRequestConfig(@JvmField val url: Any?, private val capabilities: Map<String, Any?> = emptyMap()) {
    /** The request's HttpTimeout capability (a db.TimeoutConfig), or null when none was set. */
    fun timeoutConfig(): Any? = capabilities[db.TimeoutPlugin.key]
}
