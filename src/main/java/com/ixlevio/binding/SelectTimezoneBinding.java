/*
 * Typed view holder for the timezone selection screen. It holds a timezone RecyclerView and three
 * included parts: a continue button, a loader and an app bar. inflate builds
 * activity_select_timezone and bind fills the holder. The included views are wrapped in their own
 * bindings, and the app bar uses the data-binding AppBarBinding. A missing view fails with its
 * resource name.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class SelectTimezoneBinding {
  /**
   * This is the root itself, taken by a cast and not by an id lookup.
   */
  public final ConstraintLayout contentLayout;

  public final ContinueButtonBinding continueButton;

  public final LoaderBinding loader;

  public final RecyclerView timezoneList;

  /**
   * Unlike the other parts, this binding goes through the data-binding library.
   */
  public final AppBarBinding toolbar;

  private final ConstraintLayout root;

  private SelectTimezoneBinding(ConstraintLayout root, ConstraintLayout contentLayout,
      ContinueButtonBinding continueButton, LoaderBinding loader, RecyclerView timezoneList,
      AppBarBinding toolbar) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.loader = loader;
    this.timezoneList = timezoneList;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static SelectTimezoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectTimezoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind receives the screen root.
    View root = inflater.inflate(R.layout.activity_select_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectTimezoneBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup and records no id. A root that is not a ConstraintLayout
      // throws ClassCastException before the missing-view checks.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.continue_button_layout;
      View continueButtonLayout = rootView.findViewById(R.id.continue_button_layout);
      if (continueButtonLayout == null) {
        break missingId;
      }
      ContinueButtonBinding binding_continueButtonLayout = ContinueButtonBinding.bind(continueButtonLayout);

      // The loader's id comes from com.boxbash.R, not from the app's R class.
      id = com.boxbash.R.id.ll_loader;
      View llLoader = rootView.findViewById(com.boxbash.R.id.ll_loader);
      if (llLoader == null) {
        break missingId;
      }
      LoaderBinding binding_llLoader = LoaderBinding.bind(llLoader);

      id = R.id.rv_timezones;
      RecyclerView timezoneList = rootView.findViewById(R.id.rv_timezones);
      if (timezoneList == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(R.id.tool);
      if (tool == null) {
        break missingId;
      }
      // AppBarBinding.bind expects this view to have been inflated from partial_appbar_layout.
      AppBarBinding binding_tool = AppBarBinding.bind(tool);

      // rootView is passed as both root and contentLayout.
      return new SelectTimezoneBinding((ConstraintLayout) rootView, contentLayout,
          binding_continueButtonLayout, binding_llLoader, timezoneList, binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
