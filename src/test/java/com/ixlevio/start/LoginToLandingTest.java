package com.ixlevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.preferences.SharedPrefs;

import java.nio.file.Paths;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher, a user who is not logged in logs in with phone + OTP against the stand-in server
 * and the session is saved; the splash then opens the landing screen with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginToLandingTest {

  @Test
  public void phoneAndOtpLogInFromTheLauncher() throws Exception {
    SharedPrefs.getInstance().clear();
    AppRun run = new AppRun(Paths.get("start-data").toAbsolutePath(), null);
    try {
      Activity login = run.launch();
      assertEquals("SubLoginActivity", login.getClass().getSimpleName());
      ((EditText) login.findViewById(R.id.et_number)).setText("9876543210");
      login.findViewById(R.id.go).performClick();

      Activity otp = run.settle();
      assertEquals("EnterOtpActivityLight", otp.getClass().getSimpleName());
      RecordedRequest phone = run.server.last("POST", "/v2/phone_login");
      assertNotNull(phone);
      assertTrue(phone.getPath(), phone.getPath().contains("9876543210"));
      ((EditText) otp.findViewById(R.id.et_otp)).setText("4711");

      Activity landing = run.settleLoggedIn();
      RecordedRequest verify = run.server.last("POST", "/v2/otp/verify");
      assertEquals("4711", verify.getRequestUrl().queryParameter("otp"));
      assertEquals("41", verify.getRequestUrl().queryParameter("phone_id"));
      assertTrue(new SessionManager().isLoggedIn());
      assertEquals(run.screens.toString(), "LandingActivity", landing.getClass().getSimpleName());
      TabLayout tabs = landing.findViewById(R.id.tab_layout);
      assertEquals(6, tabs.getTabCount()); // dashboard, vehicles, FASTag, reports, documents, maintenance
      assertEquals(landing.getString(R.string.landing_vehicle_title), tabs.getTabAt(1).getText().toString());
    } finally {
      run.shutdown();
    }
  }
}
