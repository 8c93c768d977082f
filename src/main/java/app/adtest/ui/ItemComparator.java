/*
 * Compares two objects by one numeric field chosen by kind, so a single comparator class serves
 * several sorted lists. Each kind casts both arguments to the type it expects, so mixing item
 * types in one list throws ClassCastException. An unknown kind throws as soon as it is asked to
 * compare.
 */
package app.adtest.ui;

import java.util.Comparator;

import app.model.StreamFormat;

/**
 * R8 comparator group; kind picks what is compared. Kind 10: stream formats by picture height, lowest first;
 * kind 3: ad sources by adweight, highest first; kinds 19, 20: premium offer rows by price, cheapest first.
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
                // Integer.compare is used instead of subtraction, so extreme values cannot
                // overflow into a wrong sign.
                return Integer.compare(((StreamFormat) a).height, ((StreamFormat) b).height);
            // The arguments are swapped (b before a) to sort in descending order. For example,
            // priorities 2, 5 and 3 sort as 5, 3, 2.
            case 3:
                // Ad sources of a position (PriorityAdLoader): the highest adweight is tried first.
                return Integer.compare(((ads.callback.AdRecord) b).priority, ((ads.callback.AdRecord) a).priority);
            case 19:
            case 20:
                // Premium offer rows (SubscriptionFragment2 / SubscriptionFragment): cheapest first.
                return Long.compare(((app.purchase.SubscriptionItem) a).priceMicros, ((app.purchase.SubscriptionItem) b).priceMicros);
            default:
                // An unknown kind fails at the first comparison instead of producing an arbitrary
                // order.
                throw new IllegalStateException("ItemComparator has no order for kind " + kind);
        }
    }
}
