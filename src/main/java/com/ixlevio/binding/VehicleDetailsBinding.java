/*
 * Binds the vehicle details screen, a FrameLayout root holding a collapsible layout, a small card,
 * a passbook layout and six included card layouts. bind walks the children in a fixed order. For
 * each include, it first finds the include's root by id and then delegates to that layout's own
 * bind, so the result is a tree of bindings. A miss at this level throws a NullPointerException
 * naming the id, while a miss inside an include is reported by that include's bind.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class VehicleDetailsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout collapsableView;

  @NonNull
  public final DriverInfoBinding driverBar;

  @NonNull
  public final FuelCardBinding fuelCard;

  @NonNull
  public final ShortCardBinding inShortCard;

  @NonNull
  public final PrepaidCardLayoutBinding prepaidCard;

  @NonNull
  public final ViewReportsBinding shortcutOpenFrag;

  @NonNull
  public final TripSummaryBinding speedDistanceCard;

  @NonNull
  public final RelativeLayout vehiclePassbookLayout;

  @NonNull
  public final CardView viewSmall;

  private VehicleDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout collapsableView, @NonNull DriverInfoBinding driverBar,
      @NonNull FuelCardBinding fuelCard, @NonNull ShortCardBinding inShortCard,
      @NonNull PrepaidCardLayoutBinding prepaidCard, @NonNull ViewReportsBinding shortcutOpenFrag,
      @NonNull TripSummaryBinding speedDistanceCard,
      @NonNull RelativeLayout vehiclePassbookLayout, @NonNull CardView viewSmall) {
    this.rootView = rootView;
    this.collapsableView = collapsableView;
    this.driverBar = driverBar;
    this.fuelCard = fuelCard;
    this.inShortCard = inShortCard;
    this.prepaidCard = prepaidCard;
    this.shortcutOpenFrag = shortcutOpenFrag;
    this.speedDistanceCard = speedDistanceCard;
    this.vehiclePassbookLayout = vehiclePassbookLayout;
    this.viewSmall = viewSmall;
  }

  @NonNull
  public static VehicleDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.collapsable_view;
      LinearLayout collapsableView = rootView.findViewById(id);
      if (collapsableView == null) {
        break missingId;
      }

      id = R.id.driver_bar;
      // Included layouts are looked up as plain View, because the include's own bind handles its
      // root type.
      View driverBar = rootView.findViewById(id);
      if (driverBar == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found, so a missing view inside
      // driver_bar surfaces before later ids here are checked.
      DriverInfoBinding driverBar_ = DriverInfoBinding.bind(driverBar);

      id = R.id.fuel_card;
      View fuelCard = rootView.findViewById(id);
      if (fuelCard == null) {
        break missingId;
      }
      // FuelCardBinding.bind casts its root to RelativeLayout, so the view with id fuel_card must
      // be one; it then checks five children of its own.
      FuelCardBinding fuelCard_ = FuelCardBinding.bind(fuelCard);

      id = R.id.in_short_card;
      View inShortCard = rootView.findViewById(id);
      if (inShortCard == null) {
        break missingId;
      }
      ShortCardBinding inShortCard_ = ShortCardBinding.bind(inShortCard);

      id = R.id.prepaid_card;
      View prepaidCard = rootView.findViewById(id);
      if (prepaidCard == null) {
        break missingId;
      }
      PrepaidCardLayoutBinding prepaidCard_ = PrepaidCardLayoutBinding.bind(prepaidCard);

      id = R.id.shortcut_open_frag;
      View shortcutOpenFrag = rootView.findViewById(id);
      if (shortcutOpenFrag == null) {
        break missingId;
      }
      ViewReportsBinding shortcutOpenFrag_ = ViewReportsBinding.bind(shortcutOpenFrag);

      id = R.id.speed_distance_card;
      View speedDistanceCard = rootView.findViewById(id);
      if (speedDistanceCard == null) {
        break missingId;
      }
      TripSummaryBinding speedDistanceCard_ = TripSummaryBinding.bind(speedDistanceCard);

      // Plain views resume after the six includes; id is reassigned, so an error here names
      // vehicle_passbook_ll rather than an include id.
      id = R.id.vehicle_passbook_ll;
      RelativeLayout vehiclePassbookLayout = rootView.findViewById(id);
      if (vehiclePassbookLayout == null) {
        break missingId;
      }

      id = R.id.view_small;
      CardView viewSmall = rootView.findViewById(id);
      if (viewSmall == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child and nested binding has been
      // built.
      return new VehicleDetailsBinding((FrameLayout) rootView, collapsableView, driverBar_,
          fuelCard_, inShortCard_, prepaidCard_, shortcutOpenFrag_, speedDistanceCard_,
          vehiclePassbookLayout, viewSmall);
    }
    // Only misses among the ids checked in this method reach this line; nested bind failures throw
    // from inside the nested call and skip it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
