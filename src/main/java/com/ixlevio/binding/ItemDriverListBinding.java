/*
 * Binds one driver list row: a LinearLayout root with text views for the driver's name, number and
 * status, plus a separator. inflate creates the row detached from the parent and attaches it only
 * on request, then bind resolves the children by id. bind throws a NullPointerException naming the
 * first id whose lookup fails.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;

public final class ItemDriverListBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind stores the root in both fields.
   */
  public final LinearLayout driverLayout;

  public final TextView driverName;

  public final TextView driverNumber;

  public final View separator;

  public final TextView status;

  private ItemDriverListBinding(LinearLayout rootView, LinearLayout driverLayout,
      TextView driverName, TextView driverNumber, View separator,
      TextView status) {
    this.rootView = rootView;
    this.driverLayout = driverLayout;
    this.driverName = driverName;
    this.driverNumber = driverNumber;
    this.separator = separator;
    this.status = status;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDriverListBinding inflate(LayoutInflater inflater) {
    // With no parent, the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ItemDriverListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_driver_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDriverListBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Taken from the root without a lookup, so this step cannot fail; rootView must be a
      // LinearLayout, or this cast throws ClassCastException before any id check.
      LinearLayout driverLayout = (LinearLayout) rootView;

      id = R.id.driver_name;
      TextView driverName = (TextView) rootView.findViewById(id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_number;
      TextView driverNumber = (TextView) rootView.findViewById(id);
      if (driverNumber == null) {
        break missingId;
      }

      id = R.id.separator;
      // Kept as a plain View, so any view type in the layout can act as the separator.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and driverLayout.
      return new ItemDriverListBinding((LinearLayout) rootView, driverLayout, driverName,
          driverNumber, separator, status);
    }
    // id holds the last id assigned before the break; for example, an absent status view reports
    // the status id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
