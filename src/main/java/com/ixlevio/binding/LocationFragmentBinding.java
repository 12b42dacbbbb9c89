/*
 * Binds the location screen: a map area with a config container and two floating buttons, a bottom
 * sheet area with a nested binding, a progress indicator, a divider line, and four text views for
 * location, update time, motion status and a banner. bind looks up fourteen children by id in a
 * fixed order and wraps the included bottom-sheet layout in CollapsableViewBinding. It also
 * exposes the root both through getRoot and through the container field.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class LocationFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLl;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LocoFloatingActionButtonMap fullscreenFab;

  /**
   * Holds a nested binding rather than a view. It wraps the included layout found at
   * layout_live_view_bottomsheet, so that layout's children are reached through this object.
   */
  @NonNull
  public final CollapsableViewBinding layoutLiveViewBottomsheet;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout mapConfigContainer;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final LocoFloatingActionButtonMap recenterFab;

  /**
   * The same object as rootView, exposed as a public field; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout sheetContainer;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvMotionStatus;

  @NonNull
  public final TextView tvMsgBanner;

  private LocationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetLl, @NonNull ConstraintLayout constraintLayout,
      @NonNull LocoFloatingActionButtonMap fullscreenFab,
      @NonNull CollapsableViewBinding layoutLiveViewBottomsheet, @NonNull View line,
      @NonNull FrameLayout mapConfigContainer, @NonNull ConstraintLayout mapContainer,
      @NonNull LoadingIndicatorView progressBar, @NonNull LocoFloatingActionButtonMap recenterFab,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout sheetContainer,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvLastUpdated,
      @NonNull TextView tvMotionStatus, @NonNull TextView tvMsgBanner) {
    this.rootView = rootView;
    this.bottomSheetLl = bottomSheetLl;
    this.constraintLayout = constraintLayout;
    this.fullscreenFab = fullscreenFab;
    this.layoutLiveViewBottomsheet = layoutLiveViewBottomsheet;
    this.line = line;
    this.mapConfigContainer = mapConfigContainer;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.recenterFab = recenterFab;
    this.container = container;
    this.sheetContainer = sheetContainer;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvLastUpdated = tvLastUpdated;
    this.tvMotionStatus = tvMotionStatus;
    this.tvMsgBanner = tvMsgBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds afterwards, so both cases share one path. The parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so the code after this block can name whichever
    // view was absent.
    missingId: {
      id = R.id.bottom_sheet_ll;
      LinearLayout bottomSheetLl = rootView.findViewById(id);
      if (bottomSheetLl == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fullscreen_fab;
      LocoFloatingActionButtonMap fullscreenFab = rootView.findViewById(id);
      if (fullscreenFab == null) {
        break missingId;
      }

      id = R.id.layout_live_view_bottomsheet;
      View layoutLiveViewBottomsheet = rootView.findViewById(id);
      // Only the include's root is checked here. Its inner views are handled by
      // CollapsableViewBinding.bind on the next line, not by this method.
      if (layoutLiveViewBottomsheet == null) {
        break missingId;
      }
      CollapsableViewBinding binding_layoutLiveViewBottomsheet = CollapsableViewBinding.bind(layoutLiveViewBottomsheet);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.map_container;
      ConstraintLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recenter_fab;
      LocoFloatingActionButtonMap recenterFab = rootView.findViewById(id);
      if (recenterFab == null) {
        break missingId;
      }

      // There is no lookup here because the root itself fills this field, so it cannot be missing.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.sheet_container;
      CoordinatorLayout sheetContainer = rootView.findViewById(id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.tv_currentLocation;
      TextView tvCurrentLocation = rootView.findViewById(id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = com.boxbash.R.id.tv_last_updated;
      TextView tvLastUpdated = rootView.findViewById(id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tv_motion_status;
      TextView tvMotionStatus = rootView.findViewById(id);
      if (tvMotionStatus == null) {
        break missingId;
      }

      id = R.id.tv_msg_banner;
      TextView tvMsgBanner = rootView.findViewById(id);
      if (tvMsgBanner == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list. Several parameters
      // share a type (the ConstraintLayouts and the TextViews), so a swap would still compile but
      // would wire the wrong views.
      return new LocationFragmentBinding((ConstraintLayout) rootView, bottomSheetLl,
          constraintLayout, fullscreenFab, binding_layoutLiveViewBottomsheet, line,
          mapConfigContainer, mapContainer, progressBar, recenterFab, container, sheetContainer,
          tvCurrentLocation, tvLastUpdated, tvMotionStatus, tvMsgBanner);
    }
    // Example: if every view through recenter_fab is found but sheet_container is not, id holds
    // sheet_container's id and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
