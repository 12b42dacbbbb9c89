/*
 * View binding for an add-user form. It covers name, email, password and confirm-password fields
 * with their input layouts, two show-password icons, a button, and two included layouts held as
 * nested bindings (a loader and a phone number widget). inflate builds the tree detached,
 * optionally adds it to the parent, and passes it to bind. bind checks thirteen IDs in a fixed
 * order and stops at the first one that is missing. Each included view is turned into its own
 * binding right after its root is found.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentAddUserBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton addUserButton;

  @NonNull
  public final LocoTextInputEditText confirmPasswordEt;

  @NonNull
  public final LocoTextInputLayout confirmPasswordTil;

  @NonNull
  public final LocoTextInputEditText passwordEt;

  @NonNull
  public final LocoTextInputLayout passwordTil;

  /**
   * This holds the included loader layout's binding, not a view; its root is found under the ID
   * progress_view.
   */
  @NonNull
  public final LoaderBinding progress;

  @NonNull
  public final ImageView showConfirmPasswordIv;

  @NonNull
  public final ImageView showPasswordIv;

  @NonNull
  public final LocoTextInputEditText userEmailEt;

  @NonNull
  public final LocoTextInputLayout userEmailTil;

  @NonNull
  public final LocoTextInputEditText userNameEt;

  @NonNull
  public final LocoTextInputLayout userNameTil;

  /**
   * The binding of the included phone number widget, built from the view with ID
   * user_phone_no_layout.
   */
  @NonNull
  public final WidgetPhoneNumberBinding userPhoneNoLayout;

  private FragmentAddUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton addUserButton, @NonNull LocoTextInputEditText confirmPasswordEt,
      @NonNull LocoTextInputLayout confirmPasswordTil,
      @NonNull LocoTextInputEditText passwordEt, @NonNull LocoTextInputLayout passwordTil,
      @NonNull LoaderBinding progress, @NonNull ImageView showConfirmPasswordIv,
      @NonNull ImageView showPasswordIv, @NonNull LocoTextInputEditText userEmailEt,
      @NonNull LocoTextInputLayout userEmailTil, @NonNull LocoTextInputEditText userNameEt,
      @NonNull LocoTextInputLayout userNameTil,
      @NonNull WidgetPhoneNumberBinding userPhoneNoLayout) {
    this.rootView = rootView;
    this.addUserButton = addUserButton;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordTil = confirmPasswordTil;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.progress = progress;
    this.showConfirmPasswordIv = showConfirmPasswordIv;
    this.showPasswordIv = showPasswordIv;
    this.userEmailEt = userEmailEt;
    this.userEmailTil = userEmailTil;
    this.userNameEt = userNameEt;
    this.userNameTil = userNameTil;
    this.userPhoneNoLayout = userPhoneNoLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the form's own root; any attaching
    // is done just below instead.
    View root = inflater.inflate(R.layout.fragment_add_user, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddUserBinding bind(@NonNull View rootView) {
    // This tracks the ID of the current lookup for the error message at the end.
    int id;
    // Every break leaves this block and skips the constructor call, going straight to the throw.
    missingId: {
      id = R.id.add_user_button;
      LocoButton addUserButton = (LocoButton) rootView.findViewById(id);
      if (addUserButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      LocoTextInputEditText confirmPasswordEt = (LocoTextInputEditText) rootView.findViewById(id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_password_til;
      LocoTextInputLayout confirmPasswordTil = (LocoTextInputLayout) rootView.findViewById(id);
      if (confirmPasswordTil == null) {
        break missingId;
      }

      id = R.id.password_et;
      LocoTextInputEditText passwordEt = (LocoTextInputEditText) rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_til;
      LocoTextInputLayout passwordTil = (LocoTextInputLayout) rootView.findViewById(id);
      if (passwordTil == null) {
        break missingId;
      }

      // The field is named progress, but the view is looked up under progress_view.
      id = R.id.progress_view;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      // The included loader is bound only after its root was found, so the nested bind never gets
      // null; anything LoaderBinding.bind throws passes straight out of this method.
      LoaderBinding binding_progress = LoaderBinding.bind(progress);

      id = R.id.show_confirm_password_iv;
      ImageView showConfirmPasswordIv = (ImageView) rootView.findViewById(id);
      if (showConfirmPasswordIv == null) {
        break missingId;
      }

      id = R.id.show_password_iv;
      ImageView showPasswordIv = (ImageView) rootView.findViewById(id);
      if (showPasswordIv == null) {
        break missingId;
      }

      id = R.id.user_email_et;
      LocoTextInputEditText userEmailEt = (LocoTextInputEditText) rootView.findViewById(id);
      if (userEmailEt == null) {
        break missingId;
      }

      id = R.id.user_email_til;
      LocoTextInputLayout userEmailTil = (LocoTextInputLayout) rootView.findViewById(id);
      if (userEmailTil == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      LocoTextInputEditText userNameEt = (LocoTextInputEditText) rootView.findViewById(id);
      if (userNameEt == null) {
        break missingId;
      }

      id = R.id.user_name_til;
      LocoTextInputLayout userNameTil = (LocoTextInputLayout) rootView.findViewById(id);
      if (userNameTil == null) {
        break missingId;
      }

      id = R.id.user_phone_no_layout;
      View userPhoneNoLayout = rootView.findViewById(id);
      if (userPhoneNoLayout == null) {
        break missingId;
      }
      // Same pattern as the loader: the included view's root is turned into its own binding.
      WidgetPhoneNumberBinding binding_userPhoneNoLayout = WidgetPhoneNumberBinding.bind(userPhoneNoLayout);

      // Because of this cast, bind only works on a ConstraintLayout root.
      return new FragmentAddUserBinding((ConstraintLayout) rootView, addUserButton,
          confirmPasswordEt, confirmPasswordTil, passwordEt, passwordTil, binding_progress,
          showConfirmPasswordIv, showPasswordIv, userEmailEt, userEmailTil, userNameEt, userNameTil,
          binding_userPhoneNoLayout);
    }
    // Example: if show_password_iv is absent and every earlier lookup succeeded, id still holds
    // R.id.show_password_iv. The message then ends with that view's resource name, and the later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
