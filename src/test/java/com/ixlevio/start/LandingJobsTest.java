package com.ixlevio.start;

import static com.ixlevio.start.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixlevio.R;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.di.component.GeofenceListManager;
import com.ixlevio.user.geofence.model.Geofence;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;


import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jobs of the landing screen, from the launcher with a logged-in user's session. */
@RunWith(RobolectricTestRunner.class)
public class LandingJobsTest {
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

  @Test
  public void dashboardChartsTheFleetByMotionStatus() {
    PieChart pie = fragment(landing, "DashboardFragment").requireView().findViewById(R.id.pie_chart);
    assertEquals(2, pie.getData().getDataSetByIndex(0).getEntryCount());
  }

  /** The vehicles tab, selected. */
  private View vehicleList() {
    ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(1).select();
    run.settle();
    return fragment(landing, "VehicleListFragment").requireView();
  }

  /** The landing's overflow menu, opened. */
  private ListView overflowMenu() {
    shadowOf(landing).clickMenuItem(R.id.action_three_dots);
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    return (ListView) ((ViewGroup) menu.getContentView()).getChildAt(0);
  }

  private Activity openFirstVehicle() {
    RecyclerView list = vehicleList().findViewById(R.id.vehicle_recycler);
    assertEquals(2, list.getAdapter().getItemCount());
    list.getChildAt(0).performClick();
    Activity detail = run.settle();
    assertEquals("VehicleDetailActivity", detail.getClass().getSimpleName());
    return detail;
  }

  @Test
  public void vehicleListFiltersByStatusAndSearch() {
    View vehicles = vehicleList();
    RecyclerView list = vehicles.findViewById(R.id.vehicle_recycler);
    vehicles.findViewById(R.id.action_widget).findViewById(5).performClick(); // the "stopped" tab
    run.settle();
    assertEquals(1, list.getAdapter().getItemCount());
    vehicles.findViewById(R.id.action_widget).findViewById(3).performClick(); // "all"
    run.settle();
    assertEquals(2, list.getAdapter().getItemCount());
    // the "State" spinner: "At Depot" picked (laid out and reported as a device does, not through Robolectric's shadow)
    ((Spinner) vehicles.findViewById(7)).setSelection(2, false);
    run.settle();
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("KA02CD5678", ((TextView) list.getChildAt(0).findViewById(R.id.vehicle_name)).getText().toString());
    vehicles.findViewById(R.id.action_widget).findViewById(3).performClick();
    run.settle();
    MenuItem search = ((Toolbar) landing.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
    search.expandActionView();
    ((SearchView) search.getActionView()).setQuery("KA02", true);
    run.settle();
    assertEquals(1, list.getAdapter().getItemCount());
    vehicles.findViewById(R.id.action_widget).findViewById(5).performClick(); // "stopped": the search looks only there
    run.settle();
    ((SearchView) search.getActionView()).setQuery("KA", true);
    run.settle();
    assertEquals(1, list.getAdapter().getItemCount());
    ((SearchView) search.getActionView()).setQuery("", true);
    run.settle();
    assertEquals(1, list.getAdapter().getItemCount());
  }

  @Test
  public void vehicleRowOpensItsLiveView() {
    fragment(openFirstVehicle(), "LiveViewFragment");
    assertNotNull(run.server.last("GET", "/cable"));
    RecordedRequest passbook = run.server.last("GET", "/v5/trucks/101/alerts");
    long start = Long.parseLong(passbook.getRequestUrl().queryParameter("time_range[start_time]"));
    long end = Long.parseLong(passbook.getRequestUrl().queryParameter("time_range[end_time]"));
    assertEquals(24 * 60 * 60, end - start);
    assertTrue(Math.abs(end - System.currentTimeMillis() / 1000) < 120);
  }

  @Test
  public void vehicleTabsShowHistoryAndDocuments() {
    Activity detail = openFirstVehicle();
    NavigationBarView tabs = detail.findViewById(R.id.navigation);
    tabs.setSelectedItemId(tabs.getMenu().getItem(1).getItemId());
    run.settle();
    fragment(detail, "VehicleHistoryFragment");
    assertNotNull(run.server.last("GET", "/v5/trucks/101/polyline"));
    tabs.setSelectedItemId(tabs.getMenu().getItem(3).getItemId());
    run.settle();
    fragment(detail, "VehicleDocumentsFragment");
    assertNotNull(run.server.last("GET", "/v5/documents/vehicle/101/templates"));
  }

  @Test
  public void shareLinkWithAnExpiry() {
    Activity detail = openFirstVehicle();
    fragment(detail, "LiveViewFragment").requireView().findViewById(R.id.share_location).performClick();
    Activity picker = run.settle();
    assertEquals("DateTimePickerActivity", picker.getClass().getSimpleName());
    ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.dateTimeRangePickerDoneItem, 0);
    while (run.settle() != detail) run.front().finish();
    DialogFragment share = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
        .findFragmentByTag("share_location_dialog_tag");
    share.requireDialog().findViewById(R.id.generate_link).performClick();
    run.settle();
    long validUpto = Long.parseLong(run.server.last("GET", "/v2/vehicle/101/temporary_tracking_url")
        .getRequestUrl().queryParameter("valid_upto"));
    assertTrue(Math.abs(validUpto - System.currentTimeMillis() / 1000 - 15 * 60) < 120);
    assertEquals("https://track.example/s/7f3a",
        ((TextView) share.requireDialog().findViewById(R.id.link_text)).getText().toString());
  }

