/*
 * Generic RecyclerView adapter base that keeps its items in one public ArrayList and pairs each
 * list change with the matching RecyclerView notification. Subclasses supply view holders and
 * binding, while this class supplies append, insert, replace, remove and bulk set operations. An
 * optional RecycleDataChangeCallback receives the current list from notifyDatasetChanged, which
 * append(T), appendList and setList use; single item changes use the fine grained notify methods
 * and do not reach the callback.
 */
package music.tzh.zzyy.weezer.ui.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.RecycleDataChangeCallback;

public abstract class BaseAdapter<T, HolderType extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<HolderType> {
    
    private Context context;
    public final List<T> list = new ArrayList<>();
    
    /**
     * Volatile so a write from one thread is seen by readers on another; appendList sets it back
     * to true whenever it adds items.
     */
    public volatile boolean isCanLoadMore = true;
    public OnItemClickListener onItemClickListener;
    private RecycleDataChangeCallback dataChangeCallback;
    
    public BaseAdapter(Context context) {
        this.context = context;
    }
    
    public void setDataChangeCallback(RecycleDataChangeCallback dataChangeCallback) {
        this.dataChangeCallback = dataChangeCallback;
    }
    
    public void append(T item) {
        if (item == null) {
            return;
        }
        list.add(item);
        notifyDatasetChanged();
    }
    
    public void append(int position, T item) {
        if (item == null) {
            return;
        }
        // An out-of-range position throws from ArrayList.add before any notification is sent.
        list.add(position, item);
        notifyItemInserted(position);
        // Rows after the insertion point shift by one, so they are rebound too; e.g. inserting at
        // 2 into a list that now has 5 items rebinds positions 2 to 4.
        notifyItemRangeChanged(position, list.size() - position);
    }
    
    public void prepend(T item) {
        if (item == null) {
            return;
        }
        list.add(0, item);
        notifyItemInserted(0);
    }
    
    public void replace(int position, T item) {
        if (item == null) {
            return;
        }
        list.set(position, item);
        notifyItemChanged(position);
    }
    
    /**
     * Replaces only the first match and returns its index, or -1 when nothing matches.
     */
    public int replace(Predicate<T> predicate, T toReplace) {
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (predicate.test(list.get(i))) {
                index = i;
                list.set(i, toReplace);
                notifyItemChanged(i);
                break;
            }
        }
        return index;
    }
    
    public void remove(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }
    
    public void remove(Predicate<T> predicate) {
        for (int i = 0; i < list.size(); i++) {
            if (predicate.test(list.get(i))) {
                list.remove(i);
                notifyItemRemoved(i);
                // Steps back after a removal so the item that slid into index i is tested too;
                // e.g. adjacent matches at 3 and 4 are both removed.
                i--;
            }
        }
    }
    
    public void appendList(List<T> list) {
        if (list != null && !list.isEmpty()) {
            this.list.addAll(list);
            isCanLoadMore = true;
        }
        // Notifies even when nothing was added, so the callback still receives the list when it is
        // empty.
        notifyDatasetChanged();
    }
    
    public void notifyDatasetChanged() {
        super.notifyDataSetChanged();
        if (null != dataChangeCallback) {
            dataChangeCallback.onDatasetChanged(getList());
        }
    }
    
    public void clearList() {
        // The size is read before clearing because getItemCount returns list.size(), which would
        // be 0 afterwards.
        int size = getItemCount();
        this.list.clear();
        notifyItemRangeRemoved(0, size);
    }
    
    public void setList(List<T> list) {
        // Removal and re-adding are notified separately, and only the adding step fires the data
        // change callback.
        clearList();
        appendList(list);
    }
    
    public List<T> getList() {
        return list;
    }
    
    public T get(int position) {
        return list.get(position);
    }
    
    public Iterator<T> getIterator() {
        return list.iterator();
    }
    
    public void setContext(Context context) {
        this.context = context;
    }
    
    public Context getContext() {
        return context;
    }
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }
    
    public void notifyItemChanged(T item) {
        // Looks the item up with equals, so only the first equal item is refreshed; an item not in
        // the list is ignored.
        int index = list.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
}
