/*
 * Binds one sensor row of a vehicle list: a caution icon, a name text and a value text inside a
 * ConstraintLayout. The inflate overloads inflate the row layout and pass it to bind. bind checks
 * the icon, name and value in that order and throws a NullPointerException naming the first
 * missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ItemSensorsVehicleListBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes both from the inflated root.
   */
  public final ConstraintLayout sensorLayout;

  public final ImageView sensorCautionIcon;

  public final TextView sensorNameText;

  public final TextView sensorValueText;

  private ItemSensorsVehicleListBinding(ConstraintLayout rootView, ConstraintLayout sensorLayout,
      ImageView sensorCautionIcon, TextView sensorNameText, TextView sensorValueText) {
    this.rootView = rootView;
    this.sensorLayout = sensorLayout;
    this.sensorCautionIcon = sensorCautionIcon;
    this.sensorNameText = sensorNameText;
    this.sensorValueText = sensorValueText;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static ItemSensorsVehicleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSensorsVehicleListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching uses parent only for layout params, so the row gets the sizes
    // declared for that container before it is added or handed back.
    View root = inflater.inflate(R.layout.item_sensors_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSensorsVehicleListBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root is cast without a null check; it serves as the sensor layout, so the cast throws
      // ClassCastException if the row's top element is not a ConstraintLayout.
      ConstraintLayout sensorLayout = (ConstraintLayout) rootView;

      id = R.id.sensor_caution_icon_iv;
      ImageView sensorCautionIconIv = rootView.findViewById(id);
      if (sensorCautionIconIv == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameTv = rootView.findViewById(id);
      if (sensorNameTv == null) {
        break missingId;
      }

      id = R.id.sensor_value_tv;
      TextView sensorValueTv = rootView.findViewById(id);
      if (sensorValueTv == null) {
        break missingId;
      }

      return new ItemSensorsVehicleListBinding((ConstraintLayout) rootView, sensorLayout,
          sensorCautionIconIv, sensorNameTv, sensorValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
