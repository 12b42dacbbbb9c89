/*
 * Binds the views of a geofence creation screen whose root is a RelativeLayout. The two inflate
 * overloads build the layout from its resource and pass the root to bind, which also accepts an
 * already inflated tree. bind looks up the address and name fields, the radius field and seek bar,
 * the map container, a loading indicator and a recenter button by ID, in that order. A view that
 * cannot be found makes bind throw with that view's resource name; otherwise the caller reaches
 * the root through getRoot.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoAppCompatEditText;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;
import com.ixlevio.common.widget.LocoSeekBar;

public final class CreateGeofenceBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocoAppCompatEditText address;

  @NonNull
  public final LoadingIndicatorView centerProgress;

  @NonNull
  public final CardView inputDetail;

  @NonNull
  public final LocoAppCompatEditText inputGeofenceName;

  @NonNull
  public final FrameLayout mapConfigContainer;

  @NonNull
  public final LocoAppCompatEditText radiusValue;

  @NonNull
  public final LocoFloatingActionButtonMap recenter;

  @NonNull
  public final LocoSeekBar sbRadius;

  private CreateGeofenceBinding(@NonNull RelativeLayout rootView,
      @NonNull LocoAppCompatEditText address, @NonNull LoadingIndicatorView centerProgress,
      @NonNull CardView inputDetail, @NonNull LocoAppCompatEditText inputGeofenceName,
      @NonNull FrameLayout mapConfigContainer, @NonNull LocoAppCompatEditText radiusValue,
      @NonNull LocoFloatingActionButtonMap recenter, @NonNull LocoSeekBar sbRadius) {
    this.rootView = rootView;
    this.address = address;
    this.centerProgress = centerProgress;
    this.inputDetail = inputDetail;
    this.inputGeofenceName = inputGeofenceName;
    this.mapConfigContainer = mapConfigContainer;
    this.radiusValue = radiusValue;
    this.recenter = recenter;
    this.sbRadius = sbRadius;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root is inflated detached and the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static CreateGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without the inflater adding the view,
    // and the explicit addView below attaches it instead. If attachToParent is true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_create_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGeofenceBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the message after the block names the first view
    // that was absent.
    int id;
    missingId: {
      id = R.id.address;
      LocoAppCompatEditText address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.center_progress;
      LoadingIndicatorView centerProgress = rootView.findViewById(id);
      if (centerProgress == null) {
        break missingId;
      }

      id = R.id.input_detail;
      CardView inputDetail = rootView.findViewById(id);
      if (inputDetail == null) {
        break missingId;
      }

      id = R.id.input_Geofence_name;
      LocoAppCompatEditText inputGeofenceName = rootView.findViewById(id);
      if (inputGeofenceName == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.radius_value;
      LocoAppCompatEditText radiusValue = rootView.findViewById(id);
      if (radiusValue == null) {
        break missingId;
      }

      id = R.id.recenter;
      LocoFloatingActionButtonMap recenter = rootView.findViewById(id);
      if (recenter == null) {
        break missingId;
      }

      id = R.id.sb_radius;
      LocoSeekBar sbRadius = rootView.findViewById(id);
      if (sbRadius == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the root passed
      // to bind to be a RelativeLayout.
      return new CreateGeofenceBinding((RelativeLayout) rootView, address, centerProgress,
          inputDetail, inputGeofenceName, mapConfigContainer, radiusValue, recenter, sbRadius);
    }
    // Resolves the numeric ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
