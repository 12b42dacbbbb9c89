package com.ixlevio.start;

import static com.ixlevio.start.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.ixlevio.R;
import com.ixlevio.core.ui.SessionManager;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login and profile jobs from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
  private final Path data = Paths.get("start-data").toAbsolutePath();
  private AppRun run;

  @Before
  public void start() throws Exception {
    run = new AppRun(data, null);
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
  }

  /** The landing's overflow menu, "Profile". */
  private Activity openProfile(Activity landing) {
    assertEquals("LandingActivity", landing.getClass().getSimpleName());
    shadowOf(landing).clickMenuItem(R.id.action_three_dots);
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ((ListView) ((ViewGroup) menu.getContentView()).getChildAt(0)).performItemClick(null, 0, 0);
    return run.settle();
  }

  /** From the phone login, "login with username" then the password form, sent. */
  private Activity logInWithPassword(String user, String password) {
    Activity login = run.launch();
    fragment(login, "SignUpFragment").requireView().findViewById(R.id.tv_have_account).performClick();
    login = run.settle();
    fragment(login, "LoginFragment");
    ((EditText) login.findViewById(R.id.username)).setText(user);
    ((EditText) login.findViewById(R.id.password)).setText(password);
    login.findViewById(R.id.login).performClick();
    return run.settle();
  }

  private void assertPasswordLoginReachesLanding() {
    Activity landing = logInWithPassword("demo_fleet", "secret-7");
    assertEquals(run.screens.toString(), "LandingActivity", landing.getClass().getSimpleName());
    assertTrue(new SessionManager().isLoggedIn());
    String body = run.server.last("POST", "/v2/login").getBody().readUtf8();
    assertTrue(body, body.contains("demo_fleet") && body.contains("secret-7"));
  }

  @Test
  public void passwordLoginWithoutLocationPermission() {
    assertPasswordLoginReachesLanding();
  }

  @Test
  public void passwordLoginWithLocationPermission() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    assertPasswordLoginReachesLanding();
  }

  @Test
  public void truecallerLoginRefusedLeavesThePhoneLogin() {
    Activity login = run.launch();
    Intent consent = run.outside.get(run.outside.size() - 1);
    assertEquals("com.truecaller", consent.getPackage());
    shadowOf(login).receiveResult(consent, Activity.RESULT_CANCELED, null);
    assertEquals(login, run.settle());
    fragment(login, "SignUpFragment");
    assertEquals(View.GONE, login.findViewById(R.id.view_loader).getVisibility());
    assertNull(run.server.last("POST", "/v2/truecaller_login"));
  }

  private static final String SECOND_USER = "{\"id\": 8, \"login_id\": \"hill_haulers\", \"name\": \"Hill Haulers\","
      + " \"entity\": \"transporter\", \"authentication_token\": \"token-8\", \"timezone\": \"Asia/Kolkata\","
      + " \"phone_number\": {\"id\": 42, \"number\": \"9812345678\", \"otp_verified\": true},"
      + " \"region_name\": \"India\", \"distance_unit\": \"km\", \"asset_type\": \"vehicle\"}";

  private static String vehicle(int id, String number) {
    return "{\"id\": " + id + ", \"vehicle_number\": \"" + number + "\", \"has_gps\": true, \"gps_status\": 1,"
        + " \"movement_status\": 1, \"expired\": false, \"state\": 1, \"location\": {\"address\": \"Shimla\","
        + " \"lat\": \"31.10\", \"long\": \"77.17\"}}";
  }

  /** All texts in a view and its children. */
  private static String texts(View view) {
    StringBuilder all = new StringBuilder();
    if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return all.toString();
  }

  @Test
  public void logoutLeavesTheNextUserOnlyTheirOwnFleet() throws Exception {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
    run.server.answer("DELETE", "/v2/fcm_device/dev-1", 200, "{}");
    run.logInFrom(data);
    fragment(openProfile(run.launch()), "UserProfileFragment").requireView().findViewById(R.id.logout).performClick();
    assertEquals("SubLoginActivity", run.settle().getClass().getSimpleName());
    assertEquals("demo-token-7", run.server.last("DELETE", "/v2/fcm_device/dev-1").getHeader("Authorization"));

    int before = run.server.requests().size();
    run.server.answer("POST", "/v2/login", 200, "{\"user\": " + SECOND_USER + "}");
    run.server.answer("GET", "/v2/user", 200, SECOND_USER);
    String fleet = "[" + vehicle(201, "HP01XY0001") + ", " + vehicle(202, "HP01XY0002") + "]";
    run.server.answer("GET", "/v2/all_resources", 200,
        "{\"vehicles\": {\"active_vehicles\": " + fleet + "}, \"fastags\": [], \"cards\": [], \"wallets\": []}");
    run.server.answer("GET", "/v2/vehicles", 200, fleet);
    Activity landing = logInWithPassword("hill_haulers", "secret-8");
    assertEquals(run.screens.toString(), "LandingActivity", landing.getClass().getSimpleName());
    List<String> asked = new ArrayList<>();
    for (RecordedRequest r : run.server.requests().subList(before, run.server.requests().size())) {
      if ("token-8".equals(r.getHeader("Authorization"))) asked.add(r.getMethod() + " " + r.getRequestUrl().encodedPath());
    }
    assertTrue(asked.toString(), asked.containsAll(List.of("GET /v2/all_resources", "GET /v2/permissions", "GET /v5/vehicles/states")));
    ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(1).select();
    run.settle();
    RecyclerView list = fragment(landing, "VehicleListFragment").requireView().findViewById(R.id.vehicle_recycler);
    assertEquals(2, list.getAdapter().getItemCount());
    String shown = texts(list);
    assertTrue(shown, shown.contains("HP01XY0001") && !shown.contains("KA01AB1234"));
  }

  @Test
  public void changePasswordOffersToLogOutOtherSessions() throws Exception {
    run.server.answer("PUT", "/v5/users/change_password", 200, "{\"success\": true, \"message\": \"Password changed\"}");
    run.logInFrom(data);
    Activity profile = openProfile(run.launch());
    Fragment profileScreen = fragment(profile, "UserProfileFragment");
    profileScreen.requireView().findViewById(R.id.change_password_layout).performClick();
    Activity change = run.settle();
    fragment(change, "ChangePasswordFragment");
    ((EditText) change.findViewById(R.id.curr_password)).setText("Oldpass@2024");
    ((EditText) change.findViewById(R.id.password)).setText("Newpass@2025");
    ((EditText) change.findViewById(R.id.confirm_password)).setText("Newpass@2025");
    change.findViewById(R.id.button_save).performClick();
    run.settle();
    String body = run.server.last("PUT", "/v5/users/change_password").getBody().readUtf8();
    assertTrue(body, body.contains("Newpass@2025") && body.contains("Oldpass@2024") && body.contains("demo_fleet"));
    change = run.recreate(); // each dialog outlives a turn of the phone
    DialogFragment done = (DialogFragment) ((FragmentActivity) change).getSupportFragmentManager().getFragments().get(0)
        .getChildFragmentManager().findFragmentByTag("success_change_password_dialog_tag");
    done.requireDialog().findViewById(R.id.button_ok).performClick();
    assertEquals(profile, run.settle());
    profile = run.recreate();
    DialogFragment confirm = (DialogFragment) fragment(profile, "UserProfileFragment").getChildFragmentManager()
        .findFragmentByTag("logout_change_password_dialog_tag");
    assertTrue(confirm.requireDialog().isShowing());
    run.server.answer("POST", "/v5/general/forget_password/logout", 200, "{\"data\": {\"token\": \"t\"}}");
    confirm.requireDialog().findViewById(R.id.button_continue).performClick();
    run.settle();
    body = run.server.last("POST", "/v5/general/forget_password/logout").getBody().readUtf8();
    assertTrue(body, body.contains("\"user_id\":7"));
  }

  @Test
  public void unitAndLanguageListsThatFailToLoadSaySo() throws Exception {
    run.server.answer("GET", "/v5/users/distance_unit", 500, "{\"message\": \"Units unavailable\"}");
    run.server.answer("GET", "/v5/locales", 500, "{\"message\": \"Languages unavailable\"}");
    run.logInFrom(data);
    View profile = fragment(openProfile(run.launch()), "UserProfileFragment").requireView();
    profile.findViewById(R.id.select_unit_layout).performClick();
    Activity units = run.settle();
    assertEquals(View.GONE, units.findViewById(com.boxbash.R.id.ll_loader).getVisibility());
    assertEquals("Units unavailable", ShadowToast.getTextOfLatestToast());
    units.finish();
    run.settle();
    profile.findViewById(R.id.select_language).performClick();
    Activity languages = run.settle();
    assertEquals(View.GONE, languages.findViewById(com.boxbash.R.id.ll_loader).getVisibility());
    assertEquals("Languages unavailable", ShadowToast.getTextOfLatestToast());
  }
}
