// Stand-in for Firebase Remote Config's ConfigContainer (a fetched config held as JSON).
package configstorage;

import org.json.JSONObject;

public class ConfigContainer {
    public JSONObject json;
}
