/*
 * Binds an already-inflated speed report screen whose root is a RelativeLayout. The root holds a
 * bar chart, a recycler inside a swipe-refresh container, headings, a bottom sheet, a loading
 * indicator and an error text. There is no inflate method, so callers inflate the layout and pass
 * its root to bind. bind resolves eleven ids in order and throws, naming the first missing one.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.VerticalTextView;

public final class SpeedReportBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under bottom_sheet_cardview but typed as LinearLayout, so the view under that id must be
   * a LinearLayout or the cast in bind throws.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final VerticalTextView distanceHeading;

  /**
   * Kept as a plain View, so any view type under lower_bond is accepted without a cast.
   */
  @NonNull
  public final View lowerBond;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Refers to the same RelativeLayout as rootView, because bind sets it from the root without a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final BarChart speedChart;

  @NonNull
  public final TextView speedHeading;

  @NonNull
  public final RecyclerView speedReportRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tableHeading;

  @NonNull
  public final TextView textErrorString;

  private SpeedReportBinding2(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull VerticalTextView distanceHeading,
      @NonNull View lowerBond, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout rootLayout, @NonNull LoadingIndicatorView progressBar,
      @NonNull BarChart speedChart, @NonNull TextView speedHeading,
      @NonNull RecyclerView speedReportRecycler, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayout tableHeading, @NonNull TextView textErrorString) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.distanceHeading = distanceHeading;
    this.lowerBond = lowerBond;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.speedChart = speedChart;
    this.speedHeading = speedHeading;
    this.speedReportRecycler = speedReportRecycler;
    this.swipeContainer = swipeContainer;
    this.tableHeading = tableHeading;
    this.textErrorString = textErrorString;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedReportBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the id that was not found;
      // e.g. if only text_error_string is missing, the ten earlier lookups succeed and the message
      // names text_error_string.
      id = R.id.bottom_sheet_cardview;
      LinearLayout bottomSheet = (LinearLayout) rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.distance_heading;
      VerticalTextView distanceHeading = (VerticalTextView) rootView.findViewById(id);
      if (distanceHeading == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = (RelativeLayout) rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // rootLayout takes the root itself and does not change id, so if a later lookup fails the
      // exception still names that later id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // progress_bar and swipeContainer come from com.boxbash.R; the other nine ids come from
      // com.ixlevio.R.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = (LoadingIndicatorView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed_chart;
      BarChart speedChart = (BarChart) rootView.findViewById(id);
      if (speedChart == null) {
        break missingId;
      }

      id = R.id.speed_heading;
      TextView speedHeading = (TextView) rootView.findViewById(id);
      if (speedHeading == null) {
        break missingId;
      }

      id = R.id.speed_report_recycler;
      RecyclerView speedReportRecycler = (RecyclerView) rootView.findViewById(id);
      if (speedReportRecycler == null) {
        break missingId;
      }

      id = com.boxbash.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.table_heading;
      LinearLayout tableHeading = (LinearLayout) rootView.findViewById(id);
      if (tableHeading == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView textErrorString = (TextView) rootView.findViewById(id);
      if (textErrorString == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here for rootView, and it was already cast once for
      // rootLayout, so both fields hold the same object.
      return new SpeedReportBinding2((RelativeLayout) rootView, bottomSheet, distanceHeading,
          lowerBond, parentLayout, rootLayout, progressBar, speedChart, speedHeading,
          speedReportRecycler, swipeContainer, tableHeading, textErrorString);
    }
    // Reached only through a break, so id is one of the eleven ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
