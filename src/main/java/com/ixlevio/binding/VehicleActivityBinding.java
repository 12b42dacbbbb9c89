/*
 * Binds the vehicle screen layout: a CoordinatorLayout root holding a bottom navigation view, a
 * search field, a view pager, a spinner container, and an included toolbar whose views get their
 * own AppBarBinding. inflate builds the tree without attaching it and can add it to a parent. bind
 * looks up each child in order, hands the included toolbar to AppBarBinding.bind, and throws
 * naming the first id not found.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoBottomNavigationView;
import com.ixlevio.common.widget.NonSwipableViewPager;

public final class VehicleActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocoBottomNavigationView bottomNavigation;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * Built by AppBarBinding.bind from the view with id tool, rather than looked up field by field
   * here.
   */
  @NonNull
  public final AppBarBinding toolbarBinding;

  @NonNull
  public final LocoAutoCompleteTextView vehicleSearch;

  @NonNull
  public final NonSwipableViewPager viewPager;

  private VehicleActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocoBottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull LinearLayout spinnerLayout,
      @NonNull AppBarBinding toolbarBinding, @NonNull LocoAutoCompleteTextView vehicleSearch,
      @NonNull NonSwipableViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorRoot = coordinatorRoot;
    this.spinnerLayout = spinnerLayout;
    this.toolbarBinding = toolbarBinding;
    this.vehicleSearch = vehicleSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static VehicleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.navigation;
      LocoBottomNavigationView bottomNavigation = (LocoBottomNavigationView) rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a CoordinatorLayout raises
      // ClassCastException only after the navigation lookup has succeeded.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = (LinearLayout) rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.tool;
      // Looked up as a plain View because this method checks only that it is present. Any checks
      // on its children happen inside AppBarBinding.bind, outside this method's missing-view
      // error.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      AppBarBinding toolbarBinding = AppBarBinding.bind(tool);

      id = R.id.vehicle_search;
      LocoAutoCompleteTextView vehicleSearch = (LocoAutoCompleteTextView) rootView.findViewById(id);
      if (vehicleSearch == null) {
        break missingId;
      }

      // This id resolves through a different R class from the ids above.
      id = com.boxbash.R.id.view_pager;
      NonSwipableViewPager viewPager = (NonSwipableViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // coordinatorRoot is passed twice, filling both rootView and coordinatorRoot.
      return new VehicleActivityBinding(coordinatorRoot, bottomNavigation,
          coordinatorRoot, spinnerLayout, toolbarBinding, vehicleSearch, viewPager);
    }
    // Reached only by a break, with id at the first lookup that failed. Example: if spinner_layout
    // is absent, tool and the ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
