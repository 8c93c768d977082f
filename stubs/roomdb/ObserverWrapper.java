// Stand-in for Room's InvalidationTracker.ObserverWrapper (invented name roomdb.ObserverWrapper): told the ids of the tables that changed.
package roomdb;

import java.util.Set;

public class ObserverWrapper {
    public Set<?> lastInvalidated;

    /**
     * Room calls the observer with the names of its own changed tables; this stub only stores the
     * ids.
     */
    public void notifyInvalidated(Set<?> invalidatedTableIds) {
        lastInvalidated = invalidatedTableIds;
    }
}
