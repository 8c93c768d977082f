package filepath;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import music.tzh.zzyy.weezer.MainApplication;

/**
 * Where the app keeps audio files: songs cached while playing (files/music_cache) and downloaded songs (the app's
 * external Music folder, or files/music when no external storage is mounted). File names are the callers' (an md5
 * of the song id).
 */
public final class FilePathUtils {

    private FilePathUtils() {}

    private static File dir(File dir) {
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        return dir;
    }

    public static File cacheDir() {
        Context context = MainApplication.instance.getApplicationContext();
        return dir(new File(context.getFilesDir(), "music_cache"));
    }

    public static File downloadDir() {
        Context context = MainApplication.instance.getApplicationContext();
        File external = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        return dir(external != null ? external : new File(context.getFilesDir(), "music"));
    }

    /** Path of the cached copy of a song. */
    public static String getCacheFilePath(String fileName) {
        return new File(cacheDir(), fileName).getAbsolutePath();
    }

    /** Bytes held by the songs cached while playing and by the app's cache folder (shown by the settings' clear-cache row). */
    public static long getCacheSize() {
        Context context = MainApplication.instance.getApplicationContext();
        return sizeOf(cacheDir()) + sizeOf(context.getCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Path of the downloaded copy of a song. */
    public static String getDownloadFilePath(String fileName) {
        return new File(downloadDir(), fileName).getAbsolutePath();
    }
}
