/*
 * Resolves the app's download and cache folders, falling back from external app storage to
 * internal storage, and builds paths, existence checks and deletions relative to them. Cache
 * trimming keeps the external cache folder at or under a byte limit by deleting the oldest files
 * first, and it re-measures the folder through getCacheFileSize before each deletion.
 * copyCacheFileToDownload copies a cached file into the download folder on an I/O thread and
 * returns the destination path straight away. The storage queries run StatFs on the volume that
 * holds the download folder and log formatted sizes.
 */
package music.tzh.zzyy.weezer.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;

import music.tzh.zzyy.weezer.MainApplication;
import android.util.Log;
import app.util2.StringUtils;

public class FileUtils {

  /**
   * These subfolder names go under the platform Downloads folder name, one for finished downloads
   * and one for cache.
   */
  private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
  private static final String CACE_CONTENT_DIRECTORY = "cache";

  /**
   * Trimming only starts when the cache holds more than 500 * 1024 * 1024 = 524,288,000 bytes.
   * Files are sorted by lastModified, oldest first, and deleted in that order. For example, 600 MB
   * in 50 MB files loses its two oldest files: after the first, 550 MB is still over the limit,
   * and after the second, 500 MB is not. Any exception is logged and swallowed.
   */
  public static void removeLastModifyFile() {
    try {
      if (getCacheFileSize() > 500 * 1024 * 1024L) {
        File cache = getCacheDirctory();
        if (cache != null) {
          ArrayList<File> fileArray = new ArrayList();
          if (cache.isDirectory()) {
            File[] listFiles = cache.listFiles();
            for (File file : listFiles) {
              fileArray.add(file);
            }
          }
          // oldest files first
          Comparator c = new Comparator<File>() {
            public int compare(File lhs, File rhs) {
              return Long.compare(lhs.lastModified(), rhs.lastModified());
            }
          };
          fileArray.sort(c);
          for (File f : fileArray) {
            // The folder is re-summed on every pass, so the loop still visits every file but
            // deletes nothing once the total is at or under the limit.
            if (getCacheFileSize() > 500 * 1024 * 1024L) {
              f.delete();
            }
          }
        }
        Log.i("download","removeLastModifyFile");
      }
    } catch (Exception e) {
      Log.e("download", e.getMessage(), e);
    }
  }

  /**
   * Only direct children of the cache folder are deleted, and File.delete does not remove
   * subfolders that are not empty.
   */
  public static void clearCache() {
    File download = getCacheDirctory();
    if (download == null) {
      return;
    }
    if (download.isDirectory()) {
      File[] files = download.listFiles();
      for (File f : files) {
        f.delete();
      }
    }
  }

