// Stand-in for AppCompat's AlertController under its shrunk field names (R8 name g_2): the three dialog buttons, the message each sends when clicked, the dialog and its handler.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class g_2 {
    /** The dialog the buttons belong to. */
    public DialogInterface b;
    /** Positive button and its message. */
    public View i;
    public Message k;
    /** Negative button and its message. */
    public View l;
    public Message n;
    /** Neutral button and its message. */
    public View o;
    public Message q;
    /** Handler whose message 1 dismisses the dialog (obj). */
    public Handler E;
}
