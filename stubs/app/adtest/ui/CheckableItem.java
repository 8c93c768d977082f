// Stand-in for the Google Mobile Ads mediation test suite's checkable list row (R8 moved it to app.adtest.ui): whether the row is checked.
package app.adtest.ui;

public class CheckableItem {
    public boolean checked;
}
