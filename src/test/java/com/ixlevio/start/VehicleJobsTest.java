package com.ixlevio.start;

import static com.ixlevio.start.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.reportIssue.activities.ReportIssueActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A vehicle's screens from the launcher and the driver form. */
@RunWith(RobolectricTestRunner.class)
public class VehicleJobsTest {
  private AppRun run;
  private Activity landing;

  @Before
  public void start() throws Exception {
    run = AppRun.onLanding();
    landing = run.front();
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
  }

  /** How many requests went to this path. */
  private long calls(String path) {
    return run.server.requests().stream().filter(r -> r.getRequestUrl().encodedPath().equals(path)).count();
  }

  private String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The vehicles tab, then the first vehicle's row: its detail screen on the live view. */
  private Activity openFirstVehicle() {
    ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(1).select();
    run.settle();
    RecyclerView list = fragment(landing, "VehicleListFragment").requireView().findViewById(R.id.vehicle_recycler);
    list.getChildAt(0).performClick();
    Activity detail = run.settle();
    assertEquals("VehicleDetailActivity", detail.getClass().getSimpleName());
    return detail;
  }

  @Test
  public void passbookListsEachEventOnce() {
    View live = fragment(openFirstVehicle(), "LiveViewFragment").requireView();
    RecyclerView rows = live.findViewById(R.id.vehicle_passbook_recycler);
    TabLayout tabs = live.findViewById(R.id.passbook_tab_layout);
    assertEquals(4, rows.getAdapter().getItemCount());
    assertEquals(4, tabs.getTabCount());
    assertEquals("Passbook alerts (2)", tabs.getTabAt(3).getText().toString());
    View overspeed = rows.getChildAt(0);
    assertEquals("Overspeed alert 82.00 km/h", text(overspeed, R.id.passbook_event_title_tv));
    assertEquals("at 12:30 PM, Thursday, 10 Dec 2026", text(overspeed, R.id.passbook_event_end_time_tv));
    assertEquals("Richmond Road, Bengaluru", text(overspeed, R.id.passbook_event_end_detail_tv));
    assertEquals("Stoppage 1h 30m", text(rows.getChildAt(3), R.id.passbook_event_title_tv));
    assertEquals(1, calls("/v5/trucks/101/alerts"));
    assertEquals(1, calls("/v5/trucks/101/timeline"));
  }

