/*
 * Wraps the drivers fragment layout in typed fields. Two included sub-layouts are bound through
 * their own binding classes: the add-driver button and the no-data area. Plain views are looked up
 * by id, and the coordinator root doubles as a field. bind walks the ids in a fixed order. The
 * first missing one produces a NullPointerException with its resource name, and nothing is
 * constructed.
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
import com.ixlevio.common.widget.LocoTextView;

public final class FragmentDriversBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButtonBinding addDriverFabLayout;

  @NonNull
  public final ChartDataItemBinding noDataLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LocoTextView errorText;

  private FragmentDriversBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButtonBinding addDriverFabLayout,
      @NonNull ChartDataItemBinding noDataLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull LoadingIndicatorView progressBar, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LocoTextView errorText) {
    this.rootView = rootView;
    this.addDriverFabLayout = addDriverFabLayout;
    this.noDataLayout = noDataLayout;
    this.coordinator = coordinator;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.errorText = errorText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriversBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_driver_fab_layout;
      // An included layout is found first as a plain View. Its id marks the include's root, and
      // that root is then handed to the nested binding's bind.
      View addDriverFabLayout = rootView.findViewById(id);
      if (addDriverFabLayout == null) {
        break missingId;
      }
      // The nested bind builds its own holder for the included subtree. Any failure inside it is
      // raised by that call, before the remaining lookups here run.
      FloatingActionButtonBinding binding_addDriverFabLayout = FloatingActionButtonBinding.bind(addDriverFabLayout);

      id = R.id.no_data_layout;
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Same pattern as the button layout: the no-data include is wrapped by
      // ChartDataItemBinding.bind.
      ChartDataItemBinding binding_noDataLayout = ChartDataItemBinding.bind(noDataLayout);

      // The coordinator field is the root itself, so it needs no lookup and cannot be missing. The
      // root must still be a CoordinatorLayout or this cast fails.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // The progress bar and swipe container ids come from com.boxbash.R. Both must still resolve
      // in this inflated tree.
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

      id = R.id.text_error_string;
      LocoTextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // The constructor receives the nested binding objects, not the raw included views. Callers
      // therefore reach views inside the includes through those bindings.
      return new FragmentDriversBinding((CoordinatorLayout) rootView, binding_addDriverFabLayout,
          binding_noDataLayout, coordinator, progressBar, swipeContainer, errorText);
    }
    // Only the id's resource name goes into the message, for example the name behind
    // text_error_string when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
