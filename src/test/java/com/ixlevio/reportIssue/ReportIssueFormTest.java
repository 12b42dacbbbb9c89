// Issue 14, report an issue (jobs.md 83): the form's phone check before an issue is sent.
// Goes in src/test/java/com/ixlevio/reportIssue/ once PhoneNumberController (AppComponentHolder) is in the build.
package com.ixlevio.reportIssue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.common.controller.PhoneNumberController;
import com.ixlevio.common.model.CountryCodesModel;
import com.ixlevio.errors.CountryCodesError;
import java.util.Collections;
import kotlin.Triple;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class ReportIssueFormTest {

  @Test
  public void phoneMayBeLeftEmptyButAnEnteredOneMustBeValidForItsCountry() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    View widget = LayoutInflater.from(activity).inflate(R.layout.widget_phone_number, null);
    PhoneNumberController phone = new PhoneNumberController(activity.getSupportFragmentManager(), null, null,
        R.string.enter_phone_number, widget);
    CountryCodesModel india = new CountryCodesModel("IN", "+91");
    phone.onReceiveCountryCodes(new CountryCodesError("", Collections.singletonList(india)));
    shadowOf(activity.getMainLooper()).idle();
    assertEquals(new Triple<>(true, india, ""), phone.validateInput(true));
    EditText number = widget.findViewById(R.id.et_number);
    number.setText("12345");
    assertFalse(phone.validateInput(true).getFirst());
    assertEquals(activity.getString(R.string.enter_valid_number), ShadowToast.getTextOfLatestToast());
    number.setText("9876543210");
    assertEquals(new Triple<>(true, india, "9876543210"), phone.validateInput(true));
  }
}
