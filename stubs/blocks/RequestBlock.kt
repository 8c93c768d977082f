// Stand-in for the Ktor Android engine's request block (invented name blocks.RequestBlock): the work run on an open HttpURLConnection.
package blocks

import java.net.HttpURLConnection

fun interface RequestBlock {
    suspend fun invoke(connection: HttpURLConnection): Any?
}
