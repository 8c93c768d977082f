// Stand-in for the Ktor client's OutgoingContent (invented name app.callbacks.OutgoingContent): a request body's own headers.
package app.callbacks

import http.Headers

open class OutgoingContent(@JvmField val headers: Headers)
