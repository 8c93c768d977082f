/*
 * A one-field wrapper with a final value; callers tell a result from a failure.
 */
package results;

/** Holds one computed result (a value or a failure) so it can be stored in a map. */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
