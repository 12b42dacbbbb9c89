/*
 * Binds a small selected-vehicle form section, exposing a text input layout and its edit text
 * inside a LinearLayout root. It offers only bind, so the views must already be inflated
 * elsewhere. The edit text is checked first and the input layout second; the first one missing is
 * reported by resource name in a NullPointerException.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class SelectedVehicleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocoTextInputEditText vehicleEditText;

  @NonNull
  public final LocoTextInputLayout vehicleInputLayout;

  private SelectedVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull LocoTextInputEditText vehicleEditText,
      @NonNull LocoTextInputLayout vehicleInputLayout) {
    this.rootView = rootView;
    this.vehicleEditText = vehicleEditText;
    this.vehicleInputLayout = vehicleInputLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_selected_vehicle;
      LocoTextInputEditText vehicleEditText = rootView.findViewById(id);
      if (vehicleEditText == null) {
        break missingId;
      }

      id = R.id.selected_vehicle_input;
      LocoTextInputLayout vehicleInputLayout = rootView.findViewById(id);
      if (vehicleInputLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SelectedVehicleBinding((LinearLayout) rootView, vehicleEditText, vehicleInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
