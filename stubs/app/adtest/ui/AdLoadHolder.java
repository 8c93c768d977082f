// Stand-in for the Google Mobile Ads mediation test suite's ad load view holder (R8 moved it to app.adtest.ui as AdLoadHolder): the load button, status view and loader of one network config.
package app.adtest.ui;

import android.view.View;
import android.widget.Button;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.utils.AdLoader;

public class AdLoadHolder {
    public final NetworkConfig networkConfig;
    public final Button loadButton;
    public final View statusView;
    public View.OnClickListener loadClickListener;
    public AdLoader adLoader;
    public boolean loading;

    public AdLoadHolder(NetworkConfig networkConfig, Button loadButton, View statusView) {
        this.networkConfig = networkConfig;
        this.loadButton = loadButton;
        this.statusView = statusView;
    }

    public void showLoading(boolean show) {
        loading = show;
        statusView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void updateViews() {
        loadButton.setEnabled(!loading);
    }
}
