/*
 * Carries a Context and its BundleSettings as one value, so both travel through a single
 * parameter.
 */
package factories;

import android.content.Context;

/** A context paired with the settings a component is built with. */
public final class ContextBundle {
    public final Context context;
    public final BundleSettings settings;

    public ContextBundle(Context context, BundleSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
