/*
 * Bundles several unrelated callback roles into one object. The caller supplies a target and an
 * integer kind, and each interface method casts the target to the type that method expects. Only
 * construct reads kind; onProgress, deliver and onSuccess ignore it. So the target's runtime type
 * alone must match whichever method gets invoked, or the cast throws ClassCastException.
 * VerifyHomeFragment builds one with kind 0 as the result callback for its storage permission
 * request, which makes deliver the path its data takes.
 */
package app.ui2;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.chartboost.sdk.impl.w1_2;
import com.google.android.gms.tasks.OnSuccessListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import result.launcher.ResultCallback;
import app.async.DispatchHolder;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;
import reflect.ReflectionUtils;
import transfer.TransferRecord;
import transfer.TransferTask;

public final class DispatchCallback implements ResultCallback, OnSuccessListener, ObjectConstructor {
    /**
     * Read only by construct: 5 means target is a Constructor, and any other value means target is
     * a Class.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Writes bytes done and a percentage into the task's record. A total of -1 or 0 means the size
     * is unknown, so percent becomes -1 and there is no division by zero. Example: total 2000 and
     * transferred 500 give 25.0.
     */
    public void onProgress(long totalBytes, long transferredBytes) {
        TransferRecord transferRecord = ((TransferTask) target).record;
        if (transferRecord != null) {
            float percentage = (totalBytes != -1L && totalBytes != 0L) ? (transferredBytes * 100.0f / totalBytes) : -1.0f;
            transferRecord.progress.bytes = transferredBytes;
            transferRecord.progress.percent = percentage;
            // Only a changed total is sent on, so repeated calls with the same total post no
            // message.
            if (totalBytes != transferRecord.totalBytes) {
                transferRecord.totalBytes = totalBytes;
                Handler handler = transferRecord.handler;
                if (handler != null) {
                    // A Message carries only two int args, so the 64-bit total is split into its
                    // high half (arg1) and low half (arg2), and the receiver must recombine them.
                    // Example: 5000000000 becomes arg1 1 and arg2 705032704.
                    handler.obtainMessage(10, (int) (totalBytes >> 32), (int) totalBytes, transferRecord).sendToTarget();
                }
            }
        }
    }

    @Override
    public Object construct() {
        Object constructor = target;
        switch (kind) {
            case 5:
                Constructor<?> ctor = (Constructor<?>) constructor;
                try {
                    // Target must be a no-argument Constructor; newInstance is called with no
                    // arguments.
                    return ctor.newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(ctor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Reports the exception thrown inside the constructor body as the cause,
                    // rather than the reflective wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(ctor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    com.facebook.appevents.m_2 helper = ReflectionUtils.sharedHelper;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
            default:
                Class<?> rawType = (Class<?>) constructor;
                try {
                    // Allocates the object without running any constructor, so fields keep their
                    // default values (null, 0, false) and no initializers run.
                    Object newInstance = UnsafeAllocator.INSTANCE.newInstance(rawType);
                    return newInstance;
                } catch (Exception e) {
                    // Any failure of the allocator, including an unsupported runtime, is rethrown
                    // with advice on registering a creator.
                    throw new RuntimeException("Unable to create instance of " + rawType + ". "
                            + "Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args "
                            + "constructor may fix this problem.", e);
                }
        }
    }

    @Override
    public void deliver(Object response) {
        // The map goes from permission name to granted flag. Any denied entry shows the permission
        // layout. When every entry is granted, or the map is empty, containsValue(false) is false
        // and the tabs are built.
        Map<String, Boolean> response1 = (Map) response;
        VerifyHomeFragment verifyHomeFragment = (VerifyHomeFragment) target;
        // Throws NullPointerException early if the target is null.
        verifyHomeFragment.getClass();
        if (response1.containsValue(false)) {
            ((LinearLayout) ((DispatchHolder) verifyHomeFragment.binding.permissionLayout).primary).setVisibility(View.VISIBLE);
        } else {
            verifyHomeFragment.setupTabs();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Passes the target, cast to TaskSuccessHandler, and the result straight on; the cast
        // fails for any other target type.
        w1_2.a((TaskSuccessHandler) target, result);
    }
}
