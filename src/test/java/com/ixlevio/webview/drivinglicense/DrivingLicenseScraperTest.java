package com.ixlevio.webview.drivinglicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.ixlevio.R;
import com.ixlevio.binding.AddDriverBinding;
import com.ixlevio.binding.WebViewDriverScrapBinding;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** What the licence scraper takes from the Parivahan page, as DrivingLicenseWebActivity joins it. */
@RunWith(RobolectricTestRunner.class)
public class DrivingLicenseScraperTest {

  private static void scrape(DrivingLicenseVerifier.JsBridge bridge, String details) {
    bridge.logData(details, "ACTIVE", "RAVI KUMAR", "01-02-2015", "RTO PUNE", "From: 01-02-2015",
        "To: 31-01-2035", "MH1220150001234", "1990-05-06");
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void showsTheDetailsOnlyFromTheResultPageOfTheVerifiedSite() {
    FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
    WebViewDriverScrapBinding binding = WebViewDriverScrapBinding.inflate(activity.getLayoutInflater());
    activity.setContentView(binding.getRootView());
    String page = activity.getString(R.string.parivahan_url);
    DrivingLicenseVerifier verifier = new DrivingLicenseVerifier(activity, binding, page);
    ShadowWebView web = shadowOf(binding.tncWebView);
    DrivingLicenseVerifier.JsBridge bridge = (DrivingLicenseVerifier.JsBridge) web.getJavascriptInterface("app");
    assertEquals(View.GONE, binding.afterScrapLayout.getVisibility());

    // no result table yet: the page is read again, after a pause
    scrape(bridge, "Details");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertTrue(web.getLastLoadedUrl().contains("app.logData("));
    assertEquals(View.GONE, binding.afterScrapLayout.getVisibility());

    // a result from another site is ignored
    binding.tncWebView.loadUrl("https://other.example/dl");
    scrape(bridge, "Current Status");
    assertEquals(View.GONE, binding.afterScrapLayout.getVisibility());

    binding.tncWebView.loadUrl(page);
    scrape(bridge, "Current Status");
    AddDriverBinding shown = binding.driverVerificationBinding;
    assertEquals(View.VISIBLE, binding.afterScrapLayout.getVisibility());
    assertEquals(View.GONE, binding.tncWebView.getVisibility());
    assertEquals("ACTIVE", shown.status.getText().toString());
    assertEquals("RAVI KUMAR", shown.name.getText().toString());
    assertEquals("From: 01-02-2015 To: 31-01-2035", shown.validityFromTo.getText().toString());
    assertEquals("RTO PUNE", shown.lastTransactionPlace.getText().toString());
    assertEquals("MH1220150001234", shown.licenseNumber.getText().toString());
    assertEquals("1990-05-06", shown.dob.getText().toString());
    verifier.release();
  }

  /** Hosts the scraper view in the app's theme. */
  public static class Host extends FragmentActivity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
      setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
    }
  }
}
