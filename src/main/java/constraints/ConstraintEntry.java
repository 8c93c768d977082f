package constraints;

import java.util.HashMap;

/** The constraint of one view in a constraint set. */
public final class ConstraintEntry {
    public int viewId = -1;
    public boolean override;
    public final AttributeGroup layout = new AttributeGroup();
    public final AttributeGroup propertySet = new AttributeGroup();
    public final AttributeGroup transform = new AttributeGroup();
    public final AttributeGroup motion = new AttributeGroup();
    /** Custom attributes and methods by name. */
    public final HashMap<String, String> customAttributes = new HashMap<>();
}
