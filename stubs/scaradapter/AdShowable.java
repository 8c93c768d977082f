// Stand-in for the Unity SCAR adapter's showable ad (IScarFullScreenAd, invented name scaradapter.AdShowable): shows a loaded full screen ad.
package scaradapter;

import android.app.Activity;

public interface AdShowable {
    void show(Activity activity);
}
