/*
 * Wraps an already-inflated geofence list layout whose root is a FrameLayout holding two TextViews
 * and a RecyclerView. Its only public method is bind, which looks up the three children by id and
 * throws naming the first one absent.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class GeofenceListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noGeofenceLabel;

  @NonNull
  public final RecyclerView geofenceList;

  /**
   * The same object as rootView, and the public way to reach the root, since this class has no
   * getRootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private GeofenceListBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText,
      @NonNull TextView noGeofenceLabel, @NonNull RecyclerView geofenceList,
      @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.noGeofenceLabel = noGeofenceLabel;
    this.geofenceList = geofenceList;
    this.rootFrame = rootFrame;
  }

  @NonNull
  public static GeofenceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.label_no_geofence;
      TextView noGeofenceLabel = (TextView) rootView.findViewById(id);
      if (noGeofenceLabel == null) {
        break missingId;
      }

      id = R.id.rv_geofence_list;
      RecyclerView geofenceList = (RecyclerView) rootView.findViewById(id);
      if (geofenceList == null) {
        break missingId;
      }

      // The cast comes after the child lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new GeofenceListBinding((FrameLayout) rootView, labelText, noGeofenceLabel,
          geofenceList, rootFrame);
    }
    // The message gives the resource name of the failing id; for example, when only the list is
    // absent it names rv_geofence_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
