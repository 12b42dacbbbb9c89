/*
 * Typed view holder for the driver-edit form. It holds name, license, guarantor and assigned-to
 * inputs with their layouts, a checked text row, two phone-number widgets and a submit button.
 * inflate builds the layout and bind finds each child by id. The included phone widgets and button
 * get their own bindings. A missing view aborts with its resource name.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentEditDriversBinding {
  public final LocoTextInputLayout assignedLayout;

  public final LocoTextInputEditText assignedToInput;

  public final LinearLayout checkLayout;

  public final CheckedTextView checkedTextView;

  /**
   * Both phone fields use the same binding type on different included views, one for the driver
   * and one for the guarantor.
   */
  public final WidgetPhoneNumberBinding driverPhoneNumber;

  public final WidgetPhoneNumberBinding guarantorPhoneNumber;

  /**
   * This is the same object as root. It comes from casting the root, not from an id lookup.
   */
  public final FrameLayout rootLayout;

  public final LocoTextInputLayout guarantorLayout;

  public final LocoTextInputEditText guarantorInput;

  public final LocoTextInputLayout licenseLayout;

  public final LocoTextInputEditText licenseInput;

  public final LocoTextInputLayout nameLayout;

  public final LocoTextInputEditText nameInput;

  public final ItemButtonBinding submitButton;

  private final FrameLayout root;

  /**
   * The argument order must match the order used by bind, because many parameters share the same
   * type and a swap would still compile.
   */
  private FragmentEditDriversBinding(FrameLayout root, LocoTextInputLayout assignedLayout,
      LocoTextInputEditText assignedToInput, LinearLayout checkLayout,
      CheckedTextView checkedTextView, WidgetPhoneNumberBinding driverPhoneNumber,
      WidgetPhoneNumberBinding guarantorPhoneNumber, FrameLayout rootLayout,
      LocoTextInputLayout guarantorLayout, LocoTextInputEditText guarantorInput,
      LocoTextInputLayout licenseLayout, LocoTextInputEditText licenseInput,
      LocoTextInputLayout nameLayout, LocoTextInputEditText nameInput,
      ItemButtonBinding submitButton) {
    this.root = root;
    this.assignedLayout = assignedLayout;
    this.assignedToInput = assignedToInput;
    this.checkLayout = checkLayout;
    this.checkedTextView = checkedTextView;
    this.driverPhoneNumber = driverPhoneNumber;
    this.guarantorPhoneNumber = guarantorPhoneNumber;
    this.rootLayout = rootLayout;
    this.guarantorLayout = guarantorLayout;
    this.guarantorInput = guarantorInput;
    this.licenseLayout = licenseLayout;
    this.licenseInput = licenseInput;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.submitButton = submitButton;
  }

  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists here. When attachToParent is true, parent must not be
   * null.
   */
  public static FragmentEditDriversBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind gets the layout root and not the parent, then attaches by hand
    // if asked.
    View root = inflater.inflate(R.layout.fragment_edit_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditDriversBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in a fixed order, and id is updated before each lookup so that the exit
    // names the first one missing.
    missingId: {
      id = R.id.assigned;
      LocoTextInputLayout assignedLayout = rootView.findViewById(R.id.assigned);
      if (assignedLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to;
      LocoTextInputEditText assignedToInput = rootView.findViewById(R.id.assigned_to);
      if (assignedToInput == null) {
        break missingId;
      }

      id = R.id.check;
      LinearLayout checkLayout = rootView.findViewById(R.id.check);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkedTextView;
      CheckedTextView checkedTextView = rootView.findViewById(R.id.checkedTextView);
      if (checkedTextView == null) {
        break missingId;
      }

      // The driver phone widget is looked up as a plain View and then wrapped by
      // WidgetPhoneNumberBinding.bind.
      id = R.id.cl_driver_phone_no;
      View clDriverPhoneNo = rootView.findViewById(R.id.cl_driver_phone_no);
      if (clDriverPhoneNo == null) {
        break missingId;
      }
      WidgetPhoneNumberBinding binding_clDriverPhoneNo = WidgetPhoneNumberBinding.bind(clDriverPhoneNo);

      // The guarantor widget's id is spelled cl_gurantor_phone_no, and it must match the layout
      // exactly.
      id = R.id.cl_gurantor_phone_no;
      View clGurantorPhoneNo = rootView.findViewById(R.id.cl_gurantor_phone_no);
      if (clGurantorPhoneNo == null) {
        break missingId;
      }
      WidgetPhoneNumberBinding binding_clGurantorPhoneNo = WidgetPhoneNumberBinding.bind(clGurantorPhoneNo);

      // No id is recorded and no null check is made. If the root is not a FrameLayout,
      // ClassCastException is thrown here, before the later guarantor, license, name and submit
      // lookups run.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.guarantor;
      LocoTextInputLayout guarantorLayout = rootView.findViewById(R.id.guarantor);
      if (guarantorLayout == null) {
        break missingId;
      }

      id = R.id.guarantor_text;
      LocoTextInputEditText guarantorInput = rootView.findViewById(R.id.guarantor_text);
      if (guarantorInput == null) {
        break missingId;
      }

      id = R.id.license;
      LocoTextInputLayout licenseLayout = rootView.findViewById(R.id.license);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.license_text;
      LocoTextInputEditText licenseInput = rootView.findViewById(R.id.license_text);
      if (licenseInput == null) {
        break missingId;
      }

      id = R.id.name;
      LocoTextInputLayout nameLayout = rootView.findViewById(R.id.name);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      LocoTextInputEditText nameInput = rootView.findViewById(R.id.name_text);
      if (nameInput == null) {
        break missingId;
      }

      // The submit button is an included view, so it is found as a View and wrapped by
      // ItemButtonBinding.
      id = R.id.submit_button;
      View submitButton = rootView.findViewById(R.id.submit_button);
      if (submitButton == null) {
        break missingId;
      }
      ItemButtonBinding binding_submitButton = ItemButtonBinding.bind(submitButton);

      // rootView is passed twice, as root and as rootLayout. The two phone bindings keep
      // driver-then-guarantor order.
      return new FragmentEditDriversBinding((FrameLayout) rootView, assignedLayout, assignedToInput,
          checkLayout, checkedTextView, binding_clDriverPhoneNo, binding_clGurantorPhoneNo,
          rootLayout, guarantorLayout, guarantorInput, licenseLayout, licenseInput, nameLayout,
          nameInput, binding_submitButton);
    }
    // The id still holds the last value assigned before the break, so the message names the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
