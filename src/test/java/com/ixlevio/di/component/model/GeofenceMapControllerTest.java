package com.ixlevio.di.component.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.*;
import com.ixlevio.R;
import com.ixlevio.binding.CreateGeofenceBinding;
import com.ixlevio.common.application.LocoApplication;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Create a geofence: the circle drawn at the map centre with the chosen radius is what is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class GeofenceMapControllerTest {
  private final MockWebServer server = new MockWebServer();
  private CircleOptions drawn;

  @After
  public void tearDown() throws Exception {
    System.clearProperty("ixlevio.base_url");
    server.shutdown();
  }

  /** The map engine can't run here: a map whose camera rests on a point and which keeps the circle drawn. */
  private GoogleMap mapCentredOn(LatLng centre) {
    ClassLoader loader = getClass().getClassLoader();
    Object circle = Proxy.newProxyInstance(loader, new Class<?>[] {zzh.class}, (p, m, a) -> null);
    return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(loader, new Class<?>[] {IGoogleMapDelegate.class},
        (p, m, a) -> {
          if (m.getName().equals("addCircle")) drawn = (CircleOptions) a[0];
          return m.getName().equals("addCircle") ? circle
              : m.getName().equals("getCameraPosition") ? CameraPosition.fromLatLngZoom(centre, 15f) : null;
        }));
  }

  @Test
  public void circleFollowsTheRadiusChosenAndIsSavedWithTheMapCentreOnlyWhenNamed() throws Exception {
    server.enqueue(new MockResponse().setBody("{}"));
    server.start();
    System.setProperty("ixlevio.base_url", server.url("/").toString());
    CreateGeofenceBinding binding = CreateGeofenceBinding.inflate(
        LayoutInflater.from(new ContextThemeWrapper(LocoApplication.getInstance(), R.style.AppTheme)));
    GeofenceMapController controller = new GeofenceMapController(binding, null, mapCentredOn(new LatLng(28.61, 77.21)));

    shadowOf(binding.sbRadius).getOnSeekBarChangeListener().onProgressChanged(binding.sbRadius, 500, true);
    assertEquals("500", binding.radiusValue.getText().toString());
    assertEquals(500.0, drawn.getRadius(), 0);
    assertEquals(new LatLng(28.61, 77.21), drawn.getCenter());
    assertEquals(LocoApplication.getInstance().getColor(R.color.tealish), drawn.getStrokeColor());
    assertNotEquals(0, drawn.getFillColor());

    controller.saveGeofence();
    assertEquals(LocoApplication.getInstance().getString(R.string.enter_geofence_details), ShadowToast.getTextOfLatestToast());
    assertEquals(0, server.getRequestCount());

    binding.inputGeofenceName.setText(" Depot ");
    controller.saveGeofence();
    RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
    assertEquals("POST /v2/polygon", request.getMethod() + " " + request.getPath());
    JSONObject body = new JSONObject(request.getBody().readUtf8());
    assertEquals("Depot", body.getString("name"));
    assertEquals(500, body.getInt("radius"));
    assertEquals(28.61, body.getDouble("lat"), 0);
    assertEquals(77.21, body.getDouble("long"), 0);
    for (int i = 0; i < 500 && binding.centerProgress.getVisibility() == View.VISIBLE; i++, Thread.sleep(10)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(View.GONE, binding.centerProgress.getVisibility());
  }
}
