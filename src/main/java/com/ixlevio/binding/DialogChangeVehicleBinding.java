/*
 * Holds the views of the change-vehicle dialog: a RelativeLayout root with a heading, a text view
 * for the old vehicle number, a spinner, and an included button layout wrapped in its own binding.
 * inflate builds the tree and passes it to bind. bind checks each view by id in order and throws
 * with the name of the first missing one before any holder is created.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.ixlevio.R;

public final class DialogChangeVehicleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PartialTransactMoneyButtonBinding dialogButtonLayout;

  @NonNull
  public final TextView dialogHeading;

  @NonNull
  public final AppCompatSpinner selectVehicleNumber;

  @NonNull
  public final TextView vehicleNumberOld;

  private DialogChangeVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull PartialTransactMoneyButtonBinding dialogButtonLayout,
      @NonNull TextView dialogHeading, @NonNull AppCompatSpinner selectVehicleNumber,
      @NonNull TextView vehicleNumberOld) {
    this.rootView = rootView;
    this.dialogButtonLayout = dialogButtonLayout;
    this.dialogHeading = dialogHeading;
    this.selectVehicleNumber = selectVehicleNumber;
    this.vehicleNumberOld = vehicleNumberOld;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. When attachToParent is true the view is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeVehicleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves the id of the missing view. If
    // dialog_heading is absent, the spinner and the old-number view are never looked up.
    missingId: {
      id = R.id.dialog_button_layout;
      View dialogButtonLayout = rootView.findViewById(id);
      if (dialogButtonLayout == null) {
        break missingId;
      }
      // The included button layout is bound before the remaining lookups, so a view missing inside
      // it surfaces first, from the nested bind.
      PartialTransactMoneyButtonBinding binding_dialogButtonLayout = PartialTransactMoneyButtonBinding.bind(dialogButtonLayout);

      id = R.id.dialog_heading;
      TextView dialogHeading = rootView.findViewById(id);
      if (dialogHeading == null) {
        break missingId;
      }

      id = R.id.select_vehicle_number;
      AppCompatSpinner selectVehicleNumber = rootView.findViewById(id);
      if (selectVehicleNumber == null) {
        break missingId;
      }

      id = R.id.vehicle_number_old;
      TextView vehicleNumberOld = rootView.findViewById(id);
      if (vehicleNumberOld == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type raises a ClassCastException.
      return new DialogChangeVehicleBinding((RelativeLayout) rootView,
          binding_dialogButtonLayout, dialogHeading, selectVehicleNumber, vehicleNumberOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
