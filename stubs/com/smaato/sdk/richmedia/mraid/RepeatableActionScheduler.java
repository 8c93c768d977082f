// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler: the action it repeats, held weakly.
package com.smaato.sdk.richmedia.mraid;

import java.lang.ref.WeakReference;

public class RepeatableActionScheduler {
    public WeakReference<Runnable> actionRef = new WeakReference<>(null);
}
