/*
 * Runs the add/edit driver form. On construction it subscribes to the event bus, gets its
 * repository injected, copies any existing driver into the inputs and wires the submit and
 * assigned-to listeners. Save validates the name and both phone inputs, then builds a request and
 * calls create when no driver was passed or update otherwise. Vehicle picking is handed off by
 * posting a DriverEvent. The chosen id comes back through a VehicleNameEvent and replaces
 * vehicleId. The owner must call unregisterBus to end the subscription.
 */
package com.ixlevio.drivers.edit

import android.view.View
import com.ixlevio.R
import com.ixlevio.binding.FragmentEditDriversBinding
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.drivers.data.DriversRepository
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import com.ixlevio.vehicle1.name.event.VehicleNameEvent
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A null driverModel means a new driver is being added. A non-null one is edited, and its uniqueId
 * is used for the update.
 */
class DriverFormController(
    val binding: FragmentEditDriversBinding,
    private val driverModel: DriverModel?,
    private val driverPhoneController: PhoneNumberController,
    private val guarantorPhoneController: PhoneNumberController,
) {
    /**
     * Set by the injector call in init. Because the property is lateinit, any read before that
     * would throw.
     */
    @Inject
    lateinit var httpApiService: DriversRepository

    private val context = binding.root.context
    /**
     * Starts as the driver's current vehicle, or null when adding, and is replaced whenever a
     * selection is finalised. buildRequest sends whatever value it holds at save time.
     */
    private var vehicleId = driverModel?.vehicleId

    /**
     * Injection runs before bindListeners, so no click can reach httpApiService while it is still
     * uninitialised.
     */
    init {
        registerEventBus(this)
        AppComponentHolder.getInstance().getAppInjector().injectDriverFormController(this)
        fillFields(driverModel)
        bindListeners()
    }

    private fun bindListeners() {
        binding.submitButton.button.setOnClickListener { onSaveClicked(it) }
        binding.assignedToInput.setOnClickListener { onChangeVehicleClicked(it) }
        // Gaining focus on the assigned-to input opens vehicle selection just as a click does.
        // Losing focus does nothing.
        binding.assignedToInput.setOnFocusChangeListener { v, hasFocus ->
            onGuarantorFocusChanged(v, hasFocus)
        }
    }

    /**
     * Nothing is sent when validation fails. The outcome of the create or update call is not
     * handled in this method.
     */
    private fun onSaveClicked(view: View) {
        if (validateInputs()) {
            if (driverModel == null) {
                httpApiService.createDriver(buildRequest())
                AnalyticsLogger.logEvent("Manage_Drivers_New")
            } else {
                // uniqueId goes through toLong(), so it must hold a value that converts to a Long.
                httpApiService.updateDriver(driverModel.uniqueId.toLong(), buildRequest())
                AnalyticsLogger.logEvent("Manage_Drivers_Edit_Driver_save")
            }
        }
    }

    private fun onChangeVehicleClicked(view: View) {
        openVehicleSelection()
    }

    private fun onGuarantorFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            openVehicleSelection()
        }
    }

    /**
     * Each validateInput result is read as a triple: third is the number, and second, when
     * non-null, supplies the country code. A null second leaves the code null.
     */
    private fun buildRequest(): DriverCreateRequest {
        val request = DriverCreateRequest()
        request.name = binding.nameInput.text.toString()
        val driverValidateInput = driverPhoneController.validateInput(false)
        request.phoneNumber = driverValidateInput.third
        request.driverCountryCode = driverValidateInput.second?.country_code
        request.guarantorName = binding.guarantorInput.text.toString()
        val guarantorValidateInput = guarantorPhoneController.validateInput(true)
        request.guarantorPhoneNumber = guarantorValidateInput.third
        request.guarantorCountryCode = guarantorValidateInput.second?.country_code
        request.licenseNumber = binding.licenseInput.text.toString()
        request.vehicleId = vehicleId
        return request
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears. For example,
     * an empty name combined with a bad phone reports only the name. The license and guarantor
     * name are not checked.
     */
    private fun validateInputs(): Boolean {
        when {
            binding.nameInput.text.toString().isEmpty() -> {
                ToastUtils.showToast(context.getString(R.string.enter_driver_name))
            }

            !driverPhoneController.validateInput(false).first -> {
                ToastUtils.showToast(context.getString(R.string.enter_driver_phone))
            }

            !guarantorPhoneController.validateInput(true).first -> {
                ToastUtils.showToast(context.getString(R.string.enter_guarantor_phone))
            }

            else -> return true
        }
        return false
    }

    /**
     * An existing driver sends its current vehicleId, which may be null, as the event payload. A
     * new driver sends no id.
     */
    private fun openVehicleSelection() {
        if (driverModel == null) {
            EventBus.getDefault().post(
                DriverEvent("select_vehicle_for_first_time")
            )
        } else {
            EventBus.getDefault().post(
                DriverEvent(
                    "select_vehicle_not_for_first_time",
                    vehicleId
                )
            )
        }
    }

    /**
     * A null driver leaves every input untouched. If the driver's vehicle id cannot be resolved by
     * the data manager, the assigned-to input is disabled instead of showing a number.
     */
    private fun fillFields(driver: DriverModel?) {
        driver?.let {
            binding.nameInput.setText(driver.name)
            binding.licenseInput.setText(driver.licenseNumber)
            binding.guarantorInput.setText(driver.guarantorName)
            driver.vehicleId?.let { vehicleId ->
                val vehicle = VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)
                if (vehicle != null) {
                    binding.assignedToInput.setText(vehicle.vehicleNumber)
                } else {
                    binding.assignedToInput.isEnabled = false
                }
            }
        }
    }

    fun unregisterBus() {
        unregisterEventBus(this)
    }

    /**
     * Runs on the main thread because it writes to a view. Only the finalised message is handled.
     * Its payload must be a Long or null, and an id the data manager cannot find sets the text to
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(vehicleNameListEventBus: VehicleNameEvent) {
        if (vehicleNameListEventBus.message == "vehicle_name_finalised_for_crud") {
            vehicleId = vehicleNameListEventBus.`object` as Long?
            binding.assignedToInput.setText(
                VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)?.vehicleNumber
            )
        }
    }

}
