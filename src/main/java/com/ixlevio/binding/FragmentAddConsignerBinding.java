/*
 * Collects the views of a form for adding a consigner. The form has name, email, password and
 * confirm-password inputs, each an edit field inside its own text input layout, plus a
 * phone-number widget and a loader from included layouts, two image views and a submit button.
 * inflate creates the tree from its layout resource, and bind resolves thirteen references in a
 * fixed order, aborting with the id of the first absent one. Callers read the public fields
 * directly; nothing here wires listeners or validation.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentAddConsignerBinding {
  private final ConstraintLayout rootView;

  public final LocoButton addConsignerButton;

  public final LocoTextInputEditText confirmPasswordEdit;

  public final LocoTextInputLayout confirmPasswordLayout;

  public final LocoTextInputEditText consignerEmailEdit;

  public final LocoTextInputLayout consignerEmailLayout;

  public final LocoTextInputEditText consignerNameEdit;

  public final LocoTextInputLayout consignerNameLayout;

  /**
   * Not a view but the binding of the included phone-number layout; its own fields reach the inner
   * views.
   */
  public final WidgetPhoneNumberBinding consignerPhoneNo;

  public final LocoTextInputEditText passwordEdit;

  public final LocoTextInputLayout passwordLayout;

  /**
   * Binding of the included loader layout rather than the loader view itself.
   */
  public final LoaderBinding progressView;

  public final ImageView showConfirmPasswordIcon;

  public final ImageView showPasswordIcon;

  private FragmentAddConsignerBinding(ConstraintLayout rootView,
      LocoButton addConsignerButton,
      LocoTextInputEditText confirmPasswordEdit,
      LocoTextInputLayout confirmPasswordLayout,
      LocoTextInputEditText consignerEmailEdit,
      LocoTextInputLayout consignerEmailLayout,
      LocoTextInputEditText consignerNameEdit,
      LocoTextInputLayout consignerNameLayout,
      WidgetPhoneNumberBinding consignerPhoneNo,
      LocoTextInputEditText passwordEdit, LocoTextInputLayout passwordLayout,
      LoaderBinding progressView, ImageView showConfirmPasswordIcon,
      ImageView showPasswordIcon) {
    this.rootView = rootView;
    this.addConsignerButton = addConsignerButton;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.consignerEmailEdit = consignerEmailEdit;
    this.consignerEmailLayout = consignerEmailLayout;
    this.consignerNameEdit = consignerNameEdit;
    this.consignerNameLayout = consignerNameLayout;
    this.consignerPhoneNo = consignerPhoneNo;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.progressView = progressView;
    this.showConfirmPasswordIcon = showConfirmPasswordIcon;
    this.showPasswordIcon = showPasswordIcon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller places getRoot into a
   * container itself.
   */
  public static FragmentAddConsignerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddConsignerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater but applied by addView below, so bind always
    // gets this layout's root. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_add_consigner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. Each one sets id first, so the error path can report exactly which
   * view was absent.
   */
  public static FragmentAddConsignerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.add_consigner_button;
      LocoButton addConsignerButton = rootView.findViewById(id);
      if (addConsignerButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      LocoTextInputEditText confirmPasswordEdit = rootView.findViewById(id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.confirm_password_til;
      LocoTextInputLayout confirmPasswordLayout = rootView.findViewById(id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.consigner_email_et;
      LocoTextInputEditText consignerEmailEdit = rootView.findViewById(id);
      if (consignerEmailEdit == null) {
        break missingId;
      }

      id = R.id.consigner_email_til;
      LocoTextInputLayout consignerEmailLayout = rootView.findViewById(id);
      if (consignerEmailLayout == null) {
        break missingId;
      }

      id = R.id.consigner_name_et;
      LocoTextInputEditText consignerNameEdit = rootView.findViewById(id);
      if (consignerNameEdit == null) {
        break missingId;
      }

      id = R.id.consigner_name_til;
      LocoTextInputLayout consignerNameLayout = rootView.findViewById(id);
      if (consignerNameLayout == null) {
        break missingId;
      }

      // Searches for the include's root id, not an id inside the phone widget; bind on the child
      // then checks the widget's own views.
      id = R.id.consigner_phone_no_layout;
      View consignerPhoneNo = rootView.findViewById(id);
      if (consignerPhoneNo == null) {
        break missingId;
      }
      // Runs before password_et is looked up, so a broken phone widget throws from the child
      // binding even if later views are also missing.
      WidgetPhoneNumberBinding binding_consignerPhoneNo = WidgetPhoneNumberBinding.bind(consignerPhoneNo);

      id = R.id.password_et;
      LocoTextInputEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_til;
      LocoTextInputLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      LoaderBinding binding_progressView = LoaderBinding.bind(progressView);

      id = R.id.show_confirm_password_iv;
      ImageView showConfirmPasswordIcon = rootView.findViewById(id);
      if (showConfirmPasswordIcon == null) {
        break missingId;
      }

      id = R.id.show_password_iv;
      ImageView showPasswordIcon = rootView.findViewById(id);
      if (showPasswordIcon == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point, since every null branch left the
      // block.
      return new FragmentAddConsignerBinding((ConstraintLayout) rootView, addConsignerButton,
          confirmPasswordEdit, confirmPasswordLayout, consignerEmailEdit, consignerEmailLayout,
          consignerNameEdit, consignerNameLayout, binding_consignerPhoneNo, passwordEdit,
          passwordLayout, binding_progressView, showConfirmPasswordIcon, showPasswordIcon);
    }
    // For example, if show_password_iv were absent, every earlier lookup succeeds, id still equals
    // R.id.show_password_iv, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
