package com.ixlevio.vehicle1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View.MeasureSpec;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.*;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.dashboard.search.errors.ErrorMessageException;
import com.ixlevio.initialiser.*;
import com.ixlevio.initlializer.notify.DataManagerEvent;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.modules.vehicle.adapter.VehicleAdapter;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.vehicle1.location.fragment.LocationFragmentViewModel;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.*;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/** An expired vehicle opens the expired screen, counts as unusable and gets no live tracking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class ExpiredVehicleRulesTest {
  private List<Vehicle> vehicles;
  private final List<String> opened = new ArrayList<>();

  @Subscribe
  public void onOpen(ErrorMessageException event) {
    opened.add(event.getMessage() + ":" + event.getObject());
  }

  @Before
  public void vehiclesArrive() {
    vehicles = new Gson().fromJson("[{'id':1,'has_gps':true,'movement_status':3},"
            + "{'id':2,'has_gps':true,'movement_status':3,'expired':true},{'id':3,'has_gps':false}]",
        new TypeToken<ArrayList<Vehicle>>() {}.getType());
    VehicleFragmentDataManager.getInstance()
        .onDataReceivedEvents(new DataManagerEvent("data_vehicle_batch_updated_success", vehicles));
  }

  @Test
  public void tappingAnExpiredVehicleOpensTheVehicleScreenOnItsExpiredTab() throws Exception {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    RecyclerView list = new RecyclerView(new ContextThemeWrapper(activity, R.style.AppTheme));
    LinearLayoutManager layout = new LinearLayoutManager(activity);
    list.setLayoutManager(layout);
    list.setAdapter(new VehicleAdapter(vehicles, activity.getSupportFragmentManager(), layout, loading -> {}));
    list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 6000);
    EventBus.getDefault().register(this);
    for (int i = 0; i < 3; i++) list.findViewHolderForAdapterPosition(i).itemView.performClick();
    EventBus.getDefault().unregister(this);
    assertEquals(List.of("open_vehicle_detail_fragment:1", "open_veh_expired_fragment:2", "open_no_gps_fragment:3"), opened);

    // the landing hands the tap on; it runs once the app has initialised
    Field initialised = Initialisable.class.getDeclaredField("initialised");
    initialised.setAccessible(true);
    initialised.set(AppInitialiser.getInstance(), true);
    LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).get();
    landing.openDetailFragment(new ErrorMessageException("open_veh_expired_fragment", 2L));
    Intent intent = shadowOf(landing).getNextStartedActivity();
    assertEquals("expired_fragment", intent.getStringExtra("vehicle_detail_fragment"));
    assertEquals(2L, intent.getLongExtra("expired_fragment", 0));
    VehicleDetailActivity detail = Robolectric.buildActivity(VehicleDetailActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ExpiredVehicleFragment);
  }

  @Test
  public void expiredOrGpsLessVehicleIsUnusableAndOpensNoLiveSocket() throws Exception {
    VehicleFragmentDataManager manager = VehicleFragmentDataManager.getInstance();
    assertFalse(manager.isVehicleUnusable(1L));
    assertTrue(manager.isVehicleUnusable(2L) && manager.isVehicleUnusable(3L));
    assertTrue(manager.isVehicleUnusable(99L) && manager.isVehicleUnusable(null));

    MockWebServer server = new MockWebServer();
    server.enqueue(new MockResponse().setResponseCode(404));
    server.start();
    System.setProperty("ixlevio.live_url", "ws://127.0.0.1:" + server.getPort() + "/cable?token=%s");
    try {
      new LocationFragmentViewModel(vehicles.get(1)).onRestart();
      new LocationFragmentViewModel(vehicles.get(2)).onRestart();
      shadowOf(Looper.getMainLooper()).idle();
      assertNull(server.takeRequest(1, TimeUnit.SECONDS));
      LocationFragmentViewModel live = new LocationFragmentViewModel(vehicles.get(0));
      live.onRestart();
      shadowOf(Looper.getMainLooper()).idle();
      assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
      live.stopLiveTrackWebSocket();
    } finally {
      System.clearProperty("ixlevio.live_url");
      server.shutdown();
    }
  }
}
