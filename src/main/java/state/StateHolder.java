/*
 * A mutable holder whose fields all start null and are filled in after construction. The text
 * state is typed Object, so readers cast it.
 */
package state;

import android.view.View;

/** Views of a search audio row (youtube_search_audio_cell): download icon, subtitle, title and the divider under it. */
public final class StateHolder {
    public View icon;
    public View subtitle;
    public View title;
    public View divider;
    /** Text layout state (app/util/AppUtils renderStyledText): parameters, layout callback and layout state. */
    public Object delegate;
    public Object callback;
    public Object layoutState;
}
