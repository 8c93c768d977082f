// Stand-in for data-transport's SchemaManager (invented package eventstore; Firebase transport can't run here): the
// context and name of the event database.
package eventstore;

import android.content.Context;

/**
 * Unlike data-transport's SchemaManager, a SQLiteOpenHelper that creates and upgrades the event
 * tables, this keeps only the context and opens no database.
 */
public class SchemaManager {
    public static final String DB_NAME = "com.google.android.datatransport.events";

    public final Context context;

    public SchemaManager(Context context) {
        this.context = context;
    }
}
