package constraints;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/** Reads a CustomAttribute / CustomMethod tag into a constraint's custom attributes. */
public final class CustomAttributes {
    private CustomAttributes() {
    }

    /** Stores the tag's attributeName (or methodName) with its value; a tag without a name is skipped. */
    public static void parse(Context context, XmlPullParser parser, HashMap<String, String> into) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        String name = null;
        String value = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attr = attrs.getAttributeName(i);
            if ("attributeName".equals(attr) || "methodName".equals(attr)) {
                name = attrs.getAttributeValue(i);
            } else if (attr != null && attr.startsWith("custom")) {
                value = attrs.getAttributeValue(i);
            }
        }
        if (name != null) {
            into.put(name, value);
        }
    }
}
