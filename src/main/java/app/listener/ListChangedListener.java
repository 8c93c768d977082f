/*
 * Receives a raw ArrayList, so callers cast its elements themselves.
 */
package app.listener;

import java.util.ArrayList;

/**
 * Told when a playlist's song list has changed, with the list as it now is.
 */
public interface ListChangedListener {
    void onListChanged(ArrayList list);
}
