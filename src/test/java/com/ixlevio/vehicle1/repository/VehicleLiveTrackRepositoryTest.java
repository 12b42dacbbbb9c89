package com.ixlevio.vehicle1.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.preferences.SharedPrefs;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.flow.StateFlow;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Live tracking of a vehicle: the socket subscribes to the vehicle's channel and hands on what the server pushes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class VehicleLiveTrackRepositoryTest {

  private final MockWebServer server = new MockWebServer();
  private final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
  private final LinkedBlockingQueue<WebSocket> opened = new LinkedBlockingQueue<>();

  @Before
  public void setUp() throws Exception {
    server.start();
    SharedPrefs.getInstance().putString("authentication_token", "token-7");
    System.setProperty("ixlevio.live_url", "ws://127.0.0.1:" + server.getPort() + "/cable?token=%s");
    server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
      @Override
      public void onOpen(WebSocket webSocket, Response response) {
        opened.add(webSocket);
      }

      @Override
      public void onMessage(WebSocket webSocket, String text) {
        received.add(text);
      }
    }));
  }

  @After
  public void tearDown() throws Exception {
    System.clearProperty("ixlevio.live_url");
    server.shutdown();
  }

  @Test
  public void subscribesToTheVehicleAndHandsOnItsUpdates() throws Exception {
    VehicleLiveTrackRepository repository = new VehicleLiveTrackRepository();
    StateFlow<String> messages = repository.connect("42");

    RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
    assertEquals("/cable?token=token-7", request.getPath());
    assertEquals("https://tracker.example", request.getHeader("Origin"));

    JSONObject subscribe = new JSONObject(received.poll(5, TimeUnit.SECONDS));
    assertEquals("subscribe", subscribe.getString("command"));
    JSONObject identifier = new JSONObject(subscribe.getString("identifier"));
    assertEquals("VehicleUpdatesChannel", identifier.getString("channel"));
    assertEquals("42", identifier.getString("vehicle_id"));

    String update = "{\"message\":{\"action\":\"current_coordinate\",\"payload\":{\"latitude\":\"12.9\"}}}";
    WebSocket serverSide = opened.poll(5, TimeUnit.SECONDS);
    assertNotNull(serverSide);
    serverSide.send(update);
    long deadline = System.currentTimeMillis() + 5000;
    while (!update.equals(messages.getValue()) && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
    }
    assertEquals(update, messages.getValue());
    repository.closeSocket();
  }
}
