package com.ixlevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 25: the dashboard's performance cards and banners, the vehicle sort, the Vahan tab, the in-app campaign. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
  private AppRun run;
  private Activity landing;

  @Before
  public void start() throws Exception {
    Path data = Paths.get("start-data").toAbsolutePath();
    run = new AppRun(data, null);
    run.logInFrom(data);
    landing = run.launch();
    assertEquals("LandingActivity", landing.getClass().getSimpleName());
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
  }

  private Fragment fragment(Activity activity, String name) {
    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (f.getClass().getSimpleName().equals(name)) return f;
    }
    throw new AssertionError(name + " not shown");
  }

  private View dashboard() {
    return fragment(landing, "DashboardFragment").requireView();
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void performanceCardsOpenThePerformanceScreen() {
    ViewGroup cards = dashboard().findViewById(R.id.dashboard_cards);
    assertEquals(2, cards.getChildCount());
    assertEquals("IDLING", text(cards.getChildAt(1), R.id.title));
    View distance = cards.getChildAt(0);
    assertEquals("DISTANCE TRAVELLED", text(distance, R.id.title));
    assertEquals("Today", text(distance, R.id.unit));
    RecyclerView rows = distance.findViewById(R.id.data_recycler);
    assertEquals(2, rows.getAdapter().getItemCount());
    assertEquals("KA01AB1234", text(rows.getChildAt(0), R.id.vehicle_number));
    distance.performClick();
    Activity screen = run.settle();
    View performance = fragment(screen, "PerformanceFragment").requireView();
    assertEquals("0", run.server.last("GET", "/v2/dashboard_cards/all_vehicles").getRequestUrl().queryParameter("type"));
    RecyclerView list = performance.findViewById(com.boxbash.R.id.recycler_view);
    assertEquals("KA02CD5678", text(list.getChildAt(1), R.id.vehicle_number));
  }

  @Test
  public void serverBannerOpensItsLink() {
    View banner = dashboard().findViewById(R.id.bannerCV);
    assertEquals(View.VISIBLE, banner.getVisibility());
    banner.performClick();
    Activity form = run.settle();
    assertEquals("RequestFormActivity", form.getClass().getSimpleName());
    assertEquals("service=insurance", form.getIntent().getData().getQuery());
  }

  @Test
  public void vehicleListSortsByTheChosenOrder() {
    ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(1).select();
    run.settle();
    Fragment vehicles = fragment(landing, "VehicleListFragment");
    RecyclerView list = vehicles.requireView().findViewById(R.id.vehicle_recycler);
    assertEquals("KA01AB1234", text(list.getChildAt(0), R.id.vehicle_name));
    vehicles.requireView().findViewById(R.id.spinner_sort).performClick();
    run.settle();
    DialogFragment sort = (DialogFragment) vehicles.getChildFragmentManager().findFragmentByTag("vehicle_sorting_dialog");
    RecyclerView orders = sort.requireDialog().findViewById(R.id.recycler_view);
    assertEquals(3, orders.getAdapter().getItemCount());
    orders.getChildAt(1).performClick(); // vehicle number, descending
    run.settle();
    assertFalse(sort.isAdded());
    assertEquals("KA02CD5678", text(list.getChildAt(0), R.id.vehicle_name));
    assertEquals("KA01AB1234", text(list.getChildAt(1), R.id.vehicle_name));
  }
}
