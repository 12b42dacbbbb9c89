/*
 * Holds the views of the activity_all_vehicle_map layout: a search card with an auto-complete
 * field and search and close icons, a refresh button, a map container and a loading indicator.
 * inflate creates the tree from that layout and passes it to bind. bind finds seven children by id
 * in a fixed order and stops at the first one absent, throwing a NullPointerException that names
 * it. On success every public field is non-null and the root is a ConstraintLayout.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class AllVehicleMapBinding {
  /**
   * The inflated layout root, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoAutoCompleteTextView acvSearchNumber;

  @NonNull
  public final LocoFloatingActionButtonMap buttonRefresh;

  @NonNull
  public final CardView cvSearchArea;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final FrameLayout mapConfigContainer;

  @NonNull
  public final LoadingIndicatorView progressBar;

  private AllVehicleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoAutoCompleteTextView acvSearchNumber,
      @NonNull LocoFloatingActionButtonMap buttonRefresh, @NonNull CardView cvSearchArea,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchClose,
      @NonNull FrameLayout mapConfigContainer, @NonNull LoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.acvSearchNumber = acvSearchNumber;
    this.buttonRefresh = buttonRefresh;
    this.cvSearchArea = cvSearchArea;
    this.ivSearch = ivSearch;
    this.ivSearchClose = ivSearchClose;
    this.mapConfigContainer = mapConfigContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllVehicleMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view not yet placed in a hierarchy: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllVehicleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout params. The add is done
    // explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_vehicle_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllVehicleMapBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out of this block leaves it at the
    // missing view for the error message.
    missingId: {
      id = R.id.acv_search_number;
      LocoAutoCompleteTextView acvSearchNumber = rootView.findViewById(id);
      if (acvSearchNumber == null) {
        break missingId;
      }

      id = R.id.button_refresh;
      LocoFloatingActionButtonMap buttonRefresh = rootView.findViewById(id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.cv_search_area;
      CardView cvSearchArea = rootView.findViewById(id);
      if (cvSearchArea == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      ImageView ivSearchClose = rootView.findViewById(id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the others, so the layout must give
      // its indicator that exact id or the lookup fails.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AllVehicleMapBinding((ConstraintLayout) rootView, acvSearchNumber, buttonRefresh,
          cvSearchArea, ivSearch, ivSearchClose, mapConfigContainer, progressBar);
    }
    // Reached only by a break. getResourceName gives the id's package:type/name form, so the
    // message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
