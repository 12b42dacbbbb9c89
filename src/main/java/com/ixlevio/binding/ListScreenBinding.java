/*
 * Holds typed references into a list screen with two unit headings, a table heading, a
 * RecyclerView, a swipe-refresh container, a loading indicator and an error text. bind looks up
 * each view in turn and throws a NullPointerException naming the first missing id. There is no
 * inflate method, so callers inflate the layout themselves; the root is also exposed publicly as
 * coordinatorLayout.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class ListScreenBinding {
  private final CoordinatorLayout rootView;

  public final TextView distanceUnitHeading;

  public final RecyclerView hourlyReportRecyclerview;

  public final View lowerBond;

  /**
   * Same object as the private rootView: bind takes it from the root itself, not from a lookup.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final LoadingIndicatorView progressBar;

  public final TextView speedUnitHeading;

  public final SwipeRefreshLayout swipeContainer;

  public final LinearLayout tableHeading;

  public final TextView errorText;

  private ListScreenBinding(CoordinatorLayout rootView,
      TextView distanceUnitHeading,
      RecyclerView hourlyReportRecyclerview, View lowerBond,
      CoordinatorLayout coordinatorLayout, LoadingIndicatorView progressBar,
      TextView speedUnitHeading, SwipeRefreshLayout swipeContainer,
      LinearLayout tableHeading, TextView errorText) {
    this.rootView = rootView;
    this.distanceUnitHeading = distanceUnitHeading;
    this.hourlyReportRecyclerview = hourlyReportRecyclerview;
    this.lowerBond = lowerBond;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.speedUnitHeading = speedUnitHeading;
    this.swipeContainer = swipeContainer;
    this.tableHeading = tableHeading;
    this.errorText = errorText;
  }

  /**
   * Requires a CoordinatorLayout root. Each lookup first stores its id, so a null result leaves id
   * naming the missing view.
   */
  public static ListScreenBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.distance_unit_heading;
      TextView distanceUnitHeading = rootView.findViewById(id);
      if (distanceUnitHeading == null) {
        break missingId;
      }

      id = R.id.hourly_report_recyclerview;
      RecyclerView hourlyReportRecyclerview = rootView.findViewById(id);
      if (hourlyReportRecyclerview == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      // Assigned without changing id, so this step can never take the missing-view path. A root of
      // another type fails here with a ClassCastException before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // This id and the swipe container's come from a different R class than the rest; the lookup
      // and null check work the same way.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed_unit_heading;
      TextView speedUnitHeading = rootView.findViewById(id);
      if (speedUnitHeading == null) {
        break missingId;
      }

      id = com.boxbash.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.table_heading;
      LinearLayout tableHeading = rootView.findViewById(id);
      if (tableHeading == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      return new ListScreenBinding((CoordinatorLayout) rootView, distanceUnitHeading,
          hourlyReportRecyclerview, lowerBond, coordinatorLayout, progressBar, speedUnitHeading,
          swipeContainer, tableHeading, errorText);
    }
    // Example: if table_heading is absent, id was last set to R.id.table_heading, so the exception
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
