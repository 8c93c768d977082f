package constraints;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/** One constraint set: the constraints read from its XML, by view id. */
public final class ConstraintStore {
    public final HashMap<Integer, ConstraintEntry> constraintsById = new HashMap<>();

    /** A constraint from a Constraint / ConstraintOverride / Guideline / Barrier tag: its id and layout attributes. */
    public static ConstraintEntry createConstraint(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.override = override;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("id".equals(attrs.getAttributeName(i))) {
                entry.viewId = attrs.getAttributeResourceValue(i, -1);
            }
        }
        entry.layout.fillFromAttributes(context, attrs);
        return entry;
    }
}
