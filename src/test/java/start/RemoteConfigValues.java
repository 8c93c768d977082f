package start;

import android.content.res.XmlResourceParser;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import app.ads2.RemoteConfigHelper;
import music.tzh.zzyy.weezer.R;

import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * The values the remote config answers with in a test: the app's bundled defaults (res/xml/remote_config_default)
 * plus the test's own, as a Remote Config server would send them. Set before the app starts; the splash's fetch
 * makes them active. The remote config outlives one test's application, so every test that starts the app sets them.
 */
public final class RemoteConfigValues {
    private RemoteConfigValues() {}

    public static void set(Map<String, String> values) throws Exception {
        Map<String, Object> all = new HashMap<>(bundledDefaults());
        all.putAll(values);
        ((FirebaseRemoteConfig) RemoteConfigHelper.getInstance().config).setDefaultsAsync(all);
    }

    private static Map<String, String> bundledDefaults() throws Exception {
        Map<String, String> values = new HashMap<>();
        XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.remote_config_default);
        String tag = null, key = null, value = null;
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = xml.getName();
            } else if (event == XmlPullParser.TEXT && tag != null) {
                if (tag.equals("key")) {
                    key = xml.getText();
                } else if (tag.equals("value")) {
                    value = xml.getText();
                }
            } else if (event == XmlPullParser.END_TAG) {
                if (xml.getName().equals("entry") && key != null && value != null) {
                    values.put(key, value);
                    key = null;
                    value = null;
                }
                tag = null;
            }
        }
        return values;
    }
}
