package com.ixlevio.start;

import static com.ixlevio.start.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixlevio.R;
import com.ixlevio.dashboard.search.FeatureGatingManager;
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's performance cards and banners, the vehicle sort, the Vahan tab, the in-app campaign. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
  private AppRun run;
  private Activity landing;
  private String gates;

  @Before
  public void start() throws Exception {
    Path data = Paths.get("start-data").toAbsolutePath();
    gates = Files.readString(data.resolve("GET/v5/users/feature_gates.json"));
    run = new AppRun(data, null);
    run.logInFrom(data);
  }

  /** Starts the app from its launcher; if a feature is given, the user's login and server name it among the gates. */
  private void launch(String feature) {
    if (feature != null) {
      String named = gates.replace("[", "[\"" + feature + "\", ");
      run.server.answer("GET", "/v5/users/feature_gates", 200, named);
      FeatureGatingManager.Companion.getInstance().saveFeatures(new Gson().fromJson(named, FeatureGatingResponse.class));
    }
    landing = run.launch();
    assertEquals("LandingActivity", landing.getClass().getSimpleName());
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
  }

  private View dashboard() {
    launch(null);
    return fragment(landing, "DashboardFragment").requireView();
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void performanceCardsOpenThePerformanceScreen() {
    ViewGroup all = dashboard().findViewById(R.id.dashboard_cards);
    List<View> cards = new ArrayList<>(); // the wallets' cards sit among them
    for (int i = 0; i < all.getChildCount(); i++) {
      if (all.getChildAt(i).findViewById(R.id.data_recycler) != null) cards.add(all.getChildAt(i));
    }
    assertEquals(2, cards.size());
    assertEquals("IDLING", text(cards.get(1), R.id.title));
    View distance = cards.get(0);
    assertEquals("DISTANCE TRAVELLED", text(distance, R.id.title));
    assertEquals("Yesterday", text(distance, R.id.unit));
    RecyclerView rows = distance.findViewById(R.id.data_recycler);
    assertEquals(2, rows.getAdapter().getItemCount());
    assertEquals("KA01AB1234", text(rows.getChildAt(0), R.id.vehicle_number));
    distance.performClick();
    Activity screen = run.settle();
    Fragment performance = fragment(screen, "PerformanceFragment");
    assertEquals("Distance travelled", String.valueOf(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle()));
    HttpUrl first = run.server.last("GET", "/v2/dashboard_cards/all_vehicles").getRequestUrl();
    assertEquals("0", first.queryParameter("type"));
    // the card's timeframe: yesterday, a whole day that ends before today
    long end = Long.parseLong(first.queryParameter("end_time"));
    assertEquals(24 * 60 * 60 - 1, end - Long.parseLong(first.queryParameter("start_time")));
    assertTrue(end < System.currentTimeMillis() / 1000);
    RecyclerView list = performance.requireView().findViewById(com.boxbash.R.id.recycler_view);
    assertEquals("KA02CD5678", text(list.getChildAt(1), R.id.vehicle_number));
    performance.requireView().findViewById(R.id.spinner_sort).performClick();
    run.settle();
    DialogFragment sort = (DialogFragment) performance.getChildFragmentManager().findFragmentByTag("sorting_tag");
    ((RecyclerView) sort.requireDialog().findViewById(R.id.recycler_view)).getChildAt(2).performClick();
    run.settle();
    HttpUrl sorted = run.server.last("GET", "/v2/dashboard_cards/all_vehicles").getRequestUrl();
    assertEquals("vehicle", sorted.queryParameter("sort_key"));
    assertEquals("0", sorted.queryParameter("sort_order"));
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
    launch(null);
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
    assertEquals("KA01AB1234", text(run.row(list, 1), R.id.vehicle_name));
  }

  @Test
  public void vahanTabShowsTheParivahanPage() {
    launch("vahan_info");
    TabLayout tabs = landing.findViewById(R.id.tab_layout);
    String title = landing.getString(R.string.landing_vahan_info_title);
    for (int i = 0; i < tabs.getTabCount(); i++) {
      if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
    }
    run.settle();
    WebView page = (WebView) fragment(landing, "LandingFragmentHolder").requireView();
    assertEquals(landing.getString(R.string.parivahan_url), shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void campaignShowsOverTheDashboard() {
    run.server.answer("GET", "/v5/campaigns/active_campaign", 200, "{\"id\": 12, \"active\": true,"
        + " \"campaign_name\": \"tyre_week\", \"title\": \"Tyre week\", \"description\": \"10% off on tyres\","
        + " \"trigger_screens\": [0, 2], \"block_time\": 10000, \"no_of_sessions\": 3, \"cta\": ["
        + "{\"kind\": 2, \"landing\": \"https://fleetapp.example/market?service=tyres\", \"text\": \"Get the offer\"},"
        + " {\"kind\": 0, \"landing\": \"18001234567\", \"text\": \"Call us\"}]}");
    launch("general_in_app_notif");
    View campaign = fragment(landing, "DashboardFragment").getChildFragmentManager()
        .findFragmentByTag("in_app_notif").requireView();
    assertEquals("Tyre week", text(campaign, R.id.inAppNotifTitle));
    assertEquals("Call us", text(campaign, R.id.cta2));
    campaign.findViewById(R.id.cta1).performClick();
    Activity form = run.settle();
    assertEquals("RequestFormActivity", form.getClass().getSimpleName());
    assertEquals("service=tyres", form.getIntent().getData().getQuery());
  }
}
