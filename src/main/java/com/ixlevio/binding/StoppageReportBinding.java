/*
 * Holds the stoppage-report fragment layout: its root, exposed again as container, a nested
 * TripStoppageBinding for the partial report, and a spinner card. inflate reads
 * fragment_stoppage_report and hands it to bind. bind casts the root to FrameLayout first, then
 * looks up the two children, throwing a NullPointerException that names the first one missing.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class StoppageReportBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as the private root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TripStoppageBinding partialStoppageReport;

  @NonNull
  public final CardView spinnerCard;

  private StoppageReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TripStoppageBinding partialStoppageReport, @NonNull CardView spinnerCard) {
    this.rootView = rootView;
    this.container = container;
    this.partialStoppageReport = partialStoppageReport;
    this.spinnerCard = spinnerCard;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stoppage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before id is
      // ever set.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.partial_stoppage_report;
      View partialStoppageReport = rootView.findViewById(R.id.partial_stoppage_report);
      if (partialStoppageReport == null) {
        break missingId;
      }
      // The partial report is wrapped in its own binding before the spinner card is looked up.
      TripStoppageBinding binding_partialStoppageReport = TripStoppageBinding.bind(partialStoppageReport);

      id = R.id.spinner;
      CardView spinnerCard = rootView.findViewById(R.id.spinner);
      if (spinnerCard == null) {
        break missingId;
      }

      return new StoppageReportBinding((FrameLayout) rootView, container,
          binding_partialStoppageReport, spinnerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
