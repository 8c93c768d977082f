/*
 * Immutable pair that carries a font request's outcome: a result code and, when the code is 0, the
 * typeface.
 */
package fonts;

/** The result of a font request: resultCode 0 with the typeface in value, else the failure code. */
public final class FetchResult {
    public final int resultCode;
    public final Object value;

    public FetchResult(int resultCode, Object value) {
        this.resultCode = resultCode;
        this.value = value;
    }
}
