// Stand-in for an AppCompat internal interface (shrunk name androidx.appcompat.widget.i0_2) that app.async.ServiceBridge lists among its supertypes; the bridge calls none of its members.
package androidx.appcompat.widget;

public interface i0_2 {
}
