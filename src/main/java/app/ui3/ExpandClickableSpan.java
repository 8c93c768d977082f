/*
 * Clickable span placed in an ExpandTextView's text. Both types toggle the view on click and
 * differ only in drawing: type 0 uses expandLinkColor and any other type uses collapseLinkColor.
 * Underlining is turned off for both.
 */
package app.ui3;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import music.tzh.zzyy.weezer.view.ExpandTextView;

public final class ExpandClickableSpan extends ClickableSpan {
    public final int type;
    public final ExpandTextView textView;

    public ExpandClickableSpan(ExpandTextView expandTextView, int i) {
        this.type = i;
        this.textView = expandTextView;
    }

    @Override
    public final void onClick(View view) {
        // The two branches are identical, so a click toggles the view whatever the type.
        switch (this.type) {
            case 0:
                ExpandTextView.toggle(this.textView);
                return;
            default:
                ExpandTextView.toggle(this.textView);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.type) {
            case 0:
                // The base draw state is applied first so that the custom color and underline
                // setting override it.
                super.updateDrawState(textPaint);
                textPaint.setColor(this.textView.expandLinkColor);
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(this.textView.collapseLinkColor);
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
