package app.adtest.ui;

import java.util.Comparator;

import app.model.StreamFormat;

/**
 * R8 comparator group; kind picks what is compared. Kind 10: stream formats by picture height, lowest first.
 * Areas that sort other items add their kind here.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 9:
                // Focus nodes in their placement order (app.async.AppUtils' focus search).
                return Integer.compare(((focus.FocusNode) a).order, ((focus.FocusNode) b).order);
            case 10:
                return Integer.compare(((StreamFormat) a).height, ((StreamFormat) b).height);
            default:
                throw new IllegalStateException("ItemComparator has no order for kind " + kind);
        }
    }
}
