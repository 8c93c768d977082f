// Stand-in for Firebase Crashlytics internals: the persistence of pending crash reports in its file store.
package crashfiles;

import java.io.File;
import java.util.List;

public class ReportPersistence {
    public CrashFileStore fileStore;

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
