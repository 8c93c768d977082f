/*
 * Holds a list adapter's rows in one mutable list and offers ways to replace, append, clear and
 * remove them, each followed by the matching change notice. Subclasses supply the views, and the
 * row count is always the list's size.
 */
package base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listener.ClickHandler;

/**
 * Base of the app's list adapters: the rows' data in items, the context the rows are inflated with, and the handler
 * that row taps are reported to.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * A raw list, so any row type fits; subclasses cast when binding.
     */
    public ArrayList items = new ArrayList();
    public ClickHandler clickHandler;
    /** Whether reaching the last row asks for the next page. */
    public volatile boolean loadMoreEnabled = true;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Replaces the rows with list (a null list clears them). */
    public void setData(List list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // A full refresh, since both the size and the contents may have changed.
        notifyDataSetChanged();
    }

    /** Appends list's rows (a null list adds nothing) and redraws. */
    public void addItems(List list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Replaces the rows with list, as setData. */
    public void setItems(List list) {
        setData(list);
    }

    /** Appends list's rows (a null or empty list adds nothing) and tells the view only about the new rows. */
    public void appendItems(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        // Only the inserted range is announced, so existing rows stay in place; with 5 rows and 3
        // added, positions 5 to 7 are inserted.
        notifyItemRangeInserted(start, list.size());
    }

    /** Removes every row. */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Redraws every row. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Removes the row at position, if there is one. */
    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift down, so their positions are refreshed; removing
        // position 2 of 6 rows updates positions 2 to 4.
        notifyItemRangeChanged(position, items.size() - position);
    }
}
