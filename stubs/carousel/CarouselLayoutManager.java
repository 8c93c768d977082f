// Stand-in for Material's carousel CarouselLayoutManager (not in material 1.4): the keyline refresh LayoutChangeDispatcher posts.
package carousel;

public class CarouselLayoutManager {
    /** Set when the keylines must be worked out again on the next layout. */
    public boolean keylineStateDirty;

    public void refreshKeylineState() {
        keylineStateDirty = true;
    }
}
