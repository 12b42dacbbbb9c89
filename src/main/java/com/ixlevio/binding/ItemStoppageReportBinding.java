/*
 * Binds a stoppage report row: a RelativeLayout root with start and end date and time text views,
 * a duration, a location, a LinearLayout and a plain lower view. inflate builds the layout using
 * the parent for layout params and passes its root to bind. bind checks eight IDs in a fixed order
 * and stops at the first missing one with a NullPointerException carrying that resource's name.
 * The holder's fields are final and set once.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class ItemStoppageReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView location;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View lowerBond;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  private ItemStoppageReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView duration,
      @NonNull TextView endDate, @NonNull TextView endTime, @NonNull LinearLayout layout,
      @NonNull TextView location, @NonNull View lowerBond, @NonNull TextView startDate,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.duration = duration;
    this.endDate = endDate;
    this.endTime = endTime;
    this.layout = layout;
    this.location = location;
    this.lowerBond = lowerBond;
    this.startDate = startDate;
    this.startTime = startTime;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoppageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below keeps bind working on the row root
    // rather than on the parent.
    View root = inflater.inflate(R.layout.item_stoppage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoppageReportBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.layout_ll;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // This ID is read from com.boxbash.R rather than the imported com.ixlevio.R; the lookup
      // itself is unchanged.
      id = com.boxbash.R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      // Fetched as a plain View, so a view of any widget type satisfies the lookup.
      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, the cast throws ClassCastException after all eight
      // lookups have passed.
      return new ItemStoppageReportBinding((RelativeLayout) rootView, duration, endDate, endTime,
          layout, location, lowerBond, startDate, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
