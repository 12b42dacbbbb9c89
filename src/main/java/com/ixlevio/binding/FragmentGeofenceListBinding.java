/*
 * Holds the views of the geofence-list fragment layout in final fields after one lookup each.
 * inflate reads fragment_geofence_list and passes the tree to bind. bind finds each required view
 * in a fixed order, wraps the swipe container in a GeofenceListBinding, and casts the root to
 * CoordinatorLayout. The first missing view stops the search and is named in a
 * NullPointerException.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButton;
import com.ixlevio.common.widget.LocoProgressBar;

public final class FragmentGeofenceListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CardView editGeofenceCard;

  @NonNull
  public final LocoFloatingActionButton addGeofenceFab;

  @NonNull
  public final LinearLayout internetBar;

  @NonNull
  public final FrameLayout mapConfigContainer;

  @NonNull
  public final LocoProgressBar progressBarBottom;

  @NonNull
  public final LoadingIndicatorView progressBarCenter;

  /**
   * A nested binding for the swipe container, whose children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final GeofenceListBinding swipeContainer;

  private FragmentGeofenceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CardView editGeofenceCard,
      @NonNull LocoFloatingActionButton addGeofenceFab, @NonNull LinearLayout internetBar,
      @NonNull FrameLayout mapConfigContainer, @NonNull LocoProgressBar progressBarBottom,
      @NonNull LoadingIndicatorView progressBarCenter, @NonNull GeofenceListBinding swipeContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.editGeofenceCard = editGeofenceCard;
    this.addGeofenceFab = addGeofenceFab;
    this.internetBar = internetBar;
    this.mapConfigContainer = mapConfigContainer;
    this.progressBarBottom = progressBarBottom;
    this.progressBarCenter = progressBarCenter;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeofenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeofenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only lends layout parameters. If attachToParent
    // is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_geofence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeofenceListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. For example,
    // if internet_bar is absent, the three earlier checks pass and the message names internet_bar.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.edit_geofence;
      CardView editGeofenceCard = rootView.findViewById(R.id.edit_geofence);
      if (editGeofenceCard == null) {
        break missingId;
      }

      id = R.id.fab_add_geofence;
      LocoFloatingActionButton addGeofenceFab = rootView.findViewById(R.id.fab_add_geofence);
      if (addGeofenceFab == null) {
        break missingId;
      }

      id = R.id.internet_bar;
      LinearLayout internetBar = rootView.findViewById(R.id.internet_bar);
      if (internetBar == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(R.id.map_config_container);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_bottom;
      LocoProgressBar progressBarBottom = rootView.findViewById(R.id.progress_bar_bottom);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar_center;
      LoadingIndicatorView progressBarCenter = rootView.findViewById(R.id.progress_bar_center);
      if (progressBarCenter == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is taken from another package's R class.
      id = com.boxbash.R.id.swipeContainer;
      View swipeContainer = rootView.findViewById(com.boxbash.R.id.swipeContainer);
      if (swipeContainer == null) {
        break missingId;
      }
      GeofenceListBinding binding_swipeContainer = GeofenceListBinding.bind(swipeContainer);

      return new FragmentGeofenceListBinding((CoordinatorLayout) rootView, bottomSheet, editGeofenceCard,
          addGeofenceFab, internetBar, mapConfigContainer, progressBarBottom, progressBarCenter,
          binding_swipeContainer);
    }
    // getResourceName gives the package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
