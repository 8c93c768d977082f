/*
 * Implementations must range-check the position before using it as a list index.
 */
package app.listener;

/** Receives a tap on a list row: the row's adapter position, or -1 when the row is no longer laid out. */
public interface ClickHandler {
    void onItemClick(int position);
}
