/*
 * A RecyclerView subclass that adds no behaviour of its own: its three constructors only forward
 * to RecyclerView's, so it can be built in code or inflated from a layout, where the two-argument
 * form receives the XML attributes.
 */
package music.tzh.zzyy.weezer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The outer list of the search results (search_result's search_youtube_recyclerview), whose rows hold their own
 * lists. Its callers use it as a RecyclerView only.
 */
public class ParentRecyclerView extends RecyclerView {
    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
