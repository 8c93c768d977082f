// Stand-in for the screen object TaskDispatcher's search-result kind reaches its hosting activity through.
package screen;

public class ActivityHolder {
    public Object activity;
}
