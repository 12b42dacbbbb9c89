package com.ixlevio.core.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.viewholder.RateViewModel;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app builds its Dagger component at start; an injected class gets the ApiService aimed at ixlevio.base_url. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentHolderTest {
  private final MockWebServer server = new MockWebServer();

  @After
  public void tearDown() throws Exception {
    server.shutdown();
    System.clearProperty("ixlevio.base_url");
  }

  @Test
  public void appStartCreatesComponentAndInjectedRatingPostsToSetServer() throws Exception {
    server.enqueue(new MockResponse().setBody("{}"));
    server.start();
    System.setProperty("ixlevio.base_url", server.url("/").toString());
    assertNotNull(AppComponentHolder.getInstance().getAppComponent());

    new RateViewModel(LocoApplication.getInstance()).submitFeedback(4f, "ok");

    RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
    assertEquals("POST /v5/rating", request.getMethod() + " " + request.getPath());
  }
}
