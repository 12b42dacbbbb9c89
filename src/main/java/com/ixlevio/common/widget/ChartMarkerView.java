/*
 * Shows a chart marker whose text is the highlighted entry's value formatted with no decimal
 * places, taking the high price for candle entries and the Y value for any other entry, and places
 * the marker centered above the touched point.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.ixlevio.R;

public class ChartMarkerView extends MarkerView {
  private TextView contentView;

  public ChartMarkerView(Context context, int layoutResource) {
    super(context, layoutResource);
    contentView = (TextView) findViewById(R.id.tvContent);
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    if (e instanceof CandleEntry) {

      CandleEntry ce = (CandleEntry) e;
      // Candle entries carry open, high, low and close, so the high is shown instead of the Y
      // value.
      contentView.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
    } else {
      contentView.setText("" + Utils.formatNumber(e.getY(), 0, true));
    }
    super.refreshContent(e, highlight);
  }

  @Override
  public MPPointF getOffset() {
    // Shifting left by half the width and up by the full height puts the marker's bottom-center on
    // the point, e.g. a 120x40 marker gets offset (-60, -40).
    return new MPPointF(-(getWidth() / 2), -getHeight());
  }
}
