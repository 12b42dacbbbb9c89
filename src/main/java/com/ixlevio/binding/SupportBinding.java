/*
 * Binds the views of a support request screen rooted at a FrameLayout. These are three text input
 * layouts with two edit texts, an autocomplete input, a divider and an input container. There are
 * also three included layouts, each wrapped in its own binding: a phone-number widget, a call
 * button and a submit button. inflate builds the layout and passes the root to bind, which looks
 * up each view by ID in order and throws naming the first missing ID. Otherwise it builds the
 * binding with the root serving as both rootView and flSupportFragment.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class SupportBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included phone-number layout, built from the root found under
   * cl_driver_phone_no.
   */
  @NonNull
  public final WidgetPhoneNumberBinding clDriverPhoneNo;

  @NonNull
  public final LinearLayout divider;

  /**
   * This is the same object that getRoot returns; bind makes no lookup for it.
   */
  @NonNull
  public final FrameLayout flSupportFragment;

  @NonNull
  public final LinearLayout inputLayoutLl;

  @NonNull
  public final LocoAutoCompleteTextView inputTxt;

  @NonNull
  public final ButtonWhiteBinding layoutCallUsButton;

  @NonNull
  public final ItemButtonBinding submitButton;

  @NonNull
  public final LocoTextInputLayout vehicleNumber;

  @NonNull
  public final LocoTextInputLayout what;

  @NonNull
  public final LocoTextInputEditText whatText;

  @NonNull
  public final LocoTextInputLayout where;

  @NonNull
  public final LocoTextInputEditText whereText;

  private SupportBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetPhoneNumberBinding clDriverPhoneNo, @NonNull LinearLayout divider,
      @NonNull FrameLayout flSupportFragment, @NonNull LinearLayout inputLayoutLl,
      @NonNull LocoAutoCompleteTextView inputTxt, @NonNull ButtonWhiteBinding layoutCallUsButton,
      @NonNull ItemButtonBinding submitButton, @NonNull LocoTextInputLayout vehicleNumber,
      @NonNull LocoTextInputLayout what, @NonNull LocoTextInputEditText whatText,
      @NonNull LocoTextInputLayout where, @NonNull LocoTextInputEditText whereText) {
    this.rootView = rootView;
    this.clDriverPhoneNo = clDriverPhoneNo;
    this.divider = divider;
    this.flSupportFragment = flSupportFragment;
    this.inputLayoutLl = inputLayoutLl;
    this.inputTxt = inputTxt;
    this.layoutCallUsButton = layoutCallUsButton;
    this.submitButton = submitButton;
    this.vehicleNumber = vehicleNumber;
    this.what = what;
    this.whatText = whatText;
    this.where = where;
    this.whereText = whereText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; if attachToParent is true with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_driver_phone_no;
      View clDriverPhoneNo = rootView.findViewById(id);
      if (clDriverPhoneNo == null) {
        break missingId;
      }
      // This nested bind runs only after the null check, so it always receives the included root.
      WidgetPhoneNumberBinding clDriverPhoneNoBinding = WidgetPhoneNumberBinding.bind(clDriverPhoneNo);

      id = R.id.divider;
      LinearLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Taken from the root cast rather than findViewById, so this step cannot break out of the
      // block; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flSupportFragment = (FrameLayout) rootView;

      id = R.id.input_layout_ll;
      LinearLayout inputLayoutLl = rootView.findViewById(id);
      if (inputLayoutLl == null) {
        break missingId;
      }

      id = R.id.input_txt;
      LocoAutoCompleteTextView inputTxt = rootView.findViewById(id);
      if (inputTxt == null) {
        break missingId;
      }

      // Each included layout is found by its include ID and then wrapped: layout_call_us_button by
      // ButtonWhiteBinding and submit_button by ItemButtonBinding.
      id = R.id.layout_call_us_button;
      View layoutCallUsButton = rootView.findViewById(id);
      if (layoutCallUsButton == null) {
        break missingId;
      }
      ButtonWhiteBinding layoutCallUsButtonBinding = ButtonWhiteBinding.bind(layoutCallUsButton);

      id = R.id.submit_button;
      View submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }
      ItemButtonBinding submitButtonBinding = ItemButtonBinding.bind(submitButton);

      id = R.id.vehicle_number;
      LocoTextInputLayout vehicleNumber = rootView.findViewById(id);
      if (vehicleNumber == null) {
        break missingId;
      }

      // what and what_text, like where and where_text, are separate lookups, so each pair needs
      // both IDs present in the layout.
      id = R.id.what;
      LocoTextInputLayout what = rootView.findViewById(id);
      if (what == null) {
        break missingId;
      }

      id = R.id.what_text;
      LocoTextInputEditText whatText = rootView.findViewById(id);
      if (whatText == null) {
        break missingId;
      }

      id = R.id.where;
      LocoTextInputLayout where = rootView.findViewById(id);
      if (where == null) {
        break missingId;
      }

      id = R.id.where_text;
      LocoTextInputEditText whereText = rootView.findViewById(id);
      if (whereText == null) {
        break missingId;
      }

      // flSupportFragment is passed twice, as rootView and as the public field, so both refer to
      // the view given to bind.
      return new SupportBinding(flSupportFragment, clDriverPhoneNoBinding, divider,
          flSupportFragment, inputLayoutLl, inputTxt, layoutCallUsButtonBinding,
          submitButtonBinding, vehicleNumber, what, whatText, where, whereText);
    }
    // If, for example, where_text is absent, id still holds that ID here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
