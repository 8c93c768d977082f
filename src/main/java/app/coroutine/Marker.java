/*
 * An annotation with no members; with default retention it stays in class files but is not visible
 * through reflection.
 */
package app.coroutine;

public @interface Marker {
}
