/*
 * Looks up every child view of the change-password screen once and keeps each in a final field, so
 * callers reach widgets without repeated findViewById calls. inflate builds the tree from
 * fragment_change_password and hands it to bind. bind finds the required views in a fixed order
 * and wraps the password-rules sub-layout in its own LinearRootBinding. It builds the object only
 * when all views are present; otherwise it throws a NullPointerException naming the first missing
 * resource ID.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ChangePasswordBinding {
  /**
   * Kept private and reached through getRoot; bind fills it with the view passed in, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LocoButton saveButton;

  @NonNull
  public final LocoTextInputLayout confirmNewPasswordLayout;

  @NonNull
  public final LocoTextInputEditText confirmPasswordEdit;

  @NonNull
  public final LocoTextInputEditText currentPasswordEdit;

  @NonNull
  public final LocoTextInputLayout currentPasswordLayout;

  @NonNull
  public final AppCompatTextView forgotPasswordTv;

  @NonNull
  public final ImageView showConfirmPassIcon;

  @NonNull
  public final ImageView showCurrentPassIcon;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final LocoTextInputLayout newPasswordLayout;

  @NonNull
  public final LocoTextInputEditText passwordEdit;

  /**
   * A nested binding rather than a plain view, so the rules layout's own children are reached
   * through it.
   */
  @NonNull
  public final LinearRootBinding passwordRules;

  @NonNull
  public final LoadingIndicatorView progressBar;

  private ChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull LocoButton saveButton,
      @NonNull LocoTextInputLayout confirmNewPasswordLayout,
      @NonNull LocoTextInputEditText confirmPasswordEdit,
      @NonNull LocoTextInputEditText currentPasswordEdit,
      @NonNull LocoTextInputLayout currentPasswordLayout,
      @NonNull AppCompatTextView forgotPasswordTv, @NonNull ImageView showConfirmPassIcon,
      @NonNull ImageView showCurrentPassIcon, @NonNull ImageView showPasswordIcon,
      @NonNull LocoTextInputLayout newPasswordLayout, @NonNull LocoTextInputEditText passwordEdit,
      @NonNull LinearRootBinding passwordRules, @NonNull LoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.currentPasswordEdit = currentPasswordEdit;
    this.currentPasswordLayout = currentPasswordLayout;
    this.forgotPasswordTv = forgotPasswordTv;
    this.showConfirmPassIcon = showConfirmPassIcon;
    this.showCurrentPassIcon = showCurrentPassIcon;
    this.showPasswordIcon = showPasswordIcon;
    this.newPasswordLayout = newPasswordLayout;
    this.passwordEdit = passwordEdit;
    this.passwordRules = passwordRules;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the parent only supplies layout parameters;
    // attaching is done by hand below. With attachToParent true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result that breaks out of this labelled block
    // leaves id naming the missing view. Lookups stop at the first failure: with both button_save
    // and password absent, only button_save is reported.
    missingId: {
      id = R.id.button_cancel;
      TextView cancelButton = rootView.findViewById(R.id.button_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_save;
      LocoButton saveButton = rootView.findViewById(R.id.button_save);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      LocoTextInputLayout confirmNewPasswordLayout = rootView.findViewById(R.id.confirm_new_password);
      if (confirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      LocoTextInputEditText confirmPasswordEdit = rootView.findViewById(R.id.confirm_password);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.curr_password;
      LocoTextInputEditText currentPasswordEdit = rootView.findViewById(R.id.curr_password);
      if (currentPasswordEdit == null) {
        break missingId;
      }

      id = R.id.current_password;
      LocoTextInputLayout currentPasswordLayout = rootView.findViewById(R.id.current_password);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      AppCompatTextView forgotPasswordTv = rootView.findViewById(R.id.forgot_password);
      if (forgotPasswordTv == null) {
        break missingId;
      }

      id = R.id.img_show_confirm_pass;
      ImageView showConfirmPassIcon = rootView.findViewById(R.id.img_show_confirm_pass);
      if (showConfirmPassIcon == null) {
        break missingId;
      }

      id = R.id.img_show_current_pass;
      ImageView showCurrentPassIcon = rootView.findViewById(R.id.img_show_current_pass);
      if (showCurrentPassIcon == null) {
        break missingId;
      }

      id = R.id.img_show_password;
      ImageView showPasswordIcon = rootView.findViewById(R.id.img_show_password);
      if (showPasswordIcon == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocoTextInputLayout newPasswordLayout = rootView.findViewById(R.id.new_password);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.password;
      LocoTextInputEditText passwordEdit = rootView.findViewById(R.id.password);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_rules;
      View passwordRules = rootView.findViewById(R.id.password_rules);
      if (passwordRules == null) {
        break missingId;
      }
      LinearRootBinding binding_passwordRules = LinearRootBinding.bind(passwordRules);

      // This ID comes from a different R class than the others, so the layout must use that
      // resource ID for its progress bar.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(com.boxbash.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ChangePasswordBinding((ConstraintLayout) rootView, cancelButton, saveButton,
          confirmNewPasswordLayout, confirmPasswordEdit, currentPasswordEdit, currentPasswordLayout,
          forgotPasswordTv, showConfirmPassIcon, showCurrentPassIcon, showPasswordIcon,
          newPasswordLayout, passwordEdit, binding_passwordRules, progressBar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
