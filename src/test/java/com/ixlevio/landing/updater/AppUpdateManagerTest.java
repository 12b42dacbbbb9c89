package com.ixlevio.landing.updater;

import static org.junit.Assert.assertEquals;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.core.ui.DeviceUtils;
import com.ixlevio.preferences.SharedPrefs;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The update decision: forced, only offered, or none, from what the version check stored. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateManagerTest {
  private final StringBuilder started = new StringBuilder();
  private final int current = DeviceUtils.getRequestCode();
  private final AppUpdateManager manager = new AppUpdateManager(new AppUpdateManager.AppUpdateDialogInterface() {
    public boolean isUpdateDialogShowing() { return false; }
    public void showUpdateUnavailable() { started.append("dialog "); }
    public void onUpdateInstalled() { started.append("installed "); }
    public void startImmediateUpdate(AppUpdateInfo info) { started.append("immediate "); }
    public void startFlexibleUpdate(AppUpdateInfo info) { started.append("flexible "); }
  });

  private boolean stored(boolean available, boolean force, int version, boolean appReady) {
    SharedPrefs prefs = SharedPrefs.getNonDeletingInstance();
    prefs.putBoolean("UPDATE_AVAILABLE", available);
    prefs.putBoolean("FORCE_UPDATE", force);
    prefs.putInt("LATEST_VERSION", version);
    LocoApplication.isAppReady = appReady;
    return manager.shouldShowUpdate();
  }

  @After
  public void noUpdateLeft() {
    stored(false, false, -1, false);
  }

  @Test
  public void aForcedUpdateShowsUntilInstalledAnOfferedOneOnlyBeforeLaterAndNoneClears() {
    assertEquals(true, stored(true, true, current + 1, true));
    assertEquals(true, manager.isForceUpdate());
    assertEquals(true, stored(true, false, current + 1, false));
    assertEquals(false, stored(true, false, current + 1, true));
    assertEquals(false, stored(true, true, current, false));
    assertEquals(false, SharedPrefs.getNonDeletingInstance().getBoolean("FORCE_UPDATE", true));
    assertEquals(false, stored(false, true, current + 1, false));
    assertEquals(-1, SharedPrefs.getNonDeletingInstance().getInt("LATEST_VERSION", 0));
  }

  @Test
  public void aForcedUpdateRunsImmediateAnOfferedOneFlexibleAndNoStoreUpdateNothing() {
    FakeAppUpdateManager store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
    store.setUpdateAvailable(current + 1);
    AppUpdateInfo available = store.getAppUpdateInfo().getResult();
    stored(true, true, current + 1, false);
    assertEquals(true, manager.handleUpdateAvailable(available));
    stored(true, false, current + 1, false);
    assertEquals(true, manager.handleUpdateAvailable(available));
    store.setUpdateNotAvailable();
    assertEquals(false, manager.handleUpdateAvailable(store.getAppUpdateInfo().getResult()));
    assertEquals("immediate flexible ", started.toString());
  }
}
