package media.uri

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import media.link.LinkData
import media.path.PathNode
import media.request.ContextHolder

/**
 * Converts input data to another form; [mode] selects the conversion.
 */
class MediaUriMapper(@JvmField val mode: Int) {

    /**
     * The mode selects how the input is cast, so an input of the wrong type throws
     * ClassCastException. Modes above 4 expect a String.
     */
    fun map(any: Any, contextHolder: ContextHolder): Any? {
        when (mode) {
            0 -> {
                // Special case: convert a [ByteArray] to a [ByteBuffer]
                return ByteBuffer.wrap(any as ByteArray)
            }
            1 -> {
                // Special case: convert a local file [Uri] to a [File]
                val uri = any as Uri
                // URIs that PathNode marks as special never become files; they fall through to
                // null.
                if (!PathNode.isSpecialUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == FILE_SCHEME) {
                        val path = uri.path.orEmpty()
                        if (path.startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            // A file: URI gives its decoded path. A URI without a scheme is a
                            // literal path on disk and is used as it is.
                            return if (uri.scheme != null) File(path) else File(uri.toString())
                        }
                    }
                }
                return null
            }
            2 -> {
                return (any as LinkData).value
            }
            3 -> {
                // Convert a resource [Int] into a [Uri] instance
                // (an android.resource)
                val context = contextHolder.context
                val resourceId = (any as Number).toInt()
                // An unknown id returns null instead of a URI that could not be resolved.
                return if (isResourceValid(context, resourceId)) {
                    getResourceUri(context, resourceId)
                } else null
            }
            4 -> {
                // Convert a named android.resource [Uri] into one with the numeric resource id
                val uri = any as Uri
                if (uri.scheme == ANDROID_RESOURCE_SCHEME) {
                    val authority = uri.authority
                    if (!authority.isNullOrBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        // This throws NameNotFoundException when the package is not installed.
                        val resources = contextHolder.context.packageManager
                            .getResourcesForApplication(packageName)
                        val segments = uri.pathSegments
                        val typeName = segments[0]
                        val resourceName = segments[1]
                        val resourceId = resources.getIdentifier(resourceName, typeName, packageName)
                        // getIdentifier returns 0 for an unknown type or name, so check throws
                        // IllegalStateException.
                        check(resourceId != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("${ANDROID_RESOURCE_SCHEME}://$packageName/$resourceId")
                    }
                }
                return null
            }
            else -> {
                // Convert a [String] into an [Uri] instance
                return Uri.parse(any as String)
            }
        }
    }

    /**
     * Checks if the provided resource ID is valid using Resources.getResourceEntryName().
     */
    private fun isResourceValid(context: Context, resourceId: Int): Boolean {
        return try {
            val resources = context.resources
            // An unknown id throws NotFoundException here, which is caught below.
            resources.getResourceEntryName(resourceId) != null
        } catch (e: Resources.NotFoundException) {
            false // Resource does not exist
        }
    }

    /**
     * Generates a URI for a given resource ID.
     */
    private fun getResourceUri(context: Context, resourceId: Int): Uri {

        val packageName = context.packageName

        // Construct the resource URI
        return Uri.parse("${ANDROID_RESOURCE_SCHEME}://$packageName/$resourceId")

    }

    companion object {
        private const val FILE_SCHEME = "file"
        private const val ANDROID_RESOURCE_SCHEME = "android.resource"
    }
}
