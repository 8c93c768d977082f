package configlisteners;

import android.util.Log;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads2.RemoteConfigHelper;

/** Activates the values of a real-time remote config update as soon as they arrive (kind 0). */
public final class ConfigUpdateHandler implements ConfigUpdateListener {
    public final RemoteConfigHelper helper;
    public final int kind;

    public ConfigUpdateHandler(RemoteConfigHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        Log.i("RemoteConfig", "config updated, keys = " + configUpdate.getUpdatedKeys());
        ((FirebaseRemoteConfig) helper.source).activate();
    }

    @Override
    public void onError(Exception error) {
        Log.w("RemoteConfig", "config update failed", error);
    }
}
