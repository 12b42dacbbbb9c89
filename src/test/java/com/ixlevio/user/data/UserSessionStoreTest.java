package com.ixlevio.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.user.data.model.PhoneNumber;
import com.ixlevio.user.data.model.UserDataResponse;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What a successful login (password, OTP or Truecaller) stores through UserSessionStore. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class UserSessionStoreTest {

  private SharedPrefs prefs;

  @Before
  public void emptySession() {
    prefs = SharedPrefs.getInstance();
    prefs.clear();
  }

  private static UserDataResponse user() {
    UserDataResponse user = new UserDataResponse();
    user.setId(42);
    user.setLoginId("fleet.owner");
    user.setAuthenticationToken("token-42");
    user.setEntity("transporter");
    user.setName("Owner");
    user.setAlertEmail("owner@example.com");
    user.setVehiclesCount(7);
    user.setKycStatus(2);
    user.setTimezone("Asia/Kolkata");
    user.setDistanceUnit("km");
    user.setRegionName("India");
    PhoneNumber phone = new PhoneNumber();
    phone.setId(9L);
    phone.setNumber("9876543210");
    phone.setOtpVerified(true);
    user.setPhoneNumber(phone);
    return user;
  }

  @Test
  public void loginStoresTheSessionThatMakesTheUserSignedIn() {
    assertFalse(new SessionManager().isLoggedIn());

    UserSessionStore.INSTANCE.saveUserSession(user(), false);

    assertTrue(new SessionManager().isLoggedIn());
    assertEquals("token-42", SessionManager.getAuthToken());
    assertEquals(42, prefs.getInt("user_id", 0));
    assertEquals("fleet.owner", prefs.getString("username", null));
    assertEquals("transporter", prefs.getString("entity_type", null));
    assertEquals(7, prefs.getInt("vehicles_count", 0));
    assertEquals(2, prefs.getInt("kyc_status", 0));
    assertEquals("Asia/Kolkata", prefs.getString("USER_TIMEZONE", null));
    assertEquals("km", prefs.getString("distance_unit", null));
    assertEquals("9876543210", prefs.getString("user_number", null));
    assertTrue(prefs.getBoolean("is_phone_no_verified", false));
    assertEquals(9L, prefs.getLong("user_phone_id", 0L));
    assertFalse(prefs.getBoolean("IS_SIGN_UP", true));
  }

  @Test
  public void signUpAndMissingFieldsKeepTheirDefaults() {
    UserDataResponse user = user();
    user.setKycStatus(null);
    user.setVehiclesCount(null);
    user.setAssetType(null);
    user.setPhoneNumber(null);

    UserSessionStore.INSTANCE.saveUserSession(user, true);

    assertTrue(prefs.getBoolean("IS_SIGN_UP", false));
    assertEquals(0, prefs.getInt("kyc_status", -1));
    assertEquals(0, prefs.getInt("vehicles_count", -1));
    assertEquals("vehicle", prefs.getString("ASSET_TYPE", null));
    assertNull(prefs.getString("user_number", null));
  }

  @Test
  public void clearSessionSignsOut() {
    UserSessionStore.INSTANCE.saveUserSession(user(), false);

    UserSessionStore.INSTANCE.clearSession();

    assertFalse(new SessionManager().isLoggedIn());
    assertEquals(0, prefs.getInt("user_id", 0));
  }
}
