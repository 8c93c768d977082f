/*
 * Holds one shared AttributeKey, named BodyTypeAttributeKey, for all callers.
 */
package net.rentarex;

import attributes.AttributeKey;

public abstract class BodyTypeAttributes {
    public static final AttributeKey bodyTypeKey = new AttributeKey("BodyTypeAttributeKey");
}
