/*
 * Holds the views of the reset-password screen: the back arrow, heading, identity text and icon,
 * two password fields each with an input layout and a show-password image, cancel and save
 * controls, a loading indicator, and an included rules layout wrapped in its own binding. inflate
 * creates the tree and calls bind. bind resolves the fourteen child views by id in a fixed order
 * and throws a NullPointerException naming the first one not found. Once built, the holder's
 * fields never change; callers read them directly, and getRoot supplies the tree to attach.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoImageView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentResetPasswordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final LocoButton buttonSave;

  @NonNull
  public final LocoTextInputLayout confirmNewPassword;

  @NonNull
  public final LocoTextInputEditText confirmPassword;

  @NonNull
  public final LocoImageView forgotPasswordIcon;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final ImageView imgShowConfirmPass;

  @NonNull
  public final ImageView imgShowPass;

  @NonNull
  public final LocoTextInputLayout newPassword;

  @NonNull
  public final LocoTextInputEditText password;

  /**
   * Binding of the included rules layout; its inner views are reached through it.
   */
  @NonNull
  public final LinearRootBinding passwordRules;

  /**
   * Its id is read from a different R class than the rest of this file's ids, but bind looks it up
   * the same way.
   */
  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final TextView resetPwdHeading;

  /**
   * Takes every view already resolved by bind. Being private, the constructor can only run after
   * all lookups succeed, so no holder exists with a missing view.
   */
  private FragmentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowIv, @NonNull TextView buttonCancel,
      @NonNull LocoButton buttonSave, @NonNull LocoTextInputLayout confirmNewPassword,
      @NonNull LocoTextInputEditText confirmPassword, @NonNull LocoImageView forgotPasswordIcon,
      @NonNull TextView identityText, @NonNull ImageView imgShowConfirmPass,
      @NonNull ImageView imgShowPass, @NonNull LocoTextInputLayout newPassword,
      @NonNull LocoTextInputEditText password, @NonNull LinearRootBinding passwordRules,
      @NonNull LoadingIndicatorView progressBar, @NonNull TextView resetPwdHeading) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmPassword = confirmPassword;
    this.forgotPasswordIcon = forgotPasswordIcon;
    this.identityText = identityText;
    this.imgShowConfirmPass = imgShowConfirmPass;
    this.imgShowPass = imgShowPass;
    this.newPassword = newPassword;
    this.password = password;
    this.passwordRules = passwordRules;
    this.progressBar = progressBar;
    this.resetPwdHeading = resetPwdHeading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id, then searches, and a null result breaks out with id still set. So a
    // layout lacking img_show_pass reports that name and never looks up new_password or any field
    // after it.
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrowIv = rootView.findViewById(id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      LocoButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      LocoTextInputLayout confirmNewPassword = rootView.findViewById(id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      LocoTextInputEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password_icon;
      LocoImageView forgotPasswordIcon = rootView.findViewById(id);
      if (forgotPasswordIcon == null) {
        break missingId;
      }

      id = R.id.identity_text;
      TextView identityText = rootView.findViewById(id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.img_show_confirm_pass;
      ImageView imgShowConfirmPass = rootView.findViewById(id);
      if (imgShowConfirmPass == null) {
        break missingId;
      }

      id = R.id.img_show_pass;
      ImageView imgShowPass = rootView.findViewById(id);
      if (imgShowPass == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocoTextInputLayout newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password;
      LocoTextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_rules;
      View passwordRules = rootView.findViewById(id);
      if (passwordRules == null) {
        break missingId;
      }
      // Binding the included rules layout here means a view missing inside it is reported before
      // progress_bar and reset_pwd_heading are checked.
      LinearRootBinding binding_passwordRules = LinearRootBinding.bind(passwordRules);

      // findViewById compares only the integer, so this lookup succeeds only if the value from
      // this other R class is the id set on the indicator in this layout.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_pwd_heading;
      TextView resetPwdHeading = rootView.findViewById(id);
      if (resetPwdHeading == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. All fourteen views are passed in the same order
      // as the fields.
      return new FragmentResetPasswordBinding((ConstraintLayout) rootView, backArrowIv,
          buttonCancel, buttonSave, confirmNewPassword, confirmPassword, forgotPasswordIcon,
          identityText, imgShowConfirmPass, imgShowPass, newPassword, password, binding_passwordRules,
          progressBar, resetPwdHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
