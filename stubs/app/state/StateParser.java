// Stand-in for a library's state-file parser (invented name app.state.StateParser): hands back the parsed JSON object.
package app.state;

import org.json.JSONObject;

public final class StateParser {
    public static Object fromJson(JSONObject json) {
        return json;
    }
}
