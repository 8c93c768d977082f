// Stand-in for the Facebook SDK's FileDownloadTask (invented name download.AssetDownloadTask): downloads uri into file on a worker thread and hands the file to the callback.
package download;

import android.util.Log;

import callbacks.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class AssetDownloadTask {
    private final String uri;
    private final File file;
    private final FileCallback callback;

    public AssetDownloadTask(String uri, File file, FileCallback callback) {
        this.uri = uri;
        this.file = file;
        this.callback = callback;
    }

    public void execute() {
        new Thread(() -> {
            try (InputStream in = new URL(uri).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            } catch (Exception e) {
                Log.w("AssetDownloadTask", "download failed: " + uri, e);
                return;
            }
            callback.onFile(file);
        }, "AssetDownloadTask").start();
    }
}
