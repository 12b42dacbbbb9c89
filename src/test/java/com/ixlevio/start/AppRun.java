package com.ixlevio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.dashboard.search.FeatureGatingManager;
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.stub.backend.FleetServer;
import com.ixlevio.user.data.UserSessionStore;
import com.ixlevio.user.data.model.UserDataResponse;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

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
  private final List<ServiceController<?>> services = new ArrayList<>();
  /** Intents for a result that no screen of the app answers (the system's file picker, camera, ...), oldest first. */
  public final List<Intent> outside = new ArrayList<>();
  private final PrintStream out;

  public AppRun(Path data, PrintStream out) throws IOException {
    this.out = out;
    freshProcess();
    server = new FleetServer(data).start().pointAppHere();
    Application app = RuntimeEnvironment.getApplication();
    haveStickyConnectivity();
    // the system's app chooser ("pay using ..."), which every Android host has
    ResolveInfo chooser = new ResolveInfo();
    chooser.activityInfo = new ActivityInfo();
    chooser.activityInfo.packageName = "android";
    chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
    // a device gives each app an ANDROID_ID; Robolectric leaves it unset
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9e0d41a7b386");
    // a device's public folders (Documents, Download) lie in its shared storage; Robolectric puts them elsewhere
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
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

  /**
   * Each test is a new start of the app, as a new process would be: the app's cache of SharedPreferences files
   * (a static map) would otherwise hand on the files of the test before, and the app would read a session it never
   * saved in this one.
   */
  private static void freshProcess() {
    try {
      Field prefs = SharedPrefs.class.getDeclaredField("instances");
      prefs.setAccessible(true);
      ((Map<?, ?>) prefs.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The system keeps the last connectivity change sticky since boot: a receiver the app registers for it gets it at
   * once. (Sent now, it would reach the manifest's receivers too, as a network change while the app runs.)
   */
  private static void haveStickyConnectivity() {
    try {
      Field sticky = ShadowInstrumentation.class.getDeclaredField("stickyIntents");
      sticky.setAccessible(true);
      Object host = Shadow.extract(ShadowInstrumentation.getInstrumentation());
      ((Map<String, Intent>) sticky.get(host)).put(ConnectivityManager.CONNECTIVITY_ACTION,
          new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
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

  /** A run on start-data with its user's session saved, started from the launcher to the landing screen. */
  public static AppRun onLanding() throws IOException {
    Path data = Paths.get("start-data").toAbsolutePath();
    AppRun run = new AppRun(data, null);
    run.logInFrom(data);
    Activity landing = run.launch();
    if (!landing.getClass().getSimpleName().equals("LandingActivity")) throw new AssertionError(landing + " in front");
    return run;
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
      busy |= runEnqueuedWork();
      busy |= runServices();
      busy |= !shadowOf(Looper.getMainLooper()).isIdle() || workersBusy();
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

  /** Turns the phone: the screen in front is made again from its saved state. */
  public Activity recreate() {
    live.get(live.size() - 1).recreate();
    return settle();
  }

  /** Delivers an intent from outside the app (a link, a notification), as the system would. */
  public Activity open(Intent intent) {
    start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
    return settle();
  }

  /**
   * True while the app works off the main thread: a coroutine, Room or executor thread running, or a request on its
   * way (OkHttp names a call's thread after its server while it runs; a WebSocket's reader stays open).
   */
  private static boolean workersBusy() {
    for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
      String name = e.getKey().getName();
      Thread.State state = e.getKey().getState();
      boolean worker = name.startsWith("DefaultDispatcher-worker") || name.startsWith("arch_disk_io")
          || name.startsWith("pool-") || name.startsWith("OkHttp http");
      if (!worker || (state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED)) continue;
      if (Arrays.stream(e.getValue()).noneMatch(f -> f.getClassName().contains("WebSocket"))) return true;
    }
    return false;
  }

  private void start(Intent intent, int requestCode) {
    Application app = RuntimeEnvironment.getApplication();
    if (intent.getComponent() == null) {
      ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
      if (target == null || !app.getPackageName().equals(target.activityInfo.packageName)) {
        if (requestCode >= 0) outside.add(intent);
        return;
      }
      intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }
    if (deliverToRunning(intent)) return;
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

  /** Starts the services the app started, as the system does, and destroys those that stopped themselves. */
  private boolean runServices() {
    boolean changed = false;
    Intent intent;
    while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
      if (intent.getComponent() == null) continue;
      try {
        Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        services.add(Robolectric.buildService(service, intent).create().startCommand(0, services.size() + 1));
        changed = true;
      } catch (ClassNotFoundException e) {
        if (out != null) out.println("service not in the build: " + intent.getComponent().getClassName());
      }
    }
    for (int i = services.size() - 1; i >= 0; i--) {
      if (!shadowOf(services.get(i).get()).isStoppedBySelf()) continue;
      services.remove(i).destroy();
      changed = true;
    }
    return changed;
  }

  /** Answers the last intent in {@link #outside} as the system would (a picked file, a photo) to the screen in front. */
  public Activity answerOutside(int resultCode, Intent data) {
    shadowOf(front()).receiveResult(outside.remove(outside.size() - 1), resultCode, data);
    return settle();
  }

  /** singleTop (or FLAG_ACTIVITY_SINGLE_TOP) on top, singleTask anywhere: the running screen gets onNewIntent. */
  private boolean deliverToRunning(Intent intent) {
    int mode;
    try {
      mode = RuntimeEnvironment.getApplication().getPackageManager()
          .getActivityInfo(intent.getComponent(), 0).launchMode;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
    boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP
        || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
    boolean singleTask = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
    if ((!singleTop && !singleTask) || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) return false;
    for (int i = live.size() - 1; i >= 0; i--) {
      ActivityController<?> c = live.get(i);
      if (c.get().isFinishing() || !c.get().getClass().getName().equals(intent.getComponent().getClassName())) {
        if (singleTask) continue;
        return false;
      }
      for (int j = live.size() - 1; j > i; j--) live.get(j).get().finish();
      closeFinished();
      c.newIntent(intent);
      return true;
    }
    return false;
  }

  /**
   * Runs the work the app enqueued for a JobIntentService, as the system's JobScheduler does once the job may run: it
   * binds the job's service and starts the job, which takes its work item. Robolectric keeps the job, not the item's
   * intent, so the item carries an empty intent.
   */
  private boolean runEnqueuedWork() {
    JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
    boolean ran = false;
    for (JobInfo job : scheduler.getAllPendingJobs()) {
      Class<? extends Service> service;
      try {
        service = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
      } catch (ClassNotFoundException e) {
        continue;
      }
      if (!JobIntentService.class.isAssignableFrom(service)) continue;
      scheduler.cancel(job.getId());
      IJobService engine = IJobService.Stub.asInterface(
          Robolectric.buildService(service).create().get().onBind(new Intent()));
      try {
        engine.startJob(new JobParameters(new OneWorkItem(), null, job.getId(), job.getExtras(), null, null, 0,
            false, false, false, null, null, null));
      } catch (RemoteException e) {
        throw new IllegalStateException(e);
      }
      ran = true;
    }
    return ran;
  }

  /** The scheduler's side of a running job with one work item. */
  private static class OneWorkItem extends IJobCallback.Stub {
    private JobWorkItem work = new JobWorkItem(new Intent());

    @Override public synchronized JobWorkItem dequeueWork(int jobId) {
      JobWorkItem next = work;
      work = null;
      return next;
    }
    @Override public boolean completeWork(int jobId, int workId) { return true; }
    @Override public void jobFinished(int jobId, boolean reschedule) {}
    @Override public void acknowledgeStartMessage(int jobId, boolean ongoing) {}
    @Override public void acknowledgeStopMessage(int jobId, boolean reschedule) {}
    @Override public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int workId, long bytes) {}
    @Override public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int workId, long bytes) {}
    @Override public void updateEstimatedNetworkBytes(int jobId, JobWorkItem item, long down, long up) {}
    @Override public void updateTransferredNetworkBytes(int jobId, JobWorkItem item, long down, long up) {}
    @Override public void setNotification(int jobId, int id, android.app.Notification n, int policy) {}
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

  /**
   * Runs the main looper until the typed OTP's login has saved the session (the OTP screen verifies it by itself),
   * for up to 10 s, then until the app is quiet.
   */
  public Activity settleLoggedIn() throws InterruptedException {
    for (long end = System.currentTimeMillis() + 10_000;
        !new SessionManager().isLoggedIn() && System.currentTimeMillis() < end; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idle();
    }
    return settle();
  }

  /** The list's row at this position, scrolled into sight as a user would. */
  public View row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    settle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** The fragment of this class that the screen shows, at any depth. */
  public static Fragment fragment(Activity activity, String name) {
    Fragment found = find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), name);
    if (found == null) throw new AssertionError(name + " not shown in " + activity.getClass().getSimpleName());
    return found;
  }

  private static Fragment find(List<Fragment> fragments, String name) {
    for (Fragment f : fragments) {
      if (f.getClass().getSimpleName().equals(name)) return f;
      Fragment child = find(f.getChildFragmentManager().getFragments(), name);
      if (child != null) return child;
    }
    return null;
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
    for (ServiceController<?> service : services) service.destroy();
    services.clear();
    server.stop();
  }
}
