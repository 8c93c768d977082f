// Stand-in for Firebase Crashlytics internals (NDK): the files of a native crash session.
package crash.ndk;

import java.io.File;

import crash.model.ExitInfo;

public interface NativeFileProvider {
    File appFile();

    ExitInfo applicationExitInfo();

    File minidumpFile();

    File sessionFile();

    File deviceFile();

    File metadataFile();

    File binaryImagesFile();
}
