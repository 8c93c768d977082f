/*
 * Keeps the app's persisted settings, counters and login data in the default SharedPreferences of
 * the application context, mostly as static getter and setter pairs, one key each. Every write
 * uses commit, so the value is on disk before the method returns. Most counters are read through
 * b_2.b and written back incremented. A daily reset clears the per-day ad counters, daily revenue
 * and the reward flag when the formatted date changes, and saving ad or purchase config triggers a
 * refresh in the matching manager. Lists are stored as Gson JSON, arbitrary objects as
 * Base64-encoded Java serialization, and SAPISIDHASH authorization values are built from a stored
 * YouTube login cookie.
 */
package music.tzh.zzyy.weezer.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.appcompat.graphics.drawable.b_2;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.ad.AdConfigManager;
import music.tzh.zzyy.weezer.purcharse.PurcharseConfigManager;

/**
 * Holds no state of its own: each method fetches the default preferences from
 * MainApplication.getContext() on every call, so the application context must be available before
 * any of these run.
 */
public class SpUtils {
    /**
     * These key strings are the names data is stored under on disk. Changing a value, even one
     * with odd spelling, makes previously saved data unreachable under the new key. The private
     * keys are only touched through the methods below, while the public ones can also be read or
     * written by other classes.
     */
    private static final String SP_PLAY_AD_SHOW_COUNT = "sp_play_ad_show_count";
    private static final String SP_AD_CLICK_COUNT = "sp_ad_click_count";
    private static final String SP_AD_SHOW_COUNT = "sp_ad_show_count";
    private static final String SP_AD_CONFIG = "sp_ad_config";
    private static final String SP_AD_UPDATE_DATE = "sp_ad_update_date";
    private static final String SP_PURCHARSE_CONFIG = "sp_purcharse_config";
    private static final String SP_YOUTUBE_LOGIN_COOKIE = "sp_youtube_login_cookie";
    private static final String SP_YOUTUBE_LOGIN_COOKIE_TRACKPARAM = "sp_youtube_login_cookie_trackparam";
    private static final String SP_YOUTUBE_LOGIN_ACCOUNT = "sp_youtube_login_account_name";
    public static final String SP_COUNTRY = "sp_country";
    public static final String SP_COUNTRY_CODE = "sp_country_code";
    public static final String SP_DOWNLOAD_COUNT = "sp_download_total_count";
    public static final String SP_DOWNLOAD_INTER_COUNT = "sp_download_internal_count";
    public static final String SP_INSTALL_COUNT = "sp_install_count";
    public static final String SP_USER_AGENT = "sp_user_agent";
    public static final String SP_PLAY_CUR_POSITION = "sp_play_cur_position";
    public static final String SP_FIRST_OPEN_TIME = "sp_first_open_time";
    public static final String SP_DOWNLOAD_GUIDE = "sp_download_guide";
    public static final String SP_USER_SET = "sp_user_set";
    public static final String SP_INSTALL_REPORT = "sp_install_reported";
    public static final String SP_EVENT_REPORT = "sp_event_report";
    public static final String SP_INSTALL_ID = "sp_install_id";
    public static final String SP_VISITOR_DATA = "sp_visitor_data";
    public static final String SP_IS_CAMPAIN_USER = "sp_is_campain_user";
    public static final String SP_WATCH_REWARD_COUNT = "sp_watch_reward_count";
    public static final String SP_DAILY_REWARDED = "sp_daily_rewarded";
    public static final String SP_DAILY_AdRevenue = "sp_daily_ad_revenue";
    public static final String SP_TOATAL_AdRevenue = "sp_total_ad_revenue";
    public static final String SP_PLAY_COUNT = "sp_play_total_count";
    public static final String SP_RATING_STAR = "sp_rating_star";
    public static final String SP_SHOW_SUB_GUIDE_COUNT = "sp_show_sub_guide_count";
    public static final String SP_SHOW_SUB_GUIDE_TIME = "sp_show_sub_guide_time";
    public static final String SP_PURCHARSE_VIP = "sp_purcharse_vip";
    /**
     * The stored key is sp_purcharse_duct, not a spelling of the constant name. Keep it as it is
     * or saved product names will no longer be found.
     */
    public static final String SP_PURCHARSE_PRODUCT = "sp_purcharse_duct";
    public static final String SP_PURCHARSE_EXPIRETIME = "sp_purcharse_expiretime";
    public static final String SP_PURCHARSE_PURCHARSETIME = "sp_purcharse_purcharsetime";
    public static final String SP_PLAY_PlAYLIST = "sp_play_playlist";
    public static final String SP_YOUTUBE_IMPORT_GUIDE = "sp_youtube_import_guide";
    public static final String SP_SHOW_SUB_DIALOG_COUNT = "sp_show_sub_dialog_count";
    public static final String SP_SHOW_SUB_DIALOG_TIME = "sp_show_sub_dialog_time";
    public static final String GOOGLE_AD_ID = "google_ad_id";

