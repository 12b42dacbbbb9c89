/*
 * Holds direct references to the views of a driver-entry screen whose root is a NestedScrollView,
 * so callers can reach each widget without repeated lookups. The only way to build it is the
 * static bind method. bind looks up every child by resource ID in a fixed order and wraps the
 * included button layout in its own ItemButtonBinding. It then hands everything to the private
 * constructor. All fields are final and assigned once, so a binding reflects the view tree as it
 * stood when bind ran, and a missing view stops binding at the first absent ID with an exception
 * naming it.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class AddDriverBinding {
  /**
   * Holds the view passed to bind, cast to NestedScrollView; every other field was found inside
   * this tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addDriverText;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by ID and
   * passes it to ItemButtonBinding.bind, so that layout's children are reached through this
   * object.
   */
  @NonNull
  public final ItemButtonBinding buttonLayout;

  @NonNull
  public final TextView dob;

  @NonNull
  public final ImageView discImage;

  @NonNull
  public final FrameLayout imageView;

  @NonNull
  public final LocoTextInputLayout inputNumber;

  @NonNull
  public final TextView lastTransactionPlace;

  @NonNull
  public final TextView licenseNumber;

  @NonNull
  public final CardView manageDriver;

  @NonNull
  public final TextView name;

  @NonNull
  public final LocoTextInputEditText numberText;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView validityFromTo;

  @NonNull
  public final TextView verifyDriver;

  /**
   * The constructor only stores its arguments and makes no checks, because bind has already
   * rejected every null lookup before calling it; being private, it is reached only through bind.
   */
  private AddDriverBinding(@NonNull NestedScrollView rootView, @NonNull TextView addDriverText,
      @NonNull ItemButtonBinding buttonLayout, @NonNull TextView dob, @NonNull ImageView discImage,
      @NonNull FrameLayout imageView, @NonNull LocoTextInputLayout inputNumber,
      @NonNull TextView lastTransactionPlace, @NonNull TextView licenseNumber,
      @NonNull CardView manageDriver, @NonNull TextView name,
      @NonNull LocoTextInputEditText numberText, @NonNull TextView phoneNumber,
      @NonNull LinearLayout phoneNumberLayout, @NonNull RelativeLayout saveLayout,
      @NonNull TextView status, @NonNull TextView textHeading, @NonNull ImageView tick,
      @NonNull TextView validityFromTo, @NonNull TextView verifyDriver) {
    this.rootView = rootView;
    this.addDriverText = addDriverText;
    this.buttonLayout = buttonLayout;
    this.dob = dob;
    this.discImage = discImage;
    this.imageView = imageView;
    this.inputNumber = inputNumber;
    this.lastTransactionPlace = lastTransactionPlace;
    this.licenseNumber = licenseNumber;
    this.manageDriver = manageDriver;
    this.name = name;
    this.numberText = numberText;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLayout = phoneNumberLayout;
    this.saveLayout = saveLayout;
    this.status = status;
    this.textHeading = textHeading;
    this.tick = tick;
    this.validityFromTo = validityFromTo;
    this.verifyDriver = verifyDriver;
  }

  @NonNull
  public static AddDriverBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the labeled block,
    // the code after it can report exactly which view was absent.
    int id;
    // This labeled block is the single failure exit: each null check breaks out of it and skips
    // the return, which keeps the success path and the error path apart without nesting.
    missingId: {
      id = R.id.add_driver_text;
      TextView addDriverText = rootView.findViewById(id);
      if (addDriverText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      View buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      // This call is reached only after the included root is known to be non-null, so
      // ItemButtonBinding.bind is never handed null from here.
      ItemButtonBinding buttonLayoutBinding = ItemButtonBinding.bind(buttonLayout);

      id = R.id.dob;
      TextView dob = rootView.findViewById(id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.image_disc;
      ImageView discImage = rootView.findViewById(id);
      if (discImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      FrameLayout imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_number;
      LocoTextInputLayout inputNumber = rootView.findViewById(id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.last_transaction_place;
      TextView lastTransactionPlace = rootView.findViewById(id);
      if (lastTransactionPlace == null) {
        break missingId;
      }

      id = R.id.license_number;
      TextView licenseNumber = rootView.findViewById(id);
      if (licenseNumber == null) {
        break missingId;
      }

      id = R.id.manage_driver;
      CardView manageDriver = rootView.findViewById(id);
      if (manageDriver == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number_text;
      LocoTextInputEditText numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.save_layout;
      RelativeLayout saveLayout = rootView.findViewById(id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = rootView.findViewById(id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = rootView.findViewById(id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.validity_from_to;
      TextView validityFromTo = rootView.findViewById(id);
      if (validityFromTo == null) {
        break missingId;
      }

      id = R.id.verify_driver;
      TextView verifyDriver = rootView.findViewById(id);
      if (verifyDriver == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new AddDriverBinding((NestedScrollView) rootView, addDriverText, buttonLayoutBinding,
          dob, discImage, imageView, inputNumber, lastTransactionPlace, licenseNumber,
          manageDriver, name, numberText, phoneNumber, phoneNumberLayout, saveLayout, status,
          textHeading, tick, validityFromTo, verifyDriver);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/entry, e.g.
    // ending in id/dob when the dob view is absent. Throwing aborts binding entirely rather than
    // returning a partial object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
