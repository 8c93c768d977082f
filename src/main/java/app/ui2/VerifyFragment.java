/*
 * Settings page that inflates its layout once, checks every required view and caches them in a
 * VerifyBinding, then acts as click listener for the back button, privacy policy, terms, feedback
 * and reward-ad rows. onCreateView reuses the cached binding on later calls, refreshing only the
 * reward count text, and onClick dispatches on the clicked view's id to an AppHelpers call, the
 * host activity's back handling or a confirmation dialog. The privacy settings row is made visible
 * only when the consent information reports privacy options as required.
 */
package app.ui2;

import music.tzh.zzyy.weezer.R;
import app.async.VerifyBinding;
import app.callback.MultiTypeCallback;
import app.music.binding.HeaderBinding;
import app.music.parser.MusicDetailParser;
import app.music.player.DialogHelper;
import app.util2.AppHelpers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseFragment;

import com.google.android.ump.ConsentInformation;

import consent.ConsentManager;

import music.tzh.zzyy.weezer.verify.VerifyActivity;

public class VerifyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until the first onCreateView; once set it is kept, so later calls return the same
     * views.
     */
    public VerifyBinding binding;

    /**
     * One listener serves all clickable rows; each branch returns or ends the chain, so one action
     * runs per click and unlisted ids are ignored.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id2 = view.getId();
        // Back is delegated to the host, which must be a VerifyActivity or the cast throws
        // ClassCastException.
        if (id2 == R.id.header_back) {
            ((VerifyActivity) getActivity()).onBackPressed();
            return;
        }
        if (id2 == R.id.privacy_policy) {
            AppHelpers.openPrivacyPolicy(getContext());
            return;
        }
        if (id2 == R.id.user_protocal) {
            AppHelpers.openTermsOfService(getContext());
            return;
        }
        if (id2 == R.id.feedback) {
            AppHelpers.sendFeedback(getActivity());
        } else if (id2 == R.id.btn_wartch_rewardad) {
            // The dialog gets the confirm text and a MultiTypeCallback of type 23 bound to this
            // fragment.
            DialogHelper.showTextDialogNarrow(getContext(), getString(R.string.pages_watch_reward_confirm), new MultiTypeCallback(this, 23));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Breaking out of this block skips the throw at its end; falling through means a required
        // view was missing.
        bind:
        {
            // Only the first call inflates; later calls go straight to refreshing the reward
            // count.
            if (this.binding == null) {
                View inflate = inflater.inflate(R.layout.fragment_verify_setting, container, false);
                // Each lookup first stores its id in missingId, so the exception names the first
                // view not found in the layout.
                int missingId = R.id.btn_wartch_rewardad;
                AppCompatTextView appCompatTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.btn_wartch_rewardad, inflate);
                if (appCompatTextView != null) {
                    missingId = R.id.feedback;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.feedback, inflate);
                    if (linearLayoutCompat != null) {
                        missingId = R.id.header_layout;
                        View headerView = AppHelpers.findViewByIdDeep(R.id.header_layout, inflate);
                        if (headerView != null) {
                            HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                            missingId = R.id.iv_loading;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.iv_loading, inflate);
                            if (appCompatImageView != null) {
                                missingId = R.id.loading_layout;
                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.loading_layout, inflate);
                                if (linearLayoutCompat2 != null) {
                                    missingId = R.id.privacy_policy;
                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.privacy_policy, inflate);
                                    if (linearLayoutCompat3 != null) {
                                        missingId = R.id.privacy_settings;
                                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.privacy_settings, inflate);
                                        if (linearLayoutCompat4 != null) {
                                            missingId = R.id.remaining_time;
                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.remaining_time, inflate);
                                            if (appCompatTextView2 != null) {
                                                missingId = R.id.reward_ad_layout;
                                                // This row and version_info must exist but are not
                                                // kept in the binding.
                                                if (((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.reward_ad_layout, inflate)) != null) {
                                                    missingId = R.id.user_protocal;
                                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.user_protocal, inflate);
                                                    if (linearLayoutCompat5 != null) {
                                                        missingId = R.id.version_info;
                                                        if (((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.version_info, inflate)) != null) {
                                                            missingId = R.id.version_name;
                                                            TextView textView = (TextView) AppHelpers.findViewByIdDeep(R.id.version_name, inflate);
                                                            if (textView != null) {
                                                                this.binding = new VerifyBinding((ConstraintLayout) inflate, appCompatTextView, linearLayoutCompat, headerBinding, appCompatImageView, linearLayoutCompat2, linearLayoutCompat3, linearLayoutCompat4, appCompatTextView2, linearLayoutCompat5, textView);
                                                                // The title is set through headerBinding, the same
                                                                // header stored in binding; the next lines write a
                                                                // fixed version string and make this fragment the
                                                                // click listener of five views.
                                                                headerBinding.title.setText(R.string.pages_settings_title);
                                                                ((TextView) this.binding.versionText).setText("V3.7.2");
                                                                ((HeaderBinding) this.binding.header).backButton.setOnClickListener(this);
                                                                ((LinearLayoutCompat) this.binding.privacyLayout).setOnClickListener(this);
                                                                ((LinearLayoutCompat) this.binding.termsLayout).setOnClickListener(this);
                                                                ((LinearLayoutCompat) this.binding.feedbackLayout).setOnClickListener(this);
                                                                ((AppCompatTextView) this.binding.cardView).setOnClickListener(this);
                                                                ConsentInformation consentInformation = ConsentManager.getInstance(getContext()).consentInformation;
                                                                // Outside REQUIRED the row keeps the layout's
                                                                // visibility, yet its click listener is attached
                                                                // either way.
                                                                if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                                                                    ((LinearLayoutCompat) this.binding.consentLayout).setVisibility(View.VISIBLE);
                                                                }
                                                                ((LinearLayoutCompat) this.binding.consentLayout).setOnClickListener(new io.bidmachine.media3.ui.f_2(this, 9));
                                                                break bind;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message adds the resource name of
                // missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
        ((AppCompatTextView) this.binding.descText).setText(getString(R.string.pages_reward_count, new Object[]{Integer.valueOf(MusicDetailParser.getCount())}));
        // The reward count from MusicDetailParser is re-read on every call, and when the binding
        // was reused the same root view is returned again.
        return this.binding.root;
    }
}
