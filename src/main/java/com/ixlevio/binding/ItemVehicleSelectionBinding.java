/*
 * Holds the views of a vehicle selection row: a custom checkbox, a separator view and two text
 * views under a ConstraintLayout root. inflate, with or without a parent, builds the row and calls
 * bind. bind resolves each view by id and throws naming the first missing one.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.boxbash.R;
import com.ixlevio.common.widget.LocoCustomCheckBox;

public final class ItemVehicleSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoCustomCheckBox checkbox;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReset;

  private ItemVehicleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoCustomCheckBox checkbox, @NonNull View separator, @NonNull TextView tvName,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.separator = separator;
    this.tvName = tvName;
    this.tvReset = tvReset;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ixlevio.R.layout.item_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For a row lacking tv_name, the exception names tv_name and
    // tv_reset is never searched.
    missingId: {
      id = R.id.iv_checkbox;
      LocoCustomCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Unlike the other ids in this method, the separator's id is read from the com.ixlevio R
      // class. Matching still depends only on the integer value.
      id = com.ixlevio.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check. A root of another type throws a
      // ClassCastException only after all lookups have succeeded.
      return new ItemVehicleSelectionBinding((ConstraintLayout) rootView, checkbox, separator,
          tvName, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
