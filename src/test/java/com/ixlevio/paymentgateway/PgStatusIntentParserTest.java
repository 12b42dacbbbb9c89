package com.ixlevio.paymentgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The payment-status deep link (pg_status) read into the status the status screen shows. */
@RunWith(RobolectricTestRunner.class)
public class PgStatusIntentParserTest {

  private static PgCheckStatusResponse parse(String uri) {
    return PgStatusIntentParser.INSTANCE.parseStatusIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
  }

  @Test
  public void readsEveryFieldOfTheLink() {
    PgCheckStatusResponse r = parse("ixlevio://pg_status?amount=250.5&status=3&txn_epoch=1700000000"
        + "&txn_id=T1&vehicle_number=MH12AB1234&request_id=R9&pg_support_phone=180010&from_notification=true");
    assertEquals(250.5, r.getAmount(), 0.0);
    assertEquals(TxnStatus.SUCCEEDED.getEnumValue(), (int) r.getStatus());
    assertEquals(1700000000L, (long) r.getTxnEpoch());
    assertEquals("T1", r.getTxnId());
    assertEquals("MH12AB1234", r.getVehicle_number());
    assertEquals("R9", r.getRequest_id());
    assertEquals("180010", r.getPgSupportPhone());
    assertTrue(r.getFrom_notification());
    assertTrue(r.getStopHittingApi());
    assertNull(r.getMessage());
  }

  @Test
  public void missingFieldsStayEmptyAndABadNumberGivesNoStatus() {
    PgCheckStatusResponse r = parse("ixlevio://pg_status?status=6");
    assertEquals(TxnStatus.FAILED.getEnumValue(), (int) r.getStatus());
    assertNull(r.getAmount());
    assertNull(r.getTxnEpoch());
    assertFalse(r.getFrom_notification());

    assertNull(parse("ixlevio://pg_status?amount=12a&status=3"));
    ShadowLooper.idleMainLooper();
    assertEquals("Some err occ", ShadowToast.getTextOfLatestToast());
  }
}
