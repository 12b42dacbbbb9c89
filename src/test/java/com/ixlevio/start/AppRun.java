package com.ixlevio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.ixlevio.dashboard.search.FeatureGatingManager;
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse;
import com.ixlevio.stub.backend.FleetServer;
import com.ixlevio.user.data.UserSessionStore;
import com.ixlevio.user.data.model.UserDataResponse;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Runs the app as its launcher would under Robolectric: the fleet-server stand-in answers from a data folder, the
 * app's settings point at it, then SplashActivity starts and every screen it opens is started in turn (results
 * handed back to the screen that asked), each activity and fragment printed as it opens.
 */
public class AppRun {
  public final FleetServer server;
  public final List<String> screens = new ArrayList<>();
  private final List<ActivityController<?>> live = new ArrayList<>();
  private final List<Integer> requestCodes = new ArrayList<>();
  private final PrintStream out;

  public AppRun(Path data, PrintStream out) throws IOException {
    this.out = out;
    server = new FleetServer(data).start().pointAppHere();
    Application app = RuntimeEnvironment.getApplication();
    app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(@NonNull Activity a, Bundle b) {
        show(a.getClass().getSimpleName());
        if (a instanceof FragmentActivity) {
          ((FragmentActivity) a).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
              new FragmentManager.FragmentLifecycleCallbacks() {
                @Override public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                    @NonNull View v, Bundle s) {
                  show("  " + f.getClass().getSimpleName());
                }
              }, true);
        }
      }
      @Override public void onActivityStarted(@NonNull Activity a) {}
      @Override public void onActivityResumed(@NonNull Activity a) {}
      @Override public void onActivityPaused(@NonNull Activity a) {}
      @Override public void onActivityStopped(@NonNull Activity a) {}
      @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {}
      @Override public void onActivityDestroyed(@NonNull Activity a) {}
    });
  }

  private void show(String screen) {
    screens.add(screen.trim());
    if (out != null) out.println("screen: " + screen);
  }

  /** Saves what a login at this server would have: the data folder's session.json and its feature gates. */
  public void logInFrom(Path data) throws IOException {
    UserDataResponse user = new Gson().fromJson(Files.readString(data.resolve("session.json")), UserDataResponse.class);
    UserSessionStore.INSTANCE.saveUserSession(user, false);
    FeatureGatingManager.Companion.getInstance().saveFeatures(new Gson().fromJson(
        Files.readString(data.resolve("GET/v5/users/feature_gates.json")), FeatureGatingResponse.class));
  }

  /** Starts the launcher screen and runs until the app is quiet. */
  public Activity launch() {
    Application app = RuntimeEnvironment.getApplication();
    start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
    return settle();
  }

  /** The screen in front. */
  public Activity front() {
    return live.isEmpty() ? null : live.get(live.size() - 1).get();
  }

  /** Runs the main looper, the server's answers and the screens they open, until nothing happens for a while. */
  public Activity settle() {
    long quietSince = System.currentTimeMillis();
    long end = quietSince + 30_000;
    int seen = -1;
    while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1500) {
      shadowOf(Looper.getMainLooper()).idle();
      boolean busy = false;
      IntentForResult next;
      while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
        start(next.intent, next.requestCode);
        busy = true;
      }
      busy |= closeFinished();
      int requests = server.requests().size();
      if (busy || requests != seen) {
        seen = requests;
        quietSince = System.currentTimeMillis();
      } else {
        try {
          Thread.sleep(20);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          break;
        }
      }
    }
    return front();
  }

  private void start(Intent intent, int requestCode) {
    if (intent.getComponent() == null) return;
    Class<? extends Activity> screen;
    try {
      screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      if (out != null) out.println("screen not in the build: " + intent.getComponent().getClassName());
      return;
    }
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      for (ActivityController<?> c : live) c.get().finish();
      closeFinished();
    }
    ActivityController<?> top = live.isEmpty() ? null : live.get(live.size() - 1);
    if (top != null && !top.get().isFinishing()) top.pause().stop();
    live.add(Robolectric.buildActivity(screen, intent));
    requestCodes.add(requestCode);
    try {
      live.get(live.size() - 1).setup();
    } catch (RuntimeException e) {
      if (out == null) throw e;
      out.println("screen failed to open: " + screen.getName() + ": " + e);
      live.remove(live.size() - 1);
      requestCodes.remove(requestCodes.size() - 1);
    }
  }

  private boolean closeFinished() {
    boolean closed = false;
    for (int i = live.size() - 1; i >= 0; i--) {
      ActivityController<?> c = live.get(i);
      if (!c.get().isFinishing()) continue;
      closed = true;
      Activity child = c.get();
      int requestCode = requestCodes.get(i);
      c.pause().stop().destroy();
      live.remove(i);
      requestCodes.remove(i);
      if (i == live.size() && i > 0) {
        ActivityController<?> parent = live.get(i - 1);
        if (requestCode >= 0) {
          shadowOf(parent.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
              shadowOf(child).getResultIntent());
        }
        if (!parent.get().isFinishing()) parent.restart().resume();
      }
    }
    return closed;
  }

  public void shutdown() throws IOException {
    // answers still on their way are posted to the main thread: let them land, or the next test's posts wait forever
    for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        break;
      }
    }
    for (int i = live.size() - 1; i >= 0; i--) live.get(i).pause().stop().destroy();
    live.clear();
    server.stop();
  }
}
