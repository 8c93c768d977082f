package app.ui;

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

import com.android.billingclient.api.r_2;
import com.google.android.ump.ConsentInformation;
import com.moloco.sdk.internal.services.bidtoken.g_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j;

import io.bidmachine.media3.ui.f_2;

import music.tzh.zzyy.weezer.ui.MainActivity;

/**
 * Settings screen. binding is inflated once in onCreateView and kept, and this fragment receives
 * clicks from the rows it registers there.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Counts clicks on one row. It is reset to 0 only after the dialog opens.
     */
    public int versionClickCount = 0;
    /**
     * Set only when the binding is first created, then reused for the dialog text.
     */
    public long timestamp;
    public ContentBinding binding;

    public SettingsFragment() {
    }


    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // For this ID the host is cast to MainActivity, so hosting this fragment in another
        // activity throws ClassCastException.
        if (id == 2131362819) {
            ((MainActivity) getActivity()).onBackPressed();
            return;
        }
        if (id == 2131363560) {
            AppHelpers.openPrivacyPolicy(getContext());
            return;
        }
        if (id == 2131363822) {
            AppHelpers.openTermsOfService(getContext());
            return;
        }
        if (id == 2131362744) {
            AppHelpers.sendFeedback(getActivity());
            return;
        }
        if (id == 2131363823) {
            // The dialog opens on the sixth click. Counts 1 to 5 return early; at 6 the dialog is
            // built and the count goes back to 0 once it is shown.
            versionClickCount++;
            Log.i("mixad", "versionClickCount = " + versionClickCount);
            if (versionClickCount <= 5) {
                return;
            }
            Context context = getContext();
            View inflateBinding = LayoutInflater.from(context).inflate(2131558832, null, false);
            // i names the view being looked up, so the exception below reports the first one
            // missing.
            int i = 2131363786;
            TextView tvUrl = (AppCompatTextView) AppHelpers.findViewByIdDeep(2131363786, inflateBinding);
            if (tvUrl != null) {
                i = 2131363791;
                TextView textView = (EditText) AppHelpers.findViewByIdDeep(2131363791, inflateBinding);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflateBinding;
                    AlertDialog.Builder kBuilder = new AlertDialog.Builder(context, 2132083061);
                    kBuilder.setCancelable(true);
                    AlertDialog show = kBuilder.setView(linearLayout).show();
                    tvUrl.setText(com.google.firebase.messaging.FirebaseMessaging.k != null ? com.google.firebase.messaging.FirebaseMessaging.k.getToken() : "");
                    textView.setText(MusicDetailParser.getDetails());
                    WindowManager.LayoutParams lp = show.getWindow().getAttributes();
                    // Width is 90% of r_2.e truncated to int; for example, 1080 gives 972. Height
                    // -2 is WRAP_CONTENT.
                    lp.width = (int) (((float) r_2.e) * 0.9f);
                    lp.height = -2;
                    show.getWindow().setAttributes(lp);
                    versionClickCount = 0;
                    return;
                }
            }
            // Reached only when a required view is absent from the inflated layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflateBinding.getResources().getResourceName(i)));
        } else if (id == 2131362575) {
            Context context = getContext();
            // Uses the timestamp captured in onCreateView, not a fresh read.
            String privacyStateIfNotClosed = String.format(getString(2132017713), com.bumptech.glide.d_2.b(timestamp));
            g_2 listener = new g_2(this, 20);
            View inflateBinding = LayoutInflater.from(context).inflate(2131558835, null, false);
            int i = 2131362556;
            AppCompatButton appCompatButton = (AppCompatButton) AppHelpers.findViewByIdDeep(2131362556, inflateBinding);
            if (appCompatButton != null) {
                i = 2131362604;
                AppCompatButton appCompatButton2 = (AppCompatButton) AppHelpers.findViewByIdDeep(2131362604, inflateBinding);
                if (appCompatButton2 != null) {
                    i = 2131363735;
                    if (((AppCompatTextView) AppHelpers.findViewByIdDeep(2131363735, inflateBinding)) != null) {
                        TextView textView = (AppCompatTextView) AppHelpers.findViewByIdDeep(2131363786, inflateBinding);
                        if (textView != null) {
                            LinearLayout linearLayout = (LinearLayout) inflateBinding;
                            textView.setText(privacyStateIfNotClosed);
                            AlertDialog.Builder kBuilder = new AlertDialog.Builder(context, 2132083061).setView(linearLayout);
                            kBuilder.setCancelable(true);
                            AlertDialog show = kBuilder.show();
                            // Both buttons share one listener and close over the same dialog
                            // instance.
                            appCompatButton.setOnClickListener(new DialogClickListener(listener, show, 4));
                            appCompatButton2.setOnClickListener(new ClickListener(1, listener, show));
                            WindowManager.LayoutParams lp = show.getWindow().getAttributes();
                            // Width is 80% of r_2.e truncated to int; for example, 1080 gives 864.
                            lp.width = (int) (((float) r_2.e) * 0.8f);
                            lp.height = -2;
                            show.getWindow().setAttributes(lp);
                            return;
                        }
                        // The last lookup failed, so i switches to its ID for the message.
                        i = 2131363786;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflateBinding.getResources().getResourceName(i)));
        } else if (id == 2131362546) {
            DialogHelper.showTextDialogNarrow(getContext(), getString(2132018456), new j(this, 22));
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and listener wiring run only once. Later calls reuse binding and only refresh
        // the count text.
        if (binding == null) {
            View inflateBinding = inflater.inflate(2131558877, container, false);
            // i ends up as the ID of the first missing view. In that case binding stays null, and
            // the check below throws with that view's name.
            int i = 2131362546;
            AppCompatTextView textView = (AppCompatTextView) AppHelpers.findViewByIdDeep(2131362546, inflateBinding);
            if (textView != null) {
                TextView textView2 = (TextView) AppHelpers.findViewByIdDeep(2131362554, inflateBinding);
                if (textView2 != null) {
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131362575, inflateBinding);
                    if (linearLayoutCompat != null) {
                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131362744, inflateBinding);
                        if (linearLayoutCompat2 != null) {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(2131362819, inflateBinding);
                            if (appCompatImageView != null) {
                                // This view and the one at 2131363601 are only checked to be
                                // present. Neither is passed to ContentBinding.
                                if (((LinearLayout) AppHelpers.findViewByIdDeep(2131362822, inflateBinding)) != null) {
                                    AppCompatTextView textView3 = (AppCompatTextView) AppHelpers.findViewByIdDeep(2131362831, inflateBinding);
                                    if (textView3 != null) {
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppHelpers.findViewByIdDeep(2131363095, inflateBinding);
                                        if (appCompatImageView2 != null) {
                                            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131363139, inflateBinding);
                                            if (linearLayoutCompat3 != null) {
                                                LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131363560, inflateBinding);
                                                if (linearLayoutCompat4 != null) {
                                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131363562, inflateBinding);
                                                    if (linearLayoutCompat5 != null) {
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(2131363591, inflateBinding);
                                                        if (appCompatTextView != null) {
                                                            if (((LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131363601, inflateBinding)) != null) {
                                                                LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131363822, inflateBinding);
                                                                if (linearLayoutCompat6 != null) {
                                                                    LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(2131363823, inflateBinding);
                                                                    if (linearLayoutCompat7 != null) {
                                                                        TextView textView4 = (TextView) AppHelpers.findViewByIdDeep(2131363824, inflateBinding);
                                                                        if (textView4 != null) {
                                                                            binding = new ContentBinding((ConstraintLayout) inflateBinding, textView, textView2, linearLayoutCompat, linearLayoutCompat2, appCompatImageView, textView3, appCompatImageView2, linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5, appCompatTextView, linearLayoutCompat6, linearLayoutCompat7, textView4);
                                                                            textView3.setText(2132018280);
                                                                            ((TextView) binding.spacer).setText("V3.7.2");
                                                                            binding.avatar.setOnClickListener(this);
                                                                            binding.footer.setOnClickListener(this);
                                                                            ((LinearLayoutCompat) binding.dot).setOnClickListener(this);
                                                                            binding.body.setOnClickListener(this);
                                                                            binding.shadow.setOnClickListener(this);
                                                                            ((LinearLayoutCompat) binding.header).setOnClickListener(this);
                                                                            binding.titleText.setOnClickListener(this);
                                                                            timestamp = FileUtils.getCacheFileSize();
                                                                            binding.counter.setText(com.bumptech.glide.d_2.b(timestamp));
                                                                            // The privacy options row is made visible only when
                                                                            // consent requires it; otherwise its inflated
                                                                            // visibility is kept. Its click listener is attached
                                                                            // either way.
                                                                            if (ConsentManager.getInstance(getContext()).consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                                                                                ((LinearLayoutCompat) binding.separator).setVisibility(0);
                                                                            }
                                                                            ((LinearLayoutCompat) binding.separator).setOnClickListener(new f_2(this, 8));
                                                                        } else {
                                                                            i = 2131363824;
                                                                        }
                                                                    } else {
                                                                        i = 2131363823;
                                                                    }
                                                                } else {
                                                                    i = 2131363822;
                                                                }
                                                            } else {
                                                                i = 2131363601;
                                                            }
                                                        } else {
                                                            i = 2131363591;
                                                        }
                                                    } else {
                                                        i = 2131363562;
                                                    }
                                                } else {
                                                    i = 2131363560;
                                                }
                                            } else {
                                                i = 2131363139;
                                            }
                                        } else {
                                            i = 2131363095;
                                        }
                                    } else {
                                        i = 2131362831;
                                    }
                                } else {
                                    i = 2131362822;
                                }
                            } else {
                                i = 2131362819;
                            }
                        } else {
                            i = 2131362744;
                        }
                    } else {
                        i = 2131362575;
                    }
                } else {
                    i = 2131362554;
                }
            }
            // Non-null here means every lookup succeeded.
            if (binding == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflateBinding.getResources().getResourceName(i)));
            }
        }
        // Refreshed on every call, including when the binding is reused.
        TextView subtitle = binding.subtitleText;
        Object[] args = new Object[1];
        args[0] = MusicDetailParser.getCount();
        subtitle.setText(getString(2132018249, args));
        return (ConstraintLayout) binding.viewModel;
    }

}
