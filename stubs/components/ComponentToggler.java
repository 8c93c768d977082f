// Stand-in for WorkManager's PackageManagerHelper (invented name components.ComponentToggler): enables or disables a manifest component.
package components;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class ComponentToggler {
    public static void setEnabled(Context context, Class<?> klass, boolean enabled) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, klass.getName()),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            Log.d("PackageManagerHelper", klass.getName() + " could not be " + (enabled ? "enabled" : "disabled"), e);
        }
    }
}
