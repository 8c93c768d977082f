/*
 * Builds two versions of the text in setOriginalText. The folded one is cut to maxLineCount lines
 * and ends in an ellipsis and a tappable open suffix. The unfolded one is the whole text with a
 * close suffix. Both pixel heights are measured too. toggle swaps the two, directly or through a
 * height animation. Folding needs a known width, so text set before layout with viewWidth unset is
 * shown whole, and suffixes must be set before setOriginalText to appear.
 */
package music.tzh.zzyy.weezer.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui3.ExpandAnimationListener;
import app.ui3.ExpandClickableSpan;
import app.ui3.ExpandHeightAnimation;
import app.ui3.LinkNoScrollMovementMethod;

/**
 * A text view that folds long text to maxLineCount lines followed by an "open" suffix, and unfolds to the whole text
 * followed by a "close" suffix when a suffix is tapped (app.ui3.ExpandClickableSpan calls toggle). With animation on,
 * the height moves between the two states (app.ui3.ExpandHeightAnimation / ExpandAnimationListener).
 */
public class ExpandTextView extends AppCompatTextView {

    /**
     * Placed between the cut text and the open suffix, followed by a space.
     */
    private static final String ELLIPSIS = "...";

    /** Width the text is laid out in, in pixels; the view's own width when not set. */
    public int viewWidth;
    /**
     * The number of lines the folded text keeps; the setMaxLines override keeps it in step.
     */
    public int maxLineCount = 3;
    /**
     * Flipped by toggle before any animation starts, so it already names the target state while
     * animating.
     */
    public boolean expanded;
    /**
     * While true, toggle ignores taps.
     */
    public boolean animating;
    public boolean hasAnimation = true;
    public int expandLinkColor;
    public int collapseLinkColor;
    /**
     * Both heights include compound padding, so they are whole-view heights used as the
     * animation's start and end.
     */
    public int expandedHeight;
    public int collapsedHeight;
    /**
     * Null until setOriginalText has measured some text; toggle does nothing while it is null.
     */
    public CharSequence expandedText;
    public CharSequence collapsedText;
    private CharSequence originalText = "";
    private String openSuffix = "";
    private String closeSuffix = "";

    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both suffix colors default to the text color read at construction.
        expandLinkColor = getCurrentTextColor();
        collapseLinkColor = getCurrentTextColor();
        // A ClickableSpan reacts to taps only with a movement method set; this one is what lets
        // the suffix spans call toggle.
        setMovementMethod(new LinkNoScrollMovementMethod());
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Recorded so folding uses the same count, and also applied to the view at once.
        maxLineCount = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public void setOpenSuffix(String suffix) {
        // Null is stored as empty, so the tail measuring and append below never see null.
        openSuffix = suffix == null ? "" : suffix;
    }

    public void setCloseSuffix(String suffix) {
        closeSuffix = suffix == null ? "" : suffix;
    }

    public void setOpenSuffixColor(int color) {
        expandLinkColor = color;
    }

    public void setCloseSuffixColor(int color) {
        collapseLinkColor = color;
    }

