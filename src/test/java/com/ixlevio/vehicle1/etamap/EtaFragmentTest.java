package com.ixlevio.vehicle1.etamap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.initialiser.*;
import com.ixlevio.vehicle1.VehicleAssetActivity;
import com.ixlevio.vehicle1.eta.model.LocoPlace;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.*;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

/** ETA to a destination: the place chosen is sent, the answer shown as hours/minutes and distance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class EtaFragmentTest {
  private final MockWebServer server = new MockWebServer();

  @After
  public void tearDown() throws Exception {
    System.clearProperty("ixlevio.base_url");
    server.shutdown();
  }

  @Test
  public void chosenPlaceAsksTheEtaAndShowsTimeAndDistance() throws Exception {
    server.enqueue(new MockResponse().setBody(
        "{\"eta\":7500,\"distance_with_unit\":{\"value\":1234.5,\"unit\":\"km\"},\"polyline_points\":\"_p~iF~ps|U_ulLnnqC\"}"));
    server.start();
    System.setProperty("ixlevio.base_url", server.url("/").toString());
    Field initialised = Initialisable.class.getDeclaredField("initialised");
    initialised.setAccessible(true);
    initialised.set(AppInitialiser.getInstance(), true);
    Intent intent = new Intent(LocoApplication.getInstance(), VehicleAssetActivity.class).putExtra("eta_fragment", 42L);
    VehicleAssetActivity activity = Robolectric.buildActivity(VehicleAssetActivity.class, intent).setup().get();

    EventBus.getDefault().post(new EtaEvent("on_place_selected", new LocoPlace("Connaught Place", 28.63, 77.22)));
    RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
    assertEquals("/v2/vehicle/42/eta?lat=28.63&long=77.22", request.getPath());
    TextView time = activity.findViewById(R.id.time);
    long end = System.currentTimeMillis() + 5000;
    while (time.getText().length() == 0 && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals("Connaught Place", ((TextView) activity.findViewById(R.id.destination)).getText().toString());
    assertEquals("2h 5m", time.getText().toString());
    assertEquals("1,234.50 km", ((TextView) activity.findViewById(R.id.distance)).getText().toString());
  }
}
