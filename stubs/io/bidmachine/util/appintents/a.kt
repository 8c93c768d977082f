// Stand-in for a BidMachine app intents helper (obfuscated io.bidmachine.util.appintents.a): no app intents are resolved here.
package io.bidmachine.util.appintents

import android.content.Context
import io.bidmachine.util.Executable

/** Nothing can be opened for the id here, so the callback is told so with false. */
fun a(context: Context?, id: String?, executable: Executable?) {
    executable?.execute(false)
}
