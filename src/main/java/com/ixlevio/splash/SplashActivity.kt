/*
 * Launch screen that shows an animated splash and stores the last known location in non-deleting
 * prefs. It then starts either a brand-profile fetch or an app-update check. When the brand
 * profile arrives it triggers the update check. The update activity's result code decides whether
 * to quit, retry, or go on. Going on sends logged-out users to number login. Logged-in users go
 * through onboarding or app initialisation, which ends at the landing screen. The event bus is
 * registered in onCreate and unregistered on navigating home or on destroy; its messages drive the
 * internet bar, initialisation success and brand-profile results.
 */
package com.ixlevio.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.ixlevio.R
import com.ixlevio.binding.SplashBinding
import com.ixlevio.cache2.CachedDataException
import com.ixlevio.cache2.fetcher.BrandProfileFetcher
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.common.base.BaseActivity2
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.initialiser.AppInitialiser
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.OnboardingNavigator
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.landing.landingdashboard.presenter.ReferrerManager
import com.ixlevio.user.login.SubLoginActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseActivity2() {
    override fun shouldShowInternetBar() = false

    @Inject
    lateinit var appInitializerApiService: BrandProfileFetcher

    /**
     * dagger.Lazy delays creating the navigator until get() is called in navigateToHome.
     */
    @Inject
    lateinit var activityNavigator: dagger.Lazy<IntentNavigator>

    @Inject
    lateinit var landingNavigator: dagger.Lazy<ReferrerManager>

    private var fusedLocationClient: FusedLocationProviderClient? = null

    @Inject
    lateinit var userUtil: SessionManager

    private lateinit var splashViewBinding: SplashBinding
    private var splashStartTime: Long = 0
    private var startTimeMillis: Long = 0L

    /**
     * Resolved on first access, which must come after onCreate has inflated splashViewBinding.
     */
    private val internetBar: LinearLayout by lazy { splashViewBinding.internetBar.linearLayout }
    private val splashImage: ImageView by lazy { splashViewBinding.splashImage }
    /**
     * Marks the app-update activity's result so onActivityResult can tell it apart.
     */
    private val APP_UPDATE_REQUEST_CODE = 1
    private val noLocationPermissionGranted = "No Location Permission Granted"

    private fun loadSplashGif() {
        Glide.with(this).load(R.raw.splash).into(splashImage)
    }

    private fun checkForAppUpdate() {
        startActivityForResult(
            Intent(this, AppUpdateActivity::class.java),
            APP_UPDATE_REQUEST_CODE,
        )
    }

    /**
     * Without fine-location permission the fallback text is written at once. With it, the write
     * happens later in the success callback, and a null location is stored as the no_loc_avl
     * string.
     */
    private fun fetchLastKnownLocation() {
        if (ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // No location permission, store the fallback message instead
            SharedPrefs.getNonDeletingInstance().putString(
                "last_known_location",
                noLocationPermissionGranted,
            )
        } else {
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                saveLastKnownLocation(location)
            }
        }
        SubLoginActivity().finish()
        SubLoginActivity().setResult(Activity.RESULT_OK)
    }

    private fun proceedAfterSplash() {
        // A logged-out user resets the Truecaller flag, opens number login and finishes. A
        // logged-in user gets a start time and continues to initialisation.
        if (!userUtil.isLoggedIn()) {
            SessionManager.setTruecallerLoginShown(false)
            IntentNavigator.openNumberLogin(this)
            finish()
        } else {
            splashStartTime = System.currentTimeMillis()
            initAppIfConnected()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be created before fetchLastKnownLocation, whose null-safe call would otherwise skip
        // the location request.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        registerEventBus()
        // Injection has to precede handleInitialNavigation and proceedAfterSplash, which use
        // appInitializerApiService and userUtil.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        splashViewBinding = SplashBinding.inflate(layoutInflater)
        setContentView(splashViewBinding.root)
        loadSplashGif()
        initPlaceholder()
        fetchLastKnownLocation()

        // Clears the username on a background thread without waiting, so navigation below runs
        // alongside it.
        CoroutineScope(Dispatchers.Default).launch {
            SessionManager.setUsername(null)
        }
        handleInitialNavigation()
    }

    private fun handleInitialNavigation() {
        // When the feature is on, the update check waits for onBrandProfileFetched to report
        // "brand_profile_fetched"; otherwise it starts directly.
        if (DeviceUtils.isFeatureEnabled()) {
            appInitializerApiService.fetchBrandProfile()
        } else {
            checkForAppUpdate()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            // RESULT_CANCELED (0) continues, 1 quits, and 2 relaunches the update check. Any other
            // code, including RESULT_OK (-1), also continues.
            when (resultCode) {
                RESULT_CANCELED -> proceedAfterSplash()
                1 -> finish()
                2 -> checkForAppUpdate()
                else -> proceedAfterSplash()
            }
        }
    }

    private fun trackSplashScreen() {
        AnalyticsHub.userIdentifier = "Splash"
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()

        trackSplashScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    private fun saveLastKnownLocation(location: Location?) {
        if (location != null) {
            // Stored as "latitude,longitude", for example "12.5,77.25".
            val locationString = "${location.latitude},${location.longitude}"
            SharedPrefs.getNonDeletingInstance()
                .putString("last_known_location", locationString)
        } else {
            SharedPrefs.getNonDeletingInstance()
                .putString("last_known_location", getString(R.string.no_loc_avl))
        }
    }

    /**
     * Delivered on the main thread, so the view calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitialisableEvent(event: BaseError) {
        when (event.message) {
            "internet_unavailable" -> {
                internetBar.show()
            }

            "internet_available" -> {
                internetBar.hide()
            }

            "app_initialiser_initialised_success" -> {
                // Initialisation finished while the splash was waiting, so it goes home and then
                // logs the app-open event to Firebase.
                navigateToHome()
                AnalyticsHub.logEvent(
                    AnalyticsKeys.appOpenEvent(),
                    null,
                    AnalyticsHub.AnalyticsService.FIREBASE,
                )
            }
        }
    }

    private fun initPlaceholder() {}

    private fun initAppIfConnected() {
        // Initialisation runs only when navigateOnboarding returns false.
        if (!OnboardingNavigator.navigateOnboarding(this)) {
            this@SplashActivity.initialiseApp()
        }
    }

    private fun initialiseApp() {
        // When already initialised it goes home at once. Otherwise softInit runs in the
        // background, and the "app_initialiser_initialised_success" message handled in
        // onInitialisableEvent leads home.
        if (AppInitialiser.getInstance().isInitialised) {
            navigateToHome()
        } else {
            AnalyticsHub.validateService(
                AnalyticsKeys.appOpenEvent(),
                AnalyticsHub.AnalyticsService.FIREBASE,
            )

            CoroutineScope(Dispatchers.Default).launch {
                AppInitialiser.getInstance().softInit()
            }
        }
    }

    private fun navigateToHome() {
        // Unregisters before leaving so later bus messages don't reach the finishing activity;
        // onDestroy unregisters again.
        unregisterEventBus()
        // Forwards the bundle stored under targeted_intent_bundle, which may be null, to the
        // landing screen.
        activityNavigator.get().openLandingWithBundle(this, intent.getBundleExtra("targeted_intent_bundle"))
        // Clears is_new_user in persistent prefs once the user reaches home.
        SharedPrefs.getNonDeletingInstance().putPersistentBoolean("is_new_user", false)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBrandProfileFetched(event: CachedDataException) {
        // On success the app-update check starts. On a fetch error the fetch is simply repeated,
        // with no limit or delay here.
        when (event.message) {
            "brand_profile_fetched" -> checkForAppUpdate()
            "brand_profile_fetch_error" -> appInitializerApiService.fetchBrandProfile()
        }
    }
}
