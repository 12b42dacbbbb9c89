package com.ixlevio.start;

import static com.ixlevio.start.AppRun.fragment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.preferences.SharedPrefs;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens on a phone of 360 by 740 dp, drawn natively, reached by touch from the launcher: each control the
 * code uses is laid out with a size, on the screen, and a touch at its middle reaches it.
 * With the environment variable SCREENS_DIR set, it saves a picture and the views' places of each screen there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
  private final List<String> faults = new ArrayList<>();
  private AppRun run;

  @Test
  public void everyScreenWithinThreeTouchesOfTheStartIsUsable() throws Exception {
    SharedPrefs.getInstance().clear();
    run = new AppRun(Paths.get("start-data").toAbsolutePath(), null);
    try {
      Activity login = run.launch();
      look(login.getWindow().getDecorView(), "login");
      tap(login.findViewById(R.id.tv_have_account));
      look(login.getWindow().getDecorView(), "password-login");
      tap(login.findViewById(R.id.open_mobile_number));
      login = run.front();
      ((EditText) login.findViewById(R.id.et_number)).setText("9876543210");
      tap(login.findViewById(R.id.go));
      Activity otp = run.front();
      look(otp.getWindow().getDecorView(), "otp");
      ((EditText) otp.findViewById(R.id.et_otp)).setText("4711");
      Activity landing = run.settleLoggedIn();
      TabLayout tabs = landing.findViewById(R.id.tab_layout);
      for (int i = 0; i < tabs.getTabCount(); i++) {
        tapTab(tabs, i);
        look(landing.getWindow().getDecorView(), "landing-tab" + i);
      }
      tapTab(tabs, 1);
      RecyclerView vehicles = fragment(landing, "VehicleListFragment").requireView().findViewById(R.id.vehicle_recycler);
      visit(vehicles.getChildAt(0), "vehicle-detail");
      visit(landing.findViewById(R.id.spinner_sort), "vehicle-sort");
      visit(landing.findViewById(R.id.map_open), "fleet-map");
      tapTab(tabs, 0);
      visit(fragment(landing, "DashboardFragment").requireView().findViewById(R.id.asset_locator_card), "asset-locator");
      tapTab(tabs, 5);
      visit(landing.findViewById(R.id.tv_cancel), "service-schedules");
      visit(landing.findViewById(R.id.tv_confirm), "add-service");
      String[] menuScreens = {"profile", "geofences", "drivers", "helpdesk"};
      for (int i = 0; i < menuScreens.length; i++) {
        tap(landing.findViewById(R.id.action_three_dots));
        ListView menu = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
            .getContentView()).getChildAt(0);
        if (i == 0) look(menu.getRootView(), "overflow-menu");
        visit(menu.getChildAt(i), menuScreens[i]);
      }
    } finally {
      run.shutdown();
    }
    assertEquals("", String.join("\n", faults));
  }

  /** A tab of the scrolling strip, swiped into sight first as a finger would. */
  private void tapTab(TabLayout tabs, int i) {
    tabs.scrollTo(Math.max(0, tabs.getTabAt(i).view.getLeft() - 20), 0);
    run.settle();
    tap(tabs.getTabAt(i).view);
  }

  /** Touches the control, looks at the screen or dialog it opens, and goes back. */
  private void visit(View control, String name) throws IOException {
    Activity before = run.front();
    Dialog shown = ShadowDialog.getLatestDialog();
    tap(control);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog != shown && dialog.isShowing()) {
      look(dialog.getWindow().getDecorView(), name);
      dialog.dismiss();
    } else {
      look(run.front().getWindow().getDecorView(), name);
      if (run.front() != before) run.front().finish();
      else run.front().onBackPressed();
    }
    run.settle();
  }

  /** Checks the views the app names (ids of its own) that show: a size, a place on the screen. */
  private void look(View root, String name) throws IOException {
    run.settle();
    String dir = System.getenv("SCREENS_DIR");
    StringBuilder tree = new StringBuilder();
    walk(root, root, 0, tree, name);
    if (dir == null) return;
    Path d = Paths.get(dir);
    Files.createDirectories(d);
    Files.writeString(d.resolve(name + ".txt"), tree);
    Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(picture);
    canvas.drawColor(Color.WHITE); // what lies under a dialog's transparent window
    root.draw(canvas);
    try (FileOutputStream out = new FileOutputStream(d.resolve(name + ".png").toFile())) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private void walk(View v, View root, int depth, StringBuilder tree, String screen) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    String id = name(v);
    tree.append("  ".repeat(depth)).append(v.getClass().getSimpleName()).append(' ').append(id).append(' ')
        .append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight())
        .append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
        .append(v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
        .append('\n');
    if (v.getVisibility() != View.VISIBLE) return;
    if (!id.isEmpty() && holdsSomething(v)) {
      // a list's rows and a scrolled page lie where their scroller puts them: they need only a size
      boolean fixed = !inScroller(v);
      boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() + 1
          && at[1] + v.getHeight() <= root.getHeight() + 1;
      if (v.getWidth() == 0 || v.getHeight() == 0) {
        faults.add(screen + ": " + id + " is 0 px");
      } else if (fixed && !onScreen) {
        faults.add(screen + ": " + id + " off the screen");
      } else if (fixed && v.isClickable() && !reaches(hit(root, middle(v)[0], middle(v)[1]), v)) {
        faults.add(screen + ": " + id + " covered");
      }
    }
    if (v instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) v;
      for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), root, depth + 1, tree, screen);
    }
  }

  /** The name of the view's id when the app's resources give it one (a view may make up its own id). */
  private static String name(View v) {
    try {
      return (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
    } catch (Resources.NotFoundException e) {
      return "";
    }
  }

  /** A control (a view the code listens to, a field), a list with rows, or a text with words. */
  private static boolean holdsSomething(View v) {
    if (v.hasOnClickListeners() || v instanceof EditText) return true;
    if (v instanceof RecyclerView) {
      RecyclerView.Adapter<?> rows = ((RecyclerView) v).getAdapter();
      return rows != null && rows.getItemCount() > 0;
    }
    return v instanceof TextView && ((TextView) v).getText().length() > 0;
  }

  private static float[] middle(View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
  }

  /** True when the view a touch reaches is the control or lies in it, or the control lies in it. */
  private static boolean reaches(View hit, View v) {
    return hit != null && (within(v, hit) || within(hit, v));
  }

  private static boolean within(View v, View group) {
    for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
      if (p == group) return true;
    }
    return false;
  }

  private static boolean inScroller(View v) {
    for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
      if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView
          || p instanceof HorizontalScrollView || p instanceof AbsListView) return true;
    }
    return false;
  }

  /** A touch at the view's middle, as a finger gives it; the view (or the row it lies in) must be the one it reaches. */
  private void tap(View v) {
    View root = v.getRootView();
    for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) { // swiped to the middle first
      View scroller = (View) p;
      if (scroller.canScrollVertically(1) || scroller.canScrollVertically(-1)) {
        scroller.scrollBy(0, (int) (middle(v)[1] - middle(scroller)[1]));
        run.settle();
        break;
      }
    }
    float x = middle(v)[0];
    float y = middle(v)[1];
    View hit = hit(root, x, y);
    if (v.getWidth() == 0 || v.getHeight() == 0 || !reaches(hit, v)) {
      throw new AssertionError("a touch at " + x + "," + y + " reaches " + hit + ", not " + v);
    }
    long t = SystemClock.uptimeMillis();
    root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a list's click waits for its pressed state
    run.settle();
  }

  /** The topmost view under the point that takes a touch. */
  private static View hit(View v, float x, float y) {
    if (v.getVisibility() != View.VISIBLE) return null;
    int[] at = new int[2];
    v.getLocationInWindow(at);
    if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = g.getChildCount() - 1; i >= 0; i--) {
        View h = hit(g.getChildAt(i), x, y);
        if (h != null) return h;
      }
    }
    return v.isClickable() || v.isLongClickable() ? v : null;
  }
}
