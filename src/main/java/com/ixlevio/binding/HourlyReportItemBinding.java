/*
 * Binds one hourly report row whose root is a RelativeLayout. inflate creates the row from its
 * layout and delegates to bind, which looks up nine child views by id in a fixed order and throws
 * a NullPointerException naming the first absent one, so a returned binding has no null fields.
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

public final class HourlyReportItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout layoutLl;

  @NonNull
  public final TextView location;

  @NonNull
  public final View lowerBond;

  @NonNull
  public final TextView time;

  private HourlyReportItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgSpeed,
      @NonNull TextView date, @NonNull TextView distance, @NonNull TextView endDate,
      @NonNull TextView endTime, @NonNull LinearLayout layoutLl, @NonNull TextView location,
      @NonNull View lowerBond, @NonNull TextView time) {
    this.rootView = rootView;
    this.avgSpeed = avgSpeed;
    this.date = date;
    this.distance = distance;
    this.endDate = endDate;
    this.endTime = endTime;
    this.layoutLl = layoutLl;
    this.location = location;
    this.lowerBond = lowerBond;
    this.time = time;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout parameters;
    // attaching is done by hand below, which lets bind run on the new row itself rather than on
    // the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.item_hourly_report, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyReportItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block while id still holds the failing resource id, so a
    // row lacking end_time reports that id's name rather than a generic error.
    missingId: {
      id = R.id.avg_speed;
      TextView avgSpeed = rootView.findViewById(id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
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
      LinearLayout layoutLl = rootView.findViewById(id);
      if (layoutLl == null) {
        break missingId;
      }

      // This id is read from a different R class than the other lookups, so the row's location
      // view must carry that class's id.
      id = com.boxbash.R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the row root to be a RelativeLayout; any other root throws
      // ClassCastException after all nine lookups pass.
      return new HourlyReportItemBinding((RelativeLayout) rootView, avgSpeed, date, distance,
          endDate, endTime, layoutLl, location, lowerBond, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
