/*
 * Shows a settings screen with links to the privacy policy, the user agreement and feedback mail,
 * an optional entry for ad consent privacy options, and a button that plays a rewarded ad. Each
 * completed reward adds one to a count kept in SpUtils, which the screen displays. The view is
 * built once and reused, and every onCreateView refreshes the count shown. The reward button first
 * asks for confirmation. If the ad is loaded it plays at once; otherwise a load is started unless
 * one is already running, a spinner shows for three seconds, and then the ad plays if it is ready
 * or a not-available toast appears.
 */
package music.tzh.zzyy.weezer.verify;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.databinding.FragmentVerifySettingBinding;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;
import music.tzh.zzyy.weezer.ump.GoogleMobileAdsConsentManager;
import music.tzh.zzyy.weezer.utils.SettingUtls;
import music.tzh.zzyy.weezer.utils.SpUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;

public class VerifySettingFragment extends BaseFrag implements View.OnClickListener {

    /**
     * Kept across view recreations; onCreateView inflates and wires the clicks only while this is
     * null.
     */
    private FragmentVerifySettingBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All clicks except privacy settings go through onClick below, which dispatches on the
        // view id.
        if (binding == null){
            binding = FragmentVerifySettingBinding.inflate(inflater,container,false);
            binding.headerLayout.headerTitle.setText(R.string.setting);
            binding.versionName.setText("V3.4.1");
            binding.headerLayout.headerBack.setOnClickListener(this);
            binding.privacyPolicy.setOnClickListener(this);
            binding.userProtocal.setOnClickListener(this);
            binding.feedback.setOnClickListener(this);
            binding.btnWartchRewardad.setOnClickListener(this);
            // The privacy settings entry is made visible only when the consent manager reports
            // that options are required; otherwise it keeps the visibility set in the layout.
            if (GoogleMobileAdsConsentManager.getInstance(getContext()).isPrivacyOptionsRequired()){
                binding.privacySettings.setVisibility(View.VISIBLE);
            }
            // Opens the consent privacy options form; its dismissal callback does nothing,
            // including when a form error is passed.
            binding.privacySettings.setOnClickListener( (View.OnClickListener) view->
                    GoogleMobileAdsConsentManager.getInstance(getContext()).showPrivacyOptionsForm(getActivity(), new ConsentForm.OnConsentFormDismissedListener() {
                @Override
                public void onConsentFormDismissed(@Nullable FormError formError) {

                }
            })
            );
        }
        // Read on every call, so returning to a reused view still shows the current reward count.
        int count = SpUtils.getWatchRewardCount();
        binding.remainingTime.setText(getString(R.string.remaing_time,count));
        return binding.getRoot();
    }

    /**
     * On completion, adds one to the stored count and shows the new total in both a toast and the
     * label; a load error only shows the not-available toast.
     */
    private void showRewardAd(){
        AdManager.getInstance().showSettingRewardAd("setting_reward_ad", new AdListener() {
            @Override
            public void OnAdLoadError(int error) {
                super.OnAdLoadError(error);
                ToastUtils.showShort(getString(R.string.ad_not_available));
            }

            @Override
            public void OnRewardedCompleted() {
                super.OnRewardedCompleted();
                SpUtils.addWatchRewardCount();
                int count = SpUtils.getWatchRewardCount();
                ToastUtils.showShort(getString(R.string.watch_reward_success,count));
                binding.remainingTime.setText(getString(R.string.remaing_time,count));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.header_back:
                ((VerifyActivity)getActivity()).onBackPressed();
                break;
            case R.id.privacy_policy:
                SettingUtls.privacy(getContext());
                break;
            case R.id.user_protocal:
                SettingUtls.userPortocal(getContext());
                break;
            case R.id.feedback:
                SettingUtls.SendEmail(getActivity());
                break;
            case R.id.btn_wartch_rewardad:
                DialogManager.showWatchRewardConfirmDialog(getContext(), getString(R.string.watch_reward_hint), new DialogClickListener() {
                    @Override
                    public void OnConfirmClick() {
                        // Three cases: a loaded ad plays now; a missing or idle control starts a
                        // new load; a control that is already loading is just waited on.
                        if (AdManager.getInstance().getSettingRewardControl() != null && AdManager.getInstance().getSettingRewardControl().isLoaded()){
                            showRewardAd();
                        }else {
                            if (AdManager.getInstance().getSettingRewardControl() == null || (!AdManager.getInstance().getSettingRewardControl().isLoading() && !AdManager.getInstance().getSettingRewardControl().isLoaded())){
                                AdManager.getInstance().loadSettingRewardAd("setting_reward_ad");
                            }
                            binding.loadingLayout.setVisibility(View.VISIBLE);
                            // The spinner turns through a full circle every second and repeats
                            // until the delayed task ends it.
                            ObjectAnimator rotationAnimotor = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 359f);
                            rotationAnimotor.setRepeatCount(ObjectAnimator.INFINITE);
                            rotationAnimotor.setDuration(1000);
                            rotationAnimotor.setInterpolator(new LinearInterpolator());
                            rotationAnimotor.start();
                            // Give the ad a few seconds to load before giving up
                            binding.getRoot().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The binding may be gone by the time this runs three seconds
                                    // later. A screen the user has left shows no ad and no toast.
                                    if (binding != null){
                                        binding.loadingLayout.setVisibility(View.GONE);
                                        rotationAnimotor.end();
                                    }
                                    if (!isAdded()){
                                        return;
                                    }
                                    // Checked again after the three-second wait; an ad that
                                    // finishes loading later is not played by this click.
                                    if (AdManager.getInstance().getSettingRewardControl() != null && AdManager.getInstance().getSettingRewardControl().isLoaded()){
                                        showRewardAd();
                                    }else {
                                        ToastUtils.showShort(getString(R.string.ad_not_available));
                                    }
                                }
                            },3000);
                        }
                    }

                    @Override
                    public void OnCancelClick() {

                    }
                });
                break;
        }
    }
}
