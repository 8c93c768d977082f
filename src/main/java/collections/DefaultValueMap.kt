/*
 * Adds getDefaultValue to a read-only Map; how lookups behave is left to each implementing class.
 */
package collections

/** A map that answers every lookup with a default value. */
interface DefaultValueMap<K, out V> : Map<K, V> {
    fun getDefaultValue(): V
}
