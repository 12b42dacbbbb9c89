// Deep and dynamic links: DeepLinkHandler2 routes each path to its screen.
// Goes in src/test/java/com/ixlevio/deeplink/ once DeepLinkHandler2 (IntentNavigator, LandingActivity, ...) is in the build.
package com.ixlevio.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.detailpages.DetailPageActivity;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.requestform.RequestFormActivity;
import com.ixlevio.user.data.UserPropertyActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.webview.WebViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class DeepLinkHandler2Test {
  private static final String HOST = "https://fleetapp.example";
  private final Application app = RuntimeEnvironment.getApplication();

  private Intent open(String link) {
    new DeepLinkHandler2(app).handleLink(link);
    return shadowOf(app).getNextStartedActivity();
  }

  private void assertOpens(Class<?> screen, String path) {
    Intent started = open(HOST + path);
    assertEquals(path, screen.getName(), started.getComponent().getClassName());
    assertEquals(Uri.parse(HOST + path), started.getData());
    assertTrue(started.getBooleanExtra("DECODED_LINK", false));
  }

  @Test
  public void eachPathOpensItsScreen() {
    assertOpens(RequestFormActivity.class, "/market/insurance");
    assertOpens(LandingActivity.class, "/apply_fastag");
    assertOpens(LandingActivity.class, "/hometab/2");
    assertOpens(LandingActivity.class, "/service_dialog");
    assertOpens(LandingActivity.class, "/maintenance");
    assertOpens(LandingActivity.class, "/somewhere_else");
    assertOpens(DetailPageActivity.class, "/fastag/12");
    assertOpens(VehicleDetailActivity.class, "/vehicle_passbook/5");
    assertOpens(VehicleDetailActivity.class, "/vehicle/5");
    assertOpens(VehicleDetailActivity.class, "/history_passbook/5");
    assertOpens(DashboardActivity.class, "/pg_status");
    assertOpens(DashboardActivity.class, "/yes_wallet");
    assertOpens(UserPropertyActivity.class, "/kyc");
    assertOpens(WebViewActivity.class, "/web?handler=inapp&url=https://fleet.example/x");
  }

  @Test
  public void otherHostsGoToABrowserIfOneExistsAndNonLinksAreIgnored() {
    assertNull(open("not a link"));
    assertNull(open("https://example.org/page"));
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/page"))
        .addCategory(Intent.CATEGORY_BROWSABLE);
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "org.browser";
    browser.activityInfo.name = "org.browser.Main";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
    Intent started = open("https://example.org/page");
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(Uri.parse("https://example.org/page"), started.getData());
  }
}
