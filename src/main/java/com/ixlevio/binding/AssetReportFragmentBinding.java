/*
 * Holds typed references to the views of an asset report screen, looked up once from an already
 * inflated root so callers avoid repeated findViewById calls. Only bind builds it: it resolves
 * each child by id in a fixed order and hands them to the private constructor, or fails on the
 * first id it cannot find. The root must be a RelativeLayout, since it is cast to one and stored
 * twice, as rootView and as contentLayout.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlevio.R;

public final class AssetReportFragmentBinding {
  /**
   * Kept private; it is the same object as contentLayout.
   */
  private final RelativeLayout rootView;

  public final LineChart assetChart;

  public final RecyclerView assetReportRecycler;

  public final LinearLayout bottomSheetCardView;

  public final View lowerBond;

  public final RelativeLayout parentLayout;

  public final RelativeLayout contentLayout;

  public final SwipeRefreshLayout swipeContainer;

  public final TextView errorText;

  private AssetReportFragmentBinding(RelativeLayout rootView,
      LineChart assetChart, RecyclerView assetReportRecycler,
      LinearLayout bottomSheetCardView, View lowerBond,
      RelativeLayout parentLayout, RelativeLayout contentLayout,
      SwipeRefreshLayout swipeContainer, TextView errorText) {
    this.rootView = rootView;
    this.assetChart = assetChart;
    this.assetReportRecycler = assetReportRecycler;
    this.bottomSheetCardView = bottomSheetCardView;
    this.lowerBond = lowerBond;
    this.parentLayout = parentLayout;
    this.contentLayout = contentLayout;
    this.swipeContainer = swipeContainer;
    this.errorText = errorText;
  }

  /**
   * findViewById searches the root and all its descendants, so each required view may sit at any
   * depth. The labelled block lets any null result jump straight to the error path while id still
   * holds the id that failed.
   */
  public static AssetReportFragmentBinding bind(View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.asset_chart;
      LineChart assetChart = rootView.findViewById(id);
      if (assetChart == null) {
        break missingId;
      }

      id = R.id.asset_report_recycler;
      RecyclerView assetReportRecycler = rootView.findViewById(id);
      if (assetReportRecycler == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_cardview;
      LinearLayout bottomSheetCardView = rootView.findViewById(id);
      if (bottomSheetCardView == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // No lookup here because the content layout is the root itself, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than with the missing-id error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // This id comes from another package's R class, so the layout must give the swipe container
      // that shared id.
      id = com.boxbash.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      return new AssetReportFragmentBinding((RelativeLayout) rootView, assetChart,
          assetReportRecycler, bottomSheetCardView, lowerBond, parentLayout, contentLayout,
          swipeContainer, errorText);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so a missing chart yields a message ending in the asset_chart
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
