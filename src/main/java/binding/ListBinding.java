/*
 * Each instance takes one role, picked by kind. getInstance builds a singleton whose private
 * constructor calls refresh. refresh reads the stored purchase config from the default shared
 * preferences, parses it with nanojson and fills source, subsIds and inAppIds. getProductIds,
 * getSubscriptionIds and getInAppIds read those lists under the same instance lock as refresh, so
 * a reader never sees half-filled lists. Instances built with a target and a kind serve as the ad
 * paid-event listener or as a confirm-dialog action, and cast target to the owner their kind
 * expects; parseSettings reads no instance state.
 */
package binding;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.billingclient.api.p_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ads.callback.RewardedInterstitialLoadCallback;
import app.db.DbController;
import app.dialog.ConfirmListener;
import app.music.player.MoreMenuClickListener;
import app.music.player.SongMenuClickListener;
import app.music.task.DownloadUtils;
import music.tzh.zzyy.weezer.MainApplication;
import settings.SettingsData;

/**
 * R8 merge of several app classes, told apart by kind:
 * - getInstance(): the purchase config (remote config key "purcharse_config", kept in the preference
 *   sp_purcharse_config as a JSON object). Its keys: "name" (the test name reported as the purchase
 *   source), "subs_purduct" and "inapp_purduct" (comma separated product ids), "small_purduct" (read by
 *   PurchaseManager). The bundled defaults name no product, so without a fetched config the lists are empty.
 * - kind 12: the view binding of a loading layout (root and container are the LinearLayout).
 * - kind 9: AdMob paid-event listener of RewardedInterstitialLoadCallback.
 * - kind 18: confirm of MoreMenuClickListener (cancel the running download).
 * - kind 19: confirm of SongMenuClickListener (delete the local song).
 * - parseSettings: the Crashlytics cached settings parser that R8 merged in.
 */
public final class ListBinding implements OnPaidEventListener, ConfirmListener {
    /**
     * Created lazily by getInstance and guarded by the class lock, because getInstance is static
     * synchronized.
     */
    private static ListBinding instance;

    /**
     * For the config singleton this is -1, which onConfirm's switch ignores.
     */
    public final int kind;
    /**
     * root and container are set to this same object, so all three fields name one reference.
     */
    public final Object target;
    public final Object root;
    public final Object container;
    /** Kind 20 of app.tasks2.TaskRunnable stores the surface sync group here. */
    public Object syncGroup;

    /** Purchase config, a nanojson JsonObject (empty when nothing is stored). */
    public Object configStore;
    /**
     * Replaced on every refresh by the config's "name", or by an empty string when the key is
     * absent.
     */
    private String source = "";
    /**
     * Cleared and refilled by splitIds on each refresh, and read only under the instance lock.
     */
    private final ArrayList<String> subsIds = new ArrayList<>();
    private final ArrayList<String> inAppIds = new ArrayList<>();

    /**
     * Used for the listener roles: refresh is not called here, so configStore stays null and both
     * id lists stay empty.
     */
    public ListBinding(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.root = target;
        this.container = target;
    }

    private ListBinding() {
        // A null target and kind -1, so this instance serves only the purchase config role.
        this(null, -1);
        // Loads the config on first access, so getInstance never returns an instance whose lists
        // are still unread.
        refresh();
    }

    public static synchronized ListBinding getInstance() {
        if (instance == null) {
            instance = new ListBinding();
        }
        return instance;
    }

    /** Re-reads the stored purchase config. */
    public synchronized void refresh() {
        // Starts as an empty object, so a missing, empty or unparsable preference still leaves a
        // config whose reads return their defaults.
        JsonObject config = new JsonObject();
        try {
            // Any exception in this block, a parse failure included, is logged, and the empty
            // config from above is kept.
            Context context = MainApplication.instance.getApplicationContext();
            String json = PreferenceManager.getDefaultSharedPreferences(context).getString("sp_purcharse_config", "");
            if (json != null && !json.isEmpty()) {
                config = JsonParser.object().from(json);
            }
        } catch (Exception e) {
            Log.e("purcharse", e.getMessage(), e);
        }
        // Assigned after the try, so a failed read replaces any earlier config with the empty one
        // instead of keeping the old values.
        configStore = config;
        source = config.getString("name", "");
        // Example: "a, b,,c " yields [a, b, c], because each piece is trimmed and the empty ones
        // are dropped.
        splitIds(config.getString("subs_purduct", ""), subsIds);
        splitIds(config.getString("inapp_purduct", ""), inAppIds);
        Log.i("purcharse", "purcharse config source = " + source + " subs = " + subsIds + " inapp = " + inAppIds);
    }

