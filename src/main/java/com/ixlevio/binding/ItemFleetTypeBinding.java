/*
 * Binds item_fleet_type, a CardView that holds a vehicle image and a vehicle name. The layout is
 * inflated from com.ixlevio.R, while the child ids come from the imported com.boxbash.R. bind
 * checks both ids and throws, naming the first one missing.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.boxbash.R;

public final class ItemFleetTypeBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleName;

  private ItemFleetTypeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView vehicleImage, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.vehicleImage = vehicleImage;
    this.vehicleName = vehicleName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFleetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the CardView root itself.
    View root = inflater.inflate(com.ixlevio.R.layout.item_fleet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFleetTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The root is cast before any id is set, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_vehicle;
      ImageView vehicleImage = rootView.findViewById(id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // rootView and cardView both receive the same root instance.
      return new ItemFleetTypeBinding((CardView) rootView, cardView, vehicleImage, vehicleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
