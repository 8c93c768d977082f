// Stand-in for data-transport's SQLiteEventStore (invented package eventstore; Firebase transport can't send here):
// the clocks, config, schema and package name it is built from.
package eventstore;

import holders.ParamsHolder;
import net.HttpStack;
import packageinfo.PackageNameProvider;

/**
 * Holds only its constructor arguments: the real store's persist, load and clean-up methods are
 * absent, so no event is ever written.
 */
public class SqliteEventStore {
    public final HttpStack wallClock;
    public final ParamsHolder monotonicClock;
    public final EventStoreConfig config;
    public final SchemaManager schemaManager;
    public final PackageNameProvider packageName;

    public SqliteEventStore(HttpStack wallClock, ParamsHolder monotonicClock, EventStoreConfig config,
            SchemaManager schemaManager, PackageNameProvider packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
