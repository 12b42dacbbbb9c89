/*
 * Caches the three text views of the geofence list-item layout after one lookup each. inflate
 * reads item_geofence, and bind checks date, geofence_name and label in that order. bind throws a
 * NullPointerException naming the first one missing, and otherwise casts the root to
 * RelativeLayout.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class GeofenceItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView geofenceNameTv;

  @NonNull
  public final TextView labelTv;

  private GeofenceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView geofenceNameTv, @NonNull TextView labelTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.geofenceNameTv = geofenceNameTv;
    this.labelTv = labelTv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView dateTv = rootView.findViewById(R.id.date);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.geofence_name;
      TextView geofenceNameTv = rootView.findViewById(R.id.geofence_name);
      if (geofenceNameTv == null) {
        break missingId;
      }

      id = R.id.label;
      TextView labelTv = rootView.findViewById(R.id.label);
      if (labelTv == null) {
        break missingId;
      }

      return new GeofenceItemBinding((RelativeLayout) rootView, dateTv, geofenceNameTv, labelTv);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
