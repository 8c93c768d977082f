// Stand-in for Firebase Crashlytics internals: the files of one native crash session (the minidump is paired with its exit info).
package crash.files;

import java.io.File;

import crash.model.ExitInfoRecord;
import kotlin.Pair;

public class SessionFiles {
    public File app;
    public File session;
    public File device;
    public File metadata;
    public File binaryImages;
    public Pair<File, ExitInfoRecord> nativeCore;
}
