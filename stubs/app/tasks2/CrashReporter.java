// Stand-in for FirebaseCrashlytics (invented name app.tasks2.CrashReporter): its core with the user metadata and the app context.
package app.tasks2;

import android.content.Context;

public class CrashReporter {
    public final Core core;

    public CrashReporter(Context context) {
        this.core = new Core(context);
    }

    public static class Core {
        public final Context context;
        public final Metadata metadata = new Metadata();

        public Core(Context context) {
            this.context = context;
        }
    }

    public static class Metadata {
        public final Object customKeys = new crash.KeyValueMap();
    }
}