    /** Sets the full text and shows it folded. */
    public void setOriginalText(CharSequence text) {
        originalText = text == null ? "" : text;
        expanded = false;
        // A width of zero or less means the view is not measured yet and viewWidth is unset; the
        // text is then shown whole, unfolded and unlimited.
        int width = availableWidth();
        if (width <= 0) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originalText);
            return;
        }
        Layout full = layoutFor(originalText, width);
        // For example, with maxLineCount 3, text that lays out in 2 lines is shown whole.
        if (full.getLineCount() <= maxLineCount) {
            // Short text: shown whole, with no suffix to tap.
            expandedText = originalText;
            collapsedText = originalText;
            super.setMaxLines(Integer.MAX_VALUE);
            setText(originalText);
            return;
        }
        SpannableStringBuilder open = new SpannableStringBuilder();
        // The index after the last allowed line, with lineStart being that line's first character.
        int end = full.getLineEnd(maxLineCount - 1);
        int lineStart = full.getLineStart(maxLineCount - 1);
        CharSequence tail = ELLIPSIS + " " + openSuffix;
        // Characters are dropped from the last line until it plus "... " and the suffix fit. At
        // width 300, a 280 px line and a 60 px tail shrink until the line is 240 px or less.
        while (end > lineStart && getPaint().measureText(originalText, lineStart, end) + getPaint().measureText(tail, 0, tail.length()) > width) {
            end--;
        }
        // A trailing line break would push the ellipsis onto a new line, so trailing \n and \r are
        // removed as well.
        while (end > lineStart && (originalText.charAt(end - 1) == '\n' || originalText.charAt(end - 1) == '\r')) {
            end--;
        }
        open.append(originalText, 0, end).append(ELLIPSIS).append(" ");
        int start = open.length();
        open.append(openSuffix);
        // Only the suffix is clickable; EXCLUSIVE_EXCLUSIVE keeps the span from growing over text
        // inserted at its ends.
        open.setSpan(new ExpandClickableSpan(this, 0), start, open.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        collapsedText = open;

        SpannableStringBuilder close = new SpannableStringBuilder(originalText).append(" ");
        start = close.length();
        close.append(closeSuffix);
        close.setSpan(new ExpandClickableSpan(this, 1), start, close.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        expandedText = close;

        // Measured with the view's own spacing and padding settings, so the animation ends at the
        // height the text needs; StaticLayout height excludes padding, so padding is added.
        collapsedHeight = layoutFor(collapsedText, width).getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
        expandedHeight = layoutFor(expandedText, width).getHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
        // The limit is set before setText, so the folded text never draws past maxLineCount lines.
        super.setMaxLines(maxLineCount);
        setText(collapsedText);
    }

    private int availableWidth() {
        // viewWidth lets the caller fold text before layout. Example: with viewWidth 0, a width of
        // 400 and 16 px padding on each side leaves 368.
        int width = viewWidth > 0 ? viewWidth : getWidth();
        return width - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private Layout layoutFor(CharSequence text, int width) {
        // Uses the view's paint, spacing and font padding, so line counts match what the view
        // draws; the width is kept at least 1.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), Math.max(width, 1))
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    /** Sets the line limit without changing the folded line count. */
    public static void applyMaxLines(ExpandTextView view, int maxLines) {
        // Calls super.setMaxLines directly, leaving maxLineCount alone, whereas the override would
        // overwrite it.
        view.setMaxLinesInternal(maxLines);
    }

    private void setMaxLinesInternal(int maxLines) {
        super.setMaxLines(maxLines);
    }

    /** Lifts the line limit so the expanded text can show whole. */
    public static void prepareExpand(ExpandTextView view) {
        // The same direct call with no limit, keeping maxLineCount as it is.
        view.setMaxLinesInternal(Integer.MAX_VALUE);
    }

    /** Switches between the folded and the unfolded text (a tap on either suffix). */
    public static void toggle(ExpandTextView view) {
        // Ignored while an animation runs or before any text was prepared.
        if (view.animating || view.expandedText == null) {
            return;
        }
        if (!view.expanded) {
            view.expanded = true;
            if (view.hasAnimation) {
                view.animating = true;
                ExpandHeightAnimation animation = new ExpandHeightAnimation(view, view.collapsedHeight, view.expandedHeight);
                // setFillAfter keeps the end height once the animation finishes.
                animation.setFillAfter(true);
                animation.setAnimationListener(new ExpandAnimationListener(view, 0));
                // Any running animation is cleared, so the new one starts from a known height.
                view.clearAnimation();
                view.startAnimation(animation);
            } else {
                // Without animation the limit is lifted first; otherwise the unfolded text would
                // be cut to maxLineCount lines.
                prepareExpand(view);
                view.setText(view.expandedText);
            }
        } else {
            view.expanded = false;
            if (view.hasAnimation) {
                view.animating = true;
                ExpandHeightAnimation animation = new ExpandHeightAnimation(view, view.expandedHeight, view.collapsedHeight);
                animation.setFillAfter(true);
                animation.setAnimationListener(new ExpandAnimationListener(view, 1));
                view.clearAnimation();
                view.startAnimation(animation);
            } else {
                // The folded line count is restored before the folded text is set back.
                applyMaxLines(view, view.maxLineCount);
                view.setText(view.collapsedText);
            }
        }
    }
}
