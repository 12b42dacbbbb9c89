/*
 * Hosts one report screen picked from a fixed set of report types, each registered with a
 * FragmentSwitcher under a string key, a title resource and a factory lambda. Once the layout is
 * bound, onViewBound builds the switcher and registers every tab. It then asks the switcher which
 * tab the launching Intent selects, sets the toolbar title from that tab and shows its fragment in
 * the frame layout. Every factory reads a Long extra from the Intent under the same key as its tab
 * and passes that id to its report fragment. The activity also measures how long it stays started
 * and passes activity results on to its fragments.
 */
package com.ixlevio.reports.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.initialiser.RatingManager
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.reports.asset.fragment.AssetReportFragment
import com.ixlevio.reports.layoutmanager.MovementReportFragment
import com.ixlevio.reporting.obd.ObdFuelReportFragment
import com.ixlevio.reports.hourly.HourlyReportFragment
import com.ixlevio.reports.input.InputReportFragment
import com.ixlevio.reports.speed.SpeedReportFragment
import com.ixlevio.reports.stoppage.StoppageReportController

class SubReportActivity : BaseLocoActivity() {

    companion object

    /**
     * Built in setupReportTabs and set back to null in onDestroy, so it is null before the view is
     * bound and after destruction.
     */
    private var reportTabs: FragmentSwitcher? = null
    /**
     * Key of the tab chosen from the launching Intent, assigned in setupReportTabs.
     */
    private var reportKey: String? = null
    /**
     * Wall-clock time of the latest onStart, which onStop subtracts to get how long the screen was
     * started.
     */
    private var startTimeMillis: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewAndBind(R.layout.activity_subreport, R.id.parent_coordinator_layout)
    }

    private fun setupReportTabs(intent: Intent) {
        // The string given with the fragment manager is the engine report key, which is also
        // registered as a tab below.
        reportTabs = FragmentSwitcher(supportFragmentManager, "engine_report")
        reportTabs?.run {
            // Registration runs first so that getTab, called on the next line, sees the full set
            // of tabs.
            setupDetailsFragments(this, intent)
            val fragment = getTab(intent)
            setupToolbar(title = getString(fragment.titleResId), showBack = true)
            // getTab is called a second time with the same Intent, this time to read the key of
            // the chosen tab.
            reportKey = getTab(intent).key
            fragment.show(R.id.subreport_frame_layout, false)
        }

    }

    /**
     * Registers twelve tabs on switcher. At its one call site the receiver and the switcher
     * parameter are the same object, and the body uses switcher. Each fragment is built in a
     * lambda, so it is created only when the switcher calls that lambda, not when the tab is
     * registered.
     */
    private fun FragmentSwitcher.setupDetailsFragments(
        switcher: FragmentSwitcher,
        intent: Intent
    ) {
        switcher.run {
            addTab("compressor_report", R.string.title_compressor_report) {
                compressorReportFragment(intent)
            }
            addTab("door_report", R.string.title_door_report) {
                doorReportFragment(intent)
            }
            addTab("drum_report", R.string.title_drum_report) {
                drumReportFragment(intent)
            }
            addTab("ac_report", R.string.title_ac_report) {
                acReportFragment(intent)
            }
            // The engine_report key is shown with the ignition title resource.
            addTab("engine_report", R.string.title_ignition_report) {
                engineReportFragment(intent)
            }
            addTab(
                "speed_report",
                R.string.title_speed_report,
                callable = { speedReportFragment(intent) }
            )
            addTab(
                "hourly_report",
                R.string.title_hourly_report,
                callable = { hourlyReportFragment(intent) }
            )
            addTab(
                "stoppage_report",
                R.string.title_stoppage_report,
                callable = { stoppageReportFragment(intent) }
            )
            addTab(
                "movement_report",
                R.string.title_movement_report,
                callable = { movementReportFragment(intent) }
            )
            addTab(
                "fuel_report",
                R.string.title_fuel_report,
                callable = { fuelReportFragment(intent) }
            )
            addTab(
                "temperature_report",
                R.string.title_temperature_report,
                callable = { temperatureReportFragment(intent) }
            )

            addTab(
                "obd_fuel_report",
                R.string.title_obd_report,
                callable = { obdFuelReportFragment(intent) }
            )
        }
    }

    /**
     * Example: an Intent with extra compressor_report = 17 gives
     * InputReportFragment.newInstance("compressor_report", 17). Without the extra, the id passed
     * is 0.
     */
    private fun compressorReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "compressor_report"
        return InputReportFragment.newInstance(
            analyticsScreenName,
            intent.getLongExtra(analyticsScreenName, 0)
        )
    }

    private fun doorReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "door_report"
        return InputReportFragment.newInstance(
            analyticsScreenName,
            intent.getLongExtra(analyticsScreenName, 0)
        )
    }

    /**
     * Temperature and fuel both use AssetReportFragment and are told apart by the screen name
     * passed as the second argument.
     */
    private fun temperatureReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "temperature_report"
        return AssetReportFragment.newInstance(intent.getLongExtra(analyticsScreenName, 0), analyticsScreenName)
    }

    private fun obdFuelReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "obd_fuel_report"
        return ObdFuelReportFragment.newInstance(intent.getLongExtra(analyticsScreenName, 0))
    }

    private fun drumReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "drum_report"
        return InputReportFragment.newInstance(
            analyticsScreenName,
            intent.getLongExtra(analyticsScreenName, 0)
        )
    }

    private fun acReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "ac_report"
        return InputReportFragment.newInstance(
            analyticsScreenName,
            intent.getLongExtra(analyticsScreenName, 0)
        )
    }

    /**
     * Follows the same pattern as the compressor, door, drum and ac factories: one string serves
     * as both the screen name and the extra key.
     */
    private fun engineReportFragment(intent: Intent): Fragment {
        val screenName = "engine_report"
        return InputReportFragment.newInstance(screenName, intent.getLongExtra(screenName, 0))
    }

    /**
     * The speed, hourly, stoppage, movement and OBD fuel factories pass only the id, with no
     * screen name.
     */
    private fun speedReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "speed_report"
        return SpeedReportFragment.newInstance(intent.getLongExtra(analyticsScreenName, 0))
    }

    private fun hourlyReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "hourly_report"
        return HourlyReportFragment.newInstance(intent.getLongExtra(analyticsScreenName, 0))
    }

    private fun stoppageReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "stoppage_report"
        return StoppageReportController.newInstance(intent.getLongExtra(analyticsScreenName, 0))
    }

    private fun movementReportFragment(intent: Intent): Fragment {
        val analyticsScreenName = "movement_report"
        return MovementReportFragment.newInstance(intent.getLongExtra(analyticsScreenName, 0))
    }

    private fun fuelReportFragment(intent: Intent): Fragment {
        val screenName = "fuel_report"
        return AssetReportFragment.newInstance(intent.getLongExtra(screenName, 0), screenName)
    }

    override fun onViewBound(view: View) {
        // Builds the tabs from the Intent the activity was started with.
        setupReportTabs(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the switcher reference so it is not held after the activity is destroyed.
        reportTabs = null
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        val now = System.currentTimeMillis()
        val difference = now - startTimeMillis

        // Example: onStart at 10000 ms and onStop at 80000 ms give a difference of 70000 ms. The
        // screen is recorded only if that is strictly greater than TimeUtils.ONE_MINUTE.
        if (difference > TimeUtils.ONE_MINUTE) {
            RatingManager.recordScreen("LANDING")
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment currently held by the support fragment manager receives the result,
        // whatever its request code, so each fragment has to ignore codes it did not start.
        val reportFragmentTags = supportFragmentManager.fragments
        reportFragmentTags.iterator().forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
