/*
 * Holds direct references to the views of the vehicle selection screen so callers skip repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required child by id in a fixed order, wraps the included app bar in its own binding and
 * builds the immutable holder. A missing child stops binding with a NullPointerException that
 * names the first id not found.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class ActivityVehicleSelectionBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one or a
   * ClassCastException results.
   */
  private final ConstraintLayout rootView;

  public final LocoButton continueButton;

  public final SearchView searchView;

  public final AppBarBinding toolbar;

  public final LinearLayout vehicleLoaderLayout;

  public final RecyclerView vehicleRecyclerView;

  private ActivityVehicleSelectionBinding(ConstraintLayout rootView, LocoButton continueButton,
      SearchView searchView, AppBarBinding toolbar, LinearLayout vehicleLoaderLayout,
      RecyclerView vehicleRecyclerView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.vehicleLoaderLayout = vehicleLoaderLayout;
    this.vehicleRecyclerView = vehicleRecyclerView;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static ActivityVehicleSelectionBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivityVehicleSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root equal to the
    // inflated view; parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVehicleSelectionBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.continue_button;
      LocoButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The tool id marks an included layout, so its root view is bound by the app bar binding
      // rather than stored as a plain view.
      AppBarBinding toolbar = AppBarBinding.bind(tool);

      id = R.id.vehicle_selection_loader_ll;
      LinearLayout vehicleSelectionLoaderLl = rootView.findViewById(id);
      if (vehicleSelectionLoaderLl == null) {
        break missingId;
      }

      id = R.id.vehicle_seletion_rec_view;
      RecyclerView vehicleSeletionRecView = rootView.findViewById(id);
      if (vehicleSeletionRecView == null) {
        break missingId;
      }

      return new ActivityVehicleSelectionBinding((ConstraintLayout) rootView, continueButton,
          searchView, toolbar, vehicleSelectionLoaderLl, vehicleSeletionRecView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
