package music.tzh.zzyy.weezer.config;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import helper.LogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.SpUtils;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.Utils;

public class MyRemoteConfig{

    private static MyRemoteConfig instance;
    public String adConfigParam = "";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public MyRemoteConfig() {
        this.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        this.mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        this.mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default);
    }

    public static MyRemoteConfig getInstance() {
        if (instance == null) {
            instance = new MyRemoteConfig();
        }
        return instance;
    }

    private void updatePurcharseConfig() {
        String string = this.mFirebaseRemoteConfig.getString("purcharse_config");
        LogUtil.i("RemoteConfig", "updatePurcharseConfig config = " + string);
        if (!StringUtils.isEmpty(string)) {
           SpUtils.savePurcharseConfig(string);
        }
    }

    public List<String> closeDownloadCountryList() {
        String string = this.mFirebaseRemoteConfig.getString("close_download_country");
        LogUtil.i("RemoteConfig", "close_download_country = " + string);
        return Arrays.asList(string.split(","));
    }

    public void fetchWelcome() {
        long startTime = System.currentTimeMillis();
        this.mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
                if (task.isSuccessful()) {
                    LogUtil.i("RemoteConfig", "Fetch remote config success");
                    MyRemoteConfig.this.updateAdConfig();
                    MyRemoteConfig.this.updatePurcharseConfig();
                    return;
                }
                LogUtil.e("RemoteConfig", "Fetch remote config fail");
            }
        });
    }

    public String getAdConfigForNewerCampain() {
        LogUtil.i("RemoteConfig", "getAdConfigForNewerCampain = " + this.mFirebaseRemoteConfig.getString("ab_config_newer"));
        return this.mFirebaseRemoteConfig.getString("ab_config_newer");
    }

    public String getAdConfigForNewerOrganic() {
        LogUtil.i("RemoteConfig", "getAdConfigForNewerOrganic = " + this.mFirebaseRemoteConfig.getString("ab_config_organic_newer"));
        return this.mFirebaseRemoteConfig.getString("ab_config_organic_newer");
    }

    public long getAdForNewUserTime() {
        LogUtil.i("RemoteConfig", "getAdForNewUserTime = " + this.mFirebaseRemoteConfig.getLong("ad_for_newer_time"));
        return this.mFirebaseRemoteConfig.getLong("ad_for_newer_time");
    }

    public List<String> getAdjustEventList() {
        String string = this.mFirebaseRemoteConfig.getString("adjust_event_list");
        LogUtil.i("RemoteConfig", "getAdjustEventList = " + string);
        return Arrays.asList(string.split(","));
    }

    public List<Float> getAdsLTVThThreshold() {
        String string = this.mFirebaseRemoteConfig.getString("ads_top_daily_ltv");
        ArrayList<Float> arrayList = new ArrayList<>();
        LogUtil.i("RemoteConfig", "getAdsLTVThThreshold ads_top_daily_ltv = " + string);
        if (!StringUtils.isEmpty(string)) {
            for (String str : Arrays.asList(string.split(","))) {
                try {
                    arrayList.add(Float.valueOf(str));
                } catch (Exception unused) {
                    // values that are not numbers are skipped
                }
            }
        }
        return arrayList;
    }

    public float getAdsToatalRevenue001() {
        LogUtil.i("RemoteConfig", "getAdsToatalRevenue001 = " + this.mFirebaseRemoteConfig.getString("ads_revenue_001"));
        return (float) this.mFirebaseRemoteConfig.getDouble("ads_revenue_001");
    }

    public String getAdwinUrl() {
        LogUtil.i("RemoteConfig", "getAdwinUrl = " + this.mFirebaseRemoteConfig.getString("adwin_web_url"));
        return this.mFirebaseRemoteConfig.getString("adwin_web_url");
    }

    public List<String> getFirebaseAdImpression() {
        String string = this.mFirebaseRemoteConfig.getString("firebase_ad_impression");
        LogUtil.i("RemoteConfig", "getAdjustEventList = " + string);
        return Arrays.asList(string.split(","));
    }

    public long getFirstOpenInternalTime() {
        LogUtil.i("RemoteConfig", "getFirstOpenInternalTime = " + this.mFirebaseRemoteConfig.getLong("organic_first_open_intertime"));
        return this.mFirebaseRemoteConfig.getLong("organic_first_open_intertime");
    }

    public int getFirstShowSubGuideStrategy(){
        LogUtil.i("RemoteConfig", "isShowPurcharse = " + this.mFirebaseRemoteConfig.getString("first_show_sub_strategy"));
        return Integer.valueOf(this.mFirebaseRemoteConfig.getString("first_show_sub_strategy"));
    }

    public List<String> getHighAdPositionList() {
        String string = this.mFirebaseRemoteConfig.getString("high_ad_position");
        LogUtil.i("RemoteConfig", "getHighAdPositionList = " + string);
        return Arrays.asList(string.split(","));
    }

    public String getOrganicAdConfig() {
        return this.mFirebaseRemoteConfig.getString("ad_json_organic");
    }

    public float getOrganicUserStartCount() {
        long count = this.mFirebaseRemoteConfig.getLong("organic_user_start_count");
        LogUtil.i("RemoteConfig", "organic_user_start_count = " + count);
        return count;
    }

    public String getPlayRequestParam() {
        LogUtil.i("RemoteConfig", "getPlayRequestParam = " + this.mFirebaseRemoteConfig.getString("play_request_param"));
        return this.mFirebaseRemoteConfig.getString("play_request_param");
    }

    public int getPurcharseDialogShowCount(){
        LogUtil.i("RemoteConfig", "getPurcharseUIMode = " + this.mFirebaseRemoteConfig.getString("purcharse_dialog_show_count"));
        return Integer.valueOf(this.mFirebaseRemoteConfig.getString("purcharse_dialog_show_count"));
    }

    public String getPurcharseUIMode() {
        LogUtil.i("RemoteConfig", "getPurcharseUIMode = " + this.mFirebaseRemoteConfig.getString("purcharse_ui_mode"));
        return this.mFirebaseRemoteConfig.getString("purcharse_ui_mode");
    }

    public List<String> getShieldVideoList() {
        String string = this.mFirebaseRemoteConfig.getString("shield_video_list");
        LogUtil.i("RemoteConfig", "shield_video_list = " + string);
        return Arrays.asList(string.split(","));
    }

    /**
     * 订阅引导页面能显示的次数
     */
    public int getShowSubGuideCount(){
        LogUtil.i("RemoteConfig", "isShowPurcharse = " + this.mFirebaseRemoteConfig.getString("show_sub_guide_count"));
        return Integer.valueOf(this.mFirebaseRemoteConfig.getString("show_sub_guide_count"));
    }

    public long getSplashOpenDuration() {
        LogUtil.i("RemoteConfig", "getSplashOpenDuration = " + this.mFirebaseRemoteConfig.getLong("splash_open_duration"));
        return this.mFirebaseRemoteConfig.getLong("splash_open_duration");
    }

    public String getUpdateLink() {
        LogUtil.i("RemoteConfig", "update_link = " + this.mFirebaseRemoteConfig.getString("update_link"));
        return this.mFirebaseRemoteConfig.getString("update_link");
    }

    public String getUpdateWindow() {
        LogUtil.i("RemoteConfig", "update_window = " + this.mFirebaseRemoteConfig.getString("update_window"));
        return this.mFirebaseRemoteConfig.getString("update_window");
    }

    public boolean isAdClose() {
        LogUtil.i("RemoteConfig", "isAdClose = " + this.mFirebaseRemoteConfig.getString("admob_config"));
        return this.mFirebaseRemoteConfig.getString("admob_config").equals(String.valueOf(1));
    }

    /**
     * @return true：防侦察
     * false:正常模式
     */
    public boolean isClockMode() {
        LogUtil.i("RemoteConfig", "cloak_model = " + this.mFirebaseRemoteConfig.getString("cloak_model"));
        return this.mFirebaseRemoteConfig.getString("cloak_model").equals(String.valueOf(0));
    }

    public boolean isPurcharseBannerShow(){
        LogUtil.i("RemoteConfig", "getPurcharseUIMode = " + this.mFirebaseRemoteConfig.getString("purcharse_banner_show"));
        return this.mFirebaseRemoteConfig.getString("purcharse_banner_show").equals("1");
    }

    public boolean isReportFbAdsRevenue001Value() {
        LogUtil.i("RemoteConfig", "isReportFbAdsRevenu001Value = " + this.mFirebaseRemoteConfig.getString("fb_taichi_001"));
        return this.mFirebaseRemoteConfig.getString("fb_taichi_001").equals(String.valueOf(1));
    }

    public boolean isReportFbImpressionValue() {
        LogUtil.i("RemoteConfig", "isReportFbImpressionValue = " + this.mFirebaseRemoteConfig.getString("fb_ad_impression"));
        return this.mFirebaseRemoteConfig.getString("fb_ad_impression").equals(String.valueOf(1));
    }

    public boolean isReportFbTopDailyLtvValue() {
        LogUtil.i("RemoteConfig", "isReportFbTopDailyLtvValue = " + this.mFirebaseRemoteConfig.getString("fb_top_daily_ltv"));
        return this.mFirebaseRemoteConfig.getString("fb_top_daily_ltv").equals(String.valueOf(1));
    }

    public boolean isReportMaxMediationAdmobRevenue() {
        LogUtil.i("RemoteConfig", "isReportMaxMediationAdmobRevenue = " + this.mFirebaseRemoteConfig.getString("is_max_m_admob_report"));
        return this.mFirebaseRemoteConfig.getString("is_max_m_admob_report").equals(String.valueOf(0));
    }

    public boolean isShowAdwinAd() {
        return !"0".equalsIgnoreCase(getAdwinUrl()) && !StringUtils.isEmpty(getAdwinUrl());
    }

    public boolean isShowHighAd(String position) {
        List<String> highAdPositionList = getInstance().getHighAdPositionList();
        if (highAdPositionList != null) {
            for (String entry : highAdPositionList) {
                if (entry.equalsIgnoreCase("All")) {
                    return true;
                }
                if (entry.equalsIgnoreCase(position)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 是否显示订阅引导页面，0为不显示，1为显示
     */
    public boolean isShowPurcharse(){
        LogUtil.i("RemoteConfig", "isShowPurcharse = " + this.mFirebaseRemoteConfig.getString("show_purcharse"));
        return this.mFirebaseRemoteConfig.getString("show_purcharse").equals(String.valueOf(1));
    }

    public void updateAdConfig() {
        String string = this.mFirebaseRemoteConfig.getString("ab_config_android_new");
        LogHelper.log("updateAdConfig adConfig = ", string, "RemoteConfig");
        this.adConfigParam = "ab_config_android_new--\u8001\u7528\u6237\u63a8\u5e7f\u91cf";
        String organicAdConfig = getOrganicAdConfig();
        String adConfigForNewerOrganic = getAdConfigForNewerOrganic();
        String adConfigForNewerCampain = getAdConfigForNewerCampain();
        if (!StringUtils.isEmpty(organicAdConfig) && !SpUtils.isCampaniUser()) {
            if (System.currentTimeMillis() - SpUtils.getFirstOpentime() <= getFirstOpenInternalTime() * 60000) {
                this.adConfigParam = "ad_json_organic--\u8001\u7528\u6237\u81ea\u7136\u91cf";
                LogUtil.i("mixad", "\u5e7f\u544a\u914d\u7f6e--\u8001\u7528\u6237\u81ea\u7136\u91cf\u5e7f\u544a\u914d\u7f6e\u3002\u3002\u3002");
                string = organicAdConfig;
            } else {
                LogUtil.i("mixad", "\u5e7f\u544a\u914d\u7f6e--\u8001\u7528\u6237\u63a8\u5e7f\u91cf\u5e7f\u544a\u914d\u7f6e\u3002\u3002\u3002");
            }
        }
        if (Utils.isNewUser()) {
            if (SpUtils.isCampaniUser() && !StringUtils.isEmpty(adConfigForNewerCampain)) {
                this.adConfigParam = "ab_config_newer--\u65b0\u7528\u6237\u63a8\u5e7f\u91cf";
                LogUtil.i("mixad", "\u5e7f\u544a\u914d\u7f6e--\u65b0\u7528\u6237\u63a8\u5e7f\u91cf\u5e7f\u544a\u914d\u7f6e\u3002\u3002\u3002");
                adConfigForNewerOrganic = adConfigForNewerCampain;
            } else if (SpUtils.isCampaniUser() || StringUtils.isEmpty(adConfigForNewerOrganic)) {
                adConfigForNewerOrganic = string;
            } else {
                this.adConfigParam = "ab_config_organic_newer--\u65b0\u7528\u6237\u81ea\u7136\u91cf";
                LogUtil.i("mixad", "\u5e7f\u544a\u914d\u7f6e--\u65b0\u7528\u6237\u81ea\u7136\u91cf\u5e7f\u544a\u914d\u7f6e\u3002\u3002\u3002");
            }
        } else {
            adConfigForNewerOrganic = string;
        }
        try {
            if (!StringUtils.isEmpty(adConfigForNewerOrganic)) {
                String decoded = new String(Base64.decode(adConfigForNewerOrganic, 2));
                LogUtil.i("RemoteConfig", "updateAdConfig decode adConfig = " + decoded);
                SpUtils.saveAdConfig(decoded);
            }
        } catch (Exception e) {
            LogUtil.e("RemoteConfig", e);
        }
    }
}
