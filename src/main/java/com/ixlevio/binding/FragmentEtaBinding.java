/*
 * Holds the views of the fragment_eta layout: the change-location, destination, distance and time
 * texts, the edit and heading rows, a map configuration container and the RelativeLayout root.
 * bind resolves each id in order under the root and throws, naming the first id it cannot find.
 * The root is exposed twice, through getRoot and through the etaContainer field, and both refer to
 * the same object.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class FragmentEtaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeLocation;

  @NonNull
  public final TextView destination;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout editLocation;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final FrameLayout mapConfigContainer;

  /**
   * The same object as rootView. It comes from the root cast in bind, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout etaContainer;

  @NonNull
  public final TextView time;

  private FragmentEtaBinding(@NonNull RelativeLayout rootView, @NonNull TextView changeLocation,
      @NonNull TextView destination, @NonNull TextView distance,
      @NonNull LinearLayout editLocation, @NonNull LinearLayout heading,
      @NonNull FrameLayout mapConfigContainer, @NonNull RelativeLayout etaContainer,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.changeLocation = changeLocation;
    this.destination = destination;
    this.distance = distance;
    this.editLocation = editLocation;
    this.heading = heading;
    this.mapConfigContainer = mapConfigContainer;
    this.etaContainer = etaContainer;
    this.time = time;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; it is added to parent only when
    // attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_eta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEtaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.change_location;
      TextView changeLocation = rootView.findViewById(id);
      if (changeLocation == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.edit_location;
      LinearLayout editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      // The heading id is read from com.boxbash.R, so its value depends on that resource class,
      // not on the package's own R.
      id = com.boxbash.R.id.heading;
      LinearLayout heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FrameLayout mapConfigContainer = rootView.findViewById(id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      // There is no lookup and no update to id here. The root fills this field directly, so a
      // wrong root type raises ClassCastException rather than the missing-view error.
      RelativeLayout etaContainer = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new FragmentEtaBinding((RelativeLayout) rootView, changeLocation, destination, distance,
          editLocation, heading, mapConfigContainer, etaContainer, time);
    }
    // If the time view is missing, the message names R.id.time, because id was set again after the
    // root cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
