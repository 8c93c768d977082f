// Stand-in for AndroidX ViewDragHelper's drag state (invented name drag.DragHelper): setDragState(0) ends a settle.
package drag;

public class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        dragState = state;
    }
}
