/*
 * Holds the views of a fuel price card whose root is a CardView: a loader, a recycler of daily
 * prices, two spinners, two text views for today's values and a header row. Only bind creates
 * instances, and there is no inflate here, so the caller supplies an already inflated root. bind
 * checks each child in order and throws naming the first absent one.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSpinner;

public final class FuelPricesBinding {
  private final CardView rootView;

  /**
   * The same object as the root, exposed publicly, while rootView itself is reached only through
   * getRoot.
   */
  public final CardView card;

  public final RelativeLayout fuelLoader;

  public final RecyclerView rvDayPrices;

  public final LocoSpinner spinnerCommodities;

  public final LocoSpinner spinnerStates;

  public final TextView tvTodayChange;

  public final TextView tvTodayPrice;

  public final LinearLayout widgetHeader;

  private FuelPricesBinding(CardView rootView, CardView card, RelativeLayout fuelLoader,
      RecyclerView rvDayPrices, LocoSpinner spinnerCommodities, LocoSpinner spinnerStates,
      TextView tvTodayChange, TextView tvTodayPrice, LinearLayout widgetHeader) {
    this.rootView = rootView;
    this.card = card;
    this.fuelLoader = fuelLoader;
    this.rvDayPrices = rvDayPrices;
    this.spinnerCommodities = spinnerCommodities;
    this.spinnerStates = spinnerStates;
    this.tvTodayChange = tvTodayChange;
    this.tvTodayPrice = tvTodayPrice;
    this.widgetHeader = widgetHeader;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static FuelPricesBinding bind(View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Cast directly from the root, so it is never null-checked. A root that is not a CardView
      // fails here with ClassCastException before any lookup.
      CardView card = (CardView) rootView;

      id = R.id.fuel_loader;
      RelativeLayout fuelLoader = rootView.findViewById(id);
      if (fuelLoader == null) {
        break missingId;
      }

      id = R.id.rv_day_prices;
      RecyclerView rvDayPrices = rootView.findViewById(id);
      if (rvDayPrices == null) {
        break missingId;
      }

      id = R.id.spinner_commodities;
      LocoSpinner spinnerCommodities = rootView.findViewById(id);
      if (spinnerCommodities == null) {
        break missingId;
      }

      id = R.id.spinner_states;
      LocoSpinner spinnerStates = rootView.findViewById(id);
      if (spinnerStates == null) {
        break missingId;
      }

      id = R.id.tv_today_change;
      TextView tvTodayChange = rootView.findViewById(id);
      if (tvTodayChange == null) {
        break missingId;
      }

      id = R.id.tv_today_price;
      TextView tvTodayPrice = rootView.findViewById(id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.widget_header;
      LinearLayout widgetHeader = rootView.findViewById(id);
      if (widgetHeader == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object as
      // card.
      return new FuelPricesBinding((CardView) rootView, card, fuelLoader, rvDayPrices,
          spinnerCommodities, spinnerStates, tvTodayChange, tvTodayPrice, widgetHeader);
    }
    // For example, if rv_day_prices is absent, id holds its value at the break, and the message
    // ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
