// Stand-in for Compose's focus tree node (invented name focus.FocusNode): its state, focused child, requester, attachment, children and placement order.
package focus;

public class FocusNode {
    public int order;
    public FocusStateImpl focusState = FocusStateImpl.Inactive;
    public FocusNode focusedChild;
    public Object focusRequester;
    public boolean isAttached = true;
    public final FocusChildren children = new FocusChildren();

    public FocusNode(int order) {
        this.order = order;
    }
}
