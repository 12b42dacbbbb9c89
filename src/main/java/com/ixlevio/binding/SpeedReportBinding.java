/*
 * Binds the speed report screen: a FrameLayout root, a nested speed report section wrapped in its
 * own binding, and a card view. inflate builds the tree and bind resolves the children.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class SpeedReportBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final SpeedReportBinding2 partialSpeedReport;

  public final CardView spinner;

  private SpeedReportBinding(FrameLayout rootView, FrameLayout container,
      SpeedReportBinding2 partialSpeedReport, CardView spinner) {
    this.rootView = rootView;
    this.container = container;
    this.partialSpeedReport = partialSpeedReport;
    this.spinner = spinner;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and layout attributes that depend on a parent
   * are not applied.
   */
  public static SpeedReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpeedReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_speed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpeedReportBinding bind(View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // The container is the root itself, taken by cast. It cannot be missing, but a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.partial_speed_report;
      View partialSpeedReport = rootView.findViewById(id);
      if (partialSpeedReport == null) {
        break missingId;
      }
      // The nested binding is built before spinner is checked, so an exception from it comes first
      // even when spinner is also absent.
      SpeedReportBinding2 binding_partialSpeedReport = SpeedReportBinding2.bind(partialSpeedReport);

      id = R.id.spinner;
      CardView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      return new SpeedReportBinding((FrameLayout) rootView, container, binding_partialSpeedReport,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
