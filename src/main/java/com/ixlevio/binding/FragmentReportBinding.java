/*
 * Holds typed references to the report screen's views: a cancel button, a card, an auto-complete
 * input, a placeholder, a tab layout and a view pager, all under a FrameLayout root. inflate
 * builds the layout and hands its root to bind. bind looks up each child by id and either returns
 * a complete binding or throws an exception naming the first id it could not find. The root also
 * fills the container field, so rootView and container are one object.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;
import com.ixlevio.common.widget.NonSwipableViewPager;

public final class FragmentReportBinding {
  @NonNull
  private final FrameLayout rootView;

  public final ImageView cancelButton;

  public final CardView cardView;

  public final FrameLayout container;

  public final LocoAutoCompleteTextView inputTxt;

  public final LinearLayout placeholder;

  public final LocoTabLayoutPrimaryIndicator reportTab;

  public final NonSwipableViewPager reportViewpager;

  private FragmentReportBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelButton,
      @NonNull CardView cardView, @NonNull FrameLayout container,
      @NonNull LocoAutoCompleteTextView inputTxt, @NonNull LinearLayout placeholder,
      @NonNull LocoTabLayoutPrimaryIndicator reportTab,
      @NonNull NonSwipableViewPager reportViewpager) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.container = container;
    this.inputTxt = inputTxt;
    this.placeholder = placeholder;
    this.reportTab = reportTab;
    this.reportViewpager = reportViewpager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a view with no parent and does not attach it, for callers that place the view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so both paths reach bind the same
    // way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id set for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is ever reported.
    // For example, if both card_view and input_txt are absent, the message names card_view.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root serves as the container without a lookup; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.input_txt;
      LocoAutoCompleteTextView inputTxt = rootView.findViewById(id);
      if (inputTxt == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than this app's.
      id = com.boxbash.R.id.placeholder;
      LinearLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.report_tab;
      LocoTabLayoutPrimaryIndicator reportTab = rootView.findViewById(id);
      if (reportTab == null) {
        break missingId;
      }

      id = R.id.report_viewpager;
      NonSwipableViewPager reportViewpager = rootView.findViewById(id);
      if (reportViewpager == null) {
        break missingId;
      }

      return new FragmentReportBinding((FrameLayout) rootView, cancelButton, cardView, container,
          inputTxt, placeholder, reportTab, reportViewpager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
