/*
 * Binds an existing vehicle selection view tree whose root is a LinearLayout holding a card plus
 * selected and service vehicle text views. With no inflate method, callers pass a root they
 * inflated themselves. bind checks the card, then both texts, and throws a NullPointerException
 * naming the first missing id.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class SelectVehicleBinding {
  private final LinearLayout rootView;

  public final CardView selectVehicleCard;

  public final TextView selectedVehicleText;

  public final TextView serviceVehicleText;

  private SelectVehicleBinding(LinearLayout rootView, CardView selectVehicleCard,
      TextView selectedVehicleText, TextView serviceVehicleText) {
    this.rootView = rootView;
    this.selectVehicleCard = selectVehicleCard;
    this.selectedVehicleText = selectedVehicleText;
    this.serviceVehicleText = serviceVehicleText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static SelectVehicleBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.select_vehicle_cv;
      CardView selectVehicleCard = rootView.findViewById(id);
      if (selectVehicleCard == null) {
        break missingId;
      }

      id = R.id.selected_vehicle_tv;
      TextView selectedVehicleText = rootView.findViewById(id);
      if (selectedVehicleText == null) {
        break missingId;
      }

      id = R.id.service_vehicle_text;
      TextView serviceVehicleText = rootView.findViewById(id);
      if (serviceVehicleText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all lookups succeed, so a wrong root type only
      // shows up once every child is present.
      return new SelectVehicleBinding((LinearLayout) rootView, selectVehicleCard,
          selectedVehicleText, serviceVehicleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
