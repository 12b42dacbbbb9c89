package com.ixlevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlevio.R;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.preferences.SharedPrefs;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 24: login and profile jobs from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
  private final Path data = Paths.get("start-data").toAbsolutePath();
  private AppRun run;

  @Before
  public void start() throws Exception {
    SharedPrefs.getInstance().clear();
    run = new AppRun(data, null);
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
  }

  private Fragment fragment(Activity activity, String name) {
    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (f.getClass().getSimpleName().equals(name)) return f;
    }
    throw new AssertionError(name + " not shown in " + activity.getClass().getSimpleName());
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
}
