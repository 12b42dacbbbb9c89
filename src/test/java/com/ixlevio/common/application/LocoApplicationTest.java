package com.ixlevio.common.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A deep link shows in the app while one of its screens is in front, else as a notification (DeepLinkReceiver). */
@RunWith(RobolectricTestRunner.class)
public class LocoApplicationTest {

  @Test
  public void isTheAppAndKnowsWhetherAScreenIsInFront() {
    LocoApplication app = LocoApplication.getInstance();
    assertSame(RuntimeEnvironment.getApplication(), app);
    assertFalse(app.isActivityResumed());
    ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
    assertTrue(app.isActivityResumed());
    screen.pause();
    assertFalse(app.isActivityResumed());
  }
}
