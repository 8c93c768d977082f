/*
 * Static helpers for a database schema migration. isTableExists and getColumns run read-only
 * queries, close their cursor on every path, and turn any failure into "absent" or an empty list
 * instead of throwing. getTypeByClass maps a property's Java type to the SQL type text for a
 * column definition. reflectMethod calls a static method by name on each DAO class in turn, and
 * one failing class does not stop the rest. weakListener is public static state that other code
 * sets and reads; this class itself never reads it.
 */
package util;

import android.database.Cursor;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import app.db.MigrationCallback;

/**
 * Table helpers for WeezerOpenHelper's schema migration (copy tables aside, recreate, restore).
 */
public final class ArtistRendererParser {
    /**
     * Set by onUpgrade while it runs; while it holds its callback, the tables are dropped and
     * recreated with fixed SQL, otherwise through each DAO's static dropTable / createTable.
     */
    public static WeakReference<MigrationCallback> weakListener;

    /**
     * No instances: every member is static.
     */
    private ArtistRendererParser() {
    }

    /**
     * Logs at debug level under the same "MigrationHelper" tag that the error paths below use, so
     * one log filter shows the whole migration.
     */
    public static void printLog(String message) {
        Log.d("MigrationHelper", message);
    }

    /**
     * True when a table of that name exists, looked up in sqlite_temp_master for temporary tables
     * and in sqlite_master otherwise.
     */
    public static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        // A missing database or a null or empty name answers false without running a query.
        if (db == null || tableName == null || tableName.isEmpty()) {
            return false;
        }
        // Only one of these two fixed names is joined into the SQL text; the table name itself
        // goes in as a bound argument.
        String master = isTemp ? "sqlite_temp_master" : "sqlite_master";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                    new String[]{"table", tableName});
            // COUNT(*) gives exactly one row, so a table that is absent shows up as 0, not as an
            // empty cursor; the null and moveToFirst checks only cover a cursor that could not be
            // read.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            // Any query error counts as "no such table", so callers cannot tell an error apart
            // from absence except through this log.
            Log.e("MigrationHelper", "isTableExists " + tableName, e);
            return false;
        } finally {
            // The finally block runs after the return in the try, so the cursor is closed on every
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Column names of a table, read from an empty result; an empty list when it can't be read.
     */
    public static List<String> getColumns(Database db, String tableName) {
        Cursor cursor = null;
        try {
            // LIMIT 0 fetches no rows, but the cursor still describes the columns. The name is
            // joined in unquoted, so a name that SQL would need quoted makes the query fail, and
            // the method then returns an empty list.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            if (cursor != null && cursor.getColumnCount() > 0) {
                // Copied into an ArrayList because Arrays.asList is fixed-size and callers may
                // need to add or remove names.
                return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            Log.e("MigrationHelper", "getColumns " + tableName, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached on a query error or when the result has no columns; each call returns a new
        // empty list.
        return new ArrayList<>();
    }

    /**
     * SQLite column type for a property's Java type, with a leading space so it can follow the
     * column name. Primitive properties map to NOT NULL columns, so their added column defaults
     * to 0.
     */
    public static String getTypeByClass(Class<?> type) {
        // The checks use exact class identity, so a subclass of a listed type falls through to the
        // TEXT fallback.
        if (type == String.class) {
            return " TEXT";
        }
        if (type == long.class || type == int.class || type == short.class || type == byte.class
                || type == boolean.class) {
            // Primitive properties get a default, so adding one of these columns to a table that
            // already has rows fills them with 0. For example, int.class gives " INTEGER DEFAULT
            // 0", while Integer.class gives " INTEGER" and leaves existing rows null.
            return " INTEGER DEFAULT 0";
        }
        if (type == Long.class || type == Integer.class || type == Short.class
                || type == Byte.class || type == Boolean.class || type == java.util.Date.class) {
            // Date is stored as INTEGER, the same as the boxed whole-number types.
            return " INTEGER";
        }
        if (type == double.class || type == float.class) {
            return " REAL DEFAULT 0";
        }
        if (type == Double.class || type == Float.class) {
            return " REAL";
        }
        if (type == byte[].class) {
            return " BLOB";
        }
        // Any type not listed above, such as char.class or an enum, becomes TEXT.
        return " TEXT";
    }

    /**
     * Calls the static methodName(Database, boolean) of each DAO class (dropTable with ifExists,
     * createTable with ifNotExists). A class without such a method is logged and skipped.
     */
    public static void reflectMethod(Database db, String methodName, boolean flag, Class[] daoClasses) {
        // A null array does nothing; an empty array loops zero times.
        if (daoClasses == null) {
            return;
        }
        for (Class daoClass : daoClasses) {
            try {
                // getDeclaredMethod only finds a method declared on the class itself, not an
                // inherited one, and the parameters must be exactly (Database, boolean). invoke
                // with a null receiver only works for a static method.
                Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, flag);
            } catch (Exception e) {
                Log.e("MigrationHelper", "reflectMethod " + methodName + " on " + daoClass.getName(), e);
            }
        }
    }
}
