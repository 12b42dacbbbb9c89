/*
 * Binds an already-inflated driver ID card list view by finding the included driver details
 * layout, a recycler and an inner LinearLayout by id and wrapping them in one object. There is no
 * inflate method here, so callers inflate the layout themselves and pass its root to bind.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class DriverIdCardListBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DriverDetailsBinding driverIdCard;

  @NonNull
  public final RecyclerView driverRecycler;

  @NonNull
  public final LinearLayout layout;

  private DriverIdCardListBinding(@NonNull View rootView,
      @NonNull DriverDetailsBinding driverIdCard, @NonNull RecyclerView driverRecycler,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.driverIdCard = driverIdCard;
    this.driverRecycler = driverRecycler;
    this.layout = layout;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverIdCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_driver_id_card_layout;
      View contentDriverIdCardLayout = rootView.findViewById(id);
      if (contentDriverIdCardLayout == null) {
        break missingId;
      }
      // DriverDetailsBinding.bind may throw its own missing-view error for children inside the
      // included layout before driver_recycler and layout are checked here.
      DriverDetailsBinding binding_contentDriverIdCardLayout = DriverDetailsBinding.bind(contentDriverIdCardLayout);

      id = R.id.driver_recycler;
      RecyclerView driverRecycler = (RecyclerView) rootView.findViewById(id);
      if (driverRecycler == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The root stays a plain View, so any root type is accepted and no cast can fail.
      return new DriverIdCardListBinding(rootView, binding_contentDriverIdCardLayout,
          driverRecycler, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
