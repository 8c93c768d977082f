/*
 * Consumer that appends each accepted value to a shared StringBuilder through a RichMediaHtmlUtils
 * helper, chosen by kind: 0 takes a String, 1 a Boolean, and any other value an Integer.
 */
package app.richmedia;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;

public final class HtmlAppender implements Consumer {
    // Selects which RichMediaHtmlUtils helper appends the accepted value
    public final int kind;
    public final StringBuilder builder;

    public HtmlAppender(int n, StringBuilder sb) {
        kind = n;
        builder = sb;
    }

    @Override
    public final void accept(Object obj) {
        // The value's type must match the kind, or accept throws ClassCastException.
        switch (kind) {
            case 0:
                RichMediaHtmlUtils.c(builder, (String) obj);
                return;
            case 1:
                RichMediaHtmlUtils.a(builder, (Boolean) obj);
                return;
            default:
                RichMediaHtmlUtils.b(builder, (Integer) obj);
                return;
        }
    }
}
