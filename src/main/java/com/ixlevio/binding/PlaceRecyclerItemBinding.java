/*
 * Binds one row of a place list: a LinearLayout root holding an address text and an area text.
 * inflate creates the row and passes it to bind, which finds the two text views and reuses the
 * root as the container field.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class PlaceRecyclerItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView placeAddressTv;

  @NonNull
  public final TextView placeAreaTv;

  @NonNull
  public final LinearLayout container;

  private PlaceRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView placeAddressTv, @NonNull TextView placeAreaTv,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.placeAddressTv = placeAddressTv;
    this.placeAreaTv = placeAreaTv;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.place_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.place_address_tv;
      TextView placeAddressTv = rootView.findViewById(id);
      if (placeAddressTv == null) {
        break missingId;
      }

      id = R.id.place_area_tv;
      TextView placeAreaTv = rootView.findViewById(id);
      if (placeAreaTv == null) {
        break missingId;
      }

      // The root doubles as the container field, so container and getRoot return the same view.
      LinearLayout container = (LinearLayout) rootView;

      return new PlaceRecyclerItemBinding((LinearLayout) rootView, placeAddressTv, placeAreaTv,
          container);
    }
    // Only place_address_tv or place_area_tv can be named here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
