// Stand-in for the Ktor client's HttpRequest (invented name httprequest.ClientRequest): the method, URL and headers that were sent.
package httprequest

class ClientRequest(
    @JvmField val method: String,
    @JvmField val url: String,
    @JvmField val headers: Map<String, List<String>>
)
