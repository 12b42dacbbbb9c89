/*
 * Binds a fuel report row, rooted in a ConstraintLayout, to its date, fuel level and location
 * texts and a view named lowerBond. Only the three-argument inflate exists, so callers always
 * state the parent and whether to attach. bind resolves the four ids in order and throws naming
 * the first one not found.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ItemObdFuelReportBinding {
  private final ConstraintLayout rootView;

  public final TextView date;

  public final TextView fuelLevel;

  public final TextView location;

  public final View lowerBond;

  private ItemObdFuelReportBinding(ConstraintLayout rootView, TextView date,
      TextView fuelLevel, TextView location, View lowerBond) {
    this.rootView = rootView;
    this.date = date;
    this.fuelLevel = fuelLevel;
    this.location = location;
    this.lowerBond = lowerBond;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemObdFuelReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value equal to the row's own root. With attachToParent
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_obd_fuel_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemObdFuelReportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fuel_level;
      TextView fuelLevel = rootView.findViewById(id);
      if (fuelLevel == null) {
        break missingId;
      }

      id = com.boxbash.R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is then cast to ConstraintLayout.
      return new ItemObdFuelReportBinding((ConstraintLayout) rootView, date, fuelLevel, location,
          lowerBond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
