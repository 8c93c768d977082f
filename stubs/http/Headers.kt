// Stand-ins for the Ktor client's Headers and HeadersBuilder (invented names http.Headers, http.HeadersBuilder).
package http

class Headers(@JvmField val values: Map<String, List<String>>)

class HeadersBuilder {
    @JvmField val values = LinkedHashMap<String, MutableList<String>>()

    fun appendAll(headers: Headers) {
        for ((name, list) in headers.values) {
            // Names stay case-sensitive here; Ktor's HeadersBuilder merges names ignoring case.
            values.getOrPut(name) { ArrayList() }.addAll(list)
        }
    }
}
