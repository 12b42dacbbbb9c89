/*
 * Inflates or binds a fuel alerts layout and exposes its recycler, header, tab layout, shadow view
 * and two nested bindings. inflate always inflates without attaching and then adds the root itself
 * when asked, and both paths end in bind. bind looks up each id in order and throws an exception
 * naming the first one not found. The header and empty-state children are bound through their own
 * bind methods, so their required views are checked there too.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;

public final class FuelStatisticAlertsBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView fuelEventRecycler;

  public final RelativeLayout headerLl;

  public final AlertItemBinding layoutFuelHeader;

  public final PassbookNoDataBinding noEventDataView;

  public final LocoTabLayoutPrimaryIndicator refuelTabLayout;

  public final View tabLayoutShadow;

  private FuelStatisticAlertsBinding(ConstraintLayout rootView, RecyclerView fuelEventRecycler,
      RelativeLayout headerLl, AlertItemBinding layoutFuelHeader, PassbookNoDataBinding noEventDataView,
      LocoTabLayoutPrimaryIndicator refuelTabLayout, View tabLayoutShadow) {
    this.rootView = rootView;
    this.fuelEventRecycler = fuelEventRecycler;
    this.headerLl = headerLl;
    this.layoutFuelHeader = layoutFuelHeader;
    this.noEventDataView = noEventDataView;
    this.refuelTabLayout = refuelTabLayout;
    this.tabLayoutShadow = tabLayoutShadow;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FuelStatisticAlertsBinding inflate(LayoutInflater inflater) {
    // No parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static FuelStatisticAlertsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while false keeps the root detached; with
    // attachToParent true and a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fuel_statistic_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuelStatisticAlertsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fuel_event_recycler;
      RecyclerView fuelEventRecycler = rootView.findViewById(id);
      if (fuelEventRecycler == null) {
        break missingId;
      }

      id = R.id.header_ll;
      RelativeLayout headerLl = rootView.findViewById(id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.layout_fuel_header;
      // Found as a plain View because the nested binding does the typed lookups; if a child that
      // binding needs is missing, its own exception propagates from the call below, not from this
      // method's throw.
      View layoutFuelHeader = rootView.findViewById(id);
      if (layoutFuelHeader == null) {
        break missingId;
      }
      AlertItemBinding binding_layoutFuelHeader = AlertItemBinding.bind(layoutFuelHeader);

      id = R.id.no_event_data_view;
      View noEventDataView = rootView.findViewById(id);
      if (noEventDataView == null) {
        break missingId;
      }
      PassbookNoDataBinding binding_noEventDataView = PassbookNoDataBinding.bind(noEventDataView);

      id = R.id.refuel_tab_layout;
      LocoTabLayoutPrimaryIndicator refuelTabLayout = rootView.findViewById(id);
      if (refuelTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_shadow;
      View tabLayoutShadow = rootView.findViewById(id);
      if (tabLayoutShadow == null) {
        break missingId;
      }

      // Reached only after all six lookups and both nested binds succeed; a root that is not a
      // ConstraintLayout fails the cast here.
      return new FuelStatisticAlertsBinding((ConstraintLayout) rootView, fuelEventRecycler, headerLl,
          binding_layoutFuelHeader, binding_noEventDataView, refuelTabLayout, tabLayoutShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