  @Test
  public void callTheDriverAndAssignThenEndADuty() {
    View live = fragment(openFirstVehicle(), "LiveViewFragment").requireView();
    String status = text(live, R.id.tv_motion_status); // stopped since the data's time, a span of days at most
    assertTrue(status, status.matches(".*[A-Za-z]{2,} \\d{1,3}[dhm]( \\d+[hm])*"));
    assertEquals("Ravi Kumar", text(live, R.id.tv_driver_name));
    live.findViewById(R.id.ib_call_driver).performClick();
    Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("tel:9812345678", dial.getData().toString());

    assertEquals("Assign duty", text(live, R.id.tv_assign_duty_inactive));
    live.findViewById(R.id.tv_assign_duty_inactive).performClick();
    run.settle();
    ListView list = findList((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertEquals(2, list.getAdapter().getCount());
    list.getAdapter().getView(1, null, list).findViewById(R.id.company_name).performClick();
    run.settle();
    assertEquals("4", run.server.last("POST", "/v2/vehicle/101/duty/assign").getRequestUrl().queryParameter("company_id"));
    assertEquals("Deccan Freight", text(live, R.id.tv_company_name));
    live.findViewById(R.id.end_duty_tv).performClick();
    run.settle();
    assertNotNull(run.server.last("POST", "/v2/vehicle/101/duty/end"));
    assertEquals(View.GONE, live.findViewById(R.id.rl_assign_duty_active).getVisibility());
    assertEquals(View.VISIBLE, live.findViewById(R.id.tv_assign_duty_inactive).getVisibility());
  }

  private static ListView findList(ViewGroup group) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof ListView) return (ListView) child;
      if (child instanceof ViewGroup) {
        ListView found = findList((ViewGroup) child);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void immobiliseFromTheVehicleSettings() {
    Activity detail = openFirstVehicle();
    shadowOf(detail).clickMenuItem(R.id.action_vehicle_settings);
    View settings = fragment(run.settle(), "VehicleSettingFragment").requireView();
    assertNotNull(run.server.last("GET", "/v2/vehicle/101/check_mobilization_request_status"));
    CompoundButton lock = settings.findViewById(R.id.switch_on_off);
    assertTrue(lock.isEnabled());
    lock.setChecked(true);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run.settle();
    assertNotNull(run.server.last("POST", "/v2/vehicle/101/immobilize"));
    assertEquals(detail.getString(R.string.immob_req_sent), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void saveADisplayNumberFromTheIconDetail() {
    Activity detail = openFirstVehicle();
    shadowOf(detail).clickMenuItem(R.id.action_edit);
    Activity icon = run.settle();
    assertEquals("VehicleIconDetailActivity", icon.getClass().getSimpleName());
    assertEquals("GT06", text(icon.getWindow().getDecorView(), R.id.device_type_tv));
    icon.findViewById(R.id.edit_display_number_iv).performClick();
    ((EditText) icon.findViewById(R.id.display_name_et)).setText("Bengaluru Reefer 1");
    icon.findViewById(R.id.save_button).performClick();
    run.settle();
    RecordedRequest put = run.server.last("PUT", "/v5/users/trucks/101/display_number");
    assertEquals("{\"display_number\":\"Bengaluru Reefer 1\"}", put.getBody().readUtf8());
    assertEquals("Bengaluru Reefer 1", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void reportAnIssueFromTheVehicleMarker() {
    Activity detail = openFirstVehicle();
    MapHost map = new MapHost(new LatLng(12.9756, 77.6050));
    ((OnMapReadyCallback) fragment(detail, "LiveViewFragment")).onMapReady(map.map);
    assertNotNull(map.infoWindow().findViewById(R.id.tv_report_issue));
    map.clickInfoWindow();
    ReportIssueActivity report = (ReportIssueActivity) run.settle();
    RecyclerView categories = report.binding.list;
    assertEquals(2, categories.getAdapter().getItemCount());
    categories.getChildAt(0).performClick();
    report.binding.searchText.setText("Location stuck since morning");
    report.binding.submitButton.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    run.settle();
    String body = run.server.last("POST", "/v2/support_issue").getBody().readUtf8();
    assertTrue(body, body.matches("(?s).*name=\"truck_id\"\r\n(?:[^\r\n]+\r\n)*\r\n101\r\n.*"));
    assertTrue(body, body.matches("(?s).*name=\"title\"\r\n(?:[^\r\n]+\r\n)*\r\nDevice not working\r\n.*"));
    assertTrue(body, body.contains("Location stuck since morning"));
    fragment(report, "ReportIssuedDialog");
    Activity turned = run.recreate(); // the dialog outlives a turn of the phone, and its cross still closes the screen
    ((DialogFragment) fragment(turned, "ReportIssuedDialog")).requireDialog().findViewById(R.id.iv_cross).performClick();
    assertTrue(turned.isFinishing());
  }

  /** The overflow menu's "Manage driver": the drivers list. */
  private View drivers() {
    shadowOf(landing).clickMenuItem(R.id.action_three_dots);
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    ((ListView) ((ViewGroup) menu.getContentView()).getChildAt(0)).performItemClick(null, 2, 2);
    return fragment(run.settle(), "DriversFragment").requireView();
  }

  @Test
  public void addADriverThenEditAnother() {
    drivers().findViewById(R.id.add_driver_fab_layout).performClick();
    Activity form = run.settle();
    View add = fragment(form, "EditDriverFragment").requireView();
    assertEquals(form, run.front()); // the vehicle picker stays closed until the user goes to its field
    ((EditText) add.findViewById(R.id.name_text)).setText("Anil Rao");
    ((EditText) add.findViewById(R.id.cl_driver_phone_no).findViewById(R.id.et_number)).setText("9845012345");
    add.findViewById(R.id.single_button).performClick();
    Activity list = run.settle();
    assertTrue(form.isDestroyed());
    String created = run.server.last("POST", "/v2/driver").getBody().readUtf8();
    assertTrue(created, created.contains("\"name\":\"Anil Rao\"") && created.contains("\"phone_number\":\"9845012345\""));

    RecyclerView drivers = fragment(list, "DriversFragment").requireView().findViewById(R.id.driver_recycler);
    assertEquals(2, drivers.getAdapter().getItemCount());
    drivers.scrollToPosition(1);
    run.settle();
    drivers.findViewHolderForAdapterPosition(1).itemView.performClick(); // the second driver's card
    fragment(list, "DriversFragment").requireView().findViewById(R.id.edit_detail_iv).performClick();
    View edit = fragment(run.settle(), "EditDriverFragment").requireView();
    assertEquals("Suresh Patil", ((EditText) edit.findViewById(R.id.name_text)).getText().toString());
    ((EditText) edit.findViewById(R.id.license_text)).setText("KA0120190099999");
    edit.findViewById(R.id.single_button).performClick();
    run.settle();
    String updated = run.server.last("PUT", "/v2/driver/12").getBody().readUtf8();
    assertTrue(updated, updated.contains("\"license_number\":\"KA0120190099999\"") && updated.contains("\"name\":\"Suresh Patil\""));
  }

  @Test
  public void driverFormRefusesAnEmptyNameThenShowsTheServersRefusal() {
    drivers().findViewById(R.id.add_driver_fab_layout).performClick();
    Activity form = run.settle();
    View add = fragment(form, "EditDriverFragment").requireView();
    add.findViewById(R.id.single_button).performClick();
    assertEquals(form.getString(R.string.enter_driver_name), ShadowToast.getTextOfLatestToast());
    ((EditText) add.findViewById(R.id.name_text)).setText("Anil Rao");
    ((EditText) add.findViewById(R.id.cl_driver_phone_no).findViewById(R.id.et_number)).setText("9812345678");
    run.server.answer("POST", "/v2/driver", 422, "{\"message\": \"Phone number has already been taken\"}");
    add.findViewById(R.id.single_button).performClick();
    assertEquals(form, run.settle());
    assertEquals(1, calls("/v2/driver"));
    assertEquals("Phone number has already been taken", ShadowToast.getTextOfLatestToast());
  }

  /**
   * What Play services hands the app once a map is drawn, which a JVM host lacks: a map resting on one point, that
   * keeps the info window the app sets and lets a test tap it, as a user taps the window over a marker.
   */
  private static class MapHost {
    final Map<String, Object> set = new HashMap<>();
    final GoogleMap map;

    MapHost(LatLng centre) {
      ClassLoader loader = getClass().getClassLoader();
      BitmapDescriptorFactory.zza((zze) stub(loader, zze.class));
      LatLngBounds bounds = new LatLngBounds(new LatLng(centre.latitude - 1, centre.longitude - 1),
          new LatLng(centre.latitude + 1, centre.longitude + 1));
      Object projection = Proxy.newProxyInstance(loader, new Class<?>[] {IProjectionDelegate.class}, (p, m, a) ->
          m.getName().equals("getVisibleRegion")
              ? new VisibleRegion(bounds.southwest, bounds.southwest, bounds.northeast, bounds.northeast, bounds)
              : null);
      map = new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(loader, new Class<?>[] {IGoogleMapDelegate.class},
          (p, m, a) -> {
            if (a != null && a.length == 1 && m.getName().startsWith("set")) set.put(m.getName(), a[0]);
            if (m.getName().equals("getProjection")) return projection;
            if (m.getName().equals("addMarker")) return stub(loader, m.getReturnType());
            return zero(m.getReturnType());
          }));
    }

    /** The window the app's adapter draws over the marker. */
    View infoWindow() {
      for (Object window : onMarker("setInfoWindowAdapter")) {
        Object view = window == null ? null : ObjectWrapper.unwrap((IObjectWrapper) window);
        if (view != null) return (View) view;
      }
      throw new AssertionError("no info window drawn");
    }

    void clickInfoWindow() {
      onMarker("setOnInfoWindowClickListener");
    }

    /** Calls each method of what the app set under this name that takes a marker, with the map's marker. */
    private List<Object> onMarker(String setter) {
      Object target = set.get(setter);
      assertNotNull(setter + " not called", target);
      List<Object> results = new ArrayList<>();
      try {
        for (Method m : target.getClass().getDeclaredMethods()) {
          Class<?>[] params = m.getParameterTypes();
          if (params.length == 1 && params[0].getName().equals("com.google.android.gms.internal.maps.zzt")) {
            m.setAccessible(true);
            results.add(m.invoke(target, stub(getClass().getClassLoader(), params[0])));
          }
        }
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
      assertTrue(setter + " takes no marker", !results.isEmpty());
      return results;
    }

    static Object stub(ClassLoader loader, Class<?> type) {
      return Proxy.newProxyInstance(loader, new Class<?>[] {type}, (p, m, a) ->
          m.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(new Object())
              : zero(m.getReturnType()));
    }

    static Object zero(Class<?> type) {
      if (type == boolean.class) return false;
      if (type == int.class) return 0;
      if (type == float.class) return 0f;
      if (type == double.class) return 0d;
      if (type == long.class) return 0L;
      return null;
    }
  }
}
