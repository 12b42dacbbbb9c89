/*
 * Binds the views of an hourly report screen rooted at a FrameLayout. inflate builds the layout
 * from its resource and passes the root to bind. bind wraps an included list screen in
 * ListScreenBinding and finds a spinner card by ID, throwing with the resource name if either is
 * absent. The root itself also serves as rootFrame, so no lookup is made for it.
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

public final class HourlyReportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ListScreenBinding partialHourlyReport;

  @NonNull
  public final CardView spinner;

  private HourlyReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull ListScreenBinding partialHourlyReport, @NonNull CardView spinner) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.partialHourlyReport = partialHourlyReport;
    this.spinner = spinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hourly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootFrame is the root cast rather than a lookup, so it can never be missing; the cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.partial_hourly_report;
      View partialHourlyReport = rootView.findViewById(id);
      if (partialHourlyReport == null) {
        break missingId;
      }
      // The included layout's root is found by its include ID and wrapped by ListScreenBinding,
      // which gives access to its children.
      ListScreenBinding partialHourlyReportBinding = ListScreenBinding.bind(partialHourlyReport);

      id = R.id.spinner;
      CardView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // rootView and rootFrame are the same object, so getRoot and rootFrame return one view.
      return new HourlyReportBinding((FrameLayout) rootView, rootFrame, partialHourlyReportBinding,
          spinner);
    }
    // id still holds the failed lookup, here either partial_hourly_report or spinner, and
    // getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
