/*
 * Looks up the views of the card detail screen and holds them as final fields, wrapping two
 * included sub-layouts in their own bindings. inflate builds the tree from the layout resource and
 * always ends in bind. bind fetches each required view by id in a fixed order and constructs the
 * object only once all of them are found. The first lookup that returns null stops the chain and
 * becomes a NullPointerException naming that id's resource, so a layout edit that drops or renames
 * a view fails at bind time rather than later, at first use.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;
import com.ixlevio.common.widget.LocoTextView;

public final class CardDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TruckCardBinding cardDetailHeader;

  @NonNull
  public final LocoTabLayoutPrimaryIndicator tabLayout;

  @NonNull
  public final ViewPagerBinding viewPagerLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LocoTextView errorText;

  private CardDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TruckCardBinding cardDetailHeader,
      @NonNull LocoTabLayoutPrimaryIndicator tabLayout, @NonNull ViewPagerBinding viewPagerLayout,
      @NonNull LoadingIndicatorView progressBar, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LocoTextView errorText) {
    this.rootView = rootView;
    this.cardDetailHeader = cardDetailHeader;
    this.tabLayout = tabLayout;
    this.viewPagerLayout = viewPagerLayout;
    this.progressBar = progressBar;
    this.separator = separator;
    this.swipeContainer = swipeContainer;
    this.errorText = errorText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attachment is done by hand because inflating with attach true returns the parent rather than
    // the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_card_detail_1, parent, false);
    if (attachToParent) {
      // Runs before bind, so a missing view is reported after the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_detail_header_layout;
      View cardDetailHeader = rootView.findViewById(id);
      if (cardDetailHeader == null) {
        break missingId;
      }
      // Included layout: the found view is handed to TruckCardBinding.bind, which wraps it in its
      // own binding object.
      TruckCardBinding binding_cardDetailHeader = TruckCardBinding.bind(cardDetailHeader);

      id = R.id.card_detail_tab_layout;
      LocoTabLayoutPrimaryIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.card_viewpager_layout;
      View viewPagerLayout = rootView.findViewById(id);
      if (viewPagerLayout == null) {
        break missingId;
      }
      ViewPagerBinding binding_viewPagerLayout = ViewPagerBinding.bind(viewPagerLayout);

      // This id comes from another package's R class, so the view is declared through resources
      // outside this module's own R.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = com.boxbash.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      LocoTextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new CardDetailBinding((CoordinatorLayout) rootView, binding_cardDetailHeader,
          tabLayout, binding_viewPagerLayout, progressBar, separator, swipeContainer, errorText);
    }
    // id still holds the value of the lookup that failed, because each step assigns it before
    // searching. For example, a missing tab layout yields card_detail_tab_layout in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
