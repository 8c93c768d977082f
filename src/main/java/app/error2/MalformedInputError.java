/*
 * A MalformedInputException carrying a caller-supplied message, which getMessage returns instead
 * of the default text; the reported input length is always 0.
 */
package app.error2;

import java.nio.charset.MalformedInputException;

public final class MalformedInputError extends MalformedInputException {

    public final String message;

    public MalformedInputError(String str) {
        super(0);
        this.message = str;
    }

    @Override // java.nio.charset.MalformedInputException
    public final String getMessage() {
        return this.message;
    }
}
