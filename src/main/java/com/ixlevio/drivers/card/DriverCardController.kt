/*
 * Drives a driver details card: setDriver stores the chosen driver and fills the name, phone,
 * licence, guarantor, vehicle and document-indicator views from it. Click handlers do not change
 * data themselves; they post DriverEvent messages on the default EventBus (edit, select vehicle,
 * call), or open document navigation through the injected navigator with a Bundle describing the
 * driver. Write and assign permissions from PermissionsManager decide which actions are shown,
 * enabled or answered with a "no permission" toast. The document indicator is refreshed
 * asynchronously on the main dispatcher, both on each bind and after the document icon is tapped.
 */
package com.ixlevio.drivers.card

import android.os.Bundle
import android.view.View
import com.ixlevio.R
import com.ixlevio.binding.DriverDetailsBinding
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.documents.DocumentDataManager
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.menu.ViewVersions
import com.ixlevio.permissions.PermissionsManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DriverCardController(val binding: DriverDetailsBinding) {
    private val context = binding.root.context
    /**
     * Created once and shared, so the same listener instance is passed both to setOnClickListener
     * and to setClickEnabled in bindVehicle.
     */
    private val clickListener by lazy {
        View.OnClickListener {
            openSelectVehicle()
        }
    }
    /**
     * Stays null until setDriver is called; until then every handler posts events and bundle
     * values carrying null.
     */
    private var selectedDriver: DriverModel? = null

    init {
        // Injection fills activityNavigator, which the documents click handler reads, so it runs
        // before any listener is attached.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        bindListeners()
    }

    /**
     * Safe to call repeatedly; each call rebinds every view from the new driver, and passing null
     * shows an empty card.
     */
    fun setDriver(driver: DriverModel?) {
        selectedDriver = driver
        bindDriver()
    }

    private fun bindListeners() {
        binding.callDriverButton.setOnClickListener {
            callDriver()
        }
        binding.assignVehicleTv.setOnClickListener(clickListener)
        // Evaluated once when the controller is built, so a later permission change does not alter
        // the icon's visibility until a new controller exists.
        binding.editDetailIv.applyVisibility(PermissionsManager.getDriverPermissions()?.isWritable == true)
        binding.editDetailIv.setOnClickListener {
            AnalyticsLogger.logEvent("Manage_Drivers_Edit")
            // The permission is checked again at click time, so a tap only opens the editor if
            // write access holds at that moment.
            if (PermissionsManager.getDriverPermissions()?.isWritable == true) {
                EventBus.getDefault().post(DriverEvent("open_add_driver", selectedDriver))
            } else {
                ToastUtils.showShortToast(
                    context.resources.getString(R.string.you_do_not_have_permission)
                )
            }
        }
        binding.showDocumentFl.applyVisibility(
            PermissionsManager.getDocumentPermissions()?.isReadable
                ?: false && FeatureGatingManager.getInstance()
                .isFeatureEnabled("manage_documents_v2")
        )
        binding.showDocumentsIv.setOnClickListener {
            // Version 1 is saved before the indicator refresh, so showHideDiscoveryDot evaluates
            // the dot against the just-saved version.
            ViewVersions.getInstance()
                .saveViewVersion("MANAGE_DRIVER_DOCUMENT_ICON", 1)
            showHideDiscoveryDot()
            // entity_id and entity_value are null in the bundle when no driver has been set.
            activityNavigator.openDocumentNavigation(
                context,
                Bundle().also {
                    it.putString("category", context.getString(R.string.driver_document))
                    it.putString("entity_type", "driver")
                    it.putString(
                        "entity_id",
                        selectedDriver?.uniqueId
                    )
                    it.putString("entity_heading", context.getString(R.string.driver_name))
                    it.putString("entity_value", selectedDriver?.name)
                    it.putString(
                        "entry_source",
                        "driver_profile"
                    )
                    it.putInt(
                        "nav_graph_res",
                        R.navigation.nav_graph_document_templates
                    )
                }
            )
        }
    }

    private fun openSelectVehicle() {
        AnalyticsLogger.logEvent("Manage_Drivers_Change_Vehicle")
        if (PermissionsManager.getDriverPermissions()?.isWritable == true) {
            // The event carries only the driver's current vehicle id, which is null for an
            // unassigned driver.
            EventBus.getDefault()
                .post(DriverEvent("open_select_vehicle", selectedDriver?.vehicleId))
        } else {
            ToastUtils.showShortToast(
                context.resources.getString(R.string.you_do_not_have_permission)
            )
        }
    }

    private fun callDriver() {
        EventBus.getDefault().post(
            DriverEvent("make_a_call", selectedDriver?.phoneNumber)
        )
        // The analytics event is logged after the call event is posted, whatever number it
        // carried.
        AnalyticsLogger.logEvent("Manage_Drivers_Call_Driver")
    }

    /**
     * The parameter shadows the field of the same name. Three outcomes: an id found in the vehicle
     * cache shows its number, an id missing from the cache shows "no vehicle", and a null id shows
     * "unassigned"; the first two also label the action "change vehicle".
     */
    private fun bindVehicle(selectedDriver: DriverModel?) {
        val vehicleId = selectedDriver?.vehicleId
        if (vehicleId != null) {
            val vehicle = VehicleFragmentDataManager.getInstance()
                ?.getVehicleById(vehicleId)
            // With a vehicle present, assign permission controls visibility; in the unassigned
            // branch it instead controls whether the view is clickable.
            binding.assignVehicleTv.applyVisibility(
                visible = PermissionsManager.getDriverPermissions()
                    ?.isAssignable == true
            )
            vehicle?.apply {
                binding.driverVehicleNoTv.text = vehicle.vehicleNumber
                binding.assignVehicleTv.text =
                    context.getString(R.string.change_vehicle)
            } ?: kotlin.run {
                binding.driverVehicleNoTv.text = context.getString(R.string.no_vehicle)
                binding.assignVehicleTv.text =
                    context.getString(R.string.change_vehicle)
            }
        } else {
            // Passing clickListener keeps the tap handler identical to the one bindListeners
            // attached.
            binding.assignVehicleTv.setClickEnabled(
                isEnabled = PermissionsManager.getDriverPermissions()
                    ?.isAssignable == true, listener = clickListener
            )
            binding.driverVehicleNoTv.text =
                context.getString(R.string.unassigned)
            binding.assignVehicleTv.text =
                if (PermissionsManager.getDriverPermissions()
                        ?.isAssignable == true
                )
                    context.getString(R.string.assign_vehicle)
                else {
                    binding.assignVehicleTv.show()
                    context.getString(R.string.no_driver_assigned)
                }
        }
    }

    private fun bindDriver() {
        binding.driverNameTv.text = selectedDriver?.name
        binding.driverPhoneTv.text = selectedDriver?.phoneNumber
        binding.driverLicenseTv.text = selectedDriver?.licenseNumber
        binding.guarantorNameLayout.setDownText(selectedDriver?.guarantorName)
        binding.guarantorNumberLayout.setDownText(selectedDriver?.guarantorPhoneNumebr)
        // The indicator refresh is asynchronous, so it may finish after bindVehicle has already
        // updated the vehicle views.
        showHideDiscoveryDot()
        bindVehicle(selectedDriver)
    }

    // Shows the discovery dot while the document icon is unseen, otherwise the document count
    private fun showHideDiscoveryDot() {
        // Without a uniqueId nothing is launched, so the dot and count keep whatever state they
        // had before.
        selectedDriver?.uniqueId?.let {
            val intId = it.toInt()
            // Launched on the main dispatcher, so the view updates after the lookup happen on the
            // UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                val documentList = DocumentDataManager.getInstance().getDocumentsFromEntityId(intId)
                // An unseen icon version takes priority: the dot shows even when documents exist.
                // Otherwise, for example, three documents show the count "3" and an empty or null
                // list hides both views.
                if (ViewVersions.getInstance()
                        .hasUnseenVersion("MANAGE_DRIVER_DOCUMENT_ICON")
                ) {
                    binding.documentsDotTv.show()
                    binding.documentsCountTv.hide()
                } else if (documentList.isNullOrEmpty()) {
                    binding.documentsCountTv.hide()
                    binding.documentsDotTv.hide()
                } else {
                    binding.documentsDotTv.hide()
                    binding.documentsCountTv.show()
                    binding.documentsCountTv.text = documentList.size.toString()
                }
            }
        }
    }

    @Inject
    lateinit var activityNavigator: IntentNavigator
}
