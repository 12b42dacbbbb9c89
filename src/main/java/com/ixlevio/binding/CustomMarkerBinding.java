/*
 * Binds the custom marker layout, exposing a path-drawing background view and an image that sit on
 * a ConstraintLayout root. inflate creates the view tree, and bind looks up both children by id,
 * throwing a NullPointerException that names the first missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.richpath.RichPathView;

public final class CustomMarkerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly under its layout id; getRoot returns it as well.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RichPathView markerBgRichPathView;

  @NonNull
  public final ImageView markerImage;

  private CustomMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RichPathView markerBgRichPathView,
      @NonNull ImageView markerImage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.markerBgRichPathView = markerBgRichPathView;
    this.markerImage = markerImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent while still
    // returning the root, not the parent.
    View root = inflater.inflate(R.layout.layout_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root has no lookup, so this cast runs before any id check and throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.marker_bg_rich_path_view;
      RichPathView markerBgRichPathView = rootView.findViewById(id);
      if (markerBgRichPathView == null) {
        break missingId;
      }

      id = R.id.marker_image;
      ImageView markerImage = rootView.findViewById(id);
      if (markerImage == null) {
        break missingId;
      }

      return new CustomMarkerBinding((ConstraintLayout) rootView, rootLayout, markerBgRichPathView,
          markerImage);
    }
    // Reports whichever of the two ids was assigned last, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
