/*
 * View binding for one row of an asset report list, rooted in a RelativeLayout. The row holds
 * date, time, value and location text, a linear layout and a plain view named lowerBond. inflate
 * creates the row detached, optionally adds it to the parent, and passes it to bind. bind looks up
 * the six children in order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class ItemAssetReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout layoutLl;

  @NonNull
  public final TextView location;

  @NonNull
  public final View lowerBond;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView value;

  private ItemAssetReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout layoutLl, @NonNull TextView location, @NonNull View lowerBond,
      @NonNull TextView time, @NonNull TextView value) {
    this.rootView = rootView;
    this.date = date;
    this.layoutLl = layoutLl;
    this.location = location;
    this.lowerBond = lowerBond;
    this.time = time;
    this.value = value;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers must always give the parent and the attach
   * flag.
   */
  @NonNull
  public static ItemAssetReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.item_asset_report, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetReportBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, and that is the ID the error reports.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.layout_ll;
      LinearLayout layoutLl = (LinearLayout) rootView.findViewById(id);
      if (layoutLl == null) {
        break missingId;
      }

      // The location ID comes from com.boxbash.R; the other five come from the app's R.
      id = com.boxbash.R.id.location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout, or this cast fails.
      return new ItemAssetReportBinding((RelativeLayout) rootView, date, layoutLl,
          location, lowerBond, time, value);
    }
    // This is only reached through a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
