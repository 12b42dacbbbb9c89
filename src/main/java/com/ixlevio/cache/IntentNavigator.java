/*
 * Gathers the app's screen navigation into one injectable class whose methods each build an Intent
 * and start it. Most target an app activity explicitly and pass keyed extras or a Bundle; others
 * fire implicit actions for dialing, email, sharing, maps, UPI payment and WhatsApp. Methods given
 * a plain Context usually add FLAG_ACTIVITY_NEW_TASK, while result-returning screens go through
 * startActivityForResult with fixed request codes that the calling activity must match in
 * onActivityResult. Many methods open DashboardActivity and differ only in which extra key they
 * set. The only shared state is a lazily created deep-link handler used by the message methods;
 * the static methods need no instance at all.
 */
package com.ixlevio.cache;

import javax.inject.Inject;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.ixlevio.R;
import com.ixlevio.allvehiclemap.AllVehicleMapActivity;
import com.ixlevio.core.ui.ThemeColors;
import com.ixlevio.core.ui.TimeUtils;
import com.ixlevio.core.ui.ToastUtils;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse;
import com.ixlevio.datetimepicker.DateTimePickerActivity;
import com.ixlevio.deeplink.DeepLinkHandler2;
import com.ixlevio.detailpages.DetailPageActivity;
import com.ixlevio.documents.DocumentAttachmentDisplayActivity;
import com.ixlevio.documents.DocumentNavigationActivity;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.fastag.limit.LimitingFastagDescription;
import com.ixlevio.fastag.kycFlow.KYCActivity;
import com.ixlevio.fastag.model.FastCertficateUserDetails;
import com.ixlevio.fastag_new.activities.BuyFastagNewActivity;
import com.ixlevio.googlePlaces.activity.GooglePlacesAutocompleteActivity;
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection;
import com.ixlevio.landing.landingdashboard.LandingActivity;
import com.ixlevio.language.activity.SelectLanguageActivity;
import com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity;
import com.ixlevio.maintenanceReminders.activities.ServiceRecordNavigationActivity;
import com.ixlevio.maintenanceReminders.activities.ServiceScheduleNavigationActivity;
import com.ixlevio.onboarding.activities.FleetInfoInputActivity;
import com.ixlevio.onboarding.activities.OnBoardingActivityLight;
import com.ixlevio.onboarding.activities.SelectRegionActivity;
import com.ixlevio.reportIssue.activities.ExistingIssuesActivity;
import com.ixlevio.reportIssue.activities.ReportIssueActivity;
import com.ixlevio.reportIssue.models.Attachment;
import com.ixlevio.requestform.RequestFormActivity;
import com.ixlevio.sensor.activities.FuelStatisticsActivity;
import com.ixlevio.sensor.activities.FuelStatisticsChartLandscapeActivity;
import com.ixlevio.sensor.activities.SensorInformationActivity;
import com.ixlevio.sensor.model.FuelStatisticResponseData;
import com.ixlevio.splash.SplashActivity;
import com.ixlevio.user.data.EnterOtpActivityLight;
import com.ixlevio.user.data.UserEvent;
import com.ixlevio.user.data.UserPropertyActivity;
import com.ixlevio.user.geofence.model.Geofence;
import com.ixlevio.user.login.SubLoginActivity;
import com.ixlevio.user.profile.SelectUnitActivity;
import com.ixlevio.user.resetPassword.ResetPasswordActivity;
import com.ixlevio.vehicle1.VehicleAssetActivity;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity;
import com.ixlevio.vehicle1.eta.model.LocoPlace;
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail;
import com.ixlevio.vehicle1.model.VehicleDetails;
import com.ixlevio.wallet.vehicleSelection.VehicleSelectionActivity;
import com.ixlevio.webview.WebViewActivity;
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity;
import com.ixlevio.webview.generalWebView.GeneralWebViewActivity;
import com.project.customchromtab.CustomTabCallback;
import com.project.customchromtab.CustomTabLauncher;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.TimeZone;

public class IntentNavigator {
    /**
     * Injection constructor with no dependencies; each injected instance starts with no cached
     * deep-link handler.
     */
    @Inject public IntentNavigator() {}

    /**
     * Created on the first showMessageIfNotEmpty call with a usable context and then reused, so
     * every later message on this instance goes through the handler built with that first context.
     */
    private DeepLinkHandler2 messenger;


