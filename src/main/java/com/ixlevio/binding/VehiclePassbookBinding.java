/*
 * Binds the vehicle passbook screen, a RelativeLayout root holding a title, two tab layouts, a
 * loader, a recycler and an embedded no-data view. bind finds six views by id in a fixed order and
 * wraps the no-data view in its own PassbookNoDataBinding. It reuses the root as
 * passbookContainer. It then returns a full binding or throws naming the first id it could not
 * find.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;

public final class VehiclePassbookBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; the no-data widgets are reached through its own fields.
   */
  @NonNull
  public final PassbookNoDataBinding passbookNoData;

  @NonNull
  public final LocoTabLayoutPrimaryIndicator tabLayout;

  @NonNull
  public final TextView passbookTitle;

  @NonNull
  public final RelativeLayout passbookContainer;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final RecyclerView passbookRecycler;

  /**
   * Filled from vehicle_tab_ll, while tabLayout comes from passbook_tab_layout.
   */
  @NonNull
  public final LinearLayout vehicleTabLayout;

  private VehiclePassbookBinding(@NonNull RelativeLayout rootView,
      @NonNull PassbookNoDataBinding passbookNoData,
      @NonNull LocoTabLayoutPrimaryIndicator tabLayout, @NonNull TextView passbookTitle,
      @NonNull RelativeLayout passbookContainer, @NonNull LinearLayout loaderLayout,
      @NonNull RecyclerView passbookRecycler, @NonNull LinearLayout vehicleTabLayout) {
    this.rootView = rootView;
    this.passbookNoData = passbookNoData;
    this.tabLayout = tabLayout;
    this.passbookTitle = passbookTitle;
    this.passbookContainer = passbookContainer;
    this.loaderLayout = loaderLayout;
    this.passbookRecycler = passbookRecycler;
    this.vehicleTabLayout = vehicleTabLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclePassbookBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id set for the error message.
    int id;
    // id is updated before each lookup so the final error reports the view that failed; once one
    // is missing, no later id is checked.
    missingId: {
      id = R.id.passbook_event_no_data_view;
      View passbookEventNoDataView = rootView.findViewById(id);
      if (passbookEventNoDataView == null) {
        break missingId;
      }
      // Unlike the other lookups, this view is handed to PassbookNoDataBinding.bind. That result
      // is cast to PassbookNoDataBinding, so the view must come from layout_passbook_no_data.
      PassbookNoDataBinding passbookNoData = PassbookNoDataBinding.bind(passbookEventNoDataView);

      id = R.id.passbook_tab_layout;
      LocoTabLayoutPrimaryIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.passbook_title;
      TextView passbookTitle = rootView.findViewById(id);
      if (passbookTitle == null) {
        break missingId;
      }

      // The root serves as the container without a lookup, so it must be a RelativeLayout or this
      // cast throws ClassCastException.
      RelativeLayout passbookContainer = (RelativeLayout) rootView;

      id = R.id.vehicle_passbook_loader_ll;
      LinearLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_passbook_recycler;
      RecyclerView passbookRecycler = rootView.findViewById(id);
      if (passbookRecycler == null) {
        break missingId;
      }

      id = R.id.vehicle_tab_ll;
      LinearLayout vehicleTabLayout = rootView.findViewById(id);
      if (vehicleTabLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView and passbookContainer refer to the
      // same object.
      return new VehiclePassbookBinding((RelativeLayout) rootView, passbookNoData, tabLayout,
          passbookTitle, passbookContainer, loaderLayout, passbookRecycler, vehicleTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
