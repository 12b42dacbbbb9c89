package com.ixlevio.reports.input;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import com.ixlevio.R;
import org.robolectric.RuntimeEnvironment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.Gson;
import com.ixlevio.binding.InputListItemBinding;
import com.ixlevio.chart.format.ChartBuilder;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.models.PagedResult;
import com.ixlevio.preferences.SharedPrefs;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The digital-input report: each on/off span, the spans grouped by day, and the hours "on" per day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class InputReportDurationsTest {

  // 2026-03-16 00:00 in Asia/Kolkata
  private static final long DAY = 1773599400000L;
  private static final long H = 3_600_000L;
  private final Context context = RuntimeEnvironment.getApplication();

  @Before
  public void userInIndia() {
    SharedPrefs.getInstance().putString("USER_TIMEZONE", "Asia/Kolkata");
  }

  private static InputRequestResponseData span(long start, long end) {
    return new Gson().fromJson("{\"start_time\":" + start + ",\"end_time\":" + end + "}", InputRequestResponseData.class);
  }

  @Test
  public void eachSpanShowsItsDuration() {
    InputListItemBinding binding = InputListItemBinding.inflate(LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme)));
    new InputChildViewHolder(binding.getRoot(), binding).bindData(span(DAY + 9 * H, DAY + 10 * H + 30 * 60_000L));
    assertEquals("09:00 AM", binding.startTime.getText().toString());
    assertEquals("10:30 AM", binding.endTime.getText().toString());
    assertEquals("1h 30m", binding.duration.getText().toString());
    new InputChildViewHolder(binding.getRoot(), binding).bindData(span(DAY, DAY + 26 * H));
    assertEquals("1d 2h", binding.duration.getText().toString());
  }

  @Test
  public void spansAreGroupedByTheirStartDayOldestFirst() {
    List<InputRequestResponseData> spans = Arrays.asList(
        span(DAY + 20 * 24 * H, DAY + 20 * 24 * H + H), // 05/04/2026
        span(DAY + 9 * H, DAY + 10 * H),                 // 16/03/2026
        span(DAY - 2 * H, DAY + H),                      // 15/03/2026, runs past midnight
        span(DAY + 12 * H, DAY + 13 * H));               // 16/03/2026
    Map<String, InputReportGroup> groups = new InputReportProcessor().groupRequests(spans);
    assertEquals(Arrays.asList("15/03/2026", "16/03/2026", "05/04/2026"), new ArrayList<>(groups.keySet()));
    assertEquals(2, groups.get("16/03/2026").getItems().size());
    assertEquals("16/03/2026", groups.get("16/03/2026").getKey());
  }

  @Test
  public void barsShowTheHoursOnOfEachDay() {
    Map<String, InputReportGroup> groups = new InputReportProcessor().groupRequests(Arrays.asList(
        span(DAY + 9 * H, DAY + 10 * H), span(DAY + 12 * H, DAY + 12 * H + 30 * 60_000L),
        span(DAY + 24 * H + H, DAY + 24 * H + 4 * H)));
    BarChart chart = new BarChart(context);
    List<String> keys = new ArrayList<>(groups.keySet());
    new ChartBuilder().showInputReportBarChart(context, chart, new LinkedHashMap<String, PagedResult<?>>(groups), keys, null);
    BarData data = chart.getData();
    IDataSet<?> bars = data.getDataSetByIndex(0);
    assertEquals(2, bars.getEntryCount());
    assertEquals(1.5f, bars.getEntryForIndex(0).getY(), 1e-6f);
    assertEquals(3f, bars.getEntryForIndex(1).getY(), 1e-6f);
    assertEquals("16/03/2026", chart.getXAxis().getValueFormatter().getFormattedValue(0f, chart.getXAxis()));
    assertEquals("17/03/2026", chart.getXAxis().getValueFormatter().getFormattedValue(1f, chart.getXAxis()));
  }
}
