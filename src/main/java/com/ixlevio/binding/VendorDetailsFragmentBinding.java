/*
 * Binds the vendor details form: a name input and its text input layout, an add button, and two
 * included layouts, a loader and a phone-number widget, each wrapped in its own nested binding.
 * inflate creates the view tree and calls bind. bind resolves five children in order, binds each
 * include right after its root is found, and throws naming the first absent id.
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

public final class VendorDetailsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton addVendorButton;

  /**
   * Holds nested bindings rather than views. Their contents come from LoaderBinding.bind and
   * WidgetPhoneNumberBinding.bind applied to the included roots.
   */
  @NonNull
  public final LoaderBinding progressView;

  @NonNull
  public final WidgetPhoneNumberBinding vendorContact;

  @NonNull
  public final LocoTextInputEditText vendorName;

  @NonNull
  public final LocoTextInputLayout vendorNameLayout;

  private VendorDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton addVendorButton, @NonNull LoaderBinding progressView,
      @NonNull WidgetPhoneNumberBinding vendorContact,
      @NonNull LocoTextInputEditText vendorName,
      @NonNull LocoTextInputLayout vendorNameLayout) {
    this.rootView = rootView;
    this.addVendorButton = addVendorButton;
    this.progressView = progressView;
    this.vendorContact = vendorContact;
    this.vendorName = vendorName;
    this.vendorNameLayout = vendorNameLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and added to the parent only when attachToParent is true; the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_vendor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_vendor_button;
      LocoButton addVendorButton = rootView.findViewById(id);
      if (addVendorButton == null) {
        break missingId;
      }

      // Looks up the include as a plain View, since only its root is needed to build the nested
      // binding.
      id = R.id.progress_view;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from LoaderBinding.bind is raised
      // before vendor_contact is checked.
      LoaderBinding binding_progressView = LoaderBinding.bind(progressView);

      id = R.id.vendor_contact;
      View vendorContact = rootView.findViewById(id);
      if (vendorContact == null) {
        break missingId;
      }
      WidgetPhoneNumberBinding binding_vendorContact = WidgetPhoneNumberBinding.bind(vendorContact);

      id = R.id.vendor_name;
      LocoTextInputEditText vendorName = rootView.findViewById(id);
      if (vendorName == null) {
        break missingId;
      }

      id = R.id.vendor_name_layout;
      LocoTextInputLayout vendorNameLayout = rootView.findViewById(id);
      if (vendorNameLayout == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw include views, into the constructor. The root is
      // cast to ConstraintLayout.
      return new VendorDetailsFragmentBinding((ConstraintLayout) rootView, addVendorButton,
          binding_progressView, binding_vendorContact, vendorName, vendorNameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