    private static void splitIds(String ids, ArrayList<String> out) {
        // Clears first, so ids from an earlier refresh never survive into a new config.
        out.clear();
        if (ids == null) {
            return;
        }
        // split drops trailing empty pieces and the emptiness check drops the rest, so "" or ",,"
        // gives no ids.
        for (String id : ids.split(",")) {
            String trimmed = id.trim();
            if (!trimmed.isEmpty()) {
                out.add(trimmed);
            }
        }
    }

    /** Every product id of the config, subscriptions first. */
    public synchronized List<String> getProductIds() {
        // Returns a fresh list, so a caller can change it without touching the stored ids.
        ArrayList<String> ids = new ArrayList<>(subsIds);
        ids.addAll(inAppIds);
        return ids;
    }

    /** Subscription products to query, as billing products of type "subs". */
    public synchronized ArrayList getSubscriptionIds() {
        // Each call builds new p_2 objects from the current subsIds, so the result reflects the
        // latest refresh.
        return toProducts(subsIds, "subs");
    }

    /** In-app products to query, as billing products of type "inapp". */
    public synchronized ArrayList getInAppIds() {
        return toProducts(inAppIds, "inapp");
    }

    /**
     * Builds one p_2 per id with the same type string and keeps the id order; an empty id list
     * gives an empty result.
     */
    private static ArrayList toProducts(List<String> ids, String type) {
        ArrayList<p_2> products = new ArrayList<>();
        for (String id : ids) {
            products.add(new p_2(id, type));
        }
        return products;
    }

    /** The test name of the current config, reported as the purchase source. */
    public synchronized String getSource() {
        return source;
    }

    /**
     * getSourceInfo, getPurchaseSource and getState all return getSource's value, so each one
     * takes the instance lock through it.
     */
    public String getSourceInfo() {
        return getSource();
    }

    public String getPurchaseSource() {
        return getSource();
    }

    public String getState() {
        return getSource();
    }

    /**
     * Crashlytics settings: "expires_at" when given, else now plus "cache_duration" seconds (3600 when
     * missing).
     */
    public SettingsData parseSettings(JSONObject json) {
        long expiresAt;
        // expires_at is used as given; only the fallback below is computed in milliseconds here.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            // Example: with cache_duration 60 and now at 1,000,000 ms, expiresAt is 1,060,000;
            // with no key it is now plus 3,600,000. The 1000L makes the product a long.
            expiresAt = System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L;
        }
        return new SettingsData(expiresAt);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Kind 9. Nothing is reported for a null value or when no loaded adapter info is present.
        if (adValue == null) {
            return;
        }
        // The cast expects the RewardedInterstitialLoadCallback that kind 9 carries as target;
        // kind itself is not checked in this method.
        RewardedInterstitialLoadCallback loadCallback = (RewardedInterstitialLoadCallback) target;
        Log.i("mixad", "admob onPaidEvent adValue.getValueMicros()= " + adValue.getValueMicros());
        AdapterResponseInfo info = loadCallback.holder.rewardedInterstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
        // Revenue is reported only when the loaded adapter info exists, because the ad source name
        // comes from it.
        if (info != null) {
            String adSourceName = info.getAdSourceName();
            Log.i("mixad", "admob loadRewardInterstitialAd adSourceName = " + adSourceName);
            // Passes the value in micros as an unscaled double, together with the currency and
            // precision type from the same AdValue.
            loadCallback.callback.reportAdRevenue("admob", adSourceName, (double) adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), "rewarded", "24.4.0");
        }
    }

    @Override
    public void onConfirm() {
        // Kinds other than 18 and 19, the singleton's -1 included, do nothing.
        switch (kind) {
            case 18: {
                // The download is still queued or running: drop the task and its records.
                MoreMenuClickListener listener = (MoreMenuClickListener) target;
                // The removal call runs before the dismiss, so the dialog closes only after it
                // returns.
                DownloadUtils.removeDownloadTask(listener.musicData);
                listener.dialog.dismiss();
                break;
            }
            case 19: {
                // Marks the local song deleted and drops its row.
                SongMenuClickListener listener = (SongMenuClickListener) target;
                // This kind marks the song deleted by saving its record, and only then removes the
                // list row.
                DbController.getInstance().saveLocalAudio(listener.musicData);
                // With no queue there is no row to remove; position must still index the item that
                // was shown when the menu opened.
                if (listener.queue != null) {
                    listener.queue.removeItem(listener.position);
                }
                break;
            }
            default:
                break;
        }
    }
}
