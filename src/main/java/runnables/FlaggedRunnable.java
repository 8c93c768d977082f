/*
 * Fans one billing result out to every pending listener of the target's manager when run. kind
 * decides two things: whether the target is a BillingSetupListener (8) or a ConsumeListener (9),
 * and which listener method receives the value. Any other kind throws.
 */
package runnables;

import app.purchase.BillingEventListener;

import billing.BillingSetupListener;
import billing.ConsumeListener;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * Posted by the billing listeners to hand a result to every listener registered with the
 * connector, on the main looper. Kind 8: billing setup finished; kind 9: purchase acknowledged.
 * The boolean only selects this constructor.
 */
public final class FlaggedRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final Object value;
    public final int kind;

    public FlaggedRunnable(Object target, boolean flag, Object value, int kind) {
        this.target = target;
        this.flag = flag;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                // The pending list is copied before the loop, so a listener that registers or
                // unregisters during its callback changes only the original list and causes no
                // ConcurrentModificationException.
                for (Object listener : new ArrayList<>((ArrayList) ((BillingSetupListener) target).manager.pendingListeners)) {
                    ((BillingEventListener) listener).onBillingSetupFinished((BillingResult) value);
                }
                return;
            case 9:
                for (Object listener : new ArrayList<>((ArrayList) ((ConsumeListener) target).manager.pendingListeners)) {
                    ((BillingEventListener) listener).h((BillingResult) value);
                }
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
