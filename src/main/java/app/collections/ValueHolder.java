/*
 * Holds a single mutable value and serves it two ways: as a Flow that emits the value once to each
 * collector, and as a provider whose get returns it. of rejects null before wrapping. The int
 * constructor stores a fresh Object as the value. The no-argument constructor leaves value null
 * until it is assigned.
 */
package app.collections;

import app.async.DispatchHolder;
import app.callbacks.AdListener2;
import app.coroutine.Unit;
import app.inject.ProviderDelegate;
import app.intrinsics.SuspendMarker;
import app.suspend.Continuation;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.r_2;

import flow.internal.Flow;
import flow.internal.FlowCollector;

import java.util.HashMap;

public final class ValueHolder implements Flow, ProviderDelegate {
    public Object value;
    public static ValueHolder sharedInstance;

    public static ValueHolder of(Object obj) {
        if (obj == null) {
            // Because of this check, of never produces a holder with a null value, unlike the
            // no-argument constructor.
            throw new NullPointerException("instance cannot be null");
        }
        return new ValueHolder(obj);
    }

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    public ValueHolder(int i) {
        switch (i) {
            case 2:
                Object obj = new Object();
                this.value = obj;
                new Handler(Looper.getMainLooper(), new AdListener2(this, 0));
                return;
            default:
                this.value = new Object();
                return;
        }
    }

    public ValueHolder() {
    }

    public static com.google.android.exoplayer2.drm.a_2 create(r_2 params) {
        new DispatchHolder(9);
        new HashMap<>();
        throw null;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object emit = flowCollector.emit(this.value, continuation);
        // If emit suspends, the suspension marker is passed back so the caller suspends as well;
        // otherwise collection ends with Unit.INSTANCE.
        return emit == SuspendMarker.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
