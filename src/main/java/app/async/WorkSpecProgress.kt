/*
 * Pairs a work spec id with the progress Data reported for it.
 */
package app.async

import androidx.work.Data

class WorkSpecProgress(val workSpecId: String, val progress: Data)
