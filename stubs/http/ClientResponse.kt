// Stand-in for the Ktor client's HttpResponse (invented name http.ClientResponse; the Ktor client is not on the class path): its call, headers and coroutine context.
package http

import app.async.TypeTokenFactory
import httprequest.ClientRequest
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope

abstract class ClientResponse : CoroutineScope {
    /** Response headers, names as sent. */
    abstract val headers: Map<String, List<String>>

    abstract fun clientCall(): ClientCall

    /** The charset the Content-Type header names, or null. */
    fun charset(): Charset? {
        val type = headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value?.firstOrNull() ?: return null
        val name = type.split(';').map { it.trim() }.firstOrNull { it.startsWith("charset=", true) }?.substring(8)?.trim('"')
        return name?.let { runCatching { Charset.forName(it) }.getOrNull() }
    }

    /** The request/response pair of one exchange. */
    abstract class ClientCall {
        abstract fun request(): ClientRequest

        /** The body read as the type token names. */
        abstract suspend fun receiveBody(type: TypeTokenFactory.TypeToken): Any
    }
}
