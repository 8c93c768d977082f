package contextutil;

import android.content.Context;
import android.content.ContextWrapper;

/** The context an injected factory hands out (built by publisher.d_2 for its Context kinds); it is the context itself. */
public class ContextHelper extends ContextWrapper {
    public ContextHelper(Context base) {
        super(base);
    }
}
