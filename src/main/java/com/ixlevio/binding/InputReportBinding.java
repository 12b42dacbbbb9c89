/*
 * Wraps the input report fragment layout: a FrameLayout root holding an included partial input
 * report, a loading indicator and a card used as a spinner. Inflation is always detached. bind
 * then resolves each child by id and either builds the object or throws, naming the first missing
 * id.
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
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class InputReportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final PartialInputReportBinding partialInputReport;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final CardView spinner;

  private InputReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull PartialInputReportBinding partialInputReport,
      @NonNull LoadingIndicatorView progressBar, @NonNull CardView spinner) {
    this.rootView = rootView;
    this.layout = layout;
    this.partialInputReport = partialInputReport;
    this.progressBar = progressBar;
    this.spinner = spinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_input_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself, cast without a lookup, so layout and getRoot return the same
      // FrameLayout and no id is checked for it.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.partial_input_report;
      View partialInputReport = rootView.findViewById(id);
      if (partialInputReport == null) {
        break missingId;
      }
      // Binding the included layout can throw for views missing inside it before the progress bar
      // and spinner are looked up.
      PartialInputReportBinding binding_partialInputReport = PartialInputReportBinding.bind(partialInputReport);

      // The progress bar id is read from com.boxbash.R, while the other ids come from
      // com.ixlevio.R.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = (LoadingIndicatorView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      CardView spinner = (CardView) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      return new InputReportBinding((FrameLayout) rootView, layout, binding_partialInputReport,
          progressBar, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
