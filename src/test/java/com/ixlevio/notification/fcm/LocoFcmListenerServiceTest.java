// Push notifications: a push payload becomes a shown notification and a stored event.
// Goes in src/test/java/com/ixlevio/notification/fcm/ once LocoFcmListenerService (AppComponentHolder) is in the build.
package com.ixlevio.notification.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.common.db.AppDatabase;
import com.ixlevio.notification.model.NotificationEvent;
import com.ixlevio.notification.model.NotificationEventDao;
import com.ixlevio.preferences.SharedPrefs;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class LocoFcmListenerServiceTest {
  private LocoFcmListenerService service;
  private NotificationEventDao events;

  @Before
  public void setUp() {
    SharedPrefs.getInstance().clear();
    service = Robolectric.setupService(LocoFcmListenerService.class);
    events = AppDatabase.Companion.getDatabase(LocoApplication.getInstance()).getNotificationEventDao();
  }

  private static Map<String, String> payload(String title, String page) {
    Map<String, String> data = new HashMap<>();
    data.put("id", "7");
    data.put("title", title);
    data.put("desc", "Vehicle DL01 overspeeding");
    data.put("page", page);
    return data;
  }

  /** The service runs off the main thread, as Room needs. */
  private NotificationEvent receive(Map<String, String> data) throws Exception {
    return Executors.newSingleThreadExecutor().submit(() -> {
      events.deleteAll();
      service.onMessageReceived(new RemoteMessage.Builder("fleet@fcm.example").setData(data).build());
      List<NotificationEvent> all = events.getAll();
      assertEquals(1, all.size());
      return all.get(0);
    }).get();
  }

  private int shown() {
    NotificationManager manager =
        (NotificationManager) LocoApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(manager).size();
  }

  @Test
  public void signedInUserIsShownThePushAndItIsStoredAsReceived() throws Exception {
    SharedPrefs.getInstance().putString("login", "true");
    SharedPrefs.getInstance().putString("authentication_token", "token-1");
    NotificationEvent event = receive(payload("Overspeed", "https://fleetapp.example/vehicle/5"));
    assertEquals(7, event.getId());
    assertEquals(Integer.valueOf(1), event.getState());
    assertNull(event.getFailure_reason());
    assertEquals(1, shown());
  }

  @Test
  public void pushThatCannotBeShownIsStoredAsFailedWithItsReason() throws Exception {
    NotificationEvent signedOut = receive(payload("Overspeed", "https://fleetapp.example/vehicle/5"));
    assertEquals(Integer.valueOf(3), signedOut.getState());
    assertEquals("user_is_not_logged_in", signedOut.getFailure_reason());
    SharedPrefs.getInstance().putString("login", "true");
    SharedPrefs.getInstance().putString("authentication_token", "token-1");
    assertEquals("page_is_blank", receive(payload("Overspeed", "")).getFailure_reason());
    Map<String, String> untitled = payload("", "https://fleetapp.example/vehicle/5");
    untitled.remove("desc");
    assertEquals("title_or_desc_is_null", receive(untitled).getFailure_reason());
    assertEquals(0, shown());
  }
}
