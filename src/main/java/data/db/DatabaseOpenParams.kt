/*
 * Groups a context, a database name, an OpenCallback and two flags into one read-only value that
 * is passed around as a unit.
 */
package data.db

import database.OpenCallback

import android.content.Context

class DatabaseOpenParams(
    val context: Context?,
    val databaseName: String?,
    val callback: OpenCallback,
    val inMemory: Boolean,
    val allowMigration: Boolean
)
