/*
 * Binds a layout whose root is a StickyNestedScrollView, exposing its collapsable LinearLayout and
 * the included vehicle passbook layout, which is wrapped in its own binding. bind looks each child
 * up by id and throws with the resource name of the first one it cannot find.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ixlevio.R;

import me.didik.component.StickyNestedScrollView;

public final class CollapsableViewBinding {
  private final StickyNestedScrollView rootView;

  public final LinearLayout collapsableView;

  public final StickyNestedScrollView scrollView;

  public final VehiclePassbookBinding vehiclePassbookItem;

  private CollapsableViewBinding(StickyNestedScrollView rootView,
      LinearLayout collapsableView, StickyNestedScrollView scrollView,
      VehiclePassbookBinding vehiclePassbookItem) {
    this.rootView = rootView;
    this.collapsableView = collapsableView;
    this.scrollView = scrollView;
    this.vehiclePassbookItem = vehiclePassbookItem;
  }

  public static CollapsableViewBinding bind(View rootView) {
    // The root is cast before any lookup, so a root of another type throws ClassCastException
    // rather than the missing-id error. The same view later fills both rootView and scrollView.
    StickyNestedScrollView scrollView = (StickyNestedScrollView)rootView;

    int id;
    missingId: {
      id = R.id.collapsable_view;
      LinearLayout collapsableView = rootView.findViewById(id);
      if (collapsableView == null) {
        break missingId;
      }

      id = R.id.layout_item_vehicle_passbook;
      View layoutItemVehiclePassbook = rootView.findViewById(id);
      if (layoutItemVehiclePassbook == null) {
        break missingId;
      }
      VehiclePassbookBinding binding_layoutItemVehiclePassbook = VehiclePassbookBinding.bind(layoutItemVehiclePassbook);

      return new CollapsableViewBinding((StickyNestedScrollView) rootView, collapsableView,
          scrollView, binding_layoutItemVehiclePassbook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
