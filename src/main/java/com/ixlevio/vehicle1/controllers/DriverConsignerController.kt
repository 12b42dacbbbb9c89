/*
 * Drives an expandable card that shows a vehicle's driver and active duty company, choosing what
 * to show from the driver and consigner read/write permissions. bindVehicle loads the vehicle,
 * driver and duty from in-memory data managers and redraws both sections. Click handlers navigate,
 * dial, open the company picker or toggle the detail panel, and each logs an analytics event.
 * Driver changes arrive asynchronously as EventBus messages that update the cached driver and id.
 * The owner must add this as a lifecycle observer so that ON_CREATE registers it and the picker
 * with the bus and ON_DESTROY unregisters them.
 */
package com.ixlevio.vehicle1.controllers

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevio.R
import com.ixlevio.binding.DriverConsignersBinding
import com.ixlevio.cards.service.CardService
import com.ixlevio.common.manager.data.DriverDataManager
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.animateExpand
import com.ixlevio.core.helper.animateRotation
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.drivers.data.DriversRepository
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.vehicle1.analytics.AnalyticsTracker
import com.ixlevio.vehicle1.consigner.CompanyPicker
import com.ixlevio.vehicle1.duty.model.Company
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Built from an inflater alone. Dependencies are field-injected, so the three injected fields are
 * usable only after the first init block has run.
 */
class DriverConsignerController(private val inflater: LayoutInflater) : LifecycleObserver {

    @Inject
    lateinit var driversHttpApiService: DriversRepository

    @Inject
    lateinit var activityNavigator: IntentNavigator

    @Inject
    lateinit var cardsService: CardService

    val root: View get() = binding.root

    /**
     * Inflated before both init blocks run, so binding.root.context is ready for them.
     */
    private val binding = DriverConsignersBinding.inflate(inflater)