    /**
     * Reads the current count through b_2.b with 0 as the fallback, then commits the count plus
     * one. This counter is not cleared by resetSpData.
     */
    public static void addPlayAdShowCount() {
        int count = b_2.b(SP_PLAY_AD_SHOW_COUNT, 0);
        count++;
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putInt(SP_PLAY_AD_SHOW_COUNT, count).commit();
    }

    public static int getPlayAdShowCount() {
        return b_2.b(SP_PLAY_AD_SHOW_COUNT, 0);
    }

    /**
     * Per-day click counter: resetSpData sets it back to 0 on the first call of a new day, so the
     * value counts clicks since the last reset.
     */
    public static void addAdClickCount() {
        int count = b_2.b(SP_AD_CLICK_COUNT, 0);
        count++;
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putInt(SP_AD_CLICK_COUNT, count).commit();
    }

    public static int getAdClickCount() {
        return b_2.b(SP_AD_CLICK_COUNT, 0);
    }

    /**
     * Same read, increment and commit pattern as the click counter. resetSpData also zeroes this
     * one when the day changes.
     */
    public static void addAdShowCount() {
        int count = b_2.b(SP_AD_SHOW_COUNT, 0);
        count++;
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putInt(SP_AD_SHOW_COUNT, count).commit();
    }

    public static int getAdShowCount() {
        return b_2.b(SP_AD_SHOW_COUNT, 0);
    }

