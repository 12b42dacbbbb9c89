/*
 * Shows the driver list screen and routes user actions to navigation, search and analytics. It is
 * registered on the EventBus from onCreateView until onDestroyView. While registered, it turns
 * DriverEvent messages into IntentNavigator calls and a finalised VehicleNameEvent into a driver
 * assignment on the DriverListHolder presenter. The presenter is built in setupController from the
 * view binding and whatever SearchView is known by then, and initSearch attaches a SearchView that
 * arrives later. Expanding the search action filters the list, collapsing it triggers a full
 * refetch, and onStart and onStop bracket a screen-time measurement that is logged to analytics.
 */
package com.ixlevio.drivers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.binding.FragmentDriversBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyThemeActionBarColor
import com.ixlevio.core.helper.applyThemeActionBarTint
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.drivers.card.DriverListHolder
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.vehicle1.name.event.VehicleNameEvent
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class DriversFragment : LegacyBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(title: String?): DriversFragment {
            val driversFragment = DriversFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            driversFragment.arguments = bundle
            return driversFragment
        }
    }

    @Inject
    lateinit var activityNavigator: IntentNavigator
    /**
     * Set in onCreateView, so getBindingRootView throws UninitializedPropertyAccessException if it
     * is called earlier.
     */
    private lateinit var binding: FragmentDriversBinding
    private var searchView: SearchView? = null

    /**
     * Null before setupController and after onDestroyView; every use goes through ?. so calls made
     * in those windows are skipped.
     */
    private var presenter: DriverListHolder? = null
    /**
     * Captured in onPrepareOptionsMenu; until then the expand and collapse handlers leave the menu
     * untouched.
     */
    private var menu: Menu? = null
    override fun getBindingRootView() = binding.root

    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        // Covers a presenter that already exists; otherwise setupController passes this stored
        // view to the new presenter.
        presenter?.attachSearchView(searchView)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection runs before event registration so activityNavigator is set before any
        // subscriber method can use it.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        setHasOptionsMenu(true)
        // Pairs with unregisterEventBus in onDestroyView, so events are received only while the
        // view exists.
        registerEventBus(this)
        binding = FragmentDriversBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_drivers)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released and nulled before unregistering, so an event arriving in
        // between finds presenter null and assigns nothing.
        presenter?.onDestroy()
        presenter = null
        unregisterEventBus(this)
    }


    @Subscribe
    fun onEventReceived(driversEventBus: DriverEvent) {
        // Each message expects a payload of one type: a DriverModel or null to edit, a Long id for
        // the vehicle list, or a phone number String; any other message is ignored.
        when (driversEventBus.message) {
            "open_add_driver" -> activityNavigator.openDriverEdit(
                baseActivity,
                driversEventBus.`object` as DriverModel?
            )
            "open_verify_vehicle" -> activityNavigator.openDrivingLicenseWeb(
                baseActivity,
                getString(R.string.parivahan_url),
                getString(R.string.verify_driver)
            )
            "open_select_vehicle" -> activityNavigator.openDashboardVehicleList(
                baseActivity,
                driversEventBus.`object` as Long?,
                false
            )
            "make_a_call" -> activityNavigator.dialNumber(
                baseActivity,
                driversEventBus.`object` as String?
            )
        }
    }

    @Subscribe
    fun onEventReceivedFromFrag(vehicleNameListEventBus: VehicleNameEvent) {
        when (vehicleNameListEventBus.message) {
            "vehicle_name_finalised" -> presenter?.assignDriver(vehicleNameListEventBus.`object` as Long)
        }
    }


    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            activity.applyThemeActionBarColor()
        }
        // Collapsing refetches the full list and restores the first menu item, which was hidden
        // while the search was open, along with the feature-gated verify item.
        presenter?.fetchDriverList()
        menu?.getItem(0)?.isVisible = true
        menu?.findItem(R.id.verify_driver)
            ?.setVisible(FeatureGatingManager.getInstance().isFeatureEnabled("general_verify_driver"))
    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            activity.applyThemeActionBarTint()
        }
        // Expanding the search starts from an empty filter and hides the first menu item while the
        // field is open.
        presenter?.filterDrivers("")
        menu?.getItem(0)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                val searchView = item.actionView as SearchView
                // Lifts the SearchView width limit so the field can take the whole toolbar width.
                searchView.maxWidth = Int.MAX_VALUE
                searchView.apply {
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    findViewById<AppCompatImageView>(R.id.search_close_btn).setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_search_close_black)
                    )
                }
                // Keeps the field expanded rather than iconified, and the next call removes the
                // magnifier drawable shown inside it.
                searchView.setIconifiedByDefault(false)
                searchView.findViewById<ImageView>(R.id.search_mag_icon)
                    .setImageDrawable(null)
                AnalyticsLogger.logEvent("Manage_Drivers_Search")
                AnalyticsEvents.logValueEvent("Manage Driver Detail")
            }


            R.id.verify_driver -> {
                AnalyticsLogger.logEvent("Manage_Drivers_Verify_Drivers")
                activityNavigator.openDrivingLicenseWeb(
                    baseActivity,
                    getString(R.string.parivahan_url),
                    getString(R.string.verify_driver)
                )
            }
        }
        // Returns true for every item, including ids not handled above, so no item is passed on to
        // other handlers.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        this.menu = menu
        menu.findItem(R.id.verify_driver)
            .setVisible(FeatureGatingManager.getInstance().isFeatureEnabled("general_verify_driver"))
    }

    /**
     * Wall-clock milliseconds recorded in onStart; it stays 0 until the first start.
     */
    private var screenStartTime: Long = 0

    override fun onStart() {
        super.onStart()
        screenStartTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        trackScreenTime()
    }

    private fun trackScreenTime() {

        // Elapsed time in milliseconds; for example, a start at 1,000 and a stop at 61,000 give
        // 60,000.
        val timeSpentInScreen = System.currentTimeMillis() - screenStartTime
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsKeys.SCREEN_TIME,
            AnalyticsHub.userIdentifier,
            properties = EventProperties()
                .putLong(AnalyticsKeys.SCREEN_TIME_SPENT, timeSpentInScreen)
        )
        // Changed only after logging, so the event above carries the identifier that was current
        // before "Drivers" is set.
        AnalyticsHub.changeUserIdentifier("Drivers")

    }

    override fun setupController(view: View) {
        setTitle(getString(R.string.drivers_title))

        // searchView may still be null here; in that case initSearch attaches it to the presenter
        // later.
        presenter = DriverListHolder(
            binding,
            searchView
        )
        presenter?.createProgressDialog(requireContext())
    }

    override fun getScreenName(): String {
        return "Manage_Driver"
    }
}
