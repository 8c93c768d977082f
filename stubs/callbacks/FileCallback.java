// Stand-in for the Facebook SDK's model-asset download callback (invented name callbacks.FileCallback, kind 19 from ModelManager): runs the waiting tasks once the asset file is there.
package callbacks;

import java.io.File;
import java.util.ArrayList;

public class FileCallback {
    private final ArrayList<?> onAssetDownload;
    private final int kind;
    public File file;

    public FileCallback(ArrayList<?> onAssetDownload, int kind) {
        this.onAssetDownload = onAssetDownload;
        this.kind = kind;
    }

    public void onFile(File file) {
        this.file = file;
        for (Object task : onAssetDownload) {
            if (task instanceof Runnable) ((Runnable) task).run();
        }
    }
}
