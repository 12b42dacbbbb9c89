/*
 * Binds a trip summary panel. Three included stat rows for distance, stoppage and total travel are
 * each held as a StatRowBinding, alongside a speed value text, a separator and two inner
 * LinearLayouts. The panel is created only through bind, from an existing view, which checks the
 * ids in a fixed order before calling the constructor. The included rows resolve their ids through
 * the imported R, while the other four views use the fully named resource class.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.boxbash.R;

public final class TripSummaryBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name follows the id distace_travel_layout as spelled.
   */
  @NonNull
  public final StatRowBinding distaceTravelLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final StatRowBinding stoppageLayout;

  @NonNull
  public final StatRowBinding totalTravelLayout;

  private TripSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull StatRowBinding distaceTravelLayout, @NonNull LinearLayout layout,
      @NonNull LinearLayout left, @NonNull View separator, @NonNull TextView speedValue,
      @NonNull StatRowBinding stoppageLayout, @NonNull StatRowBinding totalTravelLayout) {
    this.rootView = rootView;
    this.distaceTravelLayout = distaceTravelLayout;
    this.layout = layout;
    this.left = left;
    this.separator = separator;
    this.speedValue = speedValue;
    this.stoppageLayout = stoppageLayout;
    this.totalTravelLayout = totalTravelLayout;
  }

  @NonNull
  public static TripSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.distace_travel_layout;
      View distaceTravelLayout = rootView.findViewById(id);
      if (distaceTravelLayout == null) {
        break missingId;
      }
      // StatRowBinding.bind then checks this row's own heading and value views. A row lacking
      // either one throws from there, with that inner id, before this method checks any of the
      // remaining views.
      StatRowBinding binding_distaceTravelLayout = StatRowBinding.bind(distaceTravelLayout);

      // This id, along with left, separator and speed_value, comes from the fully named resource
      // class, not the imported R used for the stat rows.
      id = com.ixlevio.R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.left;
      LinearLayout left = (LinearLayout) rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.speed_value;
      TextView speedValue = (TextView) rootView.findViewById(id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.stoppage_layout;
      View stoppageLayout = rootView.findViewById(id);
      if (stoppageLayout == null) {
        break missingId;
      }
      // The three rows are bound in lookup order (distance first, then stoppage, then total
      // travel), so a fault in an earlier row is the one reported.
      StatRowBinding binding_stoppageLayout = StatRowBinding.bind(stoppageLayout);

      id = R.id.total_travel_layout;
      View totalTravelLayout = rootView.findViewById(id);
      if (totalTravelLayout == null) {
        break missingId;
      }
      StatRowBinding binding_totalTravelLayout = StatRowBinding.bind(totalTravelLayout);

      // The root must be a LinearLayout, and it is cast only after every lookup and nested bind
      // has succeeded.
      return new TripSummaryBinding((LinearLayout) rootView, binding_distaceTravelLayout, layout,
          left, separator, speedValue, binding_stoppageLayout, binding_totalTravelLayout);
    }
    // Only misses found directly in this method reach this point; misses inside a stat row are
    // thrown by StatRowBinding.bind itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
