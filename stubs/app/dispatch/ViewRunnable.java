// Stand-in for the R8 Runnable lambda group a view posts from LayoutChangeDispatcher (kind 18: Material carousel's keyline refresh).
package app.dispatch;

public class ViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((carousel.CarouselLayoutManager) target).refreshKeylineState();
        }
    }
}
