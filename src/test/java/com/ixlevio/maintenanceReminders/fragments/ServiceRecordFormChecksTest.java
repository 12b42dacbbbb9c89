package com.ixlevio.maintenanceReminders.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import com.ixlevio.R;
import com.ixlevio.binding.AddServiceRecordBinding;
import com.ixlevio.initialiser.AppInitialiser;
import com.ixlevio.initialiser.Initialisable;
import com.ixlevio.maintenance.repository.MaintenanceRepository;
import com.ixlevio.maintenanceReminders.activities.ServiceRecordNavigationActivity;
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel;
import com.ixlevio.network.api.ApiService;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Call;

/** Record a service: the new-record form's checks, in its own navigation activity. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRecordFormChecksTest {

  private final List<String> sent = new ArrayList<>();

  private void submit(AddServiceRecordBinding binding, int expectedToast) {
    binding.submitButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(RuntimeEnvironment.getApplication().getString(expectedToast), ShadowToast.getTextOfLatestToast());
    assertTrue(sent.isEmpty());
  }

  private static void started(boolean value) throws Exception {
    Field started = Initialisable.class.getDeclaredField("initialised");
    started.setAccessible(true);
    started.set(AppInitialiser.getInstance(), value);
  }

  @After
  public void stop() throws Exception {
    started(false);
  }

  @Test
  public void aRecordNeedsATitleAVehicleADateAndATask() throws Exception {
    // the app has started (login and data load done), as when the record screen opens
    started(true);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceRecordNavigationActivity.class)
        .putExtra("category", "Service");
    ServiceRecordNavigationActivity activity =
        Robolectric.buildActivity(ServiceRecordNavigationActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Call<?> call = (Call<?>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Call.class},
        (p, m, a) -> null);
    new ViewModelProvider(activity).get(ServiceRecordActivityViewModel.class).setMaintenanceReminderRepository(
        new MaintenanceRepository((ApiService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ApiService.class}, (p, m, a) -> {
              sent.add(m.getName());
              return call;
            })));
    AddServiceRecordFragment form = (AddServiceRecordFragment) ((NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_reminder_fragment)).getChildFragmentManager().getFragments().get(0);
    AddServiceRecordBinding binding = form.binding;

    submit(binding, R.string.please_enter_service_title);
    binding.etServiceTitle.setText("Oil change");
    submit(binding, R.string.please_select_a_vehicle);
    binding.layoutEditableVehicle.selectedVehicleText.setText("MH12AB1234");
    submit(binding, R.string.please_select_service_date);
    binding.etServiceDate.setText("01 Jan 2026");
    submit(binding, R.string.please_select_service_task);
    form.getTaskChipsView().setChips(new ArrayList<>(Arrays.asList("Oil")), null);
    binding.submitButton.performClick();
    for (int i = 0; i < 100 && sent.isEmpty(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(Arrays.asList("createServiceRecord"), sent);
  }
}
