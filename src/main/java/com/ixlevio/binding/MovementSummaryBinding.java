/*
 * Binds an already inflated movement-summary layout, holding its header text views, list, scroll
 * button and the root itself. It offers only bind, which casts the root to FrameLayout and stores
 * it both as the private root and as the public container field. bind then finds the remaining
 * views in a fixed order. The first missing view ends the search and is named in a
 * NullPointerException.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class MovementSummaryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView movementCountTv;

  /**
   * The same object as the private root, since bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LocoFloatingActionButtonMap scrollButton;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView totalDistanceTv;

  @NonNull
  public final TextView vehicleNumberTv;

  private MovementSummaryBinding(@NonNull FrameLayout rootView, @NonNull TextView movementCountTv,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull LocoFloatingActionButtonMap scrollButton, @NonNull LinearLayout topHeader,
      @NonNull TextView totalDistanceTv, @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.movementCountTv = movementCountTv;
    this.container = container;
    this.recyclerView = recyclerView;
    this.scrollButton = scrollButton;
    this.topHeader = topHeader;
    this.totalDistanceTv = totalDistanceTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @NonNull
  public static MovementSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.movement_count_tv;
      TextView movementCountTv = rootView.findViewById(R.id.movement_count_tv);
      if (movementCountTv == null) {
        break missingId;
      }

      // This cast involves no lookup, so a root that is not a FrameLayout throws
      // ClassCastException before some views are checked; id is left as it was.
      FrameLayout container = (FrameLayout) rootView;

      // This ID comes from a different package's R class than the rest.
      id = com.boxbash.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(com.boxbash.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      LocoFloatingActionButtonMap scrollButton = rootView.findViewById(R.id.scroll);
      if (scrollButton == null) {
        break missingId;
      }

      id = R.id.top_header;
      LinearLayout topHeader = rootView.findViewById(R.id.top_header);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.total_movement_distance;
      TextView totalDistanceTv = rootView.findViewById(R.id.total_movement_distance);
      if (totalDistanceTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number;
      TextView vehicleNumberTv = rootView.findViewById(R.id.vehicle_number);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      return new MovementSummaryBinding((FrameLayout) rootView, movementCountTv, container,
          recyclerView, scrollButton, topHeader, totalDistanceTv, vehicleNumberTv);
    }
    // Reached only by a break. id holds the value set just before the failed lookup; for example,
    // it is scroll when that button is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
