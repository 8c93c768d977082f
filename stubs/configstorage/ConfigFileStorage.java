// Stand-in for Firebase Remote Config's ConfigStorageClient (the app-private file a config is written to).
package configstorage;

import android.content.Context;

public class ConfigFileStorage {
    public Context context;
    public String fileName;
}
