package com.ixlevio.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixlevio.common.application.LocoApplication;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The OTP screen fills in the code that SmsReceiver reads from the login SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class SmsReceiverTest {

  private final List<OtpReadEvent> events = new ArrayList<>();

  @Subscribe
  public void onOtp(OtpReadEvent event) {
    events.add(event);
  }

  @Before
  public void listen() {
    EventBus.getDefault().register(this);
  }

  @After
  public void stop() {
    EventBus.getDefault().unregister(this);
  }

  private void receive(int statusCode, String message) {
    Bundle extras = new Bundle();
    extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
    extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, message);
    Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras);
    new SmsReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
  }

  @Test
  public void theFirstFourDigitsOfTheSmsAreTheOtp() {
    receive(CommonStatusCodes.SUCCESS, "<#> 4821 is your login OTP. Valid for 10 minutes. 99xyz");

    assertEquals(1, events.size());
    assertEquals("read_otp", events.get(0).getMessage());
    assertEquals("4821", events.get(0).getObject());
  }

  @Test
  public void noOtpWithoutFourDigitsOrOnTimeout() {
    receive(CommonStatusCodes.SUCCESS, "Your code is 12");
    receive(CommonStatusCodes.TIMEOUT, "1234");
    new SmsReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("other"));

    assertTrue(events.isEmpty());
  }
}