    init {
        // Fills the @Inject fields. Nothing that uses them may run before this block.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    /**
     * Filled by bindVehicle and the event handlers. hasDriver is recomputed only in bindVehicle.
     */
    private var driver: DriverModel? = null
    private var hasDriver: Boolean = false
    private var vehicleId: Long? = null
    private var driverId: Long? = null
    private var activeDuty: Company? = null
    /**
     * Its null initializer runs before the second init block, which then assigns the picker.
     * Moving this declaration below that block would reset the picker to null.
     */
    private var companyPicker: CompanyPicker? = null

    /**
     * Passes the cached driverId as it stands, which may be null or the 0 set after a removal.
     */
    private fun navigateToDriverSelection(openDutyAssignment: Boolean) {
        activityNavigator.openVehicleAssetWithDriver(
            binding.root.context,
            openDutyAssignment,
            driverId
        )
    }

    init {
        // A company chosen in the picker comes back through onCompanySelected, which stores it and
        // redraws the duty section.
        companyPicker = CompanyPicker(binding.root.context) { company ->
            onCompanySelected(company)
        }

        bindClickListeners()
    }

    private fun onHeaderClick(view: View) {
        toggleDetails()
    }

    private fun onExpandClick(view: View) {
        toggleDetails()
    }

    private fun onCallDriverClick(view: View) {
        callDriver()
    }

    private fun onAssignDutyClick(view: View) {
        assignDuty()
    }

    private fun onEndDutyClick(view: View) {
        endDuty()
    }

    private fun onDriverAssignClick(view: View) {
        openDriverAssignment()
    }

    private fun onCompanyPickerClick(view: View) {
        openCompanyPicker()
    }

    private fun bindClickListeners() {
        // The header button and the label both toggle the panel. The change-driver button runs
        // assignDuty, which opens driver selection with duty assignment enabled.
        binding.ibExpandCollapse.setOnClickListener(::onHeaderClick)

        binding.tvDriveConsigner.setOnClickListener(::onExpandClick)

        binding.ibCallDriver.setOnClickListener(::onCallDriverClick)

        binding.ibChangeDriver.setOnClickListener(::onAssignDutyClick)

        binding.endDutyTv.setOnClickListener(::onEndDutyClick)

        binding.tvAssignDriverInactive.setOnClickListener(::onDriverAssignClick)

        binding.tvAssignDutyInactive.setOnClickListener(::onCompanyPickerClick)
    }

    private fun showCompanyName() {
        binding.tvCompanyName.text = activeDuty?.name
    }

    private fun updateDriveConsignerText() {
        /*If user has read permission for both duty and driver then display 'Driver and consignor'
        * otherwise for only duty set display replace driver string with 'Consignor' */
        val textId = if (PermissionsManager.getConsignerPermissions()?.isReadable == true &&
            PermissionsManager.getDriverPermissions()?.isReadable == true
        ) {
            R.string.driver_and_consignor
        } else if (PermissionsManager.getConsignerPermissions()?.isReadable == true) {
            R.string.consignor
        } else {
            // Reached whenever consigner read permission is missing, whatever the driver
            // permission is.
            R.string.driver
        }
        binding.tvDriveConsigner.text = binding.root.context.getString(textId)
    }

    private fun showActiveDriver() {
        binding.tvAssignDriverInactive.hide()
        binding.rlAssignDriverActive.show()
        binding.tvDriverName.text = driver?.name
    }

    private fun showActiveDuty() {
        if (binding.tvAssignDutyInactive != null) {
            binding.tvAssignDutyInactive.hide()
        }

        if (binding.viewDriverConsignerDivider != null) {
            binding.viewDriverConsignerDivider.show()
        }

        if (binding.rlAssignDutyActive != null) {
            binding.rlAssignDutyActive.show()
        }

        showCompanyName()

        // The end-duty action shows only with consigner write permission. A null permission object
        // counts as no permission.
        val canEndDuty = PermissionsManager.getConsignerPermissions()?.isWritable == true

        if (canEndDuty) {
            binding.endDutyTv.show()
        } else {
            binding.endDutyTv.hide()
        }
    }

    private fun showDriverInactive() {
        binding.tvAssignDriverInactive.show()
        binding.rlAssignDriverActive.hide()
    }

    private fun showDutyInactive() {
        binding.tvAssignDutyInactive.show()
        binding.rlAssignDutyActive.hide()
    }

    private fun onCompanySelected(company: Company) {
        setActiveDuty(company)
        updateDutySection()

        // Expands the panel without rotating the header arrow, unlike showDetails.
        binding.driverConsignerLayout.animateExpand(true)
    }

    private fun openDriverAssignment() {
        navigateToDriverSelection(openDutyAssignment = false)

        AnalyticsTracker.trackScreenEvent(
            AnalyticsConstants.driverAssignmentEvent(),
            "Live View"
        )
    }

    private fun openCompanyPicker() {
        companyPicker?.open()

        AnalyticsTracker.trackScreenEvent(
            AnalyticsConstants.companyPickerEvent(),
            "Live View"
        )
    }

    private fun callDriver() {
        // The phone number is passed unchecked and is null when no driver is loaded.
        activityNavigator.dialNumber(binding.root.context, driver?.phoneNumber)

        AnalyticsTracker.trackScreenEvent(
            AnalyticsConstants.callDriverEvent(),
            "Live View"
        )
    }

    private fun assignDuty() {
        // Logged before the permission check, so the event is recorded even when access is
        // refused.
        AnalyticsTracker.trackScreenEvent(
            AnalyticsConstants.assignDutyEvent(),
            "Live View"
        )

        // This path is gated by driver write permission, not consigner permission.
        if (PermissionsManager.getDriverPermissions()?.isWritable == true) {
            navigateToDriverSelection(openDutyAssignment = true)
        } else {
            ToastUtils.showShortToast(binding.root.context.resources?.getString(R.string.you_do_not_have_permission))
        }
    }

    private fun hideDetails() {
        binding.driverConsignerLayout.animateExpand(false)
        binding.ibExpandCollapse.animateRotation(180f, 0f)
    }

    private fun updateDriverSection() {
        val canShowDriver = PermissionsManager.getDriverPermissions()?.isReadable == true

        // Without driver read permission, both the active and the inactive views are hidden,
        // whatever hasDriver says.
        if (canShowDriver) {
            if (hasDriver) {
                showActiveDriver()
            } else {
                showDriverInactive()
            }
        } else {
            hideDriverSection()
        }
    }

    private fun updateDutySection() {
        val canShowDuty = PermissionsManager.getConsignerPermissions()?.isReadable == true

        if (canShowDuty) {
            // A duty counts only if its name has non-blank text. For example, a company named " "
            // is treated as no duty.
            val hasDuty = !activeDuty?.name.isNullOrBlank()

            if (hasDuty) {
                showActiveDuty()
            } else {
                // With no duty, only users who may write consigner data see the assign prompt.
                // Read-only users see the section hidden.
                val canAssignDuty = PermissionsManager.getConsignerPermissions()?.isWritable == true

                if (canAssignDuty) {
                    showDutyInactive()
                } else {
                    hideDutySection()
                }
            }
        } else {
            hideDutySection()
        }
    }

    private fun endDuty() {
        // Redraws nothing itself. Any visible change comes from what the picker does on clear.
        companyPicker?.clear()

        AnalyticsTracker.trackScreenEvent(
            AnalyticsConstants.endDutyEvent(),
            "Live View"
        )
    }

    private fun showDetails() {
        binding.driverConsignerLayout.animateExpand(true)
        binding.ibExpandCollapse.animateRotation(0f, 180f)
    }

    /**
     * The panel's current visibility sets the direction. The chosen direction is then logged to
     * Flurry along with the screen name.
     */
    private fun toggleDetails() {
        var type = ""
        if (binding.driverConsignerLayout.visibility == View.VISIBLE) {
            hideDetails()
            type = AnalyticsConstants.hideDetailsEvent()
        } else {
            showDetails()
            type = AnalyticsConstants.showDetailsEvent()
        }
        AnalyticsHub.logEvent(
            AnalyticsConstants.toggleEvent(),
            EventProperties().putString(
                AnalyticsConstants.toggleKey(),
                type
            ).putString(AnalyticsConstants.screenKey(), "Live View"),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    private fun hideDriverSection() {
        binding.tvAssignDriverInactive.hide()
        binding.rlAssignDriverActive.hide()
    }

    private fun hideDutySection() {
        binding.tvAssignDutyInactive.hide()
        binding.viewDriverConsignerDivider.hide()
        if (binding.rlAssignDutyActive != null) {
            binding.rlAssignDutyActive.hide()
        }
    }

    /**
     * Stores the company without redrawing. bindVehicle later overwrites it with the vehicle's own
     * activeDuty.
     */
    fun setActiveDuty(company: Company?) {
        activeDuty = company
    }

    /**
     * If the vehicle or driver is missing, the ids and the driver stay null, so hasDriver is false
     * and the inactive or hidden states show.
     */
    fun bindVehicle(vehicleId: Long) {
        val vehicle = VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)
        this.vehicleId = vehicleId
        driverId = vehicle?.driver
        activeDuty = vehicle?.activeDuty
        driver = driverId?.let {
            DriverDataManager.getInstance().getDriverById(it)
        }

        // Keeps the picker pointed at the vehicle whose duty is shown.
        companyPicker?.setVehicleId(vehicleId)

        // For example, a vehicle with driver id 7 that the driver manager does not know yields
        // hasDriver false.
        hasDriver = driverId != null && driver != null

        // Rebinding collapses an open panel and resets the arrow.
        if (binding.driverConsignerLayout.visibility == View.VISIBLE) {
            hideDetails()
        }

        updateDriverSection()
        updateDutySection()
        // The label is recomputed last, from the current permissions.
        updateDriveConsignerText()
    }

    /**
     * Changes only the id. The shown driver and hasDriver keep their values.
     */
    fun setDriverId(id: Long?) {
        this.driverId = id
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDriversEvent(event: DriverManagerNotifier) {
        // Matched on fixed message strings. Any other message is ignored.
        when (event.message) {
            "notify_single_driver_updated_success" -> {
                // A null payload clears driver, skips the block below and leaves the view
                // unchanged.
                driver = event.`object` as DriverModel?
                driver?.let {
                    setDriverId(it.uniqueId.toLong())
                    // Switches to the active view without rechecking driver read permission.
                    showActiveDriver()
                    binding.driverConsignerLayout.animateExpand(true)
                }
            }
            "notify_single_driver_updated_failure" -> {
                // Hides both driver views, including the assign prompt.
                hideDriverSection()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetDriverModel(driversEventBus: DriverEvent) {
        when (driversEventBus.message) {
            "Select_driver" -> {
                val driverId = driversEventBus.`object` as Long?
                if (driverId == -1L) {
                    // Both ids come from the cached driver, so with no driver loaded the request
                    // carries nulls.
                    val vid = driver?.vehicleId
                    val did = driver?.uniqueId?.toLong()
                    val requestBody = ChangeDriverRequest(did)
                    driversHttpApiService.removeDriver(vid, requestBody)
                } else {
                    AnalyticsLogger.logEvent("Veh_Passbook_Change_Driver")
                    // With a driver loaded, its own vehicleId is used. Otherwise the vehicle id
                    // from bindVehicle is used.
                    if (driver != null) {
                        val requestBody = ChangeDriverRequest(driverId)
                        driversHttpApiService.changeVehicle(driver?.vehicleId, requestBody)
                    } else {
                        val requestBody = ChangeDriverRequest(driverId)
                        driversHttpApiService.changeVehicle(vehicleId, requestBody);
                    }
                }
            }

            "change_vehicle_success" -> {
                // The payload becomes the cached driver id before the fetch is requested with it.
                driverId = driversEventBus.`object` as Long?
                driversHttpApiService.fetchDriver(driverId)
            }

            "remove_driver_success" -> {
                // The id becomes 0 rather than null, and driver and hasDriver keep their old
                // values.
                driverId = 0
                showDriverInactive()
                binding.driverConsignerLayout.animateExpand(true)
            }

            "remove_driver_failure" -> {
                val message = driversEventBus.`object` as String
                ToastUtils.showShortToast(message)
            }

            else -> {

            }
        }
    }

    /**
     * Runs only if this object is added to a lifecycle. The picker registers alongside the
     * controller.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        EventBus.getDefault().register(this)
        companyPicker?.register()
    }

    /**
     * Mirrors registration so that neither this controller nor the picker stays subscribed after
     * the owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
        companyPicker?.unregister()
    }
}
