// Stand-in for a Ktor engine helper (invented name app.error.ErrorHandler) that app.async.AppUtils' executeWithConnectTimeout calls after a failed request, before classifying the failure.
package app.error

object ErrorHandler {
    @JvmStatic
    fun yieldTurn() {
        Thread.yield()
    }
}
