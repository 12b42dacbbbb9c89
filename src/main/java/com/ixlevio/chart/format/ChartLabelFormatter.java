/*
 * Maps a chart axis value to a label by truncating the float to an index into the label list, and
 * returns an empty string when that index falls outside the list.
 */
package com.ixlevio.chart.format;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class ChartLabelFormatter implements IAxisValueFormatter {

  private List<String> labels;
  int selectedIndex=-1;

  public ChartLabelFormatter(List<String> labels) {
    this.labels = labels;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
      try {
        return labels.get((int) value);
      }catch (IndexOutOfBoundsException e){
        return "";
      }
  }

}
