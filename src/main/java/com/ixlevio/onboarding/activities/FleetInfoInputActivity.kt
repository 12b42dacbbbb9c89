/*
 * Hosts onboarding input fragments in one container activity. onCreate reads an intent extra
 * naming the tab to show and builds a FragmentSwitcher. The vehicle-type tab is registered on it,
 * and then the named tab is looked up and shown. Back presses are logged when the fleet-size
 * fragment is found.
 */
package com.ixlevio.onboarding.activities

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyThemeStatusBar
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.onboarding.fragments.FleetSizeFragment
import com.ixlevio.onboarding.fragments.VehicleTypeFragment
import javax.inject.Inject

class FleetInfoInputActivity : BaseActivity() {
    private var fragmentHelper: FragmentSwitcher? = null

    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Injection runs during construction, so activityNavigator is already set when onCreate runs.
     */
    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_input)
        // The extra may be absent, in which case null is passed on to the tab lookup.
        showUserInputFragment(intent.getStringExtra("onboarding_user_input_frag"))
    }

    /**
     * The window flag is needed for statusBarColor to take effect, and both run only on Lollipop
     * and later. The theme helper runs on every version.
     */
    fun applyStatusBarColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
        applyThemeStatusBar(this)
    }

    private fun showUserInputFragment(fragment: String?) {
        fragmentHelper = FragmentSwitcher(supportFragmentManager, "onboarding_user_input_frag")
        val selectVehicleFragInstance = VehicleTypeFragment.getInstance()
        // The vehicle-type tab is registered only while that instance is not attached.
        if (!selectVehicleFragInstance.isAdded) {
            fragmentHelper?.addTab("frag_vehicle_type", R.string.please_select_vehicle_type) { selectVehicleFragInstance }
        }
        // If the lookup returns null, the safe call skips show and nothing is placed in
        // frame_container.
        val mytab = fragmentHelper?.findTab(fragment)
        mytab?.show(R.id.frame_container, false)
    }

    override fun onBackPressed() {
        // Nothing is logged when the switcher is null, no fragment has this tag, or it is another
        // type. Default back handling always follows.
        val fragment = fragmentHelper?.fragmentManager?.findFragmentByTag("frag_fleet_size")
        if (fragment is FleetSizeFragment) {
            AnalyticsLogger.logEvent("Fleet_size_back")
        }
        super.onBackPressed()
    }
}
