/*
 * Intermediate stream result that pairs the file being written with its current progress.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File

internal data class StreamInProgress(
    val file: File,

    val progress: StreamProgress,
) : StreamResult() {
    override fun toString(): String = "InProgress(file=$file, progress=$progress)"
}
