// Stand-in for Firebase Crashlytics internals: its file store (the directories it keeps crash data in).
package crashfiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CrashFileStore {
    public File filesDir;
    public File reportsDir;
    public File priorityReportsDir;
    public File nativeReportsDir;

    /** A directory listing as a list; a null listing (no such directory) gives an empty list. */
    public static List<File> toList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
