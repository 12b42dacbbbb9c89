package com.ixlevio.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Map screens (asset locator, geofences) get the user's location only once the location permission is held. */
@RunWith(RobolectricTestRunner.class)
public class BaseLocationFragmentTest {

  public static class Screen extends BaseLocationFragment {
    int granted;
    int inflated;

    @Override
    protected int setViewId() {
      return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void setupComponents() {}

    @Override
    protected void onFragmentViewInflated() {
      inflated++;
    }

    @Override
    protected void bindButterKnife(View view) {}

    @Override
    protected void onLocationPermissionGranted() {
      granted++;
    }
  }

  private static Screen open(FragmentActivity activity) {
    Screen screen = new Screen();
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
    return screen;
  }

  @Test
  public void inflatesItsLayoutAndAsksBeforeReportingTheLocationPermission() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    Screen screen = open(activity);
    assertEquals(1, screen.inflated);
    assertEquals(screen.getView(), screen.getRootView());
    screen.checkPermissionTakePermission();
    assertEquals(0, screen.granted);
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    screen.checkPermissionTakePermission();
    assertEquals(1, screen.granted);
  }
}
