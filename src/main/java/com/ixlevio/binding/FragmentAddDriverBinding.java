/*
 * Holds the views of the add-driver form: a button, a name input field with its input layout, and
 * two included layouts, a phone-number widget and a loader, each wrapped in its own binding. The
 * inflate overloads create the tree from the layout resource and pass it to bind. bind resolves
 * every view by id and stops at the first missing one, throwing a NullPointerException that names
 * it. Otherwise it returns a holder whose fields never change.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentAddDriverBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton addDriverButton;

  @NonNull
  public final LocoTextInputEditText driverNameEt;

  @NonNull
  public final LocoTextInputLayout driverNameTil;

  /**
   * Binding of the included phone-number widget; its inner views are reached through this object
   * rather than found again by id.
   */
  @NonNull
  public final WidgetPhoneNumberBinding driverPhoneNoLayout;

  @NonNull
  public final LoaderBinding progressView;

  private FragmentAddDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton addDriverButton, @NonNull LocoTextInputEditText driverNameEt,
      @NonNull LocoTextInputLayout driverNameTil,
      @NonNull WidgetPhoneNumberBinding driverPhoneNoLayout,
      @NonNull LoaderBinding progressView) {
    this.rootView = rootView;
    this.addDriverButton = addDriverButton;
    this.driverNameEt = driverNameEt;
    this.driverNameTil = driverNameTil;
    this.driverPhoneNoLayout = driverPhoneNoLayout;
    this.progressView = progressView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDriverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which missing view is reported. With both driver_name_til and
    // progress_view absent, the exception names driver_name_til, because the block breaks there
    // first.
    missingId: {
      id = R.id.add_driver_button;
      LocoButton addDriverButton = rootView.findViewById(id);
      if (addDriverButton == null) {
        break missingId;
      }

      id = R.id.driver_name_et;
      LocoTextInputEditText driverNameEt = rootView.findViewById(id);
      if (driverNameEt == null) {
        break missingId;
      }

      id = R.id.driver_name_til;
      LocoTextInputLayout driverNameTil = rootView.findViewById(id);
      if (driverNameTil == null) {
        break missingId;
      }

      id = R.id.driver_phone_no_layout;
      View driverPhoneNoLayout = rootView.findViewById(id);
      if (driverPhoneNoLayout == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for a view missing inside the included
      // widget.
      WidgetPhoneNumberBinding binding_driverPhoneNoLayout = WidgetPhoneNumberBinding.bind(driverPhoneNoLayout);

      id = R.id.progress_view;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      LoaderBinding binding_progressView = LoaderBinding.bind(progressView);

      return new FragmentAddDriverBinding((ConstraintLayout) rootView, addDriverButton,
          driverNameEt, driverNameTil, binding_driverPhoneNoLayout, binding_progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
