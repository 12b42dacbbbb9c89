package com.ixlevio.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.preferences.SharedPrefs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The splash, the FCM service and the profile's logout decide on SessionManager's login state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class SessionManagerTest {

  private SharedPrefs prefs;

  @Before
  public void emptySession() {
    prefs = SharedPrefs.getInstance();
    prefs.clear();
  }

  /** What UserSessionStore.saveUserSession writes on a successful login. */
  private void signIn() {
    prefs.putString("login", "true");
    prefs.putString("authentication_token", "token-1");
    prefs.putString("USER_REGION_NAME", "India");
    prefs.putString("ASSET_TYPE", "vehicle");
    prefs.putString("entity_type", "transporter");
    prefs.putInt("kyc_status", 2);
  }

  @Test
  public void signedInOnlyWithTheStoredLoginAndToken() {
    SessionManager session = new SessionManager();
    assertFalse(session.isLoggedIn());

    prefs.putString("login", "true");
    assertFalse(session.isLoggedIn());

    signIn();
    assertTrue(session.isLoggedIn());
    assertEquals("token-1", SessionManager.getAuthToken());
  }

  @Test
  public void regionAssetEntityAndKycComeFromTheSession() {
    signIn();
    assertTrue(SessionManager.isIndiaRegion());
    assertFalse(SessionManager.isNonVehicleAsset());
    assertTrue(SessionManager.isEntityTypeAllowed());
    assertEquals(2, SessionManager.getKycStatus());

    prefs.putString("USER_REGION_NAME", "Kenya");
    prefs.putString("ASSET_TYPE", "asset");
    prefs.putString("entity_type", "shipper");
    assertFalse(SessionManager.isIndiaRegion());
    assertTrue(SessionManager.isNonVehicleAsset());
    assertTrue(SessionManager.isAssetTracking());
    assertFalse(SessionManager.isEntityTypeAllowed());
  }
}
