/*
 * Holds the views of a list screen: a top bar, an ad container, rows, text labels, a RecyclerView
 * and an empty-state block. The constructor takes no root view and copies each of its thirteen
 * arguments into the field of the same name.
 */
package app.music.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding {

    public final LinearLayoutCompat topBar;
    public final FrameLayout adContainer;
    public final LinearLayoutCompat contentRow;
    public final AppCompatImageView arrowIcon;
    public final LinearLayoutCompat footerRow;
    /**
     * Not a view; an object of type b_2 from another package, kept as passed in.
     */
    public final com.smaato.sdk.core.remoteconfig.publisher.b_2 configHolder;
    public final LinearLayoutCompat centerRow;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final RecyclerView list;
    public final LinearLayoutCompat emptyState;
    public final AppCompatTextView emptyText;
    public final LinearLayoutCompat bottomRow;

    /**
     * Several parameters share a type, such as the five LinearLayoutCompat rows, so arguments
     * passed in the wrong order still compile and bind the wrong views.
     */
    public RecyclerLayoutBinding(LinearLayoutCompat topBar, FrameLayout adContainer, LinearLayoutCompat contentRow, AppCompatImageView arrowIcon, LinearLayoutCompat footerRow, com.smaato.sdk.core.remoteconfig.publisher.b_2 configHolder, LinearLayoutCompat centerRow, AppCompatTextView primaryText, AppCompatTextView secondaryText, RecyclerView list, LinearLayoutCompat emptyState, AppCompatTextView emptyText, LinearLayoutCompat bottomRow) {
        this.topBar = topBar;
        this.adContainer = adContainer;
        this.contentRow = contentRow;
        this.arrowIcon = arrowIcon;
        this.footerRow = footerRow;
        this.configHolder = configHolder;
        this.centerRow = centerRow;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.list = list;
        this.emptyState = emptyState;
        this.emptyText = emptyText;
        this.bottomRow = bottomRow;
    }

}
