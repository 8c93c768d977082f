/*
 * Wraps a Bundle of key/value settings so it can travel as one typed object.
 */
package factories;

import android.os.Bundle;

/** Settings handed to a component together with its context, as key/value pairs. */
public final class BundleSettings {
    public final Bundle values;

    public BundleSettings(Bundle values) {
        this.values = values;
    }
}
