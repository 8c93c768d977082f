/*
 * Wraps the fragment_verify_setting layout in an object whose twelve public final fields hold its
 * required children, one of them a nested HeaderLayoutBinding over the included header. Both
 * inflate overloads end in bind, which looks each child up by id and builds the instance only when
 * all are found; otherwise it throws an exception naming the first missing id. The root and every
 * field are fixed at construction, so a binding stays tied to the one view tree it was built from,
 * and a new tree needs a new inflate or bind.
 */
package music.tzh.zzyy.weezer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import music.tzh.zzyy.weezer.R;

public final class FragmentVerifySettingBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot hands back this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnWartchRewardad;

  @NonNull
  public final LinearLayoutCompat feedback;

  /**
   * Not a view but a binding over the header_layout child, built by HeaderLayoutBinding.bind, so
   * the header's own children are reached as headerLayout.headerBack, headerLayout.headerMore and
   * headerLayout.headerTitle.
   */
  @NonNull
  public final HeaderLayoutBinding headerLayout;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final LinearLayoutCompat privacyPolicy;

  @NonNull
  public final LinearLayoutCompat privacySettings;

  @NonNull
  public final AppCompatTextView remainingTime;

  @NonNull
  public final LinearLayoutCompat rewardAdLayout;

  @NonNull
  public final LinearLayoutCompat userProtocal;

  @NonNull
  public final LinearLayoutCompat versionInfo;

  @NonNull
  public final TextView versionName;

  private FragmentVerifySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnWartchRewardad, @NonNull LinearLayoutCompat feedback,
      @NonNull HeaderLayoutBinding headerLayout, @NonNull AppCompatImageView ivLoading,
      @NonNull LinearLayoutCompat loadingLayout, @NonNull LinearLayoutCompat privacyPolicy,
      @NonNull LinearLayoutCompat privacySettings, @NonNull AppCompatTextView remainingTime,
      @NonNull LinearLayoutCompat rewardAdLayout, @NonNull LinearLayoutCompat userProtocal,
      @NonNull LinearLayoutCompat versionInfo, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.btnWartchRewardad = btnWartchRewardad;
    this.feedback = feedback;
    this.headerLayout = headerLayout;
    this.ivLoading = ivLoading;
    this.loadingLayout = loadingLayout;
    this.privacyPolicy = privacyPolicy;
    this.privacySettings = privacySettings;
    this.remainingTime = remainingTime;
    this.rewardAdLayout = rewardAdLayout;
    this.userProtocal = userProtocal;
    this.versionInfo = versionInfo;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentVerifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the parent only supplies layout parameters; with
   * attachToParent true the view is added to parent before binding, so parent must then be
   * non-null.
   */
  @NonNull
  public static FragmentVerifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, so the view passed to bind
    // is the layout's own root rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_verify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate; rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static FragmentVerifySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the lookups decides which id is reported when several are missing: if both
    // feedback and version_name are absent, the message names feedback.
    missingId: {
      id = R.id.btn_wartch_rewardad;
      AppCompatTextView btnWartchRewardad = ViewBindings.findChildViewById(rootView, id);
      if (btnWartchRewardad == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayoutCompat feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws its own exception if
      // header_back, header_more or header_title is missing under the header, so that error can
      // surface even when later ids of this layout are also absent.
      HeaderLayoutBinding binding_headerLayout = HeaderLayoutBinding.bind(headerLayout);

      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayoutCompat loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayoutCompat privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_settings;
      LinearLayoutCompat privacySettings = ViewBindings.findChildViewById(rootView, id);
      if (privacySettings == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      AppCompatTextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.reward_ad_layout;
      LinearLayoutCompat rewardAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardAdLayout == null) {
        break missingId;
      }

      id = R.id.user_protocal;
      LinearLayoutCompat userProtocal = ViewBindings.findChildViewById(rootView, id);
      if (userProtocal == null) {
        break missingId;
      }

      id = R.id.version_info;
      LinearLayoutCompat versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new FragmentVerifySettingBinding((ConstraintLayout) rootView, btnWartchRewardad,
          feedback, binding_headerLayout, ivLoading, loadingLayout, privacyPolicy, privacySettings,
          remainingTime, rewardAdLayout, userProtocal, versionInfo, versionName);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so a missing remaining_time view gives a message ending in
    // id/remaining_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
