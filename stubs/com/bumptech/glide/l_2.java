// Stand-in for Glide's RequestManager internals (shrunk name com.bumptech.glide.l_2): the lifecycle v it registers itself with.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class l_2 implements LifecycleListener {
    public Lifecycle v;
    public boolean started;

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    /**
     * Only clears the flag; Glide's RequestManager also clears its requests and leaves its
     * lifecycle.
     */
    @Override
    public void onDestroy() {
        started = false;
    }
}