  /**
   * The external app folder Downloads/cache is used when external storage is mounted or not
   * removable; otherwise an internal path under getFilesDir is used. getExternalFilesDir can
   * return null. In that case the path is rebuilt under the external files root or, if that is
   * also null, under internal storage. The folder is created with mkdir only in this null branch.
   */
  public static File getCacheDirctory() {
    File cache = null;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        || !Environment.isExternalStorageRemovable()) {
      cache = MainApplication.getContext().getExternalFilesDir(
          Environment.DIRECTORY_DOWNLOADS + File.separator + CACE_CONTENT_DIRECTORY);
    } else {
      cache = new File(MainApplication.getContext().getFilesDir().getAbsolutePath()
          + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator
          + CACE_CONTENT_DIRECTORY);
    }
    if (cache == null) {
      File obbDir = MainApplication.getContext().getExternalFilesDir(null);
      if (obbDir == null) {
        cache = new File(MainApplication.getContext().getFilesDir().getAbsolutePath()
            + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator
            + CACE_CONTENT_DIRECTORY);
      } else {
        cache =
            new File(obbDir.getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS
                + File.separator + CACE_CONTENT_DIRECTORY);
      }
      if (!cache.exists()) {
        cache.mkdir();
      }
    }
    return cache;
  }


  /**
   * Used bytes are total bytes minus available bytes, each counted as blocks times block size. For
   * example, 1000 blocks of 4096 bytes with 250 available gives 4,096,000 − 1,024,000 = 3,072,000.
   * The value is only logged, not returned.
   */
  public static void getUseStorageSize(Context context) {
    String path = getDownloadDirctory().getPath();
    StatFs stat = new StatFs(path);
    long blockSize = stat.getBlockSizeLong();
    long totalBlocks = stat.getBlockCountLong();
    long totalStorageSize = totalBlocks * blockSize;
    blockSize = stat.getBlockSizeLong();
    long availableBlocks = stat.getAvailableBlocksLong();
    long availableStorageSize = availableBlocks * blockSize;
    long useStorageSize = totalStorageSize - availableStorageSize;
    String useStorageSize_string = Formatter.formatFileSize(context, useStorageSize);
    Log.d("download", "useStorageSize : " + useStorageSize_string);
  }

  /**
   * Logs the capacity of the volume that holds the download folder and returns nothing.
   */
  public static void getTotalStorageSize(Context context) {
    String path = getDownloadDirctory().getPath();
    StatFs stat = new StatFs(path);
    long blockSize = stat.getBlockSizeLong();
    long totalBlocks = stat.getBlockCountLong();
    long totalStorageSize = totalBlocks * blockSize;
    String totalStorageSize_string = Formatter.formatFileSize(context, totalStorageSize);
    Log.d("download", "totalStorageSize : " + totalStorageSize_string);
  }

  /**
   * Returns the bytes available to the app on the volume that holds the download folder, and logs
   * them formatted.
   */
  public static long getAvailableStorageSize(Context context) {
    String path = getDownloadDirctory().getPath();
    StatFs stat = new StatFs(path);
    long blockSize = stat.getBlockSizeLong();
    long availableBlocks = stat.getAvailableBlocksLong();
    long availableStorageSize = availableBlocks * blockSize;
    String avaliableStorageSize_string = Formatter.formatFileSize(context, availableStorageSize);
    Log.d("download", "availableStorageSize : " + avaliableStorageSize_string);
    return availableStorageSize;
  }


  /**
   * Uses the same fallback chain as getCacheDirctory, but whatever folder results is created with
   * mkdirs, including its parents, if it is missing.
   */
  public static File getDownloadDirctory() {
    File download = null;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        || !Environment.isExternalStorageRemovable()) {
      download = MainApplication.getContext().getExternalFilesDir(
          Environment.DIRECTORY_DOWNLOADS + File.separator + DOWNLOAD_CONTENT_DIRECTORY);
    } else {
      download = new File(MainApplication.getContext().getFilesDir().getAbsolutePath()
          + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator
          + DOWNLOAD_CONTENT_DIRECTORY);
    }

    if (download == null) {

      File obbDir = MainApplication.getContext().getExternalFilesDir(null);
      if (obbDir == null) {
        download = new File(MainApplication.getContext().getFilesDir().getAbsolutePath()
            + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator
            + DOWNLOAD_CONTENT_DIRECTORY);
      } else {
        download =
            new File(obbDir.getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS
                + File.separator + DOWNLOAD_CONTENT_DIRECTORY);
      }
    }
    if (!download.exists()) {
      download.mkdirs();
    }
    return download;
  }

  /**
   * filePath is taken as relative to the download folder, and resolving that folder here may
   * create it.
   */
  public static String getDownloadFilePath(String filePath) {
    File noMediaFolder = FileUtils.getDownloadDirctory();
    return noMediaFolder.getPath() + File.separator + filePath;
  }

  public static String getCacheFilePath(String filePath) {
    File noMediaFolder = FileUtils.getCacheDirctory();
    return noMediaFolder.getPath() + File.separator + filePath;
  }

  /**
   * A null name returns false before any path is built.
   */
  public static boolean isFileExistInDownload(String filePath) {
    if (filePath == null) {
      return false;
    }
    File file = new File(FileUtils.getDownloadFilePath(filePath));
    return file.exists();
  }

  public static boolean isFileExistInCache(String filePath) {
    File file = new File(FileUtils.getCacheFilePath(filePath));
    return file.exists();
  }

  /**
   * Returns false for a null or empty name or a missing file; otherwise it returns the result of
   * File.delete.
   */
  public static boolean deleteDownloadFile(String filePath) {
    if (StringUtils.isNullOrEmpty(filePath)) {
      return false;
    }
    String filePathString = FileUtils.getDownloadFilePath(filePath);
    File f = new File(filePathString);
    if (!f.exists()) {
      return false;
    }
    return f.delete();
  }

  /**
   * Sums the lengths of the direct children of the external cache folder only, so files inside
   * subfolders are not counted. It returns 0 when external app storage is unavailable.
   */
  public static long getCacheFileSize() {
    long size = 0L;
    File cache = MainApplication.getContext().getExternalFilesDir(
        Environment.DIRECTORY_DOWNLOADS + File.separator + CACE_CONTENT_DIRECTORY);
    if (cache == null) {
      return 0;
    }
    if (cache.isDirectory()) {
      File[] files = cache.listFiles();
      for (File f : files) {
        size += f.length();
      }
    }
    return size;
  }

  /**
   * The destination path is returned at once, before the copy ends, so a caller that checks the
   * file right away may find it missing or partial. The copy runs on an I/O thread, and its
   * success or failure is only logged on the main thread; the error itself ends in the empty error
   * consumer.
   */
  public static String copyCacheFileToDownload(String path) {
    String destStr = getDownloadFilePath(path);
    Log.i("download", "copyCacheFileToDownload");
    Disposable downloadDisposable = Maybe.fromCallable(() -> copyFileContents(path, destStr))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> {
          Log.e("download", "copyCacheFileToDownload fail");
          Log.e("download", throwable.getMessage(), throwable);
        })
        .doOnSuccess(aBoolean -> Log.i("download", "copyCacheFileToDownload success"))
        .doOnTerminate(() -> {
        })
        .subscribe(aBoolean -> {
        }, throwable -> {
        });
    CompositeDisposable cd = new CompositeDisposable();
    cd.add(downloadDisposable);
    return destStr;
  }


  /**
   * sourcePath is relative to the cache folder and is resolved here, while destinationPath is
   * already absolute. The copy runs in 1024-byte chunks until read returns -1, and any I/O
   * exception reaches the Maybe as an error.
   */
  private static Boolean copyFileContents(String sourcePath, String destinationPath)
      throws Exception {
    sourcePath = FileUtils.getCacheFilePath(sourcePath);
    InputStream in = new FileInputStream(sourcePath);
    OutputStream out = new FileOutputStream(destinationPath);

    byte[] buffer = new byte[1024];
    int bytesRead;
    while ((bytesRead = in.read(buffer)) != -1) {
      out.write(buffer, 0, bytesRead);
    }
    in.close();
    out.flush();
    out.close();
    return true;
  }
}
