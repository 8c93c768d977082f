/*
 * Ties a result callback to a lifecycle owner. On start it installs the callback in the registry
 * under its key and delivers any result buffered there. On stop it removes only the live callback.
 * On destroy it unregisters the key. Other events are ignored.
 */
package result.launcher;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import contract.ResultContract;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ResultCallback callback;
    public final ResultContract contract;
    public final String key;
    public final ResultRegistry registry;

    public ActivityResultLifecycleObserver(final ResultRegistry registry, final String key, final ResultCallback callback, final ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        final boolean equals = Lifecycle.Event.ON_START.equals(event);
        final String key = this.key;
        final ResultRegistry registry = this.registry;
        if (equals) {
            // Installed before the buffers are drained; two separate stores are then checked for
            // this key.
            registry.callbacks.put(key, new PathNode(this.contract, this.callback));
            // containsKey rather than a null check on get, so a null result stored under the key
            // is still delivered and removed.
            if (registry.pendingResults.containsKey(key)) {
                final Object value = registry.pendingResults.get(key);
                registry.pendingResults.remove(key);
                this.callback.deliver(value);
            }
            // Raw activity results still need parsing: the contract turns the stored result's two
            // fields into the value handed to the callback.
            final ActivityResult activityResult = (ActivityResult) registry.pendingActivityResults.getParcelable(key);
            if (activityResult != null) {
                // Removed before delivery, so the same result is not delivered again on a later
                // start.
                registry.pendingActivityResults.remove(key);
                this.callback.deliver(this.contract.parseResult(activityResult.n, activityResult.u));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Only the live callback is dropped here; the key stays registered until destroy.
            registry.callbacks.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
