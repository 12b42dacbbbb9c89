package com.ixlevio.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.stub.backend.FleetServer;
import com.ixlevio.user.data.EnterOtpActivityLight;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** What the phone, OTP and password logins refuse before sending, and the server's error on a wrong OTP or password. */
@RunWith(RobolectricTestRunner.class)
public class LoginChecksTest {
  private FleetServer server;

  @Before
  public void setUp() throws Exception {
    SharedPrefs.getInstance().clear();
    Path data = Files.createTempDirectory("login");
    put(data, "GET/v2/country_codes.json", "[{\"country_code\": \"IN\", \"calling_code\": \"+91\"}]");
    put(data, "POST/v2/otp/verify.422.json", "{\"message\": \"Invalid OTP\"}");
    put(data, "POST/v2/login.401.json", "{\"message\": \"Wrong username or password\"}");
    server = new FleetServer(data).start().pointAppHere();
  }

  @After
  public void tearDown() throws Exception {
    server.stop();
  }

  private static void put(Path data, String file, String body) throws Exception {
    Files.createDirectories(data.resolve(file).getParent());
    Files.write(data.resolve(file), body.getBytes());
  }

  private static void await(BooleanSupplier done) throws Exception {
    long end = System.currentTimeMillis() + 10_000;
    do {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
  }

  private static Activity subLogin(String tab) {
    Intent intent = new Intent().putExtra("sub_login_fragments", tab);
    return Robolectric.buildActivity(SubLoginActivity.class, intent).setup().get();
  }

  @Test
  public void phoneNumberMustBeValidForTheCountryBeforeAnOtpIsAsked() throws Exception {
    Activity login = subLogin("number_login");
    TextView code = login.findViewById(R.id.country_code);
    await(() -> code.getText().length() > 0);
    assertEquals("+91", code.getText().toString());
    for (String number : new String[] {"", "12345", "98765432101", "abcdefghij"}) {
      ShadowToast.reset();
      ((EditText) login.findViewById(R.id.et_number)).setText(number);
      login.findViewById(R.id.go).performClick();
      await(() -> ShadowToast.getLatestToast() != null);
      assertEquals(number, login.getString(R.string.enter_valid_number), ShadowToast.getTextOfLatestToast());
    }
    assertNull(server.last("POST", "/v2/phone_login"));

    View hint = login.findViewById(R.id.tv_invalid_phone);
    ((EditText) login.findViewById(R.id.et_number)).setText("9876543210");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    assertNotEquals(View.VISIBLE, hint.getVisibility());
    ((EditText) login.findViewById(R.id.et_number)).setText("12345");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    assertEquals(View.VISIBLE, hint.getVisibility());
  }

  @Test
  public void otpIsSentAtFourDigitsAndAWrongOneShowsTheServersMessage() throws Exception {
    Intent intent = new Intent().putExtra("phone_id", 41L).putExtra("number", "9876543210")
        .putExtra("source", "sign_in");
    Activity otp = Robolectric.buildActivity(EnterOtpActivityLight.class, intent).setup().get();
    EditText field = otp.findViewById(R.id.et_otp);
    field.setText("471");
    field.setText("4712");
    await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
    List<String> sent = new ArrayList<>();
    for (RecordedRequest r : server.requests()) sent.add(r.getPath());
    assertEquals(sent.toString(), 1, sent.stream().filter(p -> p.startsWith("/v2/otp/verify")).count());
    assertEquals("4712", server.last("POST", "/v2/otp/verify").getRequestUrl().queryParameter("otp"));
    assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
    assertFalse(new SessionManager().isLoggedIn());
  }

  @Test
  public void passwordLoginRefusesEmptyFieldsAndShowsTheServersMessageOnAWrongPassword() throws Exception {
    Activity login = subLogin("username_login");
    EditText user = login.findViewById(R.id.username);
    EditText password = login.findViewById(R.id.password);
    user.setText("fleet.owner");
    login.findViewById(R.id.login).performClick();
    await(() -> ShadowToast.getLatestToast() != null);
    assertEquals(login.getString(R.string.fill_empty_fields), ShadowToast.getTextOfLatestToast());
    assertNull(server.last("POST", "/v2/login"));

    password.setText("wrong-pass");
    login.findViewById(R.id.login).performClick();
    await(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
    assertEquals("POST", server.last("POST", "/v2/login").getMethod());
    assertFalse(new SessionManager().isLoggedIn());
  }
}
