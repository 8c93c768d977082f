/*
 * One ad-callback class shared by many screens. The kind number only labels the registration.
 * Every inherited callback keeps the base class's behaviour except onLoaded, which acts only when
 * a page was supplied.
 */
package album;

import ads.callback.AdCallbacks;

/**
 * R8 group of the screens' ad callbacks, built as {@code new AdCallback(kind)}: the interstitials the pages request
 * when playback starts or a page opens (kinds 1, 2 on the album page, 4, 11 to 16) and the library tab's callback kept registered while it
 * is shown (10). The screens go on whatever the ad does; only the verify song page's callback (17) redraws its
 * native ad header when an ad loads.
 */
public final class AdCallback extends AdCallbacks {
    public final int kind;
    /** The verify song page (app/ui2/SectionFragment) that registered this callback; null for the kinds above. */
    public final app.ui2.SectionFragment section;

    public AdCallback(int kind) {
        this.kind = kind;
        this.section = null;
    }

    /** Kind 17: kept registered by a verify song page while its view exists. */
    public AdCallback(app.ui2.SectionFragment section) {
        this.kind = 17;
        this.section = section;
    }

    /** A loaded native ad is shown in the verify song page's header row. */
    @Override
    public void onLoaded(Object o) {
        // Both checks are needed: the other kinds have no page, and the page's header adapter may
        // be null, in which case nothing is redrawn.
        if (section != null && section.headerAdapter != null) {
            section.headerAdapter.notifyDataSetChanged();
        }
    }
}
