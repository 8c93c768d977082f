/*
 * Holds the views of one of two layouts. inflate fills only the confirmation-dialog fields and
 * leaves the four artist-row fields null, so callers must use only the fields of the layout they
 * built.
 */
package app.async;

import android.view.View;

/** Views of a search artist row (search_music_artist_cell): artwork, subtitle, title and the divider under it. */
public final class FooterBinding {
    public View cover;
    public View subtitle;
    public View title;
    public View divider;

    // Second role (DialogHelper's confirmation dialog, layout dialog_confirm_text): the root,
    // the message and the two buttons.
    public android.widget.LinearLayout root;
    public View messageView;
    public View confirmButton;
    public View cancelButton;

    public static FooterBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent the row is not attached, and the root's XML layout parameters have no
        // parent to apply to; the caller must place the root itself.
        View view = inflater.inflate(music.tzh.zzyy.weezer.R.layout.dialog_confirm_text, null, false);
        FooterBinding binding = new FooterBinding();
        binding.root = (android.widget.LinearLayout) view;
        // These lookups are not checked, so a field is null when the layout lacks that id.
        binding.messageView = view.findViewById(music.tzh.zzyy.weezer.R.id.confirm_message);
        binding.confirmButton = view.findViewById(music.tzh.zzyy.weezer.R.id.confirm_ok);
        binding.cancelButton = view.findViewById(music.tzh.zzyy.weezer.R.id.confirm_cancel);
        return binding;
    }
}
