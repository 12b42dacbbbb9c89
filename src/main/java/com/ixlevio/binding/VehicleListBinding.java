/*
 * Binds the views of the vehicle list screen: a loader sub-layout, a loader container, a
 * placeholder image and the vehicle RecyclerView. inflate builds the layout and calls bind. bind
 * resolves each view in a fixed order, wraps the loader in its own binding, and throws on the
 * first id it cannot find, naming it.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.boxbash.R;

public final class VehicleListBinding {
  private final FrameLayout rootView;

  public final LoaderBinding actionWidget;

  public final LinearLayout loaderLayout;

  public final ImageView placeholderImage;

  public final RecyclerView vehicleRecycler;

  private VehicleListBinding(FrameLayout rootView,
      LoaderBinding actionWidget, LinearLayout loaderLayout,
      ImageView placeholderImage, RecyclerView vehicleRecycler) {
    this.rootView = rootView;
    this.actionWidget = actionWidget;
    this.loaderLayout = loaderLayout;
    this.placeholderImage = placeholderImage;
    this.vehicleRecycler = vehicleRecycler;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static VehicleListBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static VehicleListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below on request, and
    // requesting it with a null parent fails in addView.
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleListBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks here with id still holding the missing view's id. For example, if
    // placeholder is absent, the loader views resolve and the error names placeholder.
    missingId: {
      id = R.id.action_widget;
      View _action_widget = rootView.findViewById(id);
      if (_action_widget == null) {
        break missingId;
      }
      // The loader's own child views are resolved by LoaderBinding.bind from this sub-view, which
      // raises its own error if one is missing.
      LoaderBinding actionWidget = LoaderBinding.bind(_action_widget);

      id = R.id.ll_loader;
      LinearLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.vehicle_recycler;
      RecyclerView vehicleRecycler = rootView.findViewById(id);
      if (vehicleRecycler == null) {
        break missingId;
      }

      // Unlike the other list screens, this root must be a FrameLayout, otherwise this cast throws
      // ClassCastException.
      return new VehicleListBinding((FrameLayout) rootView, actionWidget, loaderLayout,
          placeholderImage, vehicleRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
