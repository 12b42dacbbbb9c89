package com.ixlevio.start;

import static com.ixlevio.start.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.core.ui.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The reports of a vehicle and its fuel and sensor screens, from the launcher with a saved session. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
  private AppRun run;
  private Activity landing;

  @Before
  public void start() throws Exception {
    run = AppRun.onLanding();
    landing = run.front();
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
  }

  private static Fragment child(Fragment parent, String name) {
    for (Fragment f : parent.getChildFragmentManager().getFragments()) {
      if (f.getClass().getSimpleName().equals(name)) return f;
    }
    throw new AssertionError(name + " not shown");
  }

  /** Reports tab -> the report card with this title (on the movement or the input tab) -> its report screen. */
  private View openReport(String title, boolean inputTab, String report) {
    ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(3).select();
    run.settle();
    Fragment reportsTab = fragment(landing, "ReportsFragment");
    View reports = reportsTab.requireView();
    if (inputTab) {
      ((TabLayout) reports.findViewById(R.id.report_tab)).getTabAt(1).select();
      run.settle();
    }
    RecyclerView cards = child(reportsTab, inputTab ? "InputCardFragment" : "MovementReportFragment").requireView()
        .findViewById(R.id.movement_report_recycler);
    for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
      cards.scrollToPosition(i);
      run.settle();
      View card = cards.findViewHolderForAdapterPosition(i).itemView;
      if (((TextView) card.findViewById(R.id.title)).getText().toString().equals(title)) {
        card.performClick();
        break;
      }
    }
    Activity screen = run.settle();
    assertEquals("SubReportActivity", screen.getClass().getSimpleName());
    return fragment(screen, report).requireView();
  }

  private static <T extends View> List<T> views(View root, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(root)) found.add(type.cast(root));
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
    }
    return found;
  }

  /** The requests sent to this path (at least one) all asked from the start of today to now; the last one. */
  private HttpUrl askedForToday(String path) {
    HttpUrl url = null;
    long now = System.currentTimeMillis() / 1000;
    for (RecordedRequest r : run.server.requests()) {
      if (!r.getRequestUrl().encodedPath().equals(path)) continue;
      url = r.getRequestUrl();
      assertEquals(TimeUtils.startOfDay(System.currentTimeMillis()) / 1000, Long.parseLong(url.queryParameter("start_time")));
      assertTrue(Math.abs(Long.parseLong(url.queryParameter("end_time")) - now) < 120);
    }
    assertNotNull(path, url);
    return url;
  }

  @Test
  public void movementReportListsTodaysTrips() {
    View report = openReport("PASSBOOK MOVEMENTS", false, "MovementReportFragment");
    askedForToday("/v2/vehicle/101/report/trip_report");
    RecyclerView trips = report.findViewById(R.id.partial_trip_report).findViewById(R.id.recycler_view);
    assertEquals(2, trips.getAdapter().getItemCount());
    assertNotNull(run.server.last("GET", "/v2/vehicle/101/trace_route"));
  }

  @Test
  public void stoppageReportShowsClockTimes() {
    View report = openReport("STOPPAGE", false, "StoppageReportController");
    askedForToday("/v2/vehicle/101/report/stoppage_report");
    RecyclerView stops = report.findViewById(R.id.stoppage_report_recycler);
    assertEquals(2, stops.getAdapter().getItemCount());
    View first = stops.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("09:00 AM", ((TextView) first.findViewById(R.id.start_time)).getText().toString());
    assertEquals("02:00 PM", ((TextView) first.findViewById(R.id.end_time)).getText().toString());
  }

  @Test
  public void speedReportAsksFromTheStartOfToday() {
    View report = openReport("AVG SPEED", false, "SpeedReportFragment");
    askedForToday("/v2/vehicle/101/report/speed_distance_report");
    RecyclerView ranges = report.findViewById(R.id.speed_report_recycler);
    assertTrue(ranges.getAdapter().getItemCount() >= 2);
  }

  @Test
  public void ignitionReportListsByDayAndAsksAgainForAnotherRange() {
    View report = openReport("IGNITION", true, "InputReportFragment");
    HttpUrl today = askedForToday("/v2/vehicle/101/report/input_report");
    assertEquals("1", today.queryParameter("input_type"));
    ExpandableListView days = report.findViewById(R.id.input_report_expand_lv);
    assertEquals(2, days.getExpandableListAdapter().getGroupCount());
    ((Spinner) report.findViewById(R.id.date_spinner)).setSelection(2); // last 7 days
    run.settle();
    long start = Long.parseLong(run.server.last("GET", "/v2/vehicle/101/report/input_report")
        .getRequestUrl().queryParameter("start_time"));
    assertTrue(start < Long.parseLong(today.queryParameter("start_time")) - 6 * 86_400);
  }

  @Test
  public void fuelReportListsSensorValues() {
    View report = openReport("FUEL TEXT", true, "AssetReportFragment");
    assertEquals("0", askedForToday("/v2/vehicle/101/report/input_report").queryParameter("input_type"));
    RecyclerView values = report.findViewById(R.id.asset_report_recycler);
    assertEquals(2, values.getAdapter().getItemCount());
  }

  /** The vehicles tab -> the vehicle row's sensor strip. */
  private ViewGroup sensorStrip(int row) {
    ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(1).select();
    run.settle();
    RecyclerView list = fragment(landing, "VehicleListFragment").requireView().findViewById(R.id.vehicle_recycler);
    ViewGroup strip = run.row(list, row).findViewById(R.id.sensor_flexbox_layout);
    assertTrue(strip.isShown());
    return strip;
  }

  @Test
  public void fuelSensorOpensFuelStatistics() {
    sensorStrip(0).getChildAt(0).performClick();
    Activity stats = run.settle();
    assertEquals("FuelStatisticsActivity", stats.getClass().getSimpleName());
    List<RecordedRequest> sent = new ArrayList<>();
    for (RecordedRequest r : run.server.requests()) if (r.getPath().equals("/v5/fuel_graph_data")) sent.add(r);
    assertEquals(1, sent.size());
    String body = sent.get(0).getBody().readUtf8();
    long startOfDay = TimeUtils.startOfDay(System.currentTimeMillis()) / 1000;
    assertTrue(body, body.contains("\"time_range\":{\"start_ts\":" + startOfDay + ","));
    List<String> texts = new ArrayList<>();
    for (TextView t : views(stats.getWindow().getDecorView(), TextView.class)) texts.add(t.getText().toString());
    assertTrue(texts.toString(), texts.contains("64.00 L")); // refuelled
    assertTrue(texts.toString(), texts.contains("53.40 km")); // distance
    Spinner tanks = null;
    for (Spinner s : views(stats.getWindow().getDecorView(), Spinner.class)) if (s.getCount() == 3) tanks = s;
    assertNotNull("the tank spinner: overall and two tanks", tanks);
  }

  @Test
  public void moreSensorsOpenTheLiveValues() {
    ViewGroup strip = sensorStrip(0);
    strip.getChildAt(strip.getChildCount() - 1).performClick();
    Activity sensors = run.settle();
    assertEquals("SensorInformationActivity", sensors.getClass().getSimpleName());
    assertNotNull(run.server.last("GET", "/v5/trucks/101/current_sensor_values"));
    RecyclerView list = sensors.findViewById(R.id.sensor_data_rv);
    assertEquals(2, list.getAdapter().getItemCount());
  }

  @Test
  public void fuelTankCapacityIsSetOnceEveryTankHasOne() {
    sensorStrip(1).getChildAt(0).performClick();
    run.settle();
    Fragment vehicles = fragment(landing, "VehicleListFragment");
    DialogFragment capacity = (DialogFragment) vehicles.getChildFragmentManager().findFragmentByTag("add_fuel_capacity_dialog_tag");
    if (capacity == null) {
      capacity = (DialogFragment) vehicles.getParentFragmentManager().findFragmentByTag("add_fuel_capacity_dialog_tag");
    }
    Dialog dialog = capacity.requireDialog();
    List<TextView> inputs = new ArrayList<>();
    for (TextView t : views(dialog.getWindow().getDecorView(), TextView.class)) if (t.getId() == R.id.et_capacity) inputs.add(t);
    assertEquals(2, inputs.size());
    inputs.get(0).setText("150");
    dialog.findViewById(R.id.tv_save_changes).performClick(); // the spare tank is still empty
    run.settle();
    assertTrue(dialog.isShowing());
    inputs.get(1).setText("50");
    dialog.findViewById(R.id.tv_save_changes).performClick();
    run.settle();
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick(); // "yes" to the confirmation
    run.settle();
    String body = run.server.last("POST", "/v5/vehicles/fuel_tank_configurations/create").getBody().readUtf8();
    assertEquals("{\"vehicle_id\":102,\"capacities\":[{\"fuel_tank_id\":\"7\",\"capacity\":150.0},"
        + "{\"fuel_tank_id\":\"8\",\"capacity\":50.0}]}", body);
    assertNull(((FragmentActivity) landing).getSupportFragmentManager().findFragmentByTag("add_fuel_capacity_dialog_tag"));
  }
}
