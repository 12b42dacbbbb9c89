package com.ixlevio.u.h.cards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.github.mikephil.charting.data.PieDataSet;
import com.ixlevio.R;
import com.ixlevio.common.base.Filter2;
import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.dashboard.piechart.DashboardPieChartViewModel;
import com.ixlevio.landing.dashboard.model.VehicleStatsModel;
import com.ixlevio.landing.vehiclefilter.*;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.preferences.SharedPrefs;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vehicle status filters, the filter tabs' counts and the dashboard's motion-status pie chart. */
@RunWith(RobolectricTestRunner.class)
public class VehicleStatusTest {
  // running x2, stopped, offline, expired, no gps, intermittent, awaiting data
  private static final String FLEET = "[{id:1,has_gps:true,movement_status:3,state:7},"
      + "{id:2,has_gps:true,movement_status:3},{id:3,has_gps:true,movement_status:1},"
      + "{id:4,has_gps:true,movement_status:6},{id:5,has_gps:true,expired:true,movement_status:3,state:7},"
      + "{id:6,has_gps:false,movement_status:3},{id:7,has_gps:true,movement_status:2},"
      + "{id:8,has_gps:true,movement_status:5}]";
  private final Context context = RuntimeEnvironment.getApplication();
  private List<Vehicle> fleet;

  @Before
  public void loadFleet() {
    fleet = Fleet.load(FLEET);
  }

  @After
  public void clearPrefs() {
    SharedPrefs.getInstance().clear();
    Fleet.load("[]");
  }

  private String matching(Filter2<Vehicle> filter) {
    StringBuilder ids = new StringBuilder();
    for (Vehicle v : fleet) if (filter.matches(v)) ids.append(v.getUniqueId());
    return ids.toString();
  }

  @Test
  public void motionFiltersTakeUnexpiredGpsVehiclesOfTheirStatusTheOthersTheirKind() {
    assertEquals("12", matching(new ParkedFilter()));
    assertEquals("3", matching(new IdleFilter()));
    assertEquals("4", matching(new ActiveGpsVehicleFilter()));
    assertEquals("8", matching(new ActiveMovingFilter()));
    assertEquals("7", matching(new StoppedFilter()));
    assertEquals("6", matching(new NoGpsVehicleFilter()));
    assertEquals("5", matching(new ExpiredGpsVehicleFilter()));
    assertEquals("15", matching(new StateFilter(7)));
    assertEquals("12345678", matching(new AcceptAllFilter<>()));
  }

  private String filterTabs() throws InterruptedException {
    List<ActionableTab> tabs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> VehicleUiProvider.INSTANCE.getFilterUiItems(context, cont));
    StringBuilder s = new StringBuilder();
    for (ActionableTab t : tabs) s.append(t.getId()).append('=').append(t.getSubTitle()).append(' ');
    return s.toString();
  }

  @Test
  public void filterTabsCountEachStatusAndNonVehicleAssetsHaveNoMotionTabs() throws Exception {
    assertEquals("3=8 4=2 5=1 10=1 11=1 12=1 ", filterTabs());
    SharedPrefs.getInstance().putString("ASSET_TYPE", "asset");
    assertEquals("3=8 11=1 12=1 ", filterTabs());
  }

  // legend "tab id=count", then the slices
  private String pieChart(DashboardPieChartViewModel model) throws InterruptedException {
    model.fetchPieChartData(context.getResources());
    for (int i = 0; i < 500 && model.getStatsLiveData().getValue() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    StringBuilder s = new StringBuilder();
    for (VehicleStatsModel m : model.getStatsLiveData().getValue()) s.append(m.getType()).append('=').append(m.getCount()).append(' ');
    PieDataSet slices = model.getChartData().getValue().getDataSetByIndex(0);
    for (int i = 0; i < slices.getEntryCount(); i++) s.append('|').append((int) slices.getEntryForIndex(i).getY());
    return s.toString();
  }

  @Test
  public void pieChartCountsEachStatusAsItsVehicleTabAndDrawsOnlyNonZeroSlices() throws Exception {
    DashboardPieChartViewModel model = new DashboardPieChartViewModel();
    assertEquals("4=2 5=1 10=1 11=1 12=1 |2|1|1|1|1", pieChart(model));
    assertEquals(context.getString(R.string.running_text) + " (2)", model.getStatsLiveData().getValue().get(0).getStatus());
    assertEquals(8, model.getVehicleCount());
    Fleet.load(FLEET.substring(0, FLEET.indexOf(",{id:3")) + "]");
    assertEquals("4=2 5=0 10=0 11=0 12=0 |2", pieChart(new DashboardPieChartViewModel()));
  }

  @Test
  public void pieChartOfAnEmptyFleetIsOneGreySlice() throws Exception {
    Fleet.load("[]");
    DashboardPieChartViewModel model = new DashboardPieChartViewModel();
    assertEquals("4=0 5=0 10=0 11=0 12=0 |100", pieChart(model));
    assertEquals(context.getColor(R.color.greybg), (int) model.getChartData().getValue().getDataSetByIndex(0).getColors().get(0));
  }
}
