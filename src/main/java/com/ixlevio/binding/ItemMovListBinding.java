/*
 * Binds one row of a movement list, built on a LocoConstraintLayout root, to typed fields. The row
 * has start and end times, locations and icons, their containers, distance and duration texts, and
 * three plain views named separator, upperBond and lowerBond. inflate creates the row detached and
 * hands it to bind. bind checks fourteen ids in a fixed order and builds the holder only when all
 * are present, otherwise it throws with the missing id's name.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoConstraintLayout;

public final class ItemMovListBinding {
  @NonNull
  private final LocoConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final LinearLayout endInfo;

  @NonNull
  public final TextView endLocation;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View lowerBond;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View upperBond;

  private ItemMovListBinding(@NonNull LocoConstraintLayout rootView, @NonNull TextView distance,
      @NonNull TextView duration, @NonNull ImageView endIcon, @NonNull LinearLayout endInfo,
      @NonNull TextView endLocation, @NonNull TextView endTime, @NonNull View lowerBond,
      @NonNull LinearLayout relativeLayout, @NonNull View separator, @NonNull ImageView startIcon,
      @NonNull LinearLayout startLayout, @NonNull TextView startLocation,
      @NonNull TextView startTime, @NonNull View upperBond) {
    this.rootView = rootView;
    this.distance = distance;
    this.duration = duration;
    this.endIcon = endIcon;
    this.endInfo = endInfo;
    this.endLocation = endLocation;
    this.endTime = endTime;
    this.lowerBond = lowerBond;
    this.relativeLayout = relativeLayout;
    this.separator = separator;
    this.startIcon = startIcon;
    this.startLayout = startLayout;
    this.startLocation = startLocation;
    this.startTime = startTime;
    this.upperBond = upperBond;
  }

  @NonNull
  public LocoConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument inflate exists here, so callers always pass a parent, for example a
    // list container. Attaching is still done separately by addView.
    View root = inflater.inflate(R.layout.item_mov_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The fourteen lookups run in alphabetical order of id name. If several views are absent, the
    // first in this order, such as distance, is the one reported.
    missingId: {
      id = R.id.distance;
      // The generic findViewById casts on assignment, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_info;
      LinearLayout endInfo = rootView.findViewById(id);
      if (endInfo == null) {
        break missingId;
      }

      id = R.id.end_location;
      TextView endLocation = rootView.findViewById(id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      // lowerBond, separator and upperBond are typed as plain View. Any view class in the layout
      // satisfies these lookups, and only their absence fails.
      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      // The field named relativeLayout is typed LinearLayout. The view under relative_layout must
      // be a LinearLayout or a subclass.
      id = R.id.relative_layout;
      LinearLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      // The start_ll id maps to startLayout, which is a LinearLayout, like endInfo.
      id = R.id.start_ll;
      LinearLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_location;
      TextView startLocation = rootView.findViewById(id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.upper_bond;
      View upperBond = rootView.findViewById(id);
      if (upperBond == null) {
        break missingId;
      }

      // The root is cast to LocoConstraintLayout. A row whose top element is a plain
      // ConstraintLayout fails here even when every child was found.
      return new ItemMovListBinding((LocoConstraintLayout) rootView, distance, duration, endIcon,
          endInfo, endLocation, endTime, lowerBond, relativeLayout, separator, startIcon,
          startLayout, startLocation, startTime, upperBond);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
