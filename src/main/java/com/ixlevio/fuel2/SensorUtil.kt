/*
 * Builds the click handler, icon and value text for a sensor row, turns a JSON object of sensors
 * into a list, and runs the fuel-capacity flow. A summarized sensor with no pending configuration
 * opens fuel statistics. A sensor with configuration items starts the capacity flow instead,
 * unless one of the items is of the FUEL_ROAD type, in which case it only shows a support toast.
 * The capacity flow shows FuelCapacityDialog and then a confirmation dialog. Cancel on the
 * confirmation reopens the capacity dialog, and Yes sends the request through the repository,
 * which reports back through the caller's callback.
 */
package com.ixlevio.fuel2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.fuelcapacity.repository.SensorRepository
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.SensorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object SensorUtil {

    /**
     * Uses the same branch order as getFuelIcon, so the icon always matches the action. Returns
     * null when data is null, or when the sensor is not summarized and has nothing to configure.
     */
    fun getFuelClickListener(
        context: Context,
        data: SensorData?,
        tankId: Long?,
        fragmentManager: FragmentManager?,
        sensorsRepository: SensorRepository,
        activityNavigator: IntentNavigator
    ): View.OnClickListener? {
        if (data != null) {
            // A null isSummarized counts as false. A non-empty configurationRequired list takes
            // priority, so even a summarized sensor goes to onFuelClick while it has configuration
            // items.
            if (data.isSummarized == true && data.configurationRequired.isNullOrEmpty()) {
                return View.OnClickListener {
                    onSummaryClick(activityNavigator, context, tankId, data, it)
                }
            } else if (!data.configurationRequired.isNullOrEmpty()) {
                return View.OnClickListener {
                    onFuelClick(data, tankId, context, fragmentManager, sensorsRepository, it)
                }
            }
        }
        return null
    }

    /**
     * Loads the drawable through the application context, so callers need no Context. Returns null
     * in exactly the cases where getFuelClickListener returns null.
     */
    fun getFuelIcon(data: SensorData?): Drawable? {
        if (data != null) {
            if (data.isSummarized == true && data.configurationRequired.isNullOrEmpty()) {
                return ContextCompat.getDrawable(LocoApplication.getInstance().applicationContext, R.drawable.ic_fuel_statistics)
            } else if (!data.configurationRequired.isNullOrEmpty()) {
                return ContextCompat.getDrawable(LocoApplication.getInstance().applicationContext, R.drawable.ic_caution_red)
            }
        }
        return null
    }

    private fun onSummaryClick(
        activityNavigator: IntentNavigator,
        context: Context,
        tankId: Long?,
        sensorData: SensorData, view: View
    ) {
        // Passes the sensor's uuid together with tankId, which may be null.
        activityNavigator.openFuelStatistics(context, tankId, sensorData.uuid)
    }

    /**
     * A "fuel" sensor needs both value and valuePercentage, or the result is null. Every other
     * sensor is formatted with its value and unit, with no null check.
     */
    fun getSensorValueText(data: SensorData?): String? {
        if (data == null) return null

        if (data.sensorId == "fuel") {
            val fuel = data.value
            val fuelPercentage = data.valuePercentage
            if (fuel != null && fuelPercentage != null) {
                return String.format(
                    getPhrasedString(R.string.fuel_sensor_value_format),
                    fuel,
                    data.unit,
                    fuelPercentage
                )
            }
            return null
        }
        return String.format(
            getPhrasedString(R.string.str_s_str), data.value, data.unit
        )
    }


    private fun onFuelClick(
        sensorData: SensorData,
        tankId: Long?,
        context: Context,
        fragmentManager: FragmentManager?,
        sensorsRepository: SensorRepository,
        view: View
    ) {
        // All configuration items are scanned before any dialog opens. A single FUEL_ROAD item
        // stops the flow with a support toast.
        for (item in sensorData.configurationRequired) {
            if (item.type == DataSourceType.FUEL_ROAD.value) {
                ToastUtils.showShortToast(
                    String.format(
                        getPhrasedString(R.string.please_contact_support_team)
                    )
                )
                return
            }
        }
        // With a null tankId the click does nothing.
        if (tankId != null) {
            addFuelCapacity(
                context,
                tankId,
                sensorData, fragmentManager, sensorsRepository,
                "source_obd_sensors",
                { success, message, _ ->
                    // Toasts have to be shown on the main thread
                    CoroutineScope(Dispatchers.Main).launch {
                        if (success) {
                            ToastUtils.showShortToast(
                                String.format(
                                    getPhrasedString(R.string.fuel_capacity_success_message)
                                )
                            )
                        } else {
                            // On failure the toast shows the message from the repository callback
                            // as is.
                            ToastUtils.showShortToast(message)
                        }
                    }
                }
            )
        }
    }

    /**
     * Each top-level key becomes the sensor's id, and its value is serialized again and parsed by
     * Gson. For example, the entry "fuel": {...} yields sensorId "fuel", which getSensorValueText
     * checks for. The list order follows the iteration order of jsonObj.keys().
     */
    fun parseSensorsJson(jsonObj: JSONObject): List<SensorData> {
        val sensorsList = mutableListOf<SensorData>()
        val gson = Gson()

        for (key in jsonObj.keys()) {
            val jsonObject = jsonObj.get(key)
            // A JSON null value becomes the string "null", Gson parses that to null, and the key
            // is skipped.
            val sensorObject = gson.fromJson(jsonObject.toString(), SensorData::class.java) ?: continue
            sensorObject.sensorId = key
            // Keep only sensors that have both a description and a name
            if (!sensorObject.description.isNullOrBlank() && !sensorObject.sensorName.isNullOrBlank()) {
                sensorsList.add(sensorObject)
            }
        }
        return sensorsList
    }

    /**
     * Does nothing when fragmentManager is null, so addCapacityCallback never fires in that case.
     * The dialog's confirm listener builds the request from the chosen capacity id and capacities,
     * then hands it to the confirmation step.
     */
    fun addFuelCapacity(
        context: Context,
        tankId: Long,
        data: SensorData?,
        fragmentManager: FragmentManager?,
        sensorsRepository: SensorRepository,
        source: String,
        addCapacityCallback: (Boolean, String?, FuelCapacityResponse?) -> Unit
    ) {
        val className = "add_fuel_capacity_dialog_tag"
        fragmentManager?.let {
            FuelCapacityDialog(tankId, data, confirmListener = { capacityId, capacities ->
                val fuelCapacityRequest = FuelCapacityRequest(capacityId, capacities)
                showConfirmDialog(
                    context,
                    capacityId,
                    data,
                    fuelCapacityRequest,
                    source,
                    sensorsRepository,
                    fragmentManager,
                    addCapacityCallback
                )
            }).show(it, className)
        }
    }

    private fun showConfirmDialog(
        context: Context,
        tankId: Long,
        data: SensorData?,
        fuelCapacityRequest: FuelCapacityRequest,
        sourceName: String,
        sensorsRepository: SensorRepository,
        fragmentManager: FragmentManager?,
        addCapacityCallback: (Boolean, String?, FuelCapacityResponse?) -> Unit
    ) {
        // The cancel label is upper-cased with upperCaseLocale, and the yes label is used as is.
        ConfirmationDialog(
            context,
            "",
            context.getString(R.string.fuel_capacity_confirm),
            context.getString(R.string.yes_text),
            context.getString(R.string.cancel_text).upperCaseLocale(),
            object : ConfirmationCallback {
                // Reopens the capacity dialog
                override fun onNegative() {
                    // Reopens the capacity dialog with the same source, repository and callback,
                    // so the user can change the values and confirm again.
                    addFuelCapacity(
                        context,
                        tankId,
                        data,
                        fragmentManager,
                        sensorsRepository,
                        sourceName,
                        addCapacityCallback
                    )
                }

                override fun onPositive() {
                    // If data is null the request is never sent and addCapacityCallback is never
                    // called. Otherwise the repository sends the request and delivers success,
                    // message and response through the callback.
                    data?.let {
                        sensorsRepository.addFuelCapacity(
                            it,
                            fuelCapacityRequest,
                            sourceName,
                            addCapacityCallback
                        )
                    }
                }
            },
            false
        )
    }
}
