/*
 * Binds one row of the speed report list: a data layout, a speed indicator layout, a lower bound
 * view, and two text views for the speed and value. inflate always takes a parent so the row gets
 * that parent's layout params, then passes the root to bind. bind resolves each view in order and
 * throws on the first one missing, naming it.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;

public final class SpeedReportItemBinding {
  private final RelativeLayout rootView;

  public final LinearLayout dataLayout;

  /**
   * Although bound from the img_speed_indicator id, this view is looked up and typed as a
   * LinearLayout, so the layout must declare it as one.
   */
  public final LinearLayout speedIndicatorLayout;

  public final View lowerBond;

  public final TextView speedText;

  public final TextView valueText;

  private SpeedReportItemBinding(RelativeLayout rootView,
      LinearLayout dataLayout, LinearLayout speedIndicatorLayout,
      View lowerBond, TextView speedText, TextView valueText) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.speedIndicatorLayout = speedIndicatorLayout;
    this.lowerBond = lowerBond;
    this.speedText = speedText;
    this.valueText = valueText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SpeedReportItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. List adapters normally pass
    // false so the recycler can attach the row itself.
    View root = inflater.inflate(R.layout.item_speed_report_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpeedReportItemBinding bind(View rootView) {
    int id;
    // id holds each id before its lookup, so when a break reaches the error path it names the
    // missing view; for example, a row without speed_value fails after the first three views
    // resolve.
    missingId: {
      id = R.id.data;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.img_speed_indicator;
      LinearLayout speedIndicatorLayout = rootView.findViewById(id);
      if (speedIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.speed_value;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      // This id is read from the separately qualified R class, unlike the other ids in this
      // method.
      id = com.boxbash.R.id.value_text_view;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The row root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new SpeedReportItemBinding((RelativeLayout) rootView, dataLayout, speedIndicatorLayout,
          lowerBond, speedText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
