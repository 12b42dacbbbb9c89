/*
 * Binds the coordinate-info dialog layout, exposing two barriers, a close icon, a progress bar and
 * several label and value TextViews as final fields. The two inflate overloads build the view tree
 * without attaching it, optionally add it to a parent, and pass it to bind. bind looks up the
 * thirteen children in a fixed order and casts each one to its field type. It builds the instance
 * only when all are found; otherwise it throws naming the first id that was missing.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public final class CoordinateDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id barrier7; barrierBottom comes from barrier8.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LocoProgressBar progressBar;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView addLocationText;

  /**
   * Each of speedLabel, timeLabel and travelTimeLabel comes from an id whose stem, with _value
   * added, is the id of the matching ...Value field.
   */
  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView travelTimeLabel;

  @NonNull
  public final TextView travelTimeValue;

  private CoordinateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTop,
      @NonNull Barrier barrierBottom, @NonNull ImageView closeIcon,
      @NonNull LocoProgressBar progressBar, @NonNull TextView headingText,
      @NonNull TextView locationText, @NonNull TextView addLocationText,
      @NonNull TextView speedLabel, @NonNull TextView speedValue, @NonNull TextView timeLabel,
      @NonNull TextView timeValue, @NonNull TextView travelTimeLabel,
      @NonNull TextView travelTimeValue) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.headingText = headingText;
    this.locationText = locationText;
    this.addLocationText = addLocationText;
    this.speedLabel = speedLabel;
    this.speedValue = speedValue;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
    this.travelTimeLabel = travelTimeLabel;
    this.travelTimeValue = travelTimeValue;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CoordinateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes get no parent to build params from and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while still returning the layout root, not the parent. Attaching is then left to
    // addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_coordinate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block runs the lookups in order; any null breaks out past the return while id
    // still holds the value that failed. Example: if both close_cordinate_dialog and
    // tv_coordinate_dailog_heading were absent, the block stops at the close icon and the
    // exception names only that id.
    missingId: {
      id = R.id.barrier7;
      Barrier barrierTop = (Barrier) rootView.findViewById(id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.barrier8;
      Barrier barrierBottom = (Barrier) rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.close_cordinate_dialog;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.coordinate_progressbar;
      // The cast is checked only at runtime: a view with this id but of another type raises
      // ClassCastException instead of the missing-view error.
      LocoProgressBar progressBar = (LocoProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_coordinate_dailog_heading;
      TextView headingText = (TextView) rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location;
      TextView locationText = (TextView) rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_add;
      TextView addLocationText = (TextView) rootView.findViewById(id);
      if (addLocationText == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_speed;
      TextView speedLabel = (TextView) rootView.findViewById(id);
      if (speedLabel == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_speed_value;
      TextView speedValue = (TextView) rootView.findViewById(id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_time;
      TextView timeLabel = (TextView) rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_time_value;
      TextView timeValue = (TextView) rootView.findViewById(id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_trv_time;
      TextView travelTimeLabel = (TextView) rootView.findViewById(id);
      if (travelTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_cordinate_dailog_location_trv_time_value;
      TextView travelTimeValue = (TextView) rootView.findViewById(id);
      if (travelTimeValue == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout fails only once all thirteen lookups have succeeded.
      return new CoordinateDialogBinding((ConstraintLayout) rootView, barrierTop, barrierBottom,
          closeIcon, progressBar, headingText, locationText, addLocationText, speedLabel,
          speedValue, timeLabel, timeValue, travelTimeLabel, travelTimeValue);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
