package com.ixlevio.vehicle1.sharelink;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import com.ixlevio.R;
import com.ixlevio.binding.ShareLocationDialogBinding;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.datetimepicker.*;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.*;
import org.joda.time.DateTime;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Share a vehicle's live link: the expiry choices offered and the expiry the link is asked with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class ShareLinkExpiryTest {
  private final MockWebServer server = new MockWebServer();

  @After
  public void tearDown() throws Exception {
    System.clearProperty("ixlevio.base_url");
    server.shutdown();
  }

  private static void idle() throws InterruptedException {
    for (int i = 0; i < 50; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void expiryIsPickedFromNowToFortyEightWeeksAndSentInSeconds() throws Exception {
    server.enqueue(new MockResponse().setBody("{\"url\":\"https://track.example/s/abc\"}"));
    server.start();
    System.setProperty("ixlevio.base_url", server.url("/").toString());
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    ShareLocationDialog dialog = ShareLocationDialog.Factory.newInstance(42L);
    dialog.show(activity.getSupportFragmentManager(), "share");
    idle();
    ShareLocationDialogBinding binding = dialog.getBinding();

    binding.generateLinkButton.performClick();
    assertEquals(activity.getString(R.string.set_expiry_time_of_link), ShadowToast.getTextOfLatestToast());
    assertEquals(0, server.getRequestCount());

    long opened = System.currentTimeMillis();
    binding.dateInput.performClick();
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    DateTimePickerActivity picker = Robolectric.buildActivity(DateTimePickerActivity.class, pick).setup().get();
    DateTimePickerViewModel choices = picker.getViewModel();
    DateTime now = DateTime.now();
    assertTrue(choices.validateDateTime(now.plusMinutes(1)) && choices.validateDateTime(now.plusWeeks(47)));
    assertFalse(choices.validateDateTime(now.plusWeeks(49)) || choices.validateDateTime(now.minusMinutes(1)));

    ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.dateTimeRangePickerDoneItem, 0);
    idle();
    long expiry = (Long) pick.getExtras().get(DateTimePickerViewModel.Companion.getKEY_DEFAULT_TIME_IN_MILLIS());
    assertTrue(expiry >= opened + 15 * 60_000L && expiry <= System.currentTimeMillis() + 15 * 60_000L);
    assertFalse(binding.dateInput.getText().toString().isEmpty());

    binding.generateLinkButton.performClick();
    RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
    assertEquals("/v2/vehicle/42/temporary_tracking_url?valid_upto=" + expiry / 1000, request.getPath());
    for (int i = 0; i < 10 && binding.linkText.getText().length() == 0; i++) idle();
    assertEquals("https://track.example/s/abc", binding.linkText.getText().toString());
    assertEquals(View.VISIBLE, binding.linkLayout.getVisibility());
  }
}
