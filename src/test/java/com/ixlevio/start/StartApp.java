package com.ixlevio.start;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): LocoApplication, then SplashActivity, against the fleet-server stand-in answering
 * from the data folder -Dstart.data (default start-data); -Dstart.loggedIn=true starts with the session of
 * start-data/session.json. Prints each screen that opens. Not a test (surefire's patterns skip it).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    Path data = Paths.get(System.getProperty("start.data", "start-data")).toAbsolutePath();
    AppRun run = new AppRun(data, System.out);
    System.out.println("fleet server stand-in: " + System.getProperty("ixlevio.base_url") + " data " + data);
    if (Boolean.getBoolean("start.loggedIn")) run.logInFrom(data);
    run.launch();
    System.out.println("in front: " + (run.front() == null ? "none" : run.front().getClass().getName()));
    System.out.println("requests: " + run.server.requests().size());
    run.server.requests().forEach(r -> System.out.println("  " + r.getMethod() + " " + r.getPath()));
    run.shutdown();
  }
}
