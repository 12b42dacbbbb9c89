package com.ixlevio.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import com.ixlevio.net.base.di.NetworkModule;
import java.io.IOException;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;

/** How a server answer reaches the app's callers: NetworkModule's client, RetrofitCallback's success and failure. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitCallbackTest {

  interface UserApi {
    @GET("v2/user")
    Call<Map<String, Object>> getUser();
  }

  static class Recorder extends RetrofitCallback<Map<String, Object>> {
    Response<Map<String, Object>> response;
    Throwable failure;
    boolean done;

    Recorder(boolean retry, int maxRetries) {
      super(retry, maxRetries);
    }

    @Override
    public void handleSuccess(Call<Map<String, Object>> call, Response<Map<String, Object>> response) {
      this.response = response;
      done = true;
    }

    @Override
    public void handleFailure(Call<Map<String, Object>> call, Throwable throwable) {
      failure = throwable;
      done = true;
    }
  }

  private final MockWebServer server = new MockWebServer();
  private UserApi api;

  @Before
  public void setUp() throws IOException {
    server.start();
    System.setProperty("ixlevio.base_url", server.url("/api/").toString());
    Context context = RuntimeEnvironment.getApplication();
    context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
        .putString("authentication_token", "token-1").commit();
    NetworkModule module = new NetworkModule();
    api = module.provideRetrofit(module.provideBaseUrl(),
        module.provideOkHttpClient(context, module.provideClientId(), module.provideUserAgent()))
        .create(UserApi.class);
  }

  @After
  public void tearDown() throws IOException {
    System.clearProperty("ixlevio.base_url");
    server.shutdown();
  }

  private Recorder send(Recorder recorder) throws InterruptedException {
    api.getUser().enqueue(recorder);
    long end = System.currentTimeMillis() + 10000;
    while (!recorder.done && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
    assertTrue(recorder.done);
    return recorder;
  }

  @Test
  public void successGoesToHandleSuccessFromTheConfiguredServerWithTheSessionToken() throws Exception {
    server.enqueue(new MockResponse().setBody("{\"name\":\"Fleet Co\"}"));
    Recorder recorder = send(new Recorder(false, 0));
    assertEquals("Fleet Co", recorder.response.body().get("name"));
    assertNull(recorder.failure);
    RecordedRequest request = server.takeRequest();
    assertEquals("/api/v2/user", request.getPath());
    assertEquals("token-1", request.getHeader("Authorization"));
    assertEquals("android", request.getHeader("client_id"));
  }

  @Test
  public void unauthorisedOrFailedResponseGoesToHandleFailureWithTheServerMessageAndStatus() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"message\":\"Session expired\"}"));
    Recorder unauthorised = send(new Recorder(false, 0));
    assertNull(unauthorised.response);
    assertEquals("Session expired", unauthorised.failure.getMessage());
    assertEquals("401", unauthorised.failure.getCause().toString());

    server.enqueue(new MockResponse().setResponseCode(404));
    Recorder notFound = send(new Recorder(false, 0));
    assertEquals("HTTP 404 Client Error", notFound.failure.getMessage());
    assertEquals("404", notFound.failure.getCause().toString());
  }

  @Test
  public void failedCallIsSentAgainUpToTheRetriesThenHandedOn() throws Exception {
    server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
    server.enqueue(new MockResponse().setBody("{\"name\":\"Fleet Co\"}"));
    Recorder retried = send(new Recorder(true, 2));
    assertEquals("Fleet Co", retried.response.body().get("name"));
    assertEquals(2, server.getRequestCount());

    for (int i = 0; i < 3; i++) {
      server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
    }
    Recorder givenUp = send(new Recorder(true, 2));
    assertTrue(givenUp.failure instanceof IOException);
    assertEquals(5, server.getRequestCount());

    server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
    Recorder once = send(new Recorder(false, 0));
    assertTrue(once.failure instanceof IOException);
    assertEquals(6, server.getRequestCount());
  }
}
