// Stand-in for Play Billing's internal immutable list (zzco): zzk copies a list, zzl is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public class zzco extends AbstractList<Object> {
    private final ArrayList<Object> items;

    private zzco(Collection<?> source) {
        this.items = new ArrayList<>(source);
    }

    public static zzco zzk(Collection<?> source) {
        for (Object item : source) {
            if (item == null) {
                throw new NullPointerException("at index " + new ArrayList<>(source).indexOf(null));
            }
        }
        return new zzco(source);
    }

    public static zzco zzl() {
        return new zzco(new ArrayList<>());
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
