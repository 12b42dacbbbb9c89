package com.ixlevio.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixlevio.dashboard.search.FeatureGatingManager;
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.user.data.UserSessionStore;
import com.ixlevio.user.data.model.RegionsModel;
import com.ixlevio.user.data.model.UserDataResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding screen OnboardingNavigator opens after a login, from the session, the gates and the prefs. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingNavigatorTest {
  private static final List<String> ALL_GATES =
      Arrays.asList("onboarding_select_region", "onboarding_fleet_info", "onboarding_gps");

  @Before
  public void setUp() throws Exception {
    SharedPrefs.getInstance().clear();
    SharedPrefs.getNonDeletingInstance().clear();
  }

  private static void gates(List<String> enabled) {
    FeatureGatingManager.Companion.getInstance().saveFeatures(new FeatureGatingResponse(enabled));
  }

  private static void loggedIn(boolean signUp, String entity, String assetType, int regions) throws Exception {
    UserDataResponse user = new UserDataResponse();
    user.setEntity(entity);
    user.setAssetType(assetType);
    UserSessionStore.INSTANCE.saveUserSession(user, signUp);
    RegionsModel[] list = new RegionsModel[regions];
    for (int i = 0; i < regions; i++) list[i] = new RegionsModel(String.valueOf(i), "Region " + i, null);
    SharedPrefs.getInstance().putString("KEY_REGIONS", new Gson().toJson(list));
  }

  /** The screen navigateOnboarding starts from a fresh activity, or null when it starts none. */
  private static String next() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    boolean shown = OnboardingNavigator.INSTANCE.navigateOnboarding(activity);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(shown, intent != null);
    assertEquals(shown, activity.isFinishing());
    return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
  }

  @Test
  public void regionThenFleetInfoThenTourThenNone() throws Exception {
    gates(ALL_GATES);
    loggedIn(true, "transporter", null, 2);
    assertEquals("SelectRegionActivity", next());
    SharedPrefs.getInstance().putBoolean("IS_REGION_SHOWN", true);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    OnboardingNavigator.INSTANCE.navigateOnboarding(activity);
    Intent fleet = shadowOf(activity).getNextStartedActivity();
    assertEquals("FleetInfoInputActivity", fleet.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    assertEquals("frag_vehicle_type", fleet.getStringExtra("onboarding_user_input_frag"));
    SharedPrefs.getNonDeletingInstance().putPersistentBoolean("FLEET_INFO_UPLOADED", true);
    assertEquals("OnBoardingActivityLight", next());
    SharedPrefs.getNonDeletingInstance().putPersistentBoolean("is_on_boarding_show", true);
    assertNull(next());
  }

  @Test
  public void regionOnlyOnSignUpWithSeveralRegionsAndFleetInfoOnlyForATransporter() throws Exception {
    gates(ALL_GATES);
    loggedIn(false, "transporter", null, 2);
    assertEquals("FleetInfoInputActivity", next());
    loggedIn(true, "transporter", null, 1);
    assertEquals("FleetInfoInputActivity", next());
    loggedIn(true, "shipper", null, 1);
    assertEquals("OnBoardingActivityLight", next());
  }

  @Test
  public void eachStepNeedsItsFeatureGate() throws Exception {
    loggedIn(true, "transporter", null, 2);
    gates(Arrays.asList("onboarding_fleet_info", "onboarding_savings"));
    assertEquals("FleetInfoInputActivity", next());
    gates(Arrays.asList("onboarding_insurance"));
    assertEquals("OnBoardingActivityLight", next());
    gates(Arrays.asList("onboarding_select_region", "onboarding_fleet_info"));
    assertEquals("SelectRegionActivity", next());
    gates(Arrays.asList("vahan_info"));
    assertNull(next());
  }

  @Test
  public void noOnboardingForANonVehicleAsset() throws Exception {
    gates(ALL_GATES);
    loggedIn(true, "transporter", "asset", 2);
    assertNull(next());
    loggedIn(true, "transporter", "vehicle", 2);
    assertEquals("SelectRegionActivity", next());
  }
}
