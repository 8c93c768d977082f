/*
 * Runs the settings screen. onCreateView builds a ContentBinding once from the inflated layout,
 * points the clickable views at this fragment, and fills in the cache size and reward count.
 * onClick then branches on the tapped view's id: go back, open the policy or terms pages, send
 * feedback, show a token dialog after repeated taps on the version row, confirm clearing the
 * cache, or confirm watching a rewarded ad. onCreateView and both dialog builders look up each
 * required child view and throw a NullPointerException naming the first one missing.
 */
package app.ui;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.RemoteConfigHelper;
import app.music.binding.ContentBinding;
import base.BaseFragment;
import consent.ConsentManager;
import music.tzh.zzyy.weezer.download.FileUtils;
import app.music.parser.MusicDetailParser;
import app.music.player.ClickListener;
import app.music.player.DialogClickListener;
import app.music.player.DialogHelper;
import app.util2.AppHelpers;

import com.google.android.ump.ConsentInformation;
import com.moloco.sdk.internal.services.bidtoken.g_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j;

import io.bidmachine.media3.ui.f_2;

import music.tzh.zzyy.weezer.ui.MainActivity;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Counts taps on the version row; it is reset to 0 only after the token dialog opens.
     */
    public int versionClickCount = 0;
    /**
     * Holds the cache size read from FileUtils.getCacheFileSize() in onCreateView. It is formatted
     * for the cache row and reused in the clear-cache prompt without being read again.
     */
    public long timestamp;
    /**
     * Null until the first onCreateView and kept afterwards, so later calls reuse the same views;
     * DispatchRunnable also reads it to hide the loading actions.
     */
    public ContentBinding binding;

    public SettingsFragment() {
    }


    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.header_back) {
            ((MainActivity) getActivity()).onBackPressed();
            return;
        }
        // The policy, terms and feedback rows each hand the fragment's context or activity to
        // AppHelpers and return.
        if (id == R.id.privacy_policy) {
            AppHelpers.openPrivacyPolicy(getContext());
            return;
        }
        if (id == R.id.user_protocal) {
            AppHelpers.openTermsOfService(getContext());
            return;
        }
        if (id == R.id.feedback) {
            AppHelpers.sendFeedback(getActivity());
            return;
        }
        if (id == R.id.version_info) {
            // Taps one to five only log the count and return; the sixth passes the check, opens
            // the dialog and resets the count, so each later dialog again needs six taps.
            versionClickCount++;
            Log.i("mixad", "versionClickCount = " + versionClickCount);
            if (versionClickCount <= 5) {
                return;
            }
            Context context = getContext();
            View inflateBinding = LayoutInflater.from(context).inflate(R.layout.dialog_setting_token, null, false);
            // i always holds the id currently being looked up, so the exception below names the
            // first view that is missing.
            int i = R.id.title;
            TextView tvUrl = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, inflateBinding);
            if (tvUrl != null) {
                i = R.id.token;
                TextView textView = (EditText) AppHelpers.findViewByIdDeep(R.id.token, inflateBinding);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflateBinding;
                    AlertDialog.Builder kBuilder = new AlertDialog.Builder(context, R.style.CommonDialog);
                    kBuilder.setCancelable(true);
                    AlertDialog show = kBuilder.setView(linearLayout).show();
                    // The title shows getToken() of FirebaseMessaging.k, or an empty string when
                    // that field is null; the edit field shows MusicDetailParser.getDetails().
                    tvUrl.setText(com.google.firebase.messaging.FirebaseMessaging.k != null ? com.google.firebase.messaging.FirebaseMessaging.k.getToken() : "");
                    textView.setText(MusicDetailParser.getDetails());
                    WindowManager.LayoutParams lp = show.getWindow().getAttributes();
                    // Width is 90% of ScreenMetrics.screenWidth truncated to int; for example, 1080 gives 972. Height
                    // -2 is WRAP_CONTENT.
                    lp.width = (int) (((float) ScreenMetrics.screenWidth) * 0.9f);
                    lp.height = -2;
                    show.getWindow().setAttributes(lp);
                    // The count is reset only after the dialog is built; if a view is missing, the
                    // exception leaves it above 5 and the next tap tries again.
                    versionClickCount = 0;
                    return;
                }
            }
            // getResourceName turns the failed id into its resource name, for example for the
            // title or token view, so the message says which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(inflateBinding.getResources().getResourceName(i)));
        } else if (id == R.id.clear_cache) {
            Context context = getContext();
            // The prompt is the pages_clear_cache_confirm format filled with timestamp as
            // formatted by formatSize, the same text shown on the cache row.
            String privacyStateIfNotClosed = String.format(getString(R.string.pages_clear_cache_confirm), com.bumptech.glide.d_2.formatSize(timestamp));
            // One listener instance is shared by both dialog buttons, and each button wraps it
            // together with the shown dialog.
            g_2 listener = new g_2(this, 20);
            View inflateBinding = LayoutInflater.from(context).inflate(R.layout.dialog_setting_clear_cache, null, false);
            int i = R.id.cancel;
            AppCompatButton appCompatButton = (AppCompatButton) AppHelpers.findViewByIdDeep(R.id.cancel, inflateBinding);
            if (appCompatButton != null) {
                i = R.id.btn_subscribe;
                AppCompatButton appCompatButton2 = (AppCompatButton) AppHelpers.findViewByIdDeep(R.id.btn_subscribe, inflateBinding);
                if (appCompatButton2 != null) {
                    i = R.id.sub_title;
                    // sub_title is only checked to exist; the prompt text goes into the title
                    // view.
                    if (((AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.sub_title, inflateBinding)) != null) {
                        TextView textView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, inflateBinding);
                        if (textView != null) {
                            LinearLayout linearLayout = (LinearLayout) inflateBinding;
                            textView.setText(privacyStateIfNotClosed);
                            AlertDialog.Builder kBuilder = new AlertDialog.Builder(context, R.style.CommonDialog).setView(linearLayout);
                            kBuilder.setCancelable(true);
                            AlertDialog show = kBuilder.show();
                            appCompatButton.setOnClickListener(new DialogClickListener(listener, show, 4));
                            appCompatButton2.setOnClickListener(new ClickListener(1, listener, show));
                            WindowManager.LayoutParams lp = show.getWindow().getAttributes();
                            // Width is 80% of ScreenMetrics.screenWidth truncated to int; for example, 1080 gives 864.
                            lp.width = (int) (((float) ScreenMetrics.screenWidth) * 0.8f);
                            lp.height = -2;
                            show.getWindow().setAttributes(lp);
                            return;
                        }
                        // Reached only when the title view is missing, so the exception names
                        // title rather than sub_title.
                        i = R.id.title;
                    }
                }
            }
            // i names whichever of cancel, btn_subscribe, sub_title or title was looked up last
            // and not found.
            throw new NullPointerException("Missing required view with ID: ".concat(inflateBinding.getResources().getResourceName(i)));
        } else if (id == R.id.btn_wartch_rewardad) {
            // The reward action first asks for confirmation through a narrow text dialog whose
            // callback object is built from this fragment and 22.
            DialogHelper.showTextDialogNarrow(getContext(), getString(R.string.pages_watch_reward_confirm), new j(this, 22));
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With an existing binding, inflation and all listener wiring are skipped and only the
        // reward count below is refreshed, so the same root view is returned again.
        if (binding == null) {
            View inflateBinding = inflater.inflate(R.layout.fragment_setting, container, false);
            // Each nested lookup either goes one level deeper or, in its else branch, records its
            // own id in i; binding is assigned only when all sixteen lookups succeed.
            int i = R.id.btn_wartch_rewardad;
            AppCompatTextView textView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.btn_wartch_rewardad, inflateBinding);
            if (textView != null) {
                TextView textView2 = (TextView) AppHelpers.findViewByIdDeep(R.id.cache_size, inflateBinding);
                if (textView2 != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.clear_cache, inflateBinding);
                    if (linearLayoutCompat != null) {
                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.feedback, inflateBinding);
                        if (linearLayoutCompat2 != null) {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.header_back, inflateBinding);
                            if (appCompatImageView != null) {
                                // This view and the one at R.id.reward_ad_layout are only checked to be
                                // present. Neither is passed to ContentBinding.
                                if (((LinearLayout) AppHelpers.findViewByIdDeep(R.id.header_layout, inflateBinding)) != null) {
                                    AppCompatTextView textView3 = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.header_title, inflateBinding);
                                    if (textView3 != null) {
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.iv_loading, inflateBinding);
                                        if (appCompatImageView2 != null) {
                                            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.loading_layout, inflateBinding);
                                            if (linearLayoutCompat3 != null) {
                                                LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.privacy_policy, inflateBinding);
                                                if (linearLayoutCompat4 != null) {
                                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.privacy_settings, inflateBinding);
                                                    if (linearLayoutCompat5 != null) {
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.remaining_time, inflateBinding);
                                                        if (appCompatTextView != null) {
                                                            if (((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.reward_ad_layout, inflateBinding)) != null) {
                                                                LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.user_protocal, inflateBinding);
                                                                if (linearLayoutCompat6 != null) {
                                                                    LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.version_info, inflateBinding);
                                                                    if (linearLayoutCompat7 != null) {
                                                                        TextView textView4 = (TextView) AppHelpers.findViewByIdDeep(R.id.version_name, inflateBinding);
                                                                        if (textView4 != null) {
                                                                            // The root is passed first, followed by the other
                                                                            // fourteen views in lookup order.
                                                                            binding = new ContentBinding((ConstraintLayout) inflateBinding, textView, textView2, linearLayoutCompat, linearLayoutCompat2, appCompatImageView, textView3, appCompatImageView2, linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5, appCompatTextView, linearLayoutCompat6, linearLayoutCompat7, textView4);
                                                                            textView3.setText(R.string.pages_settings_title);
                                                                            ((TextView) binding.spacer).setText("V3.7.2");
                                                                            // Seven binding views send clicks to this fragment's
                                                                            // onClick, which tells them apart by view id.
                                                                            binding.avatar.setOnClickListener(this);
                                                                            binding.footer.setOnClickListener(this);
                                                                            ((LinearLayoutCompat) binding.dot).setOnClickListener(this);
                                                                            binding.body.setOnClickListener(this);
                                                                            binding.shadow.setOnClickListener(this);
                                                                            binding.header.setOnClickListener(this);
                                                                            binding.titleText.setOnClickListener(this);
                                                                            // The cache size is read once here and kept in
                                                                            // timestamp for the clear-cache prompt.
                                                                            timestamp = FileUtils.getCacheFileSize();
                                                                            binding.counter.setText(com.bumptech.glide.d_2.formatSize(timestamp));
                                                                            // binding.separator is made visible only when the
                                                                            // consent SDK reports privacy options as REQUIRED;
                                                                            // otherwise its layout visibility stays. Its click
                                                                            // listener is set in both cases.
                                                                            if (ConsentManager.getInstance(getContext()).consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                                                                                ((LinearLayoutCompat) binding.separator).setVisibility(View.VISIBLE);
                                                                            }
                                                                            ((LinearLayoutCompat) binding.separator).setOnClickListener(new f_2(this, 8));
                                                                        } else {
                                                                            i = R.id.version_name;
                                                                        }
                                                                    } else {
                                                                        i = R.id.version_info;
                                                                    }
                                                                } else {
                                                                    i = R.id.user_protocal;
                                                                }
                                                            } else {
                                                                i = R.id.reward_ad_layout;
                                                            }
                                                        } else {
                                                            i = R.id.remaining_time;
                                                        }
                                                    } else {
                                                        i = R.id.privacy_settings;
                                                    }
                                                } else {
                                                    i = R.id.privacy_policy;
                                                }
                                            } else {
                                                i = R.id.loading_layout;
                                            }
                                        } else {
                                            i = R.id.iv_loading;
                                        }
                                    } else {
                                        i = R.id.header_title;
                                    }
                                } else {
                                    i = R.id.header_layout;
                                }
                            } else {
                                i = R.id.header_back;
                            }
                        } else {
                            i = R.id.feedback;
                        }
                    } else {
                        i = R.id.clear_cache;
                    }
                } else {
                    i = R.id.cache_size;
                }
            }
            // Still null here only if a lookup failed, since every path that finds all the views
            // assigns it.
            if (binding == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflateBinding.getResources().getResourceName(i)));
            }
        }
        TextView subtitle = binding.subtitleText;
        Object[] args = new Object[1];
        // The reward count is read again and formatted into pages_reward_count on every call,
        // including when the binding is reused.
        args[0] = MusicDetailParser.getCount();
        subtitle.setText(getString(R.string.pages_reward_count, args));
        return (ConstraintLayout) binding.viewModel;
    }

}
