/*
 * Binds a fuel-capacity input row: an AppCompatEditText and two heading TextViews under a
 * ConstraintLayout root. inflate builds the row without attaching it, optionally adds it to the
 * parent, and passes it to bind. bind finds each child by id and throws naming the first one that
 * is absent.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.boxbash.R;

public final class FuelCapacityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText capacityInput;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView headingInUnitText;

  private FuelCapacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText capacityInput, @NonNull TextView headingText,
      @NonNull TextView headingInUnitText) {
    this.rootView = rootView;
    this.capacityInput = capacityInput;
    this.headingText = headingText;
    this.headingInUnitText = headingInUnitText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FuelCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R class is a different one, which this
    // file uses only for et_capacity below.
    View root = inflater.inflate(com.ixlevio.R.layout.item_fuel_capacity_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelCapacityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Resolved through the imported R class, while the two heading ids are qualified with the
      // other one. A lookup succeeds only when the id value matches a view in the inflated tree.
      id = R.id.et_capacity;
      AppCompatEditText capacityInput = (AppCompatEditText) rootView.findViewById(id);
      if (capacityInput == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.tv_input_heading;
      TextView headingText = (TextView) rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.tv_input_heading_in_unit;
      TextView headingInUnitText = (TextView) rootView.findViewById(id);
      if (headingInUnitText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new FuelCapacityBinding((ConstraintLayout) rootView, capacityInput, headingText,
          headingInUnitText);
    }
    // Reached only through a break, with id holding the first lookup that returned null. Example:
    // with the edit text present but tv_input_heading absent, the message names tv_input_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
