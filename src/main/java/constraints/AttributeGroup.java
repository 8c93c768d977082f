package constraints;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedHashMap;

/** One group of a constraint's attributes (layout, property set, transform, motion), by attribute name. */
public final class AttributeGroup {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
    /** Layout group only: the constraint is a guideline. */
    public boolean isGuideline;
    /** Layout group only: 1 for a barrier, -1 for none. */
    public int helperType = -1;

    /** Copies every attribute of the tag; a later tag sets the same name again. */
    public void fillFromAttributes(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
        }
    }
}