    /**
     * The receiving bundle carries the fragment name under "vehicle_detail_fragment" and the
     * vehicle id under a key equal to that same name. For "location_fragment" and id 42 the bundle
     * is {vehicle_detail_fragment="location_fragment", location_fragment=42}, so the screen reads
     * the id with the name it got. Started from an Activity, so it joins the caller's task with no
     * extra flags.
     */
    private void openVehicleDetailFromActivity(Activity activity, Long vehicleId, String fragmentName) {
        Intent intent = new Intent(activity, VehicleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_detail_fragment", fragmentName);
        bundle.putLong(fragmentName, vehicleId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same bundle layout as the Activity variant, but the caller may be a non-Activity context
     * such as a service or the application.
     */
    private void openVehicleDetailFromContext(Context activity, Long vehicleId, String fragmentName) {
        Intent intent = new Intent(activity, VehicleDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_detail_fragment", fragmentName);
        bundle.putLong(fragmentName, vehicleId);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a context that
        // is not an Activity; without it the launch throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Uses the default callback from openChromeTab, so failures show a toast or fall back to the
     * in-app web view.
     */
    public static void openTermsOfService(Context context) {
        openChromeTab(context, false, "https://fleet.example/termsofservice", null);
    }

    /**
     * Static and flagged NEW_TASK so it can be started from any context; openChromeTab's default
     * fallback also lands here, passing a null title.
     */
    public static void openWebPage(Context context, String url, String title) {
        Intent intent = new Intent(context, GeneralWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so the
     * number-login screen becomes the only one and Back cannot return to a logged-in screen;
     * NO_ANIMATION suppresses the transition.
     */
    public static void openNumberLogin(Context context) {
        Intent intent = new Intent(context, SubLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // SubLoginActivity picks its screen from this extra; openUsernameLogin passes
        // "username_login" under the same key.
        intent.putExtra("sub_login_fragments", "number_login");
        context.startActivity(intent);
    }

    /**
     * Asks the package manager whether any activity can handle the intent. If the package manager
     * is missing or nothing resolves, it shows the no-UPI-app toast and returns false; otherwise
     * it returns true. Only payWithUpi uses it.
     */
    private Boolean isIntentResolvable(final Intent intent, final Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null || intent.resolveActivity(packageManager) == null) {
            ToastUtils.showToast(context.getString(R.string.no_upi_app));
            return false;
        } else
            return true;
    }

    /**
     * Opens a URL in a custom tab through CustomTabLauncher, passing the app's deep-link host
     * resource, the custom tab style and the theme's primary color.
     */
    public static void openChromeTab(Context context, Boolean showTitle, String url, CustomTabCallback callback) {
        // A null showTitle is treated as false before it is handed to the launcher.
        if (showTitle == null)
            showTitle = false;
        // With no url or no context it returns silently, and no callback method is ever invoked.
        if (url == null || context == null)
            return;
        // When the caller supplies no callback, this default shows a toast for a missing or
        // invalid URL and hands the fallback case to openWebPage.
        if (callback == null) callback = new CustomTabCallback() {
            @Override
            public void onUrlNotFound() {
                ToastUtils.showToast(context.getString(R.string.no_url_found));
            }

            @Override
            public void onFallback(Context context, String fallbackUrl) {
                // falls back to the in-app web view with the originally requested url
                openWebPage(context, url, null);
            }

            @Override
            public void onInvalidUrl() {
                ToastUtils.showToast(context.getString(R.string.invalid_url));
            }
        };
        CustomTabLauncher.Companion.openUrl(context, url, callback,
                context.getString(R.string.ixlevio_deeplink_host), true,
                R.style.CustomChromeTabStyle, showTitle, true, ThemeColors.getPrimaryColor());
    }

    /**
     * The picker uses the app's configured time zone from TimeUtils, not necessarily the device's.
     * Its result returns to the caller's onActivityResult under request code 556, so the caller
     * must check for that code.
     */
    public static void openDateTimePicker(final Activity context, Long min, Long max, final Long currentTimeStamp,
                                          Boolean show24HourFormat) {
        context.startActivityForResult(DateTimePickerActivity.newDateTimePickerIntent(context,
                TimeZone.getTimeZone(TimeUtils.getTimeZoneId()),
                min,
                max, currentTimeStamp, show24HourFormat), 556);
    }

    /**
     * Clears the whole task so the splash screen restarts the app flow from a single activity.
     */
    public static void openSplash(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Unlike openNumberLogin, no flags are set, so the username login screen is pushed onto the
     * current task and Back returns to the caller.
     */
    public static void openUsernameLogin(Activity activity) {
        Intent intent = new Intent(activity, SubLoginActivity.class);
        intent.putExtra("sub_login_fragments", "username_login");
        activity.startActivity(intent);
    }

    /**
     * The mailto data with ACTION_SENDTO restricts handlers to mail apps, and the chooser always
     * asks the user which app to use instead of starting a default.
     */
    public void composeEmail(Context context, String addres) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + addres)); // only email apps should handle this
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email)));
    }

    public void openViewProfile(Activity activity) {
        Intent intent = new Intent(activity, UserPropertyActivity.class);
        intent.putExtra("active_fragment", "view profile");
        activity.startActivity(intent);
    }

    /**
     * Carries the phone number, its id and a source tag that EnterOtpActivityLight reads under
     * "number", "phone_id" and "source".
     */
    public void openEnterOtp(FragmentActivity fragmentActivity, String phone, Long phoneId, String addNewNumberTag) {
        Intent intent = new Intent(fragmentActivity, EnterOtpActivityLight.class);
        intent.putExtra("number", phone);
        intent.putExtra("phone_id", phoneId);
        intent.putExtra("source", addNewNumberTag);
        fragmentActivity.startActivity(intent);
    }

    /**
     * Passes a null fragment name, so the bundle holds a null "vehicle_detail_fragment" value and
     * stores the vehicle id under a null key.
     */
    public void openVehicleDetail(Activity activity, Long vehicleId) {
        openVehicleDetailFromActivity(activity, vehicleId, null);
    }

    public void openExistingIssues(Context context, Long vehicleId) {
        Intent intent = new Intent(context, ExistingIssuesActivity.class);
        intent.putExtra("vehicle_id", vehicleId);
        context.startActivity(intent);
    }

    /**
     * Opens the vehicle detail screen on its "expired_fragment" page through the Context variant,
     * so it also gets NEW_TASK.
     */
    public void openExpiredVehicles(Context context, Long vehicleId) {
        openVehicleDetailFromContext(context, vehicleId, "expired_fragment");
    }

    /**
     * The "install_fastag_certi" key carries a localized title string, and the parcelable user
     * details and fastag id go alongside it; NEW_TASK lets a non-Activity context make this call.
     */
    public void openFastagCertificate(Context context, FastCertficateUserDetails obj, String fastagId) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("install_fastag_certi", context.getString(R.string.apply_for_fastag_certi));
        intent.putExtra("fastag_user_obj", obj);
        intent.putExtra("fastag_id", fastagId);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The id goes under "vehicle_detail_nal"; openVehicleHistory and openEtaPlace reach the same
     * activity with different keys, so the key decides what VehicleAssetActivity opens.
     */
    public void openVehicleAsset(Activity activity, long vehicleId) {
        Intent intent = new Intent(activity, VehicleAssetActivity.class);
        intent.putExtra("vehicle_detail_nal", vehicleId);
        activity.startActivity(intent);
    }

    public void openFastagDetail(Context context, String fastagDetail) {
        Intent intent = new Intent(context, DetailPageActivity.class);
        intent.putExtra("fastag_detail", fastagDetail);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Takes a VehicleDetailActivity specifically, because the icon screen's result returns to it
     * under request code 2525 together with the vehicle id and the parcelable vehicle details.
     */
    public void openVehicleIconDetail(VehicleDetailActivity activity, VehicleDetails vehicldDetail, Long vehicleId) {
        String message = "openVehicleIconDetailActivity vehicleIcon" + vehicldDetail;
        Intent intent = new Intent(activity, VehicleIconDetailActivity.class);
        intent.putExtra("vehicle_id", vehicleId);
        intent.putExtra("vehicle_icon_details", vehicldDetail);
        activity.startActivityForResult(intent, 2525);
    }

    public void openFuelStatistics(Context context, Long vehicleId, Long sensorUuid) {
        Intent intent = new Intent(context, FuelStatisticsActivity.class);
        intent.putExtra("vehicle_id", vehicleId);
        intent.putExtra("sensor_uuid", sensorUuid);
        context.startActivity(intent);
    }

    public void openFuelStatisticsChart(Context context, FuelStatisticResponseData fuelStatistic) {
        Intent intent = new Intent(context, FuelStatisticsChartLandscapeActivity.class);
        intent.putExtra("fuel_statistic", fuelStatistic);
        context.startActivity(intent);
    }

    /**
     * A null activity makes this a no-op instead of a crash. Otherwise the vehicle id is stored
     * under "vehicle_name_list_fragment" with a first-creation flag beside it.
     */
    public void openDashboardVehicleList(Activity activity, Long vehicleId, boolean isFirstTimeCreation) {
        if (activity == null) return;
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra("vehicle_name_list_fragment", vehicleId);
        intent.putExtra("isFirstTimeCreation", isFirstTimeCreation);
        activity.startActivity(intent);
    }

    /**
     * All selection settings travel in one Bundle. The Boolean isAllSelected is unboxed by
     * putBoolean, so it must be non-null.
     */
    public void openVehicleSelection(Activity activity, ArrayList<String> list, Boolean isAllSelected, String searchHint, String toolbarTitle, String sourceSelection) {
        Intent intent = new Intent(activity, VehicleSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selected_vehicle_list", list);
        bundle.putBoolean("is_all_selected", isAllSelected);
        bundle.putString("search_hint", searchHint);
        bundle.putString("toolbar_title", toolbarTitle);
        bundle.putString("source_selection", sourceSelection);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void openGeofenceFragment(Activity activity) {
        Intent intent = new Intent(activity, UserPropertyActivity.class);
        intent.putExtra("active_fragment", "geofence_fragment");
        activity.startActivity(intent);
    }

    /**
     * Sets only the localized "verify_phone" title; openNumberChange uses the same key and adds a
     * source.
     */
    public void openPhoneVerification(Context context, String phone) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("verify_phone", context.getString(R.string.verify_your_phone_number));
        context.startActivity(intent);
    }

    /**
     * The vehicle id is stored under "history_fragment", which tells VehicleAssetActivity to open
     * its history view.
     */
    public void openVehicleHistory(Activity activity, Long vehicleId) {
        Intent intent = new Intent(activity, VehicleAssetActivity.class);
        intent.putExtra("history_fragment", vehicleId);
        activity.startActivity(intent);
    }

    /**
     * The fastag id is stored as an int under "wallet_passbook", whereas other fastag methods here
     * pass a String reference under "fastag_id".
     */
    public void openWalletPassbook(Activity activity, int fastagId) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra("wallet_passbook", fastagId);
        activity.startActivity(intent);
    }

    /**
     * Passes the integer KYC status as given; this class does not interpret it.
     */
    public void openKyc(Activity activity, int kycStatus) {
        Intent intent = new Intent(activity, KYCActivity.class);
        intent.putExtra("kyc_status", kycStatus);
        activity.startActivity(intent);
    }

    /**
     * The body text and the enabled flag go to WebViewActivity as "post_data" and
     * "scrapping_enabled" next to the url and title.
     */
    public void openWebView(Activity activity, String url, String title, String bodyForScrapping, boolean isScrappingEnabled) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("post_data", bodyForScrapping);
        bundle.putBoolean("scrapping_enabled", isScrappingEnabled);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void openLanding(Activity activity) {
        Intent intent = new Intent(activity, LandingActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Fills the number and message into the send URL with String.format, then pins the intent to
     * the WhatsApp package so no other app or browser handles it.
     */
    public void openWhatsApp(String number, String message, Context context) {
        String formatUrl = "https://api.whatsapp.com/send?phone=%s&text=%s";
        String url = String.format(formatUrl, number, message);
        Intent indent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        indent.setPackage("com.whatsapp");
        indent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If that package is not installed, startActivity throws ActivityNotFoundException; the
        // catch turns this and any other failure into a toast.
        try {
            context.startActivity(indent);
        } catch (Exception e) {
            ToastUtils.showToast(context.getString(R.string.no_whatsapp_msg));
        }
    }

    /**
     * The caller's bundle is nested whole under "targeted_intent_bundle" instead of being merged
     * into the extras; restartSplashWithExtras uses the same key for SplashActivity.
     */
    public void openLandingWithBundle(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.putExtra("targeted_intent_bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * Protected helper that merges the given bundle into the extras of an explicit intent for any
     * activity class.
     */
    protected void startActivityWithBundle(Activity activity, Class activityClass, Bundle bundle) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Like openLanding, but it clears the task first, so the landing screen becomes the root and
     * Back leaves the app.
     */
    public void openLandingClearTask(Activity activity) {
        Intent intent = new Intent(activity, LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Builds a geo URI with zoom 8 whose label is the URL-encoded place name; for 12.5, 77.1 and
     * "Depot A" it yields geo:0,0?z=8&q=12.5,77.1(Depot%20A). The intent is pinned to the Google
     * Maps package.
     */
    public void openMapLocation(LatLng latLng, Context context, String placeName) {
        try {
            String uri = "geo:0,0?z=8&q=" + latLng.latitude + "," + latLng.longitude + "(" + Uri.encode(placeName) + ")";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // MULTIPLE_TASK together with NEW_TASK lets the maps activity start in a separate task
            // even if one already exists.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.setPackage("com.google.android.apps.maps");
            // Checking resolveActivity before starting avoids ActivityNotFoundException when the
            // maps package is missing or disabled.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // We failed to start maps for some reason. Send the user to Google Play.
                try {
                    // Asks the Play Store app via the market scheme to show the maps listing; if
                    // no app handles that scheme the exception falls to the web store URL below.
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=com.google.android.apps.maps"));
                    context.startActivity(marketIntent);
                } catch (Exception e) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
                    context.startActivity(marketIntent);
                }
            }
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Extras hold the localized limit title, the fastag reference, the block status under
     * "IS_BLOCKED" and the parcelable limit object; NEW_TASK allows a non-Activity caller.
     */
    public void openFastagLimitBreach(Context context, Integer transactionId, String fastagRefNumber, LimitingFastagDescription limitObj, int isBlocked) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("active_breached_limit_fragment", context.getString(R.string.active_limit));
        intent.putExtra("fastag_id", fastagRefNumber);
        intent.putExtra("IS_BLOCKED", isBlocked);
        intent.putExtra("limit_obj", limitObj);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Activity variant: the location page opens in the caller's task without NEW_TASK.
     */
    public void openLocationFromActivity(Activity activity, Long vehicleId) {
        openVehicleDetailFromActivity(activity, vehicleId, "location_fragment");
    }

    /**
     * Context variant of the location page; adds NEW_TASK through openVehicleDetailFromContext.
     */
    public void openLocation(Context context, Long vehicleId) {
        openVehicleDetailFromContext(context, vehicleId, "location_fragment");
    }

    /**
     * The "mab_faq_fragment" key holds a localized title, and keyMab is passed through unchanged
     * under "key_mab".
     */
    public void openMinimumBalanceFaq(Context context, String keyMab) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("mab_faq_fragment", context.getString(R.string.minimum_account_balance));
        intent.putExtra("key_mab", keyMab);
        context.startActivity(intent);
    }

    public void openAllVehicleMap(Context context) {
        Intent intent = new Intent(context, AllVehicleMapActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * SINGLE_TOP makes an AllVehicleMapActivity already at the top of the task receive onNewIntent
     * instead of getting a second copy.
     */
    public void openMapSettings(Context context) {
        context.startActivity(new Intent(context, AllVehicleMapActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Takes the maps package's launch intent and turns it into a navigation view for the given
     * coordinates. If that package is not installed, getLaunchIntentForPackage returns null and
     * the next call throws; the catch prints the stack trace and nothing opens.
     */
    public void openGoogleNavigation(Activity activity, LatLng confirmedLatLng) {
        try {
            String subString = "google.navigation:q=" + confirmedLatLng.latitude + "," + confirmedLatLng.longitude;
            Intent inte = null;
            inte = activity.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
            inte.setAction(Intent.ACTION_VIEW);
            inte.setData(Uri.parse(subString));
            activity.startActivity(inte);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openNoGpsFragment(Context context, Long vehicleId) {
        openVehicleDetailFromContext(context, vehicleId, "no_gps_fragment");
    }

    /**
     * Passing 0, 0 to overridePendingTransition right after startActivity removes the enter and
     * exit animations; it only affects the transition just started.
     */
    public void openOnboarding(Activity activity) {
        Intent intent = new Intent(activity, OnBoardingActivityLight.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * The chosen language travels under the "onboarding_user_input_frag" key.
     */
    public void openFleetInfoInput(Activity activity, String selectedLanguage) {
        Intent intent = new Intent(activity, FleetInfoInputActivity.class);
        intent.putExtra("onboarding_user_input_frag", selectedLanguage);
        activity.startActivity(intent);
    }

    /**
     * The share text goes into a plain-text ACTION_SEND wrapped in a chooser with the caller's
     * title; the chooser carries NEW_TASK.
     */
    public void shareText(Activity activity, String text, String title) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, title);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(shareIntent);
    }

    /**
     * Starts nothing itself: it packs the geofence, the title resource id and the target fragment
     * name into an Intent and posts it on the default EventBus inside a UserEvent tagged
     * "open_add_edit_geofence". Only a registered subscriber acts on it, and if none is registered
     * the event goes nowhere.
     */
    public void postAddGeofenceEvent(Geofence geofence, int title) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("geofence", geofence);
        intent.putExtra("fragment_title", title);
        intent.putExtra("active_fragment", "add_geofence_fragment");
        EventBus.getDefault().post(new UserEvent("open_add_edit_geofence",
                intent));
    }

    /**
     * Shares the "PG_CHECK_STATUS_FRAGMENT" key with openPaymentStatusWithAmount but sends a
     * "transactionId" instead of the unique id, amount and response.
     */
    public void openPaymentStatus(Context context, String transactionId) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("PG_CHECK_STATUS_FRAGMENT", context.getString(R.string.checking_payment_status));
        intent.putExtra("transactionId", transactionId);
        context.startActivity(intent);
    }

    /**
     * The result comes back to the caller under request code 2000; every key in bundledata is
     * merged into the extras.
     */
    public void openAddServiceSchedule(Activity activity, Bundle bundledata) {
        Intent intent = new Intent(activity, AddServiceScheduleNavigationActivity.class);
        intent.putExtras(bundledata);
        activity.startActivityForResult(intent, 2000);
    }

    /**
     * Same status screen key as openPaymentStatus, plus the unique id, the Integer amount and the
     * raw response string.
     */
    public void openPaymentStatusWithAmount(Context context, String uniqueId,
                                            Integer amount, String response) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("PG_CHECK_STATUS_FRAGMENT", context.getString(R.string.checking_payment_status));
        intent.putExtra("UNIQUE_ID", uniqueId);
        intent.putExtra("PG_AMOUNT", amount);
        intent.putExtra("INTENT_RESPONSE", response);
        context.startActivity(intent);
    }

    /**
     * The key is present with an empty value, so only the key's presence carries meaning here.
     */
    public void openAddVehiclesForFastag(Context context) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("add_vehicles_for_fastag_request", "");
        context.startActivity(intent);
    }

    /**
     * A null amount means no screen opens and the caller gets no feedback. Otherwise the amount is
     * unboxed into the bundle next to the url and title, and NEW_TASK allows any context.
     */
    public void openWebViewWithAmount(Context context, String url, String Action_Bar_Title, Double amount) {
        if (amount != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", Action_Bar_Title);
            bundle.putDouble("amount", amount);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Sends the request ids as a string list under "request_ids"; the fragment key again holds an
     * empty string.
     */
    public void openAddedVehiclesForFastag(Context context, ArrayList<String> fastagRequestIds) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("added_vehicles_for_fastag_request_fragment", "");
        intent.putStringArrayListExtra("request_ids", fastagRequestIds);
        context.startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission;
     * the user still has to place the call.
     */
    public void dialNumber(Context context, String formattedPhoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + formattedPhoneNumber));
        context.startActivity(callIntent);
    }

    /**
     * The fragment key is empty and the fastag reference goes under "fastag_id".
     */
    public void openApplyFastag(Context context, String fastagRefNumber) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("apply_fastag_fragment", "");
        intent.putExtra("fastag_id", fastagRefNumber);
        context.startActivity(intent);
    }

    /**
     * The autocomplete screen opens only when Google Play services reports SUCCESS; in any other
     * state, or if the check throws, nothing happens and nothing is shown. Its result returns
     * under request code 2779.
     */
    public void openPlacesAutocomplete(Activity activity) {
        try {
            if (GoogleApiAvailability
                    .getInstance()
                    .isGooglePlayServicesAvailable(activity.getBaseContext()) ==
                    ConnectionResult.SUCCESS) {
                activity.startActivityForResult(new Intent(activity, GooglePlacesAutocompleteActivity.class),
                        2779);
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Sets the "asset_locator_fragment" key with a localized label.
     */
    public void openAssetLocator(Activity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra("asset_locator_fragment", activity.getString(R.string.small_find_nearest_vehicle));
        activity.startActivity(intent);
    }

    public void openSelectRegion(Context context) {
        Intent intent = new Intent(context, SelectRegionActivity.class);
        context.startActivity(intent);
    }

    /**
     * The fastag id is passed to BuyFastagNewActivity under "fastag_id".
     */
    public void openBuyFastag(Context context, String fastagId) {
        Intent intent = new Intent(context, BuyFastagNewActivity.class);
        intent.putExtra("fastag_id", fastagId);
        context.startActivity(intent);
    }

    public void openReportIssue(Context context, Long vehicleId) {
        Intent intent = new Intent(context, ReportIssueActivity.class);
        intent.putExtra("vehicle_id", vehicleId);
        context.startActivity(intent);
    }

    /**
     * A null response just leaves out "PG_RESPONSE_OBJ", so the screen opens as a plain purchase.
     */
    public void openBuyFastagWithResponse(Context context, PgCheckStatusResponse obj) {
        Intent intent = new Intent(context, BuyFastagNewActivity.class);
        if (obj != null) {
            intent.putExtra("PG_RESPONSE_OBJ", obj);
        }
        context.startActivity(intent);
    }

    /**
     * The service type is written first and intentBundle is merged after it, so a
     * "type_of_service" entry inside the bundle overrides apiTypeOfService.
     */
    public void openRequestForm(Context context, int apiTypeOfService, Bundle intentBundle) {
        Intent intent = new Intent(context, RequestFormActivity.class);
        intent.putExtra("type_of_service", apiTypeOfService);
        intent.putExtras(intentBundle);
        context.startActivity(intent);
    }

    /**
     * The Long fastag id goes under "card_detail" to DetailPageActivity, which openFastagDetail
     * reaches with a String under "fastag_detail".
     */
    public void openCardDetail(Activity activity, Long fastagId) {
        Intent intent = new Intent(activity, DetailPageActivity.class);
        intent.putExtra("card_detail", fastagId);
        activity.startActivity(intent);
    }

    /**
     * The page value chooses the title: 2 gives the add-money string, and any other value such as
     * 1 gives the load-money title. The raw value is also passed as "wallet_type".
     */
    public void openLoadMoney(Activity activity, int loadMoneyPage) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        Bundle bundle = new Bundle();
        if (loadMoneyPage == 2) {
            bundle.putString("load_money_request_page", activity.getString(R.string.add_money));
        } else {
            bundle.putString("load_money_request_page", activity.getString(R.string.load_money_title));
        }
        bundle.putInt("wallet_type", loadMoneyPage);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void openFastagPaymentStatus(Context context, String transactionId) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("FASTAG_CHECK_PAYMENT_STATUS_FRAGMENT", context.getString(R.string.checking_fastag_payment));
        intent.putExtra("fastagInvoiceId", transactionId);
        context.startActivity(intent);
    }

    /**
     * Writes the source into the caller's bundle itself, so the caller's object keeps the
     * "reset_password_fragments" entry afterwards.
     */
    public void openResetPassword(Activity activity, String source, Bundle bundle) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        bundle.putString("reset_password_fragments", source);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The driver id goes under "driver_name_list" and the unselect flag under
     * "add_unselect_driver".
     */
    public void openVehicleAssetWithDriver(Context context, boolean is_unselect_driver, Long driverID) {
        Intent intent = new Intent(context, VehicleAssetActivity.class);
        intent.putExtra("driver_name_list", driverID);
        intent.putExtra("add_unselect_driver", is_unselect_driver);
        context.startActivity(intent);
    }

    /**
     * The localized title goes under "create_new_limit_fragment" with the fastag reference;
     * NEW_TASK allows a non-Activity caller.
     */
    public void openCreateLimit(Context context, String fastagRefNumber) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("create_new_limit_fragment", context.getString(R.string.create_new_limit));
        intent.putExtra("fastag_id", fastagRefNumber);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openSelectIcon(Activity activity) {
        Intent intent = new Intent(activity, UserPropertyActivity.class);
        intent.putExtra("active_fragment", "select_icon");
        activity.startActivity(intent);
    }

    /**
     * Hands the payment result URI on as the intent data, marks "afterPayment", and clears the
     * task so the dashboard becomes the only screen.
     */
    public void openDashboardAfterPayment(Activity parentActivity, Uri data) {
        Intent intent = new Intent(parentActivity, DashboardActivity.class);
        intent.setData(data);
        intent.putExtra("afterPayment", true);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
        parentActivity.startActivity(intent);
    }

    /**
     * tag must be non-null because equals is called on it. For "onboarding" the flags are replaced
     * with NEW_TASK plus CLEAR_TASK so the language screen starts a fresh task; any other tag
     * keeps only NEW_TASK.
     */
    public void openSelectLanguage(Context context, String tag) {
        Intent intent = new Intent(context, SelectLanguageActivity.class);
        intent.putExtra("source", tag);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        if (tag.equals("onboarding")) {
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The parcelable performance card itself serves as the "performance_fragment" extra.
     */
    public void openPerformance(Activity activity, PerformanceSection performanceCard) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("performance_fragment", performanceCard);
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Passes the amount as a long and the UPI address next to the localized payment-mode title.
     */
    public void openSelectPaymentMode(Activity activity, long amount, String upiAddress) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SELECT_PAYMENT_MODE_FRAGMENT", activity.getString(R.string.select_payment_mode));
        bundle.putLong("data_amount", amount);
        bundle.putString("KEY_UPI_ADDRESS", upiAddress);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void openSensorInformation(Context context, Long vehicleId) {
        Intent intent = new Intent(context, SensorInformationActivity.class);
        intent.putExtra("vehicle_id", vehicleId);
        context.startActivity(intent);
    }

    /**
     * Delegates with a non-empty check; the text is handed to the deep-link handler, not displayed
     * directly.
     */
    public void showMessage(Context context, String message) {
        showMessageIfNotEmpty(context, message, true);
    }


    public void openServiceRecord(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ServiceRecordNavigationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * A null context or an empty or null message does nothing. Otherwise the text goes to the
     * cached DeepLinkHandler2, which is created on first use.
     */
    public void showMessageIfNotEmpty(Context context, String message, boolean test) {
        if (context != null && !TextUtils.isEmpty(message)) {
            if (messenger == null) {
                messenger = new DeepLinkHandler2(context);
            }
            messenger.handleLink(message);
        }
    }

    public void openServiceSchedule(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ServiceScheduleNavigationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void dialPhone(Context context, String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(callIntent);
    }

    public void openDocumentAttachments(ArrayList<Attachment> attachmentList, int position, boolean isEditable, Context context) {
        Intent intent = new Intent(context, DocumentAttachmentDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("attachment_list", attachmentList);
        bundle.putInt("attachment_position", position);
        bundle.putBoolean("is_editable", isEditable);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Clears the task so the app restarts from the splash screen; the zero transition after
     * startActivity hides the switch.
     */
    public void restartSplash(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public void openDocumentNavigation(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DocumentNavigationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Only the input intent's extras are carried over, nested under "targeted_intent_bundle"; its
     * action and data are not copied. The task is cleared and the transition is suppressed as in
     * restartSplash.
     */
    public void restartSplashWithExtras(Activity activity, Intent inputIntent) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("targeted_intent_bundle", inputIntent.getExtras());
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same url and title extras as openWebPage but aimed at DrivingLicenseWebActivity; NEW_TASK
     * allows any context.
     */
    public void openDrivingLicenseWeb(Context context, String url, String title) {
        Intent intent = new Intent(context, DrivingLicenseWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Context version of restartSplash with no pending-transition override, since that call needs
     * an Activity.
     */
    public void restartSplashFromContext(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void openDriverList(Context context) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("driver_fragment", context.getString(R.string.drivers_title));
        context.startActivity(intent);
    }

    /**
     * Accepts only a LandingActivity caller and opens the dashboard with a boolean
     * "support_fragment" flag.
     */
    public void openSupport(LandingActivity activity) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra("support_fragment", true);
        activity.startActivity(intent);
    }

    /**
     * The vehicle id under "eta_fragment" selects the ETA view, and the place and icon details go
     * with it as parcelables.
     */
    public void openEtaPlace(Activity activity, Long vehicleId, LocoPlace place, VehicleIconDetail vehicleIconDetail) {
        Intent intent = new Intent(activity, VehicleAssetActivity.class);
        intent.putExtra("eta_fragment", vehicleId);
        intent.putExtra("place", place);
        intent.putExtra("vehicle_icon_details", vehicleIconDetail);
        activity.startActivity(intent);
    }

    public void openSelectUnit(Activity activity) {
        Intent intent = new Intent(activity, SelectUnitActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The parcelable driver model goes under "driver_edit_fragment", so that one key both selects
     * the edit screen and carries its data.
     */
    public void openDriverEdit(FragmentActivity fragmentActivity, DriverModel driverModel) {
        Intent intent = new Intent(fragmentActivity, DashboardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("driver_edit_fragment", driverModel);
        intent.putExtras(bundle);
        fragmentActivity.startActivity(intent);
    }

    public void payWithUpi(Activity context, String amount, String upiAddress, String payeeName, String description) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", upiAddress)    // VPA address of the payee
                .appendQueryParameter("pn", payeeName)       // name of the payee
                .appendQueryParameter("tn", description)
                .appendQueryParameter("am", amount)
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("tr", String.valueOf(System.currentTimeMillis()));
        Uri uri = uriBuilder.build();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // The amount is put on both the inner payment intent and the chooser wrapper.
        intent.putExtra("data_amount", amount);
        Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.pay_using));
        chooserIntent.putExtra("data_amount", amount);

        // Checks whether the chooser can resolve before starting it.
        if (isIntentResolvable(chooserIntent, context))
            context.startActivityForResult(chooserIntent, 67);
        else
            ToastUtils.showToast(context.getString(R.string.no_upi_app));
    }

    /**
     * Presets the recipient and an "Enquiry" subject on a plain-text ACTION_SEND and lets the user
     * pick the app from a chooser.
     */
    public void sendEmailEnquiry(Context context, String email) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Enquiry");
        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * Uses the same "verify_phone" key as openPhoneVerification and adds the caller's source tag.
     */
    public void openNumberChange(Activity activity, String source) {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.putExtra("verify_phone", activity.getString(R.string.verify_your_phone_number));
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }

    /**
     * A null Uri is ignored; otherwise its string form goes to the String overload.
     */
    public void openDeeplink(Context context, Uri link) {
        if (link != null) openDeeplink(context, link.toString());
    }

    /**
     * Builds a new DeepLinkHandler2 for every link instead of reusing the cached messenger field.
     */
    public void openDeeplink(Context context, String link) {
        new DeepLinkHandler2(context).handleLink(link);
    }
}
