/*
 * Lets one Consumer class stand in for six presenter callbacks. The action number fixed at
 * construction picks which static MraidPresenterImpl method receives the presenter and the
 * accepted value, cast to the type that method takes.
 */
package richmedia;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class MraidPresenterDispatcher implements Consumer {
    public final int action;
    public final MraidPresenterImpl presenter;

    public MraidPresenterDispatcher(MraidPresenterImpl mraidPresenterImpl, int i) {
        this.action = i;
        this.presenter = mraidPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        MraidPresenterImpl presenter = this.presenter;
        // The action picks which presenter callback receives the value.
        switch (action) {
            case 0:
                MraidPresenterImpl.d(presenter, (RichMediaAdContentView) obj);
                return;
            case 1:
                MraidPresenterImpl.h(presenter, (Whatever) obj);
                return;
            case 2:
                MraidPresenterImpl.e(presenter, (Whatever) obj);
                return;
            case 3:
                MraidPresenterImpl.l(presenter, (Whatever) obj);
                return;
            case 4:
                MraidPresenterImpl.c(presenter, (Boolean) obj);
                return;
            // Any action outside 0 to 4 goes to i as a RichMediaAdContentView. A value of the
            // wrong type for the chosen case throws ClassCastException at the cast.
            default:
                MraidPresenterImpl.i(presenter, (RichMediaAdContentView) obj);
                return;
        }
    }
}
