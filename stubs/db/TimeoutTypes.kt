// Stand-ins for Ktor's HttpTimeout plugin internals (invented names db.TimeoutConfig, db.TimeoutLogging, db.TimeoutPlugin) that app.async.AppUtils' connect-timeout message reads.
package db

import android.util.Log

/** The timeouts configured for a request; null when none is set. */
class TimeoutConfig(
    @JvmField val requestTimeoutMillis: Long?,
    @JvmField val connectTimeoutMillis: Long?,
    @JvmField val socketTimeoutMillis: Long?,
)

object TimeoutLogging {
    /** Logs through android.util.Log under the plugin's tag. */
    object Logger {
        fun trace(message: String) {
            Log.v("HttpTimeout", message)
        }
    }

    @JvmField val logger = Logger
}

object TimeoutPlugin {
    /** The key a request's timeout capability is stored under. */
    @JvmField val key: String = "TimeoutPlugin"
}