    /**
     * Uses the current time formatted as yyyy-MM-dd, with the default time zone and locale, as a
     * day key. On a fresh install the stored key is empty, so the first call always resets and
     * then records today's key. Further calls on the same day do nothing.
     */
    public static void resetSpData() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String id = format.format(new Date(System.currentTimeMillis()));
        String lastId = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getString(SP_AD_UPDATE_DATE, "");
        // The comparison is on the whole string, so any change of day triggers a reset, including
        // moving the clock backwards.
        if (!id.equals(lastId)) {
            // Only the click count, show count, daily reward flag and daily revenue are reset.
            // Total revenue, the play ad show count and the watch reward count are left alone.
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                    .putInt(SP_AD_CLICK_COUNT, 0).commit();
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                    .putInt(SP_AD_SHOW_COUNT, 0).commit();
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                    .putBoolean(SP_DAILY_REWARDED, false).commit();
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                    .putFloat(SP_DAILY_AdRevenue, 0f).commit();
            // The day key is written last. If the process stops after some resets but before this
            // commit, the next call still sees the old key and runs the whole reset again instead
            // of skipping the remaining fields.
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                    .putString(SP_AD_UPDATE_DATE, id).commit();
        }
    }

    /**
     * Commits the new config string before calling updateAdConfig, so anything that reads it back
     * through getAdConfig during that update already gets the new value.
     */
    public static void saveAdConfig(String data) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putString(SP_AD_CONFIG, data)
                .commit();
        AdConfigManager.getInstance().updateAdConfig();
    }

    /**
     * The bundled AdConfig.json asset is read on every call, even when a saved config exists, and
     * is used only as the fallback. If the asset cannot be read, that fallback is null.
     */
    public static String getAdConfig() {
        String defaultValue = loadAssert("AdConfig.json");
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_AD_CONFIG, defaultValue);
    }

    /**
     * Same order as saveAdConfig: commit first, then ask PurcharseConfigManager to refresh.
     */
    public static void savePurcharseConfig(String data) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putString(SP_PURCHARSE_CONFIG, data)
                .commit();
        PurcharseConfigManager.getInstance().updateConfig();
    }

    /**
     * Returns an empty string, not a bundled default, when nothing has been saved.
     */
    public static String getPurcharseConfig() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_PURCHARSE_CONFIG, "");
    }

    /**
     * Stored as a long. getPurcharseTime returns 0 when no purchase time was ever saved.
     */
    public static void savePurcharseTime(long time) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putLong(SP_PURCHARSE_PURCHARSETIME, time)
                .commit();
    }

    public static long getPurcharseTime() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getLong(SP_PURCHARSE_PURCHARSETIME, 0);
    }

    /**
     * Unlike the purchase time, the expiry is kept as a string and read back as an empty string
     * when absent. Any parsing is left to the caller.
     */
    public static void savePurcharseExpireTime(String time) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putString(SP_PURCHARSE_EXPIRETIME, time)
                .commit();
    }

    public static String getPurcharseExpireTime() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_PURCHARSE_EXPIRETIME, "");
    }

    public static void savePurcharseProduct(String productName) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putString(SP_PURCHARSE_PRODUCT, productName)
                .commit();
    }

    public static String getPurcharseProduct() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_PURCHARSE_PRODUCT, "");
    }

    /**
     * getSubVip reports false until this has been called with true.
     */
    public static void saveSubVip(boolean vip) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putBoolean(SP_PURCHARSE_VIP, vip)
                .commit();
    }

    public static boolean getSubVip() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getBoolean(SP_PURCHARSE_VIP, false);
    }


    /**
     * The track parameter has its own key and is not removed by clearYoutubeLoginInfo, so it
     * survives a logout.
     */
    public static void saveYoutubeLoginCookieTrackParam(String data) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putString(SP_YOUTUBE_LOGIN_COOKIE_TRACKPARAM, data)
                .commit();
    }

    public static String getYoutubeLoginCookieTrackParam() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_YOUTUBE_LOGIN_COOKIE_TRACKPARAM, "");
    }


    /**
     * The whole cookie string is stored as given. getYoutubeAuthorization and
     * getYoutubeMusicAuthorization later pull the SAPISID value out of it.
     */
    public static void saveYoutubeLoginCookie(String data) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putString(SP_YOUTUBE_LOGIN_COOKIE, data)
                .commit();
    }

    public static String getYoutubeLoginCookie() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_YOUTUBE_LOGIN_COOKIE, "");
    }

    /**
     * Two separate commits: the cookie is removed first, then the account name. The track
     * parameter key is left in place.
     */
    public static void clearYoutubeLoginInfo() {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .remove(SP_YOUTUBE_LOGIN_COOKIE)
                .commit();
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .remove(SP_YOUTUBE_LOGIN_ACCOUNT)
                .commit();
    }

    public static void saveYoutubeLoginAccount(String data) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putString(SP_YOUTUBE_LOGIN_ACCOUNT, data)
                .commit();
    }

    public static String getSpYoutubeLoginAccount() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_YOUTUBE_LOGIN_ACCOUNT, "");
    }

    public static int getPlayTotalCount() {
        return b_2.b(SP_PLAY_COUNT, 0);
    }

    /**
     * Read through b_2.b with fallback 0 and stored back as count + 1, the same effect as the
     * local increment in the other counters.
     */
    public static void addPlayTotalCount() {
        int count = b_2.b(SP_PLAY_COUNT, 0);
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putInt(SP_PLAY_COUNT, count + 1).commit();
    }

    /**
     * The total is a float that callers accumulate and save back through saveTotalAdRevenue.
     * Unlike the daily figure, nothing here ever resets it.
     */
    public static float getTotalAdRevenue() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getFloat(SP_TOATAL_AdRevenue, 0f);
    }

    public static void saveTotalAdRevenue(float revenue) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putFloat(SP_TOATAL_AdRevenue, revenue).commit();
    }

    /**
     * resetSpData sets this to 0f on a new day. A value read before that reset runs still holds
     * the previous day's total.
     */
    public static float getDailyAdRevenue() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getFloat(SP_DAILY_AdRevenue, 0f);
    }

    public static void saveDailyAdRevenue(float value) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putFloat(SP_DAILY_AdRevenue, value).commit();
    }

    /**
     * Cleared to false by resetSpData each new day. saveDailyReward can only set it to true.
     */
    public static boolean getDailyReward() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getBoolean(SP_DAILY_REWARDED, false);
    }

    public static void saveDailyReward() {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putBoolean(SP_DAILY_REWARDED, true).commit();
    }


    /**
     * The fallback passed to b_2.b here is 12, not 0 as in the other counters.
     */
    public static int getWatchRewardCount() {
        return b_2.b(SP_WATCH_REWARD_COUNT, 12);
    }

    /**
     * Builds on getWatchRewardCount, so the same fallback applies to the first increment. This
     * count is not reset daily.
     */
    public static void addWatchRewardCount() {
        int count = getWatchRewardCount();
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putInt(SP_WATCH_REWARD_COUNT, count + 1).commit();
    }


    /**
     * One-way flag: no method here sets it back to false.
     */
    public static void saverIsCampainUser() {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putBoolean(SP_IS_CAMPAIN_USER, true).commit();
    }

    public static boolean isCampaniUser() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getBoolean(SP_IS_CAMPAIN_USER, false);
    }


    /**
     * Returns a fixed built-in string when no visitor data has been saved.
     */
    public static String getSpVisitorData() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_VISITOR_DATA, "CgtTa204bnp3OTctOCjY4c-vBjIKCgJVUxIEGgAgFg%3D%3D");
    }

    public static void saveVistorData(String data) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putString(SP_VISITOR_DATA, data).commit();
    }

    /**
     * Creates the ID lazily. The first call that finds no stored value, or an empty one, generates
     * a random UUID and commits it. Later calls return that same string until the app data is
     * cleared.
     */
    public static String getInstallId() {
        String id = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getString(SP_INSTALL_ID, "");
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putString(SP_INSTALL_ID, id).commit();
        }
        return id;
    }

    /**
     * Runs asynchronously. The Gson JSON of the whole list is written on the io scheduler, and the
     * method returns before that happens, so a getDataList right after may still read the previous
     * value. A null list writes nothing, and an empty list is stored as [].
     */
    public static <T> void setDataList(String tag, List<T> dataList) {
        if (dataList != null && dataList.size() >= 0) {
            // The Maybe completes with TRUE after the commit. Success and error are only logged on
            // the main thread; nothing is reported back to the caller.
            new CompositeDisposable().add(Maybe.fromCallable(() -> {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                                MainApplication.getContext());
                        //保存的数据转json
                        String strJson = new Gson().toJson(dataList);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(tag, strJson);
                        editor.commit();
                        return Boolean.TRUE;
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        // A Gson failure throws before putString, so the stored value stays
                        // unchanged and the error is only logged here.
                        LogUtil.e("tzh", "保存Play List fail");
                        LogUtil.e("tzh", throwable);
                    })
                    .doOnSuccess(aBoolean -> LogUtil.i("tzh", "保存Play List success"))
                    .doOnTerminate(() -> {
                    })
                    .subscribe());
        }
    }


    public static void saveUserSetReport() {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putBoolean(SP_USER_SET, true).commit();
    }

    public static boolean getUserSetReport() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getBoolean(SP_USER_SET, false);
    }

    /**
     * Synchronized on the class, like saveUserAgent and the event set methods, so these writes do
     * not interleave with each other. getInstallReport reads without taking the lock.
     */
    public static void saveInstallReport() {
        synchronized (SpUtils.class) {
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putBoolean(SP_INSTALL_REPORT, true).commit();
        }
    }

    public static boolean getInstallReport() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getBoolean(SP_INSTALL_REPORT, false);
    }


    /**
     * Stores any object through Java serialization. The bytes are Base64-encoded with DEFAULT
     * flags, which insert line breaks, and saved as a string. The object and everything it
     * references must be Serializable; otherwise writeObject throws an IOException that is only
     * printed, and nothing is saved.
     */
    public static void setObject(String key, Object object) {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
        //创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);// 将对象放到OutputStream中
            // 将对象转换成byte数组，并将其进行base64编码
            String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, objectStr);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not writing succeeded. Closing a
            // ByteArrayOutputStream has no effect, so the order of these closes does not matter.
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Inverse of setObject: decodes the Base64 string and deserializes it. Returns null when the
     * key is absent or when reading fails with a stream, I/O or missing-class error. The cast to T
     * is unchecked, so a wrong type only fails where the caller uses the result.
     */
    public static <T> T getObject(String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
        if (sp.contains(key)) {
            String objectStr = sp.getString(key, null);
            // DEFAULT decoding accepts the line breaks that DEFAULT encoding added in setObject.
            byte[] buffer = Base64.decode(objectStr, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                return (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * A result of 0 means no first-open time has been saved.
     */
    public static long getFirstOpentime() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getLong(SP_FIRST_OPEN_TIME, 0);
    }

    /**
     * Write-once: only the first call that finds 0 stores its time, and later calls are ignored.
     * Passing 0 leaves the key effectively unset, so a later call can still set it.
     */
    public static void saveFirstOpentime(long time) {
        if(getFirstOpentime() == 0){
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putLong(SP_FIRST_OPEN_TIME, time).commit();
        }
    }

    public static int getCurPlayPostion() {
        return b_2.b(SP_PLAY_CUR_POSITION, 0);
    }

    public static void saveCurPlayPostion(int postion) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putInt(SP_PLAY_CUR_POSITION, postion).commit();
    }

    public static String getUserAgent() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getString(SP_USER_AGENT, "");
    }

    public static void saveUserAgent(String userAgent) {
        synchronized (SpUtils.class) {
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putString(SP_USER_AGENT, userAgent).commit();
        }
    }


    public static int getInstallCount() {
        return b_2.b(SP_INSTALL_COUNT, 0);
    }

    /**
     * Reads the stored int directly from preferences with fallback 0 instead of going through
     * b_2.b, then increments, commits and logs the new total. For example, a stored 2 becomes 3
     * and is logged as install count = 3.
     */
    public static void addInstallCount() {
        int count = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getInt(SP_INSTALL_COUNT, 0);
        count++;
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putInt(SP_INSTALL_COUNT, count).commit();
        LogUtil.i("weezer_music","install count = " + count);
    }

    public static int getDownloadCount() {
        return b_2.b(SP_DOWNLOAD_COUNT, 0);
    }

    public static void addDownloadCount() {
        int count = b_2.b(SP_DOWNLOAD_COUNT, 0);
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putInt(SP_DOWNLOAD_COUNT, count + 1).commit();
    }

    public static int getDownloadInternalCount() {
        return b_2.b(SP_DOWNLOAD_INTER_COUNT, 0);
    }

    /**
     * The fallback given to b_2.b is AdConfigManager's download total, not 0. If b_2.b returns
     * that fallback, say 3, the first call stores 4; later calls add one to the stored value.
     */
    public static void addDownloadInternalCount() {
        int count = b_2.b(SP_DOWNLOAD_INTER_COUNT, AdConfigManager.getInstance().getDownloadToatalCount());
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putInt(SP_DOWNLOAD_INTER_COUNT, count + 1).commit();
    }

    /**
     * A saved code wins. Otherwise this falls back to the device locale's country, which is not
     * persisted and may itself be an empty string.
     */
    public static String getCountryCode() {
        String result = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_COUNTRY_CODE, "");
        if (StringUtils.isEmpty(result)) {
            result = Locale.getDefault().getCountry();
        }
        return result;
    }

    public static void saveCountryCode(String countryCode) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putString(SP_COUNTRY_CODE, countryCode).commit();
    }

    /**
     * Falls back to the same locale country code as getCountryCode, so without a saved name this
     * returns a code, not a name.
     */
    public static String getCountryName() {
        String result = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext())
                .getString(SP_COUNTRY, "");
        if (StringUtils.isEmpty(result)) {
            result = Locale.getDefault().getCountry();
        }
        return result;
    }

    public static void saveCountryName(String countryName) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit()
                .putString(SP_COUNTRY, countryName).commit();
    }

    /**
     * Builds a SAPISIDHASH value. The millisecond timestamp, the SAPISID cookie value and the
     * YouTube web origin, separated by spaces, are passed to StringUtils.encryptToSHA, and the
     * result is returned as SAPISIDHASH followed by the timestamp, an underscore and the hash. An
     * empty stored cookie gives an empty string.
     */
    public static String getYoutubeAuthorization() {
        String cookie = getYoutubeLoginCookie();
        if (StringUtils.isEmpty(cookie)) {
            return "";
        }
        String SAPISID = "";
        // Extraction works only when SAPISID= occurs exactly once with a non-empty tail. For A=1;
        // SAPISID=xy; B=2 the split gives "A=1; " and "xy; B=2", and the value becomes xy. With
        // zero or several matches, or a trailing SAPISID= whose empty tail split drops, SAPISID
        // stays empty and the hash is still computed over it.
        String[] split = cookie.split("SAPISID=");
        if (split.length == 2) {
            SAPISID = split[1];
            // the value ends at the next ';', or at the end when it is the last cookie
            int end = SAPISID.indexOf(";");
            if (end >= 0) {
                SAPISID = SAPISID.substring(0, end);
            }
        }
        // Uses milliseconds here, while the music variant uses seconds. The same timestamp string
        // goes into both the hashed text and the returned prefix, so the two agree within one
        // call.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String s = timestamp + " " + SAPISID + " " + "https://www.youtube.com";
        String encode = StringUtils.encryptToSHA(s);
        s = "SAPISIDHASH " + timestamp + "_" + encode;
        return s;
    }

    /**
     * Same construction as getYoutubeAuthorization, but with the YouTube Music origin and a
     * timestamp in seconds.
     */
    public static String getYoutubeMusicAuthorization() {
        String cookie = getYoutubeLoginCookie();
        if (StringUtils.isEmpty(cookie)) {
            return "";
        }
        String SAPISID = "";
        String[] split = cookie.split("SAPISID=");
        if (split.length == 2) {
            SAPISID = split[1];
            // the value ends at the next ';', or at the end when it is the last cookie
            int end = SAPISID.indexOf(";");
            if (end >= 0) {
                SAPISID = SAPISID.substring(0, end);
            }
        }
        // Whole seconds since the epoch: a clock reading of 1234567 ms gives 1234.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String s = timestamp + " " + SAPISID + " https://music.youtube.com";
        String encode = StringUtils.encryptToSHA(s);
        s = "SAPISIDHASH " + timestamp + "_" + encode;
        return s;
    }

    public static int getSubGuideShowCount() {
        return b_2.b(SP_SHOW_SUB_GUIDE_COUNT, 0);
    }

    /**
     * Increments through getSubGuideShowCount, so the fallback 0 there also seeds the first
     * increment.
     */
    public static void addSubGuideShowCount() {
        int count = getSubGuideShowCount();
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putInt(SP_SHOW_SUB_GUIDE_COUNT, count + 1).commit();
    }

    /**
     * Returns 0 when the guide was never shown. The time and the count are stored under separate
     * keys, and nothing here keeps them in step.
     */
    public static long getSubGuideShowTime() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getLong(SP_SHOW_SUB_GUIDE_TIME, 0);
    }

    public static void saveSubGuideShowTime(long time) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putLong(SP_SHOW_SUB_GUIDE_TIME, time).commit();
    }


    /**
     * One-way flag: saveRatingStar only ever sets it to true.
     */
    public static boolean getRatingStar() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getBoolean(SP_RATING_STAR, false);
    }

    public static void saveRatingStar() {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putBoolean(SP_RATING_STAR, true).commit();
    }

    /**
     * One-way flag, like the rating star: there is no method here to clear it.
     */
    public static void saveDownlaodGuide() {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putBoolean(SP_DOWNLOAD_GUIDE, true).commit();
    }

    public static boolean getDownlaodGuide() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getBoolean(SP_DOWNLOAD_GUIDE, false);
    }

    /**
     * Replaces the whole stored set with the given one, so a caller adding an event must pass the
     * complete set.
     */
    public static void saveEventData(Set<String> data) {
        synchronized (SpUtils.class) {
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putStringSet(SP_EVENT_REPORT, data).commit();
        }
    }

    /**
     * Returns null, not an empty set, when nothing is stored. By the SharedPreferences contract
     * the returned set must not be modified in place; copy it, change the copy and pass that to
     * saveEventData.
     */
    public static Set<String> getEventSet() {
        synchronized (SpUtils.class) {
            return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getStringSet(SP_EVENT_REPORT, null);
        }
    }

    /**
     * Reads an asset from the APK into a String using the platform default charset. The buffer is
     * sized from available() and filled with a single read call. Returns null if opening or
     * reading throws.
     */
    public static String loadAssert(String name) {
        InputStream fis = null;
        String result = null;
        try {
            fis = MainApplication.getContext().getResources().getAssets().open(name);
            int size = fis.available();

            byte[] buffer = new byte[size];
            fis.read(buffer);
            result = new String(buffer);
        } catch (IOException e) {
            LogUtil.e("mixad", e);
        }
        return result;
    }

    /**
     * Inverse of setDataList. Parses the stored JSON array and converts each element to cls with
     * Gson, since the element type cannot be recovered from T at runtime. Returns an empty list
     * when the key is missing. Any parse failure also yields an empty list, including a stored
     * value that is not a JSON array.
     */
    public static <T> List<T> getDataList(String tag, Class<T> cls) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                MainApplication.getContext());
        List<T> dataList = new ArrayList<T>();
        try {
            //从sp中获取json数据
            String strJson = sharedPreferences.getString(tag, null);
            if (null == strJson) {
                return dataList;
            }
            Gson gson = new Gson();
            JsonArray array = JsonParser.parseString(strJson).getAsJsonArray();
            for (JsonElement elem : array) {
                T cfg = gson.fromJson(elem, cls);
                dataList.add(cfg);

            }
        } catch (Exception e) {
            LogUtil.e("tzh", e);
            // Cleared so that elements converted before the failure are not returned as a partial
            // list.
            dataList.clear();
        }
        return dataList;
    }

    public static int getSubDialogShowCount() {
        return b_2.b(SP_SHOW_SUB_DIALOG_COUNT, 0);
    }

    /**
     * Same pattern as the subscription guide counters, under separate keys, so the dialog and the
     * guide are counted independently.
     */
    public static void addSubDialogShowCount() {
        int count = getSubDialogShowCount();
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putInt(SP_SHOW_SUB_DIALOG_COUNT, count + 1).commit();
    }

    /**
     * Returns 0 when the dialog was never shown. It is updated only through saveSubDialogShowTime,
     * separately from the dialog count.
     */
    public static long getSubDialogShowTime() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getLong(SP_SHOW_SUB_DIALOG_TIME, 0);
    }

    public static void saveSubDialogShowTime(long time) {
        PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit().putLong(SP_SHOW_SUB_DIALOG_TIME, time).commit();
    }
}
