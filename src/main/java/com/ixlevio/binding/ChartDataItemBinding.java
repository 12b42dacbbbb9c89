/*
 * Holds typed references to the views of a chart data row so callers skip repeated lookups. bind
 * looks up each required child by id in a fixed order and keeps the root itself as the content
 * layout. It returns a binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the first id that came back null.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextView;

public final class ChartDataItemBinding {
  /**
   * Root layout of the row; bind passes the same object for contentLayout, so both fields point at
   * one view.
   */
  private final LinearLayout rootView;

  public final LocoTextView actionPerform;

  public final ImageView chartImage;

  public final LocoTextView mainLine;

  public final LinearLayout contentLayout;

  public final LocoTextView typeOfData;

  private ChartDataItemBinding(LinearLayout rootView,
      LocoTextView actionPerform, ImageView chartImage,
      LocoTextView mainLine, LinearLayout contentLayout,
      LocoTextView typeOfData) {
    this.rootView = rootView;
    this.actionPerform = actionPerform;
    this.chartImage = chartImage;
    this.mainLine = mainLine;
    this.contentLayout = contentLayout;
    this.typeOfData = typeOfData;
  }

  /**
   * rootView must be a LinearLayout: once the first three lookups succeed, the cast for the
   * content layout throws ClassCastException on any other type.
   */
  public static ChartDataItemBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.action_perform;
      LocoTextView actionPerform = (LocoTextView) rootView.findViewById(id);
      if (actionPerform == null) {
        break missingId;
      }

      id = R.id.chart_image;
      ImageView chartImage = (ImageView) rootView.findViewById(id);
      if (chartImage == null) {
        break missingId;
      }

      id = R.id.main_line;
      LocoTextView mainLine = (LocoTextView) rootView.findViewById(id);
      if (mainLine == null) {
        break missingId;
      }

      // No lookup here because the root itself is the content layout, so this step cannot fail and
      // leaves id unchanged.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.type_of_data;
      LocoTextView typeOfData = (LocoTextView) rootView.findViewById(id);
      if (typeOfData == null) {
        break missingId;
      }

      return new ChartDataItemBinding(contentLayout, actionPerform, chartImage, mainLine,
          contentLayout, typeOfData);
    }
    // id still holds the value assigned just before the failing lookup; for example, if
    // chart_image is absent the message names chart_image, not action_perform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
