/*
 * Final stream result that carries the finished file.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

internal data class StreamComplete(
    val file: File,
) : StreamResult() {
    override fun toString(): String = "Complete(file=$file)"
}
