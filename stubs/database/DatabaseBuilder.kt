// Stand-in for Room's RoomDatabase.Builder (invented name database.DatabaseBuilder; Room is not on the class path): what a named database is built from.
package database

import android.content.Context

class DatabaseBuilder(@JvmField val context: Context, @JvmField val klass: Class<*>, @JvmField val name: String)
