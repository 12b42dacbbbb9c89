package com.ixlevio.common.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.ixlevio.R;

import java.util.Date;
import java.util.Map;

/** The fuel chart's marker: the fuel level of the touched entry and the time of its event. */
public class FuelChartMarkerView extends MarkerView {
  private final TextView contentView;
  private final Map<Entry, Long> allEventsMap;

  public FuelChartMarkerView(Context context, Map<Entry, Long> allEventsMap) {
    super(context, R.layout.custom_marker_view);
    this.allEventsMap = allEventsMap;
    contentView = findViewById(R.id.tvContent);
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    String text = Utils.formatNumber(e.getY(), 1, true);
    Long time = allEventsMap.get(e);
    if (time != null) {
      Context context = getContext();
      Date date = new Date(time);
      text += "\n" + DateFormat.getMediumDateFormat(context).format(date)
          + " " + DateFormat.getTimeFormat(context).format(date);
    }
    contentView.setText(text);
    super.refreshContent(e, highlight);
  }

  @Override
  public MPPointF getOffset() {
    return new MPPointF(-(getWidth() / 2), -getHeight());
  }
}
