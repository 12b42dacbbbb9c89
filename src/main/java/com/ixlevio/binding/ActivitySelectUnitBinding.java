/*
 * Binds the unit-selection layout's views to typed fields so callers reach them without repeated
 * lookups. The inflate overloads build the view tree and hand its root to bind. bind finds each
 * required child by id, wraps included sub-layouts in their own binding classes, and stops at the
 * first missing id with an exception.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class ActivitySelectUnitBinding {
  private final ConstraintLayout rootView;

  public final ItemButtonBinding buttonLayout;

  /**
   * Same object as rootView: bind casts the root to ConstraintLayout and passes it for both
   * constructor slots.
   */
  public final ConstraintLayout contentLayout;

  public final TextView distanceHeading;

  public final LoaderBinding loaderLayout;

  public final RecyclerView unitsRecyclerView;

  public final AppBarBinding toolbarBinding;

  private ActivitySelectUnitBinding(ConstraintLayout rootView,
      ItemButtonBinding buttonLayout, ConstraintLayout contentLayout,
      TextView distanceHeading, LoaderBinding loaderLayout,
      RecyclerView unitsRecyclerView, AppBarBinding toolbarBinding) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.distanceHeading = distanceHeading;
    this.loaderLayout = loaderLayout;
    this.unitsRecyclerView = unitsRecyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectUnitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectUnitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, because inflating with attach true
    // would return the parent rather than the layout root that bind needs. The parent is still
    // passed so the root's layout params are built for it. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_select_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectUnitBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a null result breaks out still holding that id. The
    // code after the block then turns it into a resource name. For example, a missing rv_units is
    // reported by that id's name.
    missingId: {
      id = R.id.button_layout;
      View buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      ItemButtonBinding binding_buttonLayout = ItemButtonBinding.bind(buttonLayout);

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.distance_heading;
      TextView distanceHeading = rootView.findViewById(id);
      if (distanceHeading == null) {
        break missingId;
      }

      id = com.boxbash.R.id.ll_loader;
      View loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.rv_units;
      RecyclerView unitsRecyclerView = rootView.findViewById(id);
      if (unitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool;
      View toolbarBinding = rootView.findViewById(id);
      if (toolbarBinding == null) {
        break missingId;
      }
      AppBarBinding binding_toolbarBinding = AppBarBinding.bind(toolbarBinding);

      return new ActivitySelectUnitBinding(contentLayout, binding_buttonLayout,
          contentLayout, distanceHeading, binding_loaderLayout, unitsRecyclerView,
          binding_toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
