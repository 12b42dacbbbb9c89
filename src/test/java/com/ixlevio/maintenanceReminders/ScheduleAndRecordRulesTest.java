package com.ixlevio.maintenanceReminders;

// Set a schedule; record a service: what the schedule and the record send.
// Needs the DI holder in the build (the view models inject themselves); the repository is set by hand.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ixlevio.maintenance.repository.MaintenanceRepository;
import com.ixlevio.maintenanceReminders.models.ScheduleCondition;
import com.ixlevio.maintenanceReminders.models.ScheduleConditionsGroup;
import com.ixlevio.maintenanceReminders.models.ServiceSchedule;
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel2;
import com.ixlevio.network.api.ApiService;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class ScheduleAndRecordRulesTest {

  private final Map<String, Object[]> sent = new HashMap<>();

  private MaintenanceRepository repository() {
    Call<?> call = (Call<?>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Call.class},
        (p, m, a) -> null);
    ApiService api = (ApiService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ApiService.class},
        (p, m, a) -> {
          sent.put(m.getName(), a);
          return call;
        });
    return new MaintenanceRepository(api);
  }

  private static ScheduleCondition condition(int kind, Long value) {
    return new ScheduleCondition(null, kind, value, 1, null, null, null);
  }

  @Test
  public void aNewScheduleSendsOnlyConditionsWithAValueAndTheStartDateOnlyWhenRecurring() {
    ServiceRecordActivityViewModel2 viewModel = new ServiceRecordActivityViewModel2();
    viewModel.maintenanceReminderRepository = repository();
    ServiceSchedule schedule = viewModel.getServiceSchedule();
    schedule.setTitle("Oil");
    schedule.setRecurring(false);
    schedule.setStartDate(1700000000L);
    schedule.setConditions(new ArrayList<>(Arrays.asList(
        new ScheduleConditionsGroup(null, 1, new ArrayList<>(Arrays.asList(condition(1, 90L), condition(2, null)))),
        new ScheduleConditionsGroup(null, 2, new ArrayList<>(Arrays.asList(condition(2, null)))))));

    viewModel.saveSchedule();

    ServiceSchedule body = (ServiceSchedule) sent.get("createServiceSchedule")[0];
    assertEquals("Oil", body.getTitle());
    assertNull(body.getStartDate());
    assertEquals(1, body.getConditions().size());
    assertEquals(1, body.getConditions().get(0).getValues().size());
    assertEquals(Long.valueOf(90), body.getConditions().get(0).getValues().get(0).getValue());
    assertFalse(sent.containsKey("updateServiceSchedule"));

    schedule.setRecurring(true);
    schedule.setId(7);
    viewModel.saveSchedule();
    Object[] update = sent.get("updateServiceSchedule");
    assertEquals(7, update[0]);
    assertEquals(Long.valueOf(1700000000L), ((ServiceSchedule) update[1]).getStartDate());
  }
}
