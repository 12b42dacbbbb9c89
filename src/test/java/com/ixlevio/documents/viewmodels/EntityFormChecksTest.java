package com.ixlevio.documents.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Add a vehicle, driver or user for a document: the checks of the add forms. Needs the DI holder. */
@RunWith(RobolectricTestRunner.class)
public class EntityFormChecksTest {

  private static void assertToast(int res) {
    assertEquals(RuntimeEnvironment.getApplication().getString(res), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void driverNeedsNamePhoneAndCountryCode() {
    DriverForm form = new DriverForm();
    assertFalse(form.validateInputs(" ", "9876543210", "+91"));
    assertToast(R.string.entity_name_error);
    assertFalse(form.validateInputs("Ravi", "", "+91"));
    assertFalse(form.validateInputs("Ravi", "9876543210", null));
    assertTrue(form.validateInputs("Ravi", "9876543210", "+91"));
  }

  @Test
  public void userNeedsAValidEmailAndBothPasswords() {
    UserForm form = new UserForm();
    assertFalse(form.validateInputs("Asha", "asha@", "9876543210", "+91", "pw1", "pw1"));
    assertToast(R.string.invalid_email);
    assertFalse(form.validateInputs("Asha", "asha@fleet.in", "9876543210", "+91", "pw1", " "));
    assertToast(R.string.confirm_pass_cannot_be_empty);
    assertFalse(form.validateInputs("Asha", "asha@fleet.in", "9876543210", "+91", "pw1", "pw2"));
    assertToast(R.string.passwords_do_not_match);
    assertTrue(form.validateInputs("Asha", "asha@fleet.in", "9876543210", "+91", "pw1", "pw1"));
  }

  @Test
  public void vehicleNeedsANumber() {
    assertFalse(new VehicleForm().validateInputs("  "));
    assertToast(R.string.vehicle_number_cannot_be_empty);
    assertTrue(new VehicleForm().validateInputs("MH12AB1234"));
  }
}
