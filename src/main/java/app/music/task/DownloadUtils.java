/*
 * Static helpers for a track's download lifecycle. They check whether a cached or downloaded file
 * both exists on disk and is recorded in the database, and read a remote-config country list that
 * can block downloading. They also remove a download's record and file, and send start or remove
 * actions to the download service by intent. Files are named by StringUtils.md5 of the track id.
 */
package app.music.task;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import music.tzh.zzyy.weezer.download.FileUtils;

import analytics.Analytics;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.ads2.RemoteConfigHelper;
import app.util2.StringUtils;
import app.config.RemoteConfig;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.CacheFileInfoDao;
import music.tzh.zzyy.weezer.download.DownloadService;

public abstract class DownloadUtils {

   /**
    * True only when the cache file exists and a cache-info row has this id and a status equal to
    * 2. An empty or null id gives false.
    */
   public static boolean isCached(MusicData data) {
      boolean idEmpty = StringUtils.isNullOrEmpty(data.getId());
      boolean cached = true;
      if (!idEmpty) {
         String fileName = StringUtils.md5(data.getId());
         return new File(FileUtils.getCacheFilePath(fileName)).exists() && DbController.getInstance().cacheFileInfoDao.queryBuilder().where(CacheFileInfoDao.Properties.PId.eq(data.getId())).where(CacheFileInfoDao.Properties.Status.eq(2)).unique() != null ? cached : false;
      } else {
         return false;
      }
   }

   /**
    * The file is checked first, so the database is queried only when the file exists. Both the
    * file and a completed-download record must be present.
    */
   public static boolean isDownloadedFile(MusicData data) {
      boolean idEmpty = StringUtils.isNullOrEmpty(data.getId());
      boolean exists = false;
      if (idEmpty) {
         return false;
      } else {
         String fileName = StringUtils.md5(data.getId());
         File file;
         // A null hash means there is no file to look for, so the result stays false.
         if (fileName == null) {
            file = null;
         } else {
            file = new File(FileUtils.getDownloadFilePath(fileName));
         }

         if (file != null && file.exists()) {
            exists = true;
         }

         boolean downloaded = exists;
         if (exists) {
            DownloadInfo info = DbController.getInstance().getCompletedDownload(data);
            downloaded = false;
            if (info != null) {
               downloaded = true;
            }
         }

         return downloaded;
      }
   }

   /**
    * Blocks downloading when any comma-separated entry is All, ignoring case, or matches the
    * comparison value fetched inside the loop, ignoring case. Entries are not trimmed, so with
    * "US, All" the entry " All" matches neither test.
    */
   public static boolean isDownloadBlockedInCountry() {
      String countries = ((com.google.firebase.remoteconfig.FirebaseRemoteConfig)RemoteConfigHelper.getInstance().source).getString("close_download_country");
      Log.i("RemoteConfig", "close_download_country = ".concat(countries));
      List countryList = Arrays.asList(countries.split(","));
      boolean blocked = false;
      if (countryList == null) {
         return false;
      } else {
         Iterator iterator = countryList.iterator();

         String country;
         do {
            if (!iterator.hasNext()) {
               return blocked;
            }

            country = (String)iterator.next();
            if (country.equalsIgnoreCase("All")) {
               return true;
            }

            // The comparison value is fetched again for each entry, and the loop ends at the first
            // match.
            blocked = country.equalsIgnoreCase(com.smaato.sdk.core.remoteconfig.publisher.b_2.l().n());
         } while (!blocked);

         blocked = true;
         return blocked;
      }
   }

   /**
    * When a record exists, deletes it, decrements the main playlist count and deletes the file at
    * the download path. The favorite check and event log run either way. Any exception is logged
    * and swallowed, so a failure midway leaves the earlier steps done.
    */
   public static void removeDownload(MusicData data) {
      Log.i("download", "removeDownload pId = " + data.getId());

      try {
         DownloadInfo info = DbController.getInstance().getDownloadInfo(data);
         if (info != null) {
            DbController.getInstance().downloadInfoDao.delete(info);
            DbController.getInstance().decrementMainPlaylistCount();
            String fileName = StringUtils.md5(info.pId);
            if (!StringUtils.isNullOrEmpty(fileName)) {
               File file = new File(FileUtils.getDownloadFilePath(fileName));
               if (file.exists()) {
                  file.delete();
               }
            }
         }

         DbController.getInstance().removeFavoriteIfUnused(data);
         Analytics.logEvent("download_fail_and", data.getId());
      } catch (Exception e) {
         Log.e("download", e.getMessage(), e);
      }

   }

   /**
    * Does nothing for an empty id. Otherwise it sends the remove action to the service with the
    * track as an extra, then clears local state through removeDownload.
    */
   public static void removeDownloadTask(MusicData data) {
      Log.i("download", "removeDownload title = " + data.getTitle());
      if (!StringUtils.isNullOrEmpty(data.getId())) {
         Intent intent = new Intent(MainApplication.instance.getApplicationContext(), DownloadService.class);
         intent.setAction("Action_Remove");
         intent.putExtra("download_carddata", data);
         MainApplication.instance.getApplicationContext().startService(intent);
         removeDownload(data);
         Analytics.logEvent("download_fail_and", data.getId());
      }

   }

   /**
    * Exceptions from starting the service are logged, not rethrown, so callers cannot tell whether
    * the download was queued.
    */
   public static void startDownload(Context context, MusicData data) {
      try {
         Intent intent = new Intent(context, DownloadService.class);
         intent.setAction("Action_Download");
         intent.putExtra("download_carddata", data);
         context.startService(intent);
      } catch (Exception e) {
         Log.e("download", e.getMessage(), e);
      }

   }
}
