// Stand-in for Kotlin's Pair as Coil's component registry keeps a keyer with its data class (invented name model.KeyedPair).
package model;

public class KeyedPair {
    public final Object first;
    public final Object second;

    public KeyedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
