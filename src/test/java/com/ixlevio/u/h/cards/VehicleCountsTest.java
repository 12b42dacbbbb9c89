package com.ixlevio.u.h.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.dashboard.piechart.DashboardPieChartViewModel;
import com.ixlevio.initlializer.notify.DataManagerEvent;
import com.ixlevio.landing.dashboard.model.VehicleStatsModel;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What the vehicle data manager counts and filters for the landing dashboard and the vehicle list's tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class VehicleCountsTest {

  private final Context context = LocoApplication.getInstance();

  // running, running, stopped, offline, expired though running, expired without GPS, no GPS
  @Before
  public void vehiclesArrive() {
    String json = "[{'id':1,'has_gps':true,'movement_status':3},{'id':2,'has_gps':true,'movement_status':3},"
        + "{'id':3,'has_gps':true,'movement_status':1},{'id':4,'has_gps':true,'movement_status':6},"
        + "{'id':5,'has_gps':true,'movement_status':3,'expired':true},{'id':6,'has_gps':false,'expired':true},"
        + "{'id':7,'has_gps':false,'movement_status':3}]";
    List<Vehicle> vehicles = new Gson().fromJson(json, new TypeToken<ArrayList<Vehicle>>() {}.getType());
    VehicleFragmentDataManager.getInstance()
        .onDataReceivedEvents(new DataManagerEvent("data_vehicle_batch_updated_success", vehicles));
  }

  @Test
  public void dashboardCountsEachStatusOnlyOverUsableVehiclesAndExpiredOnlyWithGps() throws Exception {
    DashboardPieChartViewModel viewModel = new DashboardPieChartViewModel();
    viewModel.fetchPieChartData(context.getResources());
    long end = System.currentTimeMillis() + 5000;
    while (viewModel.getStatsLiveData().getValue() == null && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    List<Integer> counts = new ArrayList<>();
    for (VehicleStatsModel stat : viewModel.getStatsLiveData().getValue()) counts.add(stat.getCount());
    // running, stopped, device offline, no device, expired
    assertEquals(List.of(2, 1, 1, 2, 1), counts);
    assertEquals(7, viewModel.getVehicleCount());
  }

  @Test
  public void vehicleListTabsCountAllRunningStoppedOfflineNoDeviceAndExpired() throws Exception {
    List<ActionableTab> tabs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> VehicleUiProvider.INSTANCE.getFilterUiItems(context, cont));
    List<String> seen = new ArrayList<>();
    for (ActionableTab tab : tabs) seen.add(tab.getId() + "=" + tab.getSubTitle());
    assertEquals(List.of("3=7", "4=2", "5=1", "10=1", "11=2", "12=1"), seen);
  }
}
