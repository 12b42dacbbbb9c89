/*
 * Binds the views of a report list screen rooted at a ConstraintLayout. These are a header row of
 * date, fuel level and location labels, a RecyclerView inside a swipe-to-refresh container, a
 * loading indicator, a boundary view and an included no-data layout. bind is the only way to build
 * it and expects an already inflated tree. It finds each view by ID in order, wraps the included
 * no-data root in ChartDataItemBinding, and throws naming the first ID that is absent. All fields
 * are final, so a new binding is needed if the tree is replaced.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class ObdReportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView fuelLevelText;

  @NonNull
  public final TextView locationText;

  /**
   * Typed as a plain View, so callers get only the general View methods, such as visibility, for
   * it.
   */
  @NonNull
  public final View lowerBond;

  /**
   * Holds the binding made from the included layout's root, not the root view itself.
   */
  @NonNull
  public final ChartDataItemBinding noDataLayout;

  @NonNull
  public final RecyclerView obdReportReyclerview;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tableHeader;

  private ObdReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull TextView fuelLevelText, @NonNull TextView locationText, @NonNull View lowerBond,
      @NonNull ChartDataItemBinding noDataLayout, @NonNull RecyclerView obdReportReyclerview,
      @NonNull LoadingIndicatorView progressBar, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayout tableHeader) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.fuelLevelText = fuelLevelText;
    this.locationText = locationText;
    this.lowerBond = lowerBond;
    this.noDataLayout = noDataLayout;
    this.obdReportReyclerview = obdReportReyclerview;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.tableHeader = tableHeader;
  }

  @NonNull
  public static ObdReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view found under R.id.date is stored as dateText; several field names differ from
      // their IDs, e.g. fuel_level becomes fuelLevelText and location becomes locationText.
      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fuel_level;
      TextView fuelLevelText = rootView.findViewById(id);
      if (fuelLevelText == null) {
        break missingId;
      }

      // The location, progress_bar and swipeContainer IDs come from a different R class than the
      // other lookups, so the layout must use those values for these three views.
      id = com.boxbash.R.id.location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so ChartDataItemBinding.bind is never handed null
      // from here.
      ChartDataItemBinding noDataLayoutBinding = ChartDataItemBinding.bind(noDataLayout);

      id = R.id.obd_report_reyclerview;
      RecyclerView obdReportReyclerview = rootView.findViewById(id);
      if (obdReportReyclerview == null) {
        break missingId;
      }

      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.boxbash.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.table_header;
      LinearLayout tableHeader = rootView.findViewById(id);
      if (tableHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ObdReportBinding((ConstraintLayout) rootView, dateText, fuelLevelText,
          locationText, lowerBond, noDataLayoutBinding, obdReportReyclerview, progressBar,
          swipeContainer, tableHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
