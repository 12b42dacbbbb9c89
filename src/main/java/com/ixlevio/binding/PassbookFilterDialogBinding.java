/*
 * Binds the views of the passbook filter dialog: a close icon, a bottom bar sub-layout, two
 * recycler lists for filters and sub-filters, a header text, a vehicle selection card with its
 * text, and a separator. inflate creates the layout and delegates to bind. bind resolves each view
 * in a fixed order and wraps the bottom bar in its own binding. Any absent view aborts binding
 * with an exception naming its id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class PassbookFilterDialogBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeIcon;

  public final BottomBarBinding bottomBar;

  /**
   * Filters and sub-filters use two separate RecyclerViews; each needs its own adapter and layout
   * manager set by the caller.
   */
  public final RecyclerView filterRecycler;

  public final RecyclerView subfilterRecycler;

  public final TextView filtersText;

  public final CardView vehicleSelectionFilter;

  public final TextView vehicleSelectionFilterText;

  /**
   * Bound from the view5 id and typed as a plain View, since nothing beyond presence is required
   * of it.
   */
  public final View separatorView;

  private PassbookFilterDialogBinding(ConstraintLayout rootView,
      ImageView closeIcon, BottomBarBinding bottomBar,
      RecyclerView filterRecycler, RecyclerView subfilterRecycler,
      TextView filtersText, CardView vehicleSelectionFilter,
      TextView vehicleSelectionFilterText, View separatorView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.bottomBar = bottomBar;
    this.filterRecycler = filterRecycler;
    this.subfilterRecycler = subfilterRecycler;
    this.filtersText = filtersText;
    this.vehicleSelectionFilter = vehicleSelectionFilter;
    this.vehicleSelectionFilterText = vehicleSelectionFilterText;
    this.separatorView = separatorView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PassbookFilterDialogBinding inflate(LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  public static PassbookFilterDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is handled manually below, and
    // requesting it with a null parent fails in addView.
    View root = inflater.inflate(R.layout.passbook_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PassbookFilterDialogBinding bind(View rootView) {
    int id;
    // A failed lookup breaks to the shared error path with id still set to the view that was not
    // found. For example, if recycler_subfilter is missing, the close icon, bottom bar and filter
    // list resolve, and the error names recycler_subfilter.
    missingId: {
      id = R.id.iv_filter_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      View _layout_bottom_bar = rootView.findViewById(id);
      if (_layout_bottom_bar == null) {
        break missingId;
      }
      // The bottom bar's child views are resolved by BottomBarBinding.bind from this sub-view,
      // which has its own missing-id handling.
      BottomBarBinding bottomBar = BottomBarBinding.bind(_layout_bottom_bar);

      id = R.id.recycler_filter;
      RecyclerView filterRecycler = rootView.findViewById(id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_subfilter;
      RecyclerView subfilterRecycler = rootView.findViewById(id);
      if (subfilterRecycler == null) {
        break missingId;
      }

      id = R.id.tv_filters_text;
      TextView filtersText = rootView.findViewById(id);
      if (filtersText == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_filter;
      CardView vehicleSelectionFilter = rootView.findViewById(id);
      if (vehicleSelectionFilter == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_filter_tv;
      TextView vehicleSelectionFilterText = rootView.findViewById(id);
      if (vehicleSelectionFilterText == null) {
        break missingId;
      }

      id = R.id.view5;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      // The dialog root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new PassbookFilterDialogBinding((ConstraintLayout) rootView, closeIcon, bottomBar,
          filterRecycler, subfilterRecycler, filtersText, vehicleSelectionFilter,
          vehicleSelectionFilterText, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
