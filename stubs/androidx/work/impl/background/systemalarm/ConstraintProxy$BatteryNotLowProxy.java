// Stand-in for WorkManager's ConstraintProxy.BatteryNotLowProxy receiver (as the decompiled name ConstraintProxy$BatteryNotLowProxy): only its class is named.
package androidx.work.impl.background.systemalarm;

public class ConstraintProxy$BatteryNotLowProxy extends android.content.BroadcastReceiver {
    /**
     * Ignores every broadcast, unlike WorkManager's proxy, which starts its alarm service to
     * recheck constraints.
     */
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
