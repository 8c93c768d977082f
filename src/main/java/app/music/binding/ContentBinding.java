/*
 * Gathers the views of a content layout into public final fields. Two constructors fill the same
 * fields from differently shaped layouts, so several fields are declared with broad types (Object,
 * View, TextView). The same field can hold different widget classes depending on which constructor
 * built the instance. Callers should check the runtime type before casting.
 */
package app.music.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ListBinding;

public final class ContentBinding {

    public final LinearLayoutCompat header;
    public final AppCompatImageView avatar;
    /**
     * Holds a ListBinding when the first constructor is used and the ConstraintLayout root when
     * the second is used.
     */
    public final Object viewModel;
    public final LinearLayoutCompat body;
    public final AppCompatTextView titleText;
    /**
     * Holds a RecyclerView from the first constructor and the spacerText TextView from the second.
     */
    public final View spacer;
    public final LinearLayoutCompat actions;
    public final AppCompatTextView subtitleText;
    public final TextView counter;
    /**
     * divider, separator and dot are text views in the first constructor. In the second, divider
     * is an image view and separator and dot are linear layouts.
     */
    public final View divider;
    public final View separator;
    public final View dot;
    public final LinearLayoutCompat footer;
    public final View shadow;

    public ContentBinding(LinearLayoutCompat header,
                          AppCompatImageView avatar,
                          ListBinding viewModel,
                          LinearLayoutCompat body,
                          AppCompatTextView titleText,
                          RecyclerView spacer,
                          LinearLayoutCompat actions,
                          AppCompatTextView subtitleText,
                          AppCompatTextView counter,
                          AppCompatTextView divider,
                          AppCompatTextView separator,
                          AppCompatTextView dot,
                          LinearLayoutCompat footer,
                          View shadow) {
        this.header = header;
        this.avatar = avatar;
        this.viewModel = viewModel;
        this.body = body;
        this.titleText = titleText;
        this.spacer = spacer;
        this.actions = actions;
        this.subtitleText = subtitleText;
        this.counter = counter;
        this.divider = divider;
        this.separator = separator;
        this.dot = dot;
        this.footer = footer;
        this.shadow = shadow;
    }

    /**
     * Root-based variant: the root goes into viewModel, and spacerText, not the AppCompatTextView
     * spacer parameter, becomes the spacer field.
     */
    public ContentBinding(ConstraintLayout root,
                          AppCompatTextView titleText,
                          TextView counter,
                          LinearLayoutCompat header,
                          LinearLayoutCompat body,
                          AppCompatImageView avatar,
                          AppCompatTextView spacer,
                          AppCompatImageView divider,
                          LinearLayoutCompat actions,
                          LinearLayoutCompat footer,
                          LinearLayoutCompat separator,
                          AppCompatTextView subtitleText,
                          LinearLayoutCompat dot,
                          LinearLayoutCompat shadow,
                          TextView spacerText) {
        this.viewModel = root;
        this.titleText = titleText;
        this.counter = counter;
        this.header = header;
        this.body = body;
        this.avatar = avatar;
        this.divider = divider;
        this.actions = actions;
        this.footer = footer;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.dot = dot;
        this.shadow = shadow;
        this.spacer = spacerText;
    }
}
