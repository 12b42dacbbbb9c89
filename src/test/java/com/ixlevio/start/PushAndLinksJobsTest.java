package com.ixlevio.start;

import static com.ixlevio.start.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevio.R;
import com.ixlevio.binding.AlertItemBinding;
import com.ixlevio.binding.FuelStatisticsBinding;
import com.ixlevio.binding.TransactionStatusDialogBinding;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.common.db.AppDatabase;
import com.ixlevio.initialiser.AppInitialiser;
import com.ixlevio.notification.fcm.LocoFcmListenerService;
import com.ixlevio.sensor.adapter.AlertsAdapter;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push registration and stats, fuel alerts, deep links while the app runs, app update, rating, helpdesk. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinksJobsTest {
  private static final String PAYMENT_STATUS_LINK = "https://fleetapp.example/pg_status?wallet_passbook=2&txn_id=TX1&amount=500"
      + "&pg_support_phone=18001234&status=3&txn_epoch=1765400000";

  private AppRun run;

  @Before
  public void start() throws Exception {
    Path data = Paths.get("start-data").toAbsolutePath();
    run = new AppRun(data, null);
    run.logInFrom(data);
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
    AppInitialiser.getInstance().destroyAllManagers(); // the process ends: the next test starts the app afresh
  }

  private static JsonObject body(RecordedRequest request) {
    return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
  }

  /** FCM hands the service its messages and new tokens off the main thread. */
  private static void fromFcm(Runnable delivery) throws Exception {
    Executors.newSingleThreadExecutor().submit(delivery).get();
  }


  private List<String> screensSince(int count) {
    return run.screens.subList(count, run.screens.size());
  }

  private Activity openLink(String link) {
    return run.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
  }

  @Test
  public void pushStatsAreSentAndTheDeviceRegistered() throws Exception {
    LocoFcmListenerService fcm = Robolectric.setupService(LocoFcmListenerService.class);
    for (String id : new String[] {"7", "8"}) {
      fromFcm(() -> fcm.onMessageReceived(new RemoteMessage.Builder("fleet@fcm.example").setData(Map.of("id", id,
          "title", "Overspeed", "desc", "KA01 overspeeding", "page", "https://fleetapp.example/vehicle/101")).build()));
    }
    assertEquals("LandingActivity", run.launch().getClass().getSimpleName());
    JsonObject stats = body(run.server.last("POST", "/v2/notifications/track"));
    assertEquals(2, stats.getAsJsonArray("notifications").size());
    assertFalse(stats.get("device_identifier").getAsString().isEmpty());
    fromFcm(() -> assertTrue(AppDatabase.Companion.getDatabase(LocoApplication.getInstance())
        .getNotificationEventDao().getAll().isEmpty()));

    fromFcm(() -> fcm.onNewToken("token-2"));
    run.settle();
    JsonObject device = body(run.server.last("POST", "/v2/fcm_devices"));
    assertEquals("token-2", device.get("token").getAsString());
    assertEquals(stats.get("device_identifier"), device.get("device_identifier"));
  }

  @Test
  public void fuelAlertsListTheFillsAndDrains() {
    run.server.answer("POST", "/v5/fuel_graph_data", 200, "{\"data\": {"
        + "\"sensors\": [{\"ts\": 1765400000, \"value\": 80.0}, {\"ts\": 1765403600, \"value\": 120.0}],"
        + " \"alerts\": {\"refueling\": [{\"ts\": 1765401000, \"value\": 40.0, \"event_location\": {\"address\": \"Pump A\"}},"
        + " {\"ts\": 1765402000, \"value\": 25.5, \"event_location\": {\"address\": \"Pump B\"}}],"
        + " \"possible_fuel_theft\": [{\"ts\": 1765402500, \"value\": 10.0, \"event_location\": {\"address\": \"Yard C\"}},"
        + " {\"ts\": 1765403000, \"value\": 12.0, \"event_location\": {\"address\": \"Yard D\"}}]},"
        + " \"refuel\": {\"value\": 65.5, \"unit\": \"L\"}, \"fuel_theft\": {\"value\": 22.0, \"unit\": \"L\"},"
        + " \"installation_ts\": 1764000000}}");
    Activity landing = run.launch();
    new IntentNavigator().openFuelStatistics(landing, 101L, 5L); // the vehicle row's fuel sensor
    Activity stats = run.settle();
    FuelStatisticsBinding screen = DataBindingUtil.getBinding(
        ((ViewGroup) stats.findViewById(android.R.id.content)).getChildAt(0));
    assertNotNull(run.server.last("POST", "/v5/fuel_graph_data"));

    screen.chartLayout.sixthContainer.performClick();
    run.settle();
    View alerts = ((DialogFragment) ((FragmentActivity) stats).getSupportFragmentManager()
        .findFragmentByTag("refuel_alert_dialog")).requireView();
    RecyclerView list = alerts.findViewById(R.id.fuel_event_recycler);
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(2, list.getAdapter().getItemCount());
    ((TabLayout) alerts.findViewById(R.id.refuel_tab_layout)).getTabAt(1).select();
    run.settle();
    assertEquals(2, list.getAdapter().getItemCount());
    AlertsAdapter rows = (AlertsAdapter) list.getAdapter();
    AlertsAdapter.AlertViewHolder row = rows.createViewHolder(list, 0);
    rows.bindViewHolder(row, 1);
    AlertItemBinding drain = row.getBinding();
    assertTrue(drain.titleText.getText().toString().contains("Yard D"));
  }

  @Test
  public void linksOpenOneScreenEachAndThePaymentStatusOnce() {
    run.launch();
    int seen = run.screens.size();
    assertEquals("VehicleDetailActivity", openLink("https://fleetapp.example/vehicle?vehicle_id=101")
        .getClass().getSimpleName());
    assertEquals(1, screensSince(seen).stream().filter(s -> s.endsWith("Activity")).count());
    openLink("https://fleetapp.example/maintenance/801");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the landing takes the link after its tabs
    assertEquals("ServiceRecordNavigationActivity", run.settle().getClass().getSimpleName()); // the reminder it names

    seen = run.screens.size();
    Activity status = openLink(PAYMENT_STATUS_LINK);
    assertEquals(List.of("DashboardActivity"),
        screensSince(seen).stream().filter(s -> s.endsWith("Activity")).collect(java.util.stream.Collectors.toList()));
    TransactionStatusDialogBinding sheet =
        DataBindingUtil.getBinding(fragment(status, "PgTransactionStatusFragment").requireView());
    assertEquals("Transaction ID text TX1", sheet.amountText.getText().toString());
    fragment(status, "PassbookFragment");
    assertNotNull(run.server.last("GET", "/v2/expense_engine/wallet/2/txns"));

    Activity page = openLink("https://fleetapp.example/web?handler=webview&url=https://fleet.example/help");
    WebView web = page.findViewById(R.id.general_web_view);
    assertEquals("https://fleet.example/help", shadowOf(web).getLastLoadedUrl());
    // a link on the page to another app that gives no address opens nothing, and the page stays
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
        tap("https://fleet.example/help?redirect_to_external_link=1&app_name=whatsapp")));
    assertEquals(page, run.settle());
  }

  /** A tap on a link in a web page. */
  private static WebResourceRequest tap(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return true; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
    };
  }

  @Test
  public void updateCheckRunsWhenTheNetworkComesUp() {
    run.server.answer("GET", "/v2/version_info", 200,
        "{\"force_update\": false, \"next_version\": 2, \"update_available\": true}");
    run.launch();
    assertEquals(null, run.server.last("GET", "/v2/version_info"));
    int seen = run.screens.size();
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    run.settle();
    assertEquals("0", run.server.last("GET", "/v2/version_info").getRequestUrl().queryParameter("current_version"));
    // the update screen opens; with no forced update (and no Google Play here to install one) the landing is back
    assertEquals(List.of("AppUpdateActivity"), screensSince(seen));
    assertEquals("LandingActivity", run.front().getClass().getSimpleName());
  }

  @Test
  public void ratingIsAskedAfterThePaymentStatusAndPosted() {
    run.server.answer("GET", "/v5/users/feature_gates", 200,
        "{\"features_list\": [\"settings_support_tickets\", \"general_rate_us\"]}");
    run.server.answer("POST", "/v5/rating", 200, "{}");
    run.launch();
    Activity status = openLink(PAYMENT_STATUS_LINK);
    TransactionStatusDialogBinding sheet =
        DataBindingUtil.getBinding(fragment(status, "PgTransactionStatusFragment").requireView());
    sheet.closeImage.performClick(); // "passbook"
    Activity rating = run.settle();
    assertEquals("AppRatingActivity", rating.getClass().getSimpleName());
    ((RatingBar) fragment(rating, "RateSheetFragment").requireView().findViewById(R.id.ratingBar)).setRating(2f);
    run.settle();
    ((TextView) rating.findViewById(R.id.et_feedback)).setText("Alerts come 20 minutes late");
    rating.findViewById(R.id.tv_submit).performClick();
    run.settle();
    assertEquals("{\"rating\":2.0,\"feedback\":\"Alerts come 20 minutes late\"}",
        run.server.last("POST", "/v5/rating").getBody().readUtf8());
  }

  @Test
  public void helpdeskNamesTheEmptyFields() {
    Activity landing = run.launch();
    shadowOf(landing).clickMenuItem(R.id.action_three_dots);
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ((ListView) ((ViewGroup) menu.getContentView()).getChildAt(0)).performItemClick(null, 3, 3);
    Activity helpdesk = run.settle();
    View form = fragment(helpdesk, "HelpdeskFragment").requireView();
    form.findViewById(R.id.submit_button).findViewById(R.id.single_button).performClick();
    assertEquals("What happened cannot be empty",
        String.valueOf(((TextInputLayout) form.findViewById(R.id.what)).getError()));
    assertEquals("Where it happened cannot be empty",
        String.valueOf(((TextInputLayout) form.findViewById(R.id.where)).getError()));
    assertEquals(null, run.server.last("POST", "/v2/support_issue"));
  }
}
