/*
 * Plain holder of view references for two layouts. Each constructor fills only its own fields and
 * sets the others to null; the six-value form also sets kind to 0. Code reading an instance must
 * therefore know which form built it.
 */
package app.async;

/**
 * A holder of the parts of an inflated layout (or of other parts handed over together). The
 * five-value form keeps a root and three parts; the six-value form is a song row: its root, the
 * action/status icon, the cover, the more button, the subtitle and the title.
 */
public final class Binder2 {
    public final Object root;
    /** Five-value form: the second, third and fourth values (e.g. ad container, header, content). */
    public final Object adContainer;
    public final Object header;
    public final Object content;
    /**
     * kind is meaningful only in the five-value form; a song row always has 0.
     */
    public final int kind;

    /** Six-value form: the row's views. icon, statusIcon and downloadIcon are the same action (download) view. */
    public final Object icon;
    public final Object statusIcon;
    public final Object downloadIcon;
    public final Object cover;
    public final Object more;
    public final Object subtitle;
    public final Object title;

    /**
     * All six row-view fields are left null in this form.
     */
    public Binder2(Object root, Object adContainer, Object header, Object content, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.header = header;
        this.content = content;
        this.kind = kind;
        this.icon = null;
        this.statusIcon = null;
        this.downloadIcon = null;
        this.cover = null;
        this.more = null;
        this.subtitle = null;
        this.title = null;
    }

    public Binder2(Object root, Object actionIcon, Object cover, Object more, Object subtitle, Object title) {
        this.root = root;
        this.icon = actionIcon;
        // The same view is stored under three names, so code that reads any of icon, statusIcon or
        // downloadIcon reaches the one action view.
        this.statusIcon = actionIcon;
        this.downloadIcon = actionIcon;
        this.cover = cover;
        this.more = more;
        this.subtitle = subtitle;
        this.title = title;
        this.adContainer = null;
        this.header = null;
        this.content = null;
        this.kind = 0;
    }
}
