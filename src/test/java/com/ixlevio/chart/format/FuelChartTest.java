package com.ixlevio.chart.format;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.ixlevio.common.application.LocoApplication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Fuel statistics: the fuel line, and its fills (refuels) and drains (thefts) drawn as their own points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class FuelChartTest {

  private final Context context = RuntimeEnvironment.getApplication();

  private static List<String> labels(CombinedData data) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < data.getDataSetCount(); i++) out.add(((DataSet<?>) data.getDataSetByIndex(i)).getLabel());
    return out;
  }

  private CombinedChart draw(List<Entry> fuel, List<Entry> fills, List<Entry> drains) {
    Map<Entry, Long> events = new HashMap<>();
    for (Entry e : fuel) events.put(e, (long) e.getX());
    CombinedChart chart = new CombinedChart(context);
    new ChartBuilder().showFuelChart(context, fuel, fills, drains, events, chart);
    return chart;
  }

  @Test
  public void fillsAndDrainsAreSetsOfTheirOwnBesideTheFuelLine() {
    Entry fill = new Entry(14_400f, 80f);
    Entry drain = new Entry(7_200f, 20f);
    List<Entry> fuel = Arrays.asList(new Entry(3_600f, 50f), drain, fill);
    CombinedChart chart = draw(fuel, Collections.singletonList(fill), Collections.singletonList(drain));
    CombinedData data = chart.getData();
    assertEquals(Arrays.asList("fuel", "refuel", "fuel theft"), labels(data));
    assertEquals(fill, data.getDataSetByIndex(1).getEntryForIndex(0));
    assertEquals(drain, data.getDataSetByIndex(2).getEntryForIndex(0));
    // an hour of room on each side of the readings; the fuel axis from 0 to half again the highest level
    assertEquals(0f, chart.getXAxis().mAxisMinimum, 0f);
    assertEquals(18_000f, chart.getXAxis().mAxisMaximum, 0f);
    assertEquals(0f, chart.getAxisLeft().mAxisMinimum, 0f);
    assertEquals(120f, chart.getAxisLeft().mAxisMaximum, 0f);
  }

  @Test
  public void noFillOrDrainMeansNoSetForIt() {
    List<Entry> fuel = Arrays.asList(new Entry(3_600f, 50f), new Entry(7_200f, 40f));
    assertEquals(Collections.singletonList("fuel"),
        labels(draw(fuel, Collections.emptyList(), Collections.emptyList()).getData()));
    Entry drain = new Entry(7_200f, 40f);
    assertEquals(Arrays.asList("fuel", "fuel theft"),
        labels(draw(fuel, Collections.emptyList(), Collections.singletonList(drain)).getData()));
  }
}
