package com.ixlevio.landing.landingdashboard;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel;
import com.ixlevio.accesscontrol.model.PermissionsModel;
import com.ixlevio.common.manager.data.FasTagDataManager;
import com.ixlevio.dashboard.search.FeatureGatingManagerTest;
import com.ixlevio.fastag.model.FasTag;
import com.ixlevio.initlializer.notify.DataManagerEvent;
import com.ixlevio.permissions.PermissionsManager;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.u.h.cards.Fleet;
import com.ixlevio.vehicle1.selecticon.event.IconEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Which landing tabs are built, in which order, for the user's permissions, features and fleet. */
@RunWith(RobolectricTestRunner.class)
public class DashboardPagerAdapterTest {
  private static final String ALL_TABS = "{vehicles:true,fastags:true,documents:true,maintenance:true,dashboard:true}";
  private static final String ALL_READ = "{permissions:{fastags:{read:true},maintenance:{read:true}}}";
  private static final String GPS_FLEET = "[{id:1,has_gps:true,movement_status:3}]";
  private final Gson gson = new Gson();

  @Before
  public void freshSession() throws Exception {
    signOut();
    FeatureGatingManagerTest.restartedWith(List.of("vahan_info", "maintenance_module", "manage_documents_v2"));
  }

  @After
  public void signOut() throws Exception {
    SharedPrefs.getInstance().clear();
    FasTagDataManager.getInstance().destroyManager();
    PermissionsManager.getInstance().destroyManager();
    Fleet.load("[]");
    FeatureGatingManagerTest.forget();
  }

  private String tabs(String navTabs, String permissions) {
    PermissionsManager.getInstance().destroyManager();
    PermissionsManager pm = PermissionsManager.getInstance();
    pm.onPermissionsReceived(new IconEvent("nav_bar_permissions_received_success",
        gson.fromJson(navTabs, NavigationTabsPermissionsModel.class)));
    pm.onPermissionsReceived(new IconEvent("all_permissions_received_success",
        gson.fromJson(permissions, PermissionsModel.class)));
    DashboardPagerAdapter adapter = new DashboardPagerAdapter(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    adapter.buildTabs();
    String[] byPosition = new String[adapter.getItemCount()];
    for (Map.Entry<String, Integer> e : adapter.getPositions().entrySet()) byPosition[e.getValue()] = e.getKey();
    return String.join(",", byPosition);
  }

  @Test
  public void eachTabNeedsItsPermissionAndItsServerFeature() throws Exception {
    Fleet.load(GPS_FLEET);
    assertEquals("dashboard,vahan_info,vehicle,card,report,documents,maintenance", tabs(ALL_TABS, ALL_READ));
    assertEquals("vahan_info,vehicle,report", tabs("{vehicles:true}", "{}"));
    assertEquals("dashboard,vahan_info,vehicle,report", tabs("{vehicles:true,fastags:true,dashboard:true}", "{}"));
    FeatureGatingManagerTest.restartedWith(List.of());
    assertEquals("dashboard,vehicle,card,report", tabs(ALL_TABS, ALL_READ));
  }

  @Test
  public void reportsNeedAGpsVehicleAndFastagsComeFirstWithoutOne() {
    Fleet.load("[{id:1,has_gps:false}]");
    assertEquals("dashboard,vahan_info,vehicle,card,documents,maintenance", tabs(ALL_TABS, ALL_READ));
    ArrayList<FasTag> tags = new ArrayList<>(List.of(gson.fromJson("{id:'9'}", FasTag.class)));
    FasTagDataManager.getInstance().onEventMainThread(new DataManagerEvent("data_fastag_batch_updated_success", tags));
    assertEquals("dashboard,vahan_info,card,vehicle,documents,maintenance", tabs(ALL_TABS, ALL_READ));
  }

  @Test
  public void nonVehicleAssetsAndOtherRegionsLoseTheirTabs() {
    Fleet.load(GPS_FLEET);
    SharedPrefs.getInstance().putString("USER_REGION_NAME", "Kenya");
    assertEquals("dashboard,vehicle,report,documents,maintenance", tabs(ALL_TABS, ALL_READ));
    SharedPrefs.getInstance().putString("ASSET_TYPE", "asset");
    assertEquals("vehicle", tabs(ALL_TABS, ALL_READ));
  }
}
