package com.ixlevio.reminders.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.ixlevio.R;
import com.ixlevio.binding.ReminderConditionsBinding;
import com.ixlevio.binding.ScheduleConditionsBinding;
import com.ixlevio.initlializer.notify.DataManagerEvent;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.maintenanceReminders.models.ReminderConditionUnitEnum;
import com.ixlevio.maintenanceReminders.models.ReminderConditions;
import com.ixlevio.maintenanceReminders.models.ServiceReminder;
import com.ixlevio.maintenanceReminders.models.ServiceSchedule;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;
import com.ixlevio.webview.drivinglicense.DrivingLicenseScraperTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Only time conditions while the vehicle's GPS has expired, on the schedule form and a reminder. */
@RunWith(RobolectricTestRunner.class)
public class GpsExpiredConditionsTest {

  private final FragmentActivity activity = Robolectric.buildActivity(DrivingLicenseScraperTest.Host.class).setup().get();

  private static void vehicles(String... json) {
    List<Vehicle> list = new ArrayList<>();
    for (String v : json) {
      list.add(new Gson().fromJson(v, Vehicle.class));
    }
    VehicleFragmentDataManager.getInstance()
        .onDataReceivedEvents(new DataManagerEvent("data_vehicle_batch_updated_success", list));
  }

  private ScheduleConditionsBinding scheduleRow(long truckId) {
    ScheduleConditionsForm form = new ScheduleConditionsForm(ReminderConditionUnitEnum.KM, activity.getLayoutInflater(),
        null, kind -> kotlin.Unit.INSTANCE);
    form.setReminder(new ServiceSchedule(null, "Oil", truckId, null, true, null, null, null, null));
    form.setConditionsContainer(new LinearLayout(activity));
    form.populateConditions();
    return form.getCreateConditionViews().get(0);
  }

  @After
  public void dropTheVehicles() {
    VehicleFragmentDataManager.getInstance().destroyManager();
  }

  @Test
  public void theScheduleFormOffersKmAndHoursOnlyWithAnActiveGps() {
    vehicles("{\"id\":11,\"has_gps\":true}", "{\"id\":12,\"has_gps\":true,\"expired\":true}", "{\"id\":13}");
    ScheduleConditionsBinding active = scheduleRow(11);
    assertEquals(true, active.conditionByMileage.conditionSwitch.isEnabled());
    assertEquals(View.GONE, active.noGpsText.getVisibility());

    ScheduleConditionsBinding expired = scheduleRow(12);
    assertEquals(true, expired.conditionByTime.conditionSwitch.isEnabled());
    assertEquals(false, expired.conditionByMileage.conditionSwitch.isEnabled());
    assertEquals(false, expired.conditionByEngineHours.conditionSwitch.isEnabled());
    assertEquals(View.VISIBLE, expired.noGpsText.getVisibility());
    assertEquals(activity.getString(R.string.gps_expire_text), expired.noGpsText.getText().toString());

    ScheduleConditionsBinding none = scheduleRow(13);
    assertEquals(false, none.conditionByMileage.conditionSwitch.isEnabled());
    assertEquals(activity.getString(R.string.no_gps_device_text), none.noGpsText.getText().toString());
  }

  @Test
  public void aReminderShowsOnlyItsTimeConditionWhileTheGpsHasExpired() {
    vehicles("{\"id\":11,\"has_gps\":true}", "{\"id\":12,\"has_gps\":true,\"expired\":true}");
    List<ReminderConditions> conditions = Arrays.asList(new ReminderConditions(1L, 1, 1700000000L, null, null, null, 5L),
        new ReminderConditions(2L, 2, 5000L, 1, null, null, 300L));
    for (int truck = 11; truck <= 12; truck++) {
      ReminderConditionsBinding binding = ReminderConditionsBinding.bind(
          activity.getLayoutInflater().inflate(R.layout.reminder_conditions, null, false));
      new ReminderConditionBinder().bindReminder(binding,
          new ServiceReminder(1, "Oil", truck, null, null, null, 2, null, conditions, null));
      boolean expired = truck == 12;
      assertEquals(View.VISIBLE, binding.timeCondition.getRoot().getVisibility());
      assertEquals(expired ? View.GONE : View.VISIBLE, binding.mileageCondition.getRoot().getVisibility());
      assertEquals(expired ? View.VISIBLE : View.GONE, binding.gpsExpiredText.getVisibility());
    }
  }
}