  @Test
  public void dashboardOpensTheNearestVehicles() {
    fragment(landing, "DashboardFragment").requireView().findViewById(R.id.asset_locator_card).performClick();
    fragment(run.settle(), "NearestAssetLocator");
  }

  @Test
  public void mapButtonOpensTheFleetMap() {
    landing.findViewById(R.id.map_open).performClick();
    assertEquals("AllVehicleMapActivity", run.settle().getClass().getSimpleName());
  }

  @Test
  public void overflowMenuOpensProfileGeofencesDriversAndHelpdesk() {
    String[][] expected = {
        {"UserPropertyActivity", "UserProfileFragment"},
        {"UserPropertyActivity", "GeofenceListFragment"},
        {"DashboardActivity", "DriversFragment"},
        {"DashboardActivity", "HelpdeskFragment"}};
    for (int i = 0; i < expected.length; i++) {
      ListView items = overflowMenu();
      assertEquals(4, items.getAdapter().getCount());
      items.performItemClick(null, i, i);
      Activity screen = run.settle();
      assertEquals(expected[i][0], screen.getClass().getSimpleName());
      fragment(screen, expected[i][1]);
      screen.finish();
      assertEquals(landing, run.settle());
    }
    assertNotNull(run.server.last("GET", "/v2/user"));
    assertNotNull(run.server.last("GET", "/v2/drivers"));
  }

  /** The map is Play services' (README): what the list shows before it is drawn is the list manager's. */
  @Test
  public void geofenceListAsksOnceAndHoldsEachGeofenceOnce() throws Exception {
    overflowMenu().performItemClick(null, 1, 1);
    Fragment list = fragment(run.settle(), "GeofenceListFragment");
    long asked = run.server.requests().stream().filter(r -> r.getPath().startsWith("/v2/polygons")).count();
    assertEquals(1, asked);
    Field manager = list.getClass().getDeclaredField("geofenceListManager");
    manager.setAccessible(true);
    List<Geofence> geofences = ((GeofenceListManager) manager.get(list)).getGeofences();
    assertEquals(2, geofences.size());
    Parcel parcel = Parcel.obtain(); // a geofence handed to the edit screen keeps its bounding box
    geofences.get(0).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    assertTrue(new Gson().toJson(Geofence.CREATOR.createFromParcel(parcel)).contains("\"bounding_box\":[{"));
    ((OnMapReadyCallback) list).onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {IGoogleMapDelegate.class}, (p, m, a) ->
            m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == float.class ? 0f : null)));
    run.settle();
    RecyclerView rows = list.requireView().findViewById(R.id.rv_geofence_list);
    assertEquals("9th Dec 2026", ((TextView) rows.getChildAt(0).findViewById(R.id.date)).getText().toString());
  }

  @Test
  public void logOutFromTheProfile() {
    overflowMenu().performItemClick(null, 0, 0);
    Activity profile = run.settle();
    fragment(profile, "UserProfileFragment").requireView().findViewById(R.id.logout).performClick();
    assertEquals("SubLoginActivity", run.settle().getClass().getSimpleName());
    assertFalse(new SessionManager().isLoggedIn());
  }
}
