/*
 * Hosts the add/edit driver screen. The driver passed in arguments picks the title and mode, and
 * once the fragment is started it builds two phone-number controllers and a DriverFormController
 * over the same binding. It listens on the event bus for DriverEvent messages. It opens the
 * vehicle list when the form asks, finishes the activity after a successful create, update or
 * vehicle change, and toasts the payload on failure. Time between onStart and onStop is logged as
 * a close event, and onDestroy ends both bus subscriptions and drops the controllers.
 */
package com.ixlevio.drivers.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import com.ixlevio.binding.FragmentEditDriversBinding
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.model.base.DriverModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditDriverFragment : LegacyBaseFragment() {
    private lateinit var binding: FragmentEditDriversBinding
    private var driverModel: DriverModel? = null
    private var driverFormController: DriverFormController? = null
    private var driverPhoneController: PhoneNumberController? = null
    private var guarantorPhoneController: PhoneNumberController? = null
    @Inject
    lateinit var activityNavigator: IntentNavigator
    /**
     * Set in onStart and read in onStop, so each started period is measured on its own.
     */
    private var startTimeMillis = 0L

    /**
     * Messages not listed are ignored. Failure payloads must be a String or null and the selection
     * payload a Long or null, otherwise the casts throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driversEventBus: DriverEvent) {
        when (driversEventBus.message) {
            "select_vehicle_for_first_time" -> {
                activityNavigator.openDashboardVehicleList(activity, null, true)
            }
            "select_vehicle_not_for_first_time" -> {
                activityNavigator.openDashboardVehicleList(
                    activity,
                    driversEventBus.`object` as Long?, true
                )
            }
            "create_driver_success" -> {
                activity?.finish()
            }
            "update_driver_success" -> {
                activity?.finish()
            }
            "create_driver_failure" -> {
                ToastUtils.showToast(driversEventBus.`object` as String?)
            }
            "update_driver_failure" -> {
                ToastUtils.showToast(driversEventBus.`object` as String?)
            }
            "change_vehicle_success" -> {
                activity?.finish()
            }
            "change_vehicle_failure" -> {
                ToastUtils.showToast(driversEventBus.`object` as String?)
            }
        }
    }

    /**
     * Picks the add or edit close key depending on whether a driver was passed, and logs it with
     * the elapsed time. It then overwrites AnalyticsHub.userIdentifier with the screen name, so
     * the logged identifier is the value held before this call. Example: started at 10000 ms and
     * stopped at 25000 ms logs TIME_SPENT as 15000.
     */
    private fun logScreenTime() {
        var eventAddOrEdit = AnalyticsKeys.ADD_DRIVER_CLOSE
        var eventName = "Add Driver"
        if (driverModel != null) {
            eventAddOrEdit = AnalyticsKeys.EDIT_DRIVER_CLOSE
            eventName = "Edit Driver"
        }
        AnalyticsEvents.logEventWithOptionalProps(
            eventAddOrEdit,
            AnalyticsHub.userIdentifier, EventProperties()
                .putLong(AnalyticsKeys.TIME_SPENT, System.currentTimeMillis() - startTimeMillis)
        )
        AnalyticsHub.userIdentifier = eventName
    }

    //////////////////////////////////
    // LIFECYCLE METHODS
    /////////////////////////////////

    override fun setupController(view: View) {
        super.setupController(view)
        // A missing or null "driver_model" argument means add mode. This is the same key that
        // createFragment writes.
        driverModel = arguments?.getParcelable("driver_model")
        driverModel?.let { setTitle(getString(R.string.edit_driver)) } ?: kotlin.run {
            setTitle(getString(R.string.add_driver))
        }
        // The controllers are built only once the lifecycle reaches STARTED, so
        // driverFormController stays null until then. onDestroy's null-safe calls cope with a
        // fragment destroyed before that point.
        lifecycleScope.launchWhenStarted {

            val driverPhoneRoot =
                binding.driverPhoneNumber.root
            driverPhoneController =
                PhoneNumberController(
                    childFragmentManager,
                    driverModel?.phoneNumber,
                    driverModel?.driverCountryCode,
                    R.string.phone_number_title,
                    driverPhoneRoot,
                )
            // Adding it as an observer lets the phone controller follow this fragment's lifecycle
            // events.
            driverPhoneController?.let {
                lifecycle.addObserver(it)
            }

            val guarantorPhoneRoot =
                binding.guarantorPhoneNumber.root
            guarantorPhoneController =
                PhoneNumberController(
                    childFragmentManager,
                    driverModel?.guarantorPhoneNumebr,
                    driverModel?.guarantorCountryCode,
                    R.string.guarantor_phone_number_optional,
                    guarantorPhoneRoot,
                )
            guarantorPhoneController?.let {
                lifecycle.addObserver(it)
            }

            // Both phone controllers were assigned just above in the same block, so the elvis
            // returns are not taken. The form controller registers itself on the bus in its own
            // init.
            driverFormController = DriverFormController(
                binding,
                driverModel,
                driverPhoneController ?: return@launchWhenStarted,
                guarantorPhoneController ?: return@launchWhenStarted
            )
        }
    }

    /**
     * Reads the lateinit binding, so it must not be called before onCreateView assigns it.
     */
    override fun getBindingRootView(): View? {
        return binding.root
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Registered here and unregistered only in onDestroy, so events still arrive while the
        // fragment is stopped.
        registerEventBus(this)
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        // binding is assigned before setupUI is called, so getBindingRootView works from that
        // point on.
        binding = FragmentEditDriversBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.fragment_edit_drivers)
    }

    /**
     * Unregisters the form controller first, then clears the references. The fragment's own
     * subscription ends last.
     */
    override fun onDestroy() {
        super.onDestroy()
        driverFormController?.unregisterBus()
        driverFormController = null
        guarantorPhoneController = null
        driverPhoneController = null
        unregisterEventBus(this)
    }

    override fun initSearch(searchView: SearchView) {}

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Every stop logs one close event, so a screen stopped twice logs twice, each with its own
     * elapsed time.
     */
    override fun onStop() {
        super.onStop()
        logScreenTime()
    }

    companion object {

        /**
         * A null model is stored as-is and opens the screen in add mode.
         */
        @JvmStatic
        fun newInstance(model: DriverModel?) = createFragment(model)
        private fun createFragment(model: DriverModel?): EditDriverFragment {
            val fragment = EditDriverFragment()
            val args = Bundle()
            args.putParcelable("driver_model", model)
            fragment.arguments = args
            return fragment
        }
    }
}
