/*
 * Inflates the name-entry layout and wraps its views, after first checking that the input field
 * and the close and save buttons all exist. The title view is looked up but not required.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import music.tzh.zzyy.weezer.R;

/**
 * View holder of the name-entry sheet (layout dialog_edit_name) that DialogHelper.showEditSongDialog
 * shows: the text field, its close and save buttons. CharLimitWatcher, SoftInputDismissListener
 * and DeferredTask (kinds 5 and 6) read editText and button.
 */
public final class AdContainer {
    public final ConstraintLayout root;
    /**
     * The views are typed as Object, so each reader casts to the widget type it needs.
     */
    public final Object editText;
    public final Object closeButton;
    public final Object button;
    /** Title text of the sheet; set by inflate. */
    public Object titleView;

    public AdContainer(ConstraintLayout root, Object editText, Object closeButton, Object button) {
        this.root = root;
        this.editText = editText;
        this.closeButton = closeButton;
        this.button = button;
    }

    public static AdContainer inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so whoever shows the sheet adds the root view
        // itself.
        View view = inflater.inflate(R.layout.dialog_edit_name, null, false);
        // The title id is not in this list, so titleView can be null without inflate failing.
        int[] required = {R.id.edit_name_input, R.id.edit_name_close, R.id.edit_name_save};
        for (int id : required) {
            if (view.findViewById(id) == null) {
                // Throws for the first missing id, naming its resource, before any holder is
                // built.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        AdContainer container = new AdContainer((ConstraintLayout) view, view.findViewById(R.id.edit_name_input), view.findViewById(R.id.edit_name_close), view.findViewById(R.id.edit_name_save));
        container.titleView = view.findViewById(R.id.edit_name_title);
        return container;
    }
}
