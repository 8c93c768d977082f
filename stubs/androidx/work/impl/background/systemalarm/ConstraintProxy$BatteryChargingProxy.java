// Stand-in for WorkManager's ConstraintProxy.BatteryChargingProxy receiver (as the decompiled name ConstraintProxy$BatteryChargingProxy): only its class is named.
package androidx.work.impl.background.systemalarm;

public class ConstraintProxy$BatteryChargingProxy extends android.content.BroadcastReceiver {
    /**
     * Ignores every broadcast, unlike WorkManager's proxy, which starts its alarm service to
     * recheck constraints.
     */
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
