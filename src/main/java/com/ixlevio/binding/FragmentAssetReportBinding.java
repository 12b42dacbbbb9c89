/*
 * Holds the views of an asset report fragment: the FrameLayout root, an included report layout
 * wrapped in its own binding, a loading indicator and a spinner card. bind checks the included
 * report first, then the progress bar and then the spinner. It throws a NullPointerException
 * naming the first id it does not find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class FragmentAssetReportBinding {
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root.
   */
  public final FrameLayout assetReportLayout;

  public final AssetReportFragmentBinding partialAssetReport;

  public final LoadingIndicatorView progressBar;

  public final CardView spinnerCard;

  private FragmentAssetReportBinding(FrameLayout rootView, FrameLayout assetReportLayout,
      AssetReportFragmentBinding partialAssetReport, LoadingIndicatorView progressBar,
      CardView spinnerCard) {
    this.rootView = rootView;
    this.assetReportLayout = assetReportLayout;
    this.partialAssetReport = partialAssetReport;
    this.progressBar = progressBar;
    this.spinnerCard = spinnerCard;
  }

  public FrameLayout getRootView() {
    return rootView;
  }

  public static FragmentAssetReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAssetReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_asset_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAssetReportBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root itself serves as this field, so it needs no lookup or null check; a root that is
      // not a FrameLayout throws ClassCastException here, before any child is checked.
      FrameLayout assetReportLayout = (FrameLayout) rootView;

      id = R.id.partial_asset_report;
      View partialAssetReport = rootView.findViewById(id);
      if (partialAssetReport == null) {
        break missingId;
      }
      // The included report's root is passed on so the nested binding resolves its own children.
      AssetReportFragmentBinding partialAssetReportBinding = AssetReportFragmentBinding.bind(partialAssetReport);

      // The progress bar id comes from another package's R class, so the layout must contain a
      // view carrying that library id.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      CardView spinnerCard = rootView.findViewById(id);
      if (spinnerCard == null) {
        break missingId;
      }

      return new FragmentAssetReportBinding((FrameLayout) rootView, assetReportLayout,
          partialAssetReportBinding, progressBar, spinnerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
