package com.ixlevio.drivers.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.ixlevio.R;
import com.ixlevio.binding.FragmentEditDriversBinding;
import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.drivers.data.DriversRepository;
import com.ixlevio.drivers.model.creation.DriverCreateRequest;
import com.ixlevio.errors.CountryCodesError;
import com.ixlevio.network.api.ApiService;
import com.ixlevio.webview.drivinglicense.DrivingLicenseScraperTest;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Call;

/** Add / edit a driver: the add-driver form's checks, joined as EditDriverFragment joins them. */
@RunWith(RobolectricTestRunner.class)
public class DriverFormChecksTest {

  private final List<DriverCreateRequest> created = new ArrayList<>();

  private DriversRepository repository() {
    Call<?> call = (Call<?>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Call.class},
        (p, m, a) -> null);
    return new DriversRepository((ApiService) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {ApiService.class}, (p, m, a) -> {
          if (m.getName().equals("createDriver")) created.add((DriverCreateRequest) a[0]);
          return call;
        }));
  }

  private void submit(FragmentEditDriversBinding binding, int expectedToast) {
    binding.submitButton.button.performClick();
    assertEquals(RuntimeEnvironment.getApplication().getString(expectedToast), ShadowToast.getTextOfLatestToast());
    assertEquals(0, created.size());
  }

  @Test
  public void needsANameAValidPhoneAndAValidGuarantorPhoneWhenOneIsGiven() {
    FragmentActivity activity = Robolectric.buildActivity(DrivingLicenseScraperTest.Host.class).setup().get();
    FragmentEditDriversBinding binding = FragmentEditDriversBinding.inflate(activity.getLayoutInflater(), null, false);
    activity.setContentView(binding.getRoot());
    PhoneNumberController driverPhone = new PhoneNumberController(activity.getSupportFragmentManager(), null, null,
        R.string.phone_number_title, binding.driverPhoneNumber.getRoot());
    PhoneNumberController guarantorPhone = new PhoneNumberController(activity.getSupportFragmentManager(), null, null,
        R.string.guarantor_phone_number_optional, binding.guarantorPhoneNumber.getRoot());
    activity.getLifecycle().addObserver(driverPhone);
    activity.getLifecycle().addObserver(guarantorPhone);
    List<CountryCodesModel> codes = new ArrayList<>();
    codes.add(new CountryCodesModel("IN", "+91"));
    EventBus.getDefault().post(new CountryCodesError("failure", codes));
    shadowOf(Looper.getMainLooper()).idle();
    DriverFormController form = new DriverFormController(binding, null, driverPhone, guarantorPhone);
    form.setHttpApiService(repository());
    EditText phone = binding.driverPhoneNumber.getRoot().findViewById(R.id.et_number);
    EditText guarantor = binding.guarantorPhoneNumber.getRoot().findViewById(R.id.et_number);

    phone.setText("9876543210");
    submit(binding, R.string.enter_driver_name);
    binding.nameInput.setText("Ravi");
    phone.setText("12345");
    submit(binding, R.string.enter_driver_phone);
    phone.setText("9876543210");
    guarantor.setText("555");
    submit(binding, R.string.enter_guarantor_phone);
    guarantor.setText("");
    binding.submitButton.button.performClick();

    assertEquals(1, created.size());
    assertEquals("Ravi", created.get(0).getName());
    assertEquals("9876543210", created.get(0).getPhoneNumber());
    assertEquals("IN", created.get(0).getDriverCountryCode());
    assertEquals("", created.get(0).getGuarantorPhoneNumber());
    form.unregisterBus();
    driverPhone.unregisterEventBus();
    guarantorPhone.unregisterEventBus();
  }
}
