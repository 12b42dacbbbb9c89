package com.ixlevio.common.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Detail, report and settings screens open the fragment that the intent names, else their default one. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSwitcherTest {

  public static class Host extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FrameLayout container = new FrameLayout(this);
      container.setId(42);
      setContentView(container);
    }
  }

  private static FragmentSwitcher switcher(FragmentActivity activity) {
    FragmentSwitcher switcher = new FragmentSwitcher(activity.getSupportFragmentManager(), "engine_report");
    switcher.addTab("engine_report", 1, Fragment::new);
    switcher.addTab("fuel_report", 2, Fragment::new);
    return switcher;
  }

  @Test
  public void picksTheTabTheIntentCarriesElseTheDefault() {
    FragmentSwitcher switcher = switcher(Robolectric.setupActivity(Host.class));
    assertEquals("fuel_report", switcher.getTab(new Intent().putExtra("fuel_report", 7L)).getKey());
    assertEquals("engine_report", switcher.getTab(new Intent()).getKey());
    assertNull(switcher.forIntent(new Intent()));
    assertEquals("engine_report", switcher.getTab("unknown").getKey());
    assertNull(switcher.findTab("unknown"));
  }

  @Test
  public void showPutsTheTabsFragmentInTheContainerUnderItsKeyAndRemoveTakesItOut() {
    Host activity = Robolectric.setupActivity(Host.class);
    FragmentSwitcher switcher = switcher(activity);
    FragmentSwitcher.FragmentTab tab = switcher.getTab("fuel_report");
    tab.show(42, false);
    activity.getSupportFragmentManager().executePendingTransactions();
    Fragment shown = activity.getSupportFragmentManager().findFragmentById(42);
    assertSame(shown, activity.getSupportFragmentManager().findFragmentByTag("fuel_report"));
    tab.remove();
    activity.getSupportFragmentManager().executePendingTransactions();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("fuel_report"));
  }
}
