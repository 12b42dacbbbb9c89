/*
 * Binds the user profile screen to typed fields for its account details, language, timezone and
 * unit selectors, verification status, progress and logout views. inflate builds
 * fragment_user_profile under an optional parent and hands the top view to bind. bind looks up
 * twenty-nine views one by one and stops at the first one missing. On success it passes them all,
 * with the root cast to NestedScrollView, to the private constructor. On failure it throws with
 * that view's resource name. Because the throw is the only other exit, a returned binding never
 * has a null field.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoImageView;

public final class UserProfileFragmentBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final TextView inputName;

  @NonNull
  public final TextView inputPhone;

  @NonNull
  public final TextView inputUsername;

  @NonNull
  public final LocoImageView ivLanguage;

  @NonNull
  public final FrameLayout ivLanguageFrame;

  @NonNull
  public final LocoImageView ivTimezone;

  @NonNull
  public final ImageView ivTimezoneArrow;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View kycLine;

  @NonNull
  public final RelativeLayout llChangeTimezone;

  @NonNull
  public final TextView loginId;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  /**
   * A LoadingIndicatorView from the common animation package rather than a framework progress bar;
   * the lookup casts to this type.
   */
  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView redDotLanguage;

  @NonNull
  public final LinearLayout selectIconLayout;

  @NonNull
  public final LinearLayout selectLanguage;

  @NonNull
  public final LinearLayout selectUnitLayout;

  @NonNull
  public final TextView tvChangeTimezone;

  @NonNull
  public final TextView tvUserTimezone;

  @NonNull
  public final TextView updateKycHeading;

  @NonNull
  public final LinearLayout updateKycLayout;

  @NonNull
  public final TextView verifyStatus;

  @NonNull
  public final TextView verifyStatusKyc;

  @NonNull
  public final TextView version;

  /**
   * Reached only from bind once every lookup has succeeded. Each argument is stored as is, and the
   * parameter order must match the argument order in bind.
   */
  private UserProfileFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout changePasswordLayout, @NonNull TextView companyName,
      @NonNull LinearLayout fields, @NonNull LinearLayout heading, @NonNull TextView inputName,
      @NonNull TextView inputPhone, @NonNull TextView inputUsername,
      @NonNull LocoImageView ivLanguage, @NonNull FrameLayout ivLanguageFrame,
      @NonNull LocoImageView ivTimezone, @NonNull ImageView ivTimezoneArrow, @NonNull View kycLine,
      @NonNull RelativeLayout llChangeTimezone, @NonNull TextView loginId,
      @NonNull LinearLayout logout, @NonNull LinearLayout phoneNumberLayout,
      @NonNull LoadingIndicatorView progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView redDotLanguage, @NonNull LinearLayout selectIconLayout,
      @NonNull LinearLayout selectLanguage, @NonNull LinearLayout selectUnitLayout,
      @NonNull TextView tvChangeTimezone, @NonNull TextView tvUserTimezone,
      @NonNull TextView updateKycHeading, @NonNull LinearLayout updateKycLayout,
      @NonNull TextView verifyStatus, @NonNull TextView verifyStatusKyc, @NonNull TextView version) {
    this.rootView = rootView;
    this.changePasswordLayout = changePasswordLayout;
    this.companyName = companyName;
    this.fields = fields;
    this.heading = heading;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputUsername = inputUsername;
    this.ivLanguage = ivLanguage;
    this.ivLanguageFrame = ivLanguageFrame;
    this.ivTimezone = ivTimezone;
    this.ivTimezoneArrow = ivTimezoneArrow;
    this.kycLine = kycLine;
    this.llChangeTimezone = llChangeTimezone;
    this.loginId = loginId;
    this.logout = logout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.redDotLanguage = redDotLanguage;
    this.selectIconLayout = selectIconLayout;
    this.selectLanguage = selectLanguage;
    this.selectUnitLayout = selectUnitLayout;
    this.tvChangeTimezone = tvChangeTimezone;
    this.tvUserTimezone = tvUserTimezone;
    this.updateKycHeading = updateKycHeading;
    this.updateKycLayout = updateKycLayout;
    this.verifyStatus = verifyStatus;
    this.verifyStatusKyc = verifyStatusKyc;
    this.version = version;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater take layout params from it. It also
    // keeps the returned view as the NestedScrollView that bind casts, which attaching here would
    // replace with the parent.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out of this block with id left at the failing value, so the code
    // after the block can name it.
    missingId: {
      id = R.id.change_password_layout;
      // findViewById is generic and the declared type decides the cast. A view of a different
      // class at this id throws ClassCastException here rather than the missing-view error.
      LinearLayout changePasswordLayout = rootView.findViewById(id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.fields;
      LinearLayout fields = rootView.findViewById(id);
      if (fields == null) {
        break missingId;
      }

      // This id, like progress_bar further down, is read from com.boxbash.R while the others come
      // from this package's R. The view must carry that exact id value for the lookup to succeed.
      id = com.boxbash.R.id.heading;
      LinearLayout heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextView inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextView inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_username;
      TextView inputUsername = rootView.findViewById(id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.iv_language;
      LocoImageView ivLanguage = rootView.findViewById(id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_language_frame;
      FrameLayout ivLanguageFrame = rootView.findViewById(id);
      if (ivLanguageFrame == null) {
        break missingId;
      }

      id = R.id.iv_timezone;
      LocoImageView ivTimezone = rootView.findViewById(id);
      if (ivTimezone == null) {
        break missingId;
      }

      id = R.id.iv_timezone_arrow;
      ImageView ivTimezoneArrow = rootView.findViewById(id);
      if (ivTimezoneArrow == null) {
        break missingId;
      }

      id = R.id.kyc_line;
      // Looked up as View, so no cast can fail at this step; only absence ends the lookup.
      View kycLine = rootView.findViewById(id);
      if (kycLine == null) {
        break missingId;
      }

      id = R.id.ll_change_timezone;
      // Expected to be a RelativeLayout; a different container class at this id fails with a cast
      // error, not a missing-view error.
      RelativeLayout llChangeTimezone = rootView.findViewById(id);
      if (llChangeTimezone == null) {
        break missingId;
      }

      id = R.id.login_id;
      TextView loginId = rootView.findViewById(id);
      if (loginId == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      // Second lookup using com.boxbash.R, the same as heading above.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.red_dot_langauge;
      TextView redDotLanguage = rootView.findViewById(id);
      if (redDotLanguage == null) {
        break missingId;
      }

      id = R.id.select_icon_layout;
      LinearLayout selectIconLayout = rootView.findViewById(id);
      if (selectIconLayout == null) {
        break missingId;
      }

      id = R.id.select_language;
      LinearLayout selectLanguage = rootView.findViewById(id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.select_unit_layout;
      LinearLayout selectUnitLayout = rootView.findViewById(id);
      if (selectUnitLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_timezone;
      TextView tvChangeTimezone = rootView.findViewById(id);
      if (tvChangeTimezone == null) {
        break missingId;
      }

      id = R.id.tv_user_timezone;
      TextView tvUserTimezone = rootView.findViewById(id);
      if (tvUserTimezone == null) {
        break missingId;
      }

      id = R.id.update_kyc_heading;
      TextView updateKycHeading = rootView.findViewById(id);
      if (updateKycHeading == null) {
        break missingId;
      }

      id = R.id.update_kyc_layout;
      LinearLayout updateKycLayout = rootView.findViewById(id);
      if (updateKycLayout == null) {
        break missingId;
      }

      id = R.id.verify_status;
      TextView verifyStatus = rootView.findViewById(id);
      if (verifyStatus == null) {
        break missingId;
      }

      id = R.id.verify_status_kyc;
      TextView verifyStatusKyc = rootView.findViewById(id);
      if (verifyStatusKyc == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty-nine views were found.
      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Many arguments share a type. inputName, inputPhone and inputUsername, for example, are all
      // TextViews, so swapping them compiles but wires the wrong views. The NestedScrollView cast
      // runs only after all lookups pass.
      return new UserProfileFragmentBinding((NestedScrollView) rootView, changePasswordLayout,
          companyName, fields, heading, inputName, inputPhone, inputUsername, ivLanguage,
          ivLanguageFrame, ivTimezone, ivTimezoneArrow, kycLine, llChangeTimezone, loginId, logout,
          phoneNumberLayout, progressBar, progressLayout, redDotLanguage, selectIconLayout,
          selectLanguage, selectUnitLayout, tvChangeTimezone, tvUserTimezone, updateKycHeading,
          updateKycLayout, verifyStatus, verifyStatusKyc, version);
    }
    // Example: if version is missing, every earlier lookup passed, id holds R.id.version, and the
    // message ends with a name of the form package:id/version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
