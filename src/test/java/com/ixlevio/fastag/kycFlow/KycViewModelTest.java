package com.ixlevio.fastag.kycFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlevio.R;
import com.ixlevio.reportIssue.models.Attachment;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** KYC: the field checks before a KYC is sent or re-sent. Needs the DI component (the view model injects itself). */
@RunWith(RobolectricTestRunner.class)
public class KycViewModelTest {

  private static KycViewModel filled() {
    KycViewModel vm = new KycViewModel();
    vm.getFieldValues().put("email", "owner@fleet.in");
    vm.getFieldValues().put("aadhar_number", "1234");
    vm.getFieldValues().put("pin_code", "411001");
    return vm;
  }

  @Test
  public void resubmittedFieldsAreChecked() {
    assertTrue(filled().isFormValid());
    String[][] bad = {{"email", "owner@"}, {"aadhar_number", "12345"}, {"pin_code", "4110"}, {"city", " "}};
    for (String[] field : bad) {
      KycViewModel vm = filled();
      vm.getFieldValues().put(field[0], field[1]);
      assertFalse(field[0], vm.isFormValid());
      assertNotNull(field[0], vm.getErrorMessage().getValue());
    }
  }

  private static String text(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  @Test
  public void nothingIsSentWithoutEveryDocumentImage() {
    KycViewModel vm = new KycViewModel();
    Attachment pan = new Attachment("content://pan", null, null, null);
    assertNull(vm.submitKyc("Asha", "Rao", "ABCDE1234F", "owner@fleet.in", "1234", "12 Ring Road", "Kothrud",
        "411001", "Pune", 20, pan, pan, null));
    assertEquals(text(R.string.kyc_aadhaar_back_image_error), vm.getErrorMessage().getValue());
    assertNull(vm.submitKyc("Asha", "Rao", "ABCDE1234F", "owner@fleet.in", "1234", "12 Ring Road", "Kothrud",
        "411001", "Pune", -1, pan, pan, pan));
    assertEquals(text(R.string.kyc_state_error), vm.getErrorMessage().getValue());
  }
}
