/*
 * Click listener that closes the full-screen native ad activity it was built with.
 */
package ads.callback;

import android.view.View;

import music.tzh.zzyy.weezer.ad.FullNativeAdActivity;

public final class FullNativeCloseListener implements View.OnClickListener {
    public final int kind;
    public final FullNativeAdActivity activity;

    public FullNativeCloseListener(FullNativeAdActivity fullNativeTtAdActivity, int i) {
        this.kind = i;
        this.activity = fullNativeTtAdActivity;
    }

    @Override
    public final void onClick(View view) {
        // All three branches call finish, so any kind value closes the activity the same way.
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
