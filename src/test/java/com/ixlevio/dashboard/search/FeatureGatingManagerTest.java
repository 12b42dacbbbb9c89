package com.ixlevio.dashboard.search;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Server-driven feature gates, with the app's defaults while no server list is stored. */
@RunWith(RobolectricTestRunner.class)
public class FeatureGatingManagerTest {

  /** A new process: the singleton is built afresh and reads what is stored. */
  public static void forget() throws Exception {
    Field f = FeatureGatingManager.class.getDeclaredField("cachedInstance");
    f.setAccessible(true);
    f.set(null, null);
  }

  public static FeatureGatingManager restarted() throws Exception {
    forget();
    return FeatureGatingManager.Companion.getInstance();
  }

  public static void restartedWith(List<String> serverList) throws Exception {
    restarted().saveFeatures(new FeatureGatingResponse(serverList));
  }

  private static String gates(FeatureGatingManager m) {
    StringBuilder s = new StringBuilder();
    for (String f : List.of("dashboard_motion_status_chart", "manage_documents_v2", "vahan_info", "buy_fastag_flow")) {
      s.append(m.isFeatureEnabled(f) ? '1' : '0');
    }
    return s.toString();
  }

  @Before
  public void noStoredList() {
    RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().clear().commit();
  }

  @After
  public void leave() throws Exception {
    forget();
  }

  @Test
  public void withoutAUsableServerListTheDefaultsHold() throws Exception {
    assertEquals("1100", gates(restarted()));
    RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
        .putString("KEY_FEATURE_LIST", "[\"vahan_info\"]").commit();
    assertEquals("1100", gates(restarted()));
  }

  @Test
  public void theServerListAloneDecidesAndOutlivesARestart() throws Exception {
    restartedWith(List.of("vahan_info", "buy_fastag_flow"));
    assertEquals("0011", gates(FeatureGatingManager.Companion.getInstance()));
    assertEquals("0011", gates(restarted()));
    restartedWith(List.of());
    assertEquals("0000", gates(restarted()));
  }
}
