/*
 * Holds the views of a layout rooted in a CoordinatorLayout. These are texts for start, end,
 * duration and location, a stoppage_report_recycler list, a swipe-to-refresh container, a loading
 * indicator, a table heading and an error text. The static bind is the only factory: it looks up
 * ten ids in a fixed order, throws on the first missing one, and reuses the root itself for
 * coordinatorLayout. No inflate or getRoot is declared here; the root is reachable through
 * coordinatorLayout.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class TripStoppageBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final View lowerBond;

  /**
   * Same object as the private rootView. bind casts the root into this field rather than looking
   * up a child, so this field is the public way to reach the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final RecyclerView stoppageRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout tableHeading;

  @NonNull
  public final TextView errorText;

  private TripStoppageBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView durationText,
      @NonNull TextView endTimeText, @NonNull TextView locationText, @NonNull View lowerBond,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LoadingIndicatorView progressBar,
      @NonNull TextView startTimeText, @NonNull RecyclerView stoppageRecycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout tableHeading,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.endTimeText = endTimeText;
    this.locationText = locationText;
    this.lowerBond = lowerBond;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.startTimeText = startTimeText;
    this.stoppageRecycler = stoppageRecycler;
    this.swipeRefresh = swipeRefresh;
    this.tableHeading = tableHeading;
    this.errorText = errorText;
  }

  @NonNull
  public static TripStoppageBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the exception below.
    int id;
    // id is set ahead of every lookup, so the exception names the first absent id in this order. A
    // layout missing both R.id.end_time and R.id.table_heading reports end_time.
    missingId: {
      id = R.id.duration;
      TextView durationText = rootView.findViewById(R.id.duration);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTimeText = rootView.findViewById(R.id.end_time);
      if (endTimeText == null) {
        break missingId;
      }

      // location, progress_bar and swipeContainer come from com.boxbash.R. findViewById searches
      // all descendants of rootView whichever R class supplied the id.
      id = com.boxbash.R.id.location;
      TextView locationText = rootView.findViewById(com.boxbash.R.id.location);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(R.id.lower_bond);
      if (lowerBond == null) {
        break missingId;
      }

      // An unchecked cast outside the id checks: a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the remaining lookups run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = com.boxbash.R.id.progress_bar;
      // The view with this id must be a LoadingIndicatorView; the generic findViewById result is
      // cast on assignment and throws ClassCastException for any other type.
      LoadingIndicatorView progressBar = rootView.findViewById(com.boxbash.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTimeText = rootView.findViewById(R.id.start_time);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.stoppage_report_recycler;
      RecyclerView stoppageRecycler = rootView.findViewById(R.id.stoppage_report_recycler);
      if (stoppageRecycler == null) {
        break missingId;
      }

      id = com.boxbash.R.id.swipeContainer;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.boxbash.R.id.swipeContainer);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.table_heading;
      LinearLayout tableHeading = rootView.findViewById(R.id.table_heading);
      if (tableHeading == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView errorText = rootView.findViewById(R.id.text_error_string);
      if (errorText == null) {
        break missingId;
      }

      return new TripStoppageBinding((CoordinatorLayout) rootView, durationText, endTimeText,
          locationText, lowerBond, coordinatorLayout, progressBar, startTimeText, stoppageRecycler,
          swipeRefresh, tableHeading, errorText);
    }
    // Runs only after a break; the numeric id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
