package com.ixlevio.chart.format;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.preferences.SharedPrefs;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The labels drawn on the report and fuel charts' axes and points (chart/format). */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class ChartFormattersTest {

  @Test
  public void labelAxisShowsTheLabelAtEachIndexAndNothingOutsideThem() {
    ChartLabelFormatter f = new ChartLabelFormatter(Arrays.asList("10/03/2026", "11/03/2026"));
    assertEquals("10/03/2026", f.getFormattedValue(0f, null));
    assertEquals("11/03/2026", f.getFormattedValue(1.4f, null));
    assertEquals("", f.getFormattedValue(2f, null));
    assertEquals("", f.getFormattedValue(-1f, null));
  }

  @Test
  public void pointValuesDropAFractionOnlyWhenItIsZero() {
    ChartValueFormatter f = new ChartValueFormatter();
    Entry e = new Entry(0f, 0f);
    ViewPortHandler vp = new ViewPortHandler();
    assertEquals("42", f.getFormattedValue(42f, e, 0, vp));
    assertEquals("0", f.getFormattedValue(0f, e, 0, vp));
    assertEquals("42.5", f.getFormattedValue(42.5f, e, 0, vp));
  }

  @Test
  public void fuelValuesAndAxisAreInLitres() {
    assertEquals("12.5 L", new FuelAxisFormatter().getFormattedValue(12.5f, new YAxis()));
    FuelValueFormatter f = new FuelValueFormatter(RuntimeEnvironment.getApplication());
    assertEquals("Fuel in L 30.0", f.getFormattedValue(30f, null, 0, null));
  }

  @Test
  public void timeAxisReadsSecondsAndShowsTheUsersLocalTime() {
    SharedPrefs.getInstance().putString("USER_TIMEZONE", "Asia/Kolkata");
    // 1773604864 s = 2026-03-15 20:01:04 UTC = 16 Mar 01:31 in Asia/Kolkata
    assertEquals("16 Mar, 01:31 AM", new TimeAxisFormatter().getFormattedValue(1773604864f, null));
  }

  @Test
  public void barsOfHoursShowTwoDecimals() {
    assertEquals("1.50", new BarValueFormatter().getFormattedValue(1.5f, null, 0, null));
    assertEquals("0.00", new BarValueFormatter().getFormattedValue(0f, null, 0, null));
  }
}
