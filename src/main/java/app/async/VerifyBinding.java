/*
 * Holder of the verify settings screen's views, filled once by its constructor. The constructor
 * takes concrete view types, but every field except root is typed Object, so readers must cast
 * each field back to the type it was built from. header holds a nested HeaderBinding rather than a
 * view.
 */
package app.async;

import music.tzh.zzyy.weezer.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import app.music.binding.HeaderBinding;

/**
 * View binding of the verify settings screen (app/ui2/VerifyFragment, layout R.layout.fragment_verify_setting): the
 * watch-reward-ad button, feedback row, header, loading icon and layout, privacy row, consent row,
 * remaining-count text, terms row and version text.
 */
public final class VerifyBinding {
    /**
     * root is the only field that keeps its view type.
     */
    public final ConstraintLayout root;
    public final Object cardView;
    public final Object feedbackLayout;
    public final Object header;
    public final Object loadingIcon;
    public final Object loadingLayout;
    public final Object privacyLayout;
    public final Object consentLayout;
    public final Object descText;
    public final Object termsLayout;
    public final Object versionText;

    public VerifyBinding(ConstraintLayout root, AppCompatTextView cardView, LinearLayoutCompat feedbackLayout,
                         HeaderBinding header, AppCompatImageView loadingIcon, LinearLayoutCompat loadingLayout,
                         LinearLayoutCompat privacyLayout, LinearLayoutCompat consentLayout, AppCompatTextView descText,
                         LinearLayoutCompat termsLayout, TextView versionText) {
        // Arguments are stored as given without null checks; whoever builds the binding must pass
        // the views already looked up.
        this.root = root;
        this.cardView = cardView;
        this.feedbackLayout = feedbackLayout;
        this.header = header;
        this.loadingIcon = loadingIcon;
        this.loadingLayout = loadingLayout;
        this.privacyLayout = privacyLayout;
        this.consentLayout = consentLayout;
        this.descText = descText;
        this.termsLayout = termsLayout;
        this.versionText = versionText;
    }
}
