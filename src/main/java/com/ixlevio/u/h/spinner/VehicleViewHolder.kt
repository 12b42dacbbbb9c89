/*
 * Binds one vehicle row in a list, with its name, state, movement status, speed, location, expiry
 * or renewal controls and up to five sensor tiles. Click handlers are attached once in setUp, and
 * the row's state is rendered in bind each time it is called. Clicks use adapterPosition and
 * getVehicleCallback to look up the vehicle that is currently bound. Row taps post an event
 * carrying a key string and the vehicle id. The renew button opens a renewal dialog, and the
 * "more" sensors item opens the sensor screen, each logging an analytics event.
 */
package com.ixlevio.u.h.spinner

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.fragment.app.FragmentManager

import com.google.android.flexbox.FlexboxLayout
import com.ixlevio.R
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.common.manager.data.VehicleDataManager
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.EventProperties
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.callback.ResponseConverter
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.statusColor
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.core.ui.StringUtils
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.toPx
import com.ixlevio.binding.ItemMoreSensorBinding
import com.ixlevio.binding.ItemSensorsVehicleListBinding
import com.ixlevio.dashboard.search.errors.ErrorMessageException
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.fuel2.SensorUtil
import com.ixlevio.sensor.analytics.SensorAnalytics
import com.ixlevio.fuelcapacity.repository.SensorRepository
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.vehicle1.expiry.VehicleExpiry
import com.ixlevio.vehicle1.movementStatusText
import com.ixlevio.vehicle1.renewal2.RenewalDialogFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.item_vehicle.view.*

import org.greenrobot.eventbus.EventBus

/**
 * fragmentManager hosts the renewal dialog and is passed to fuel sensor click handling, while
 * getVehicleCallback maps an adapter position to the Vehicle at that position.
 */
class VehicleViewHolder constructor(
        itemView: View,
        private val fragmentManager: FragmentManager,
        private val getVehicleCallback: ResponseConverter<Vehicle, Int>
) : BindingViewHolder<Vehicle>(itemView) {

    init {
        // Injection runs before any click or bind; the lateinit fields below have no initializers,
        // so the injected values are not overwritten after this block.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    @Inject
    lateinit var activityNavigator: IntentNavigator

    @Inject
    lateinit var sensorsRepository: SensorRepository

    /**
     * A null end time yields an empty string instead of a formatted "last checked" line.
     */
    private fun formatLastChecked(endTime: Long?): String =
            endTime?.let {
                itemView.context.getString(
                        R.string.last_checked,
                        TimeUtils.getDateTimeWithDayFromEpoch(it)
                )
            } ?: ""

    private fun showRenewalDialog(position: Int) {
        // A negative position means the holder is not bound to a row, so nothing is opened.
        if (position < 0) return
        val vehicle = getVehicleCallback.onResponse(position)
        val id = vehicle.uniqueId.toLong()

        val bundle = Bundle().apply {
            putLong("VEH_ID", id)
            putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
        }
        RenewalDialogFragment.newInstance(bundle).show(fragmentManager, "RENEWAL_DIALOG")

        // The renewal type logged is the expiring status when isExpiring is true, otherwise the
        // expired status.
        val doAction = if (vehicle.isExpiring) AnalyticsConstants.expiringStatus()
        else AnalyticsConstants.expiredStatus()
        AnalyticsEvents.logEvent(
                AnalyticsConstants.renewNowClicked(), EventProperties()
                .putString(AnalyticsConstants.renewalType(), doAction)
        )
    }
    private fun onItemClick(it: VehicleViewHolder, view: View) {
        // The position is read at click time, so the event uses whichever vehicle the recycled
        // holder shows now.
        val sNo = it.adapterPosition
        if (sNo < 0) return
        val vehicle = it.getVehicleCallback.onResponse(sNo)
        val veId = vehicle.uniqueId.toLong()
        // Expired GPS vehicles are checked first, then vehicles without GPS, and every other
        // vehicle opens the detail key.
        if (vehicle.isGpsInstalled && vehicle.isExpired) {
            EventBus.getDefault().post(ErrorMessageException("open_veh_expired_fragment", veId))
        } else if (!vehicle.isGpsInstalled) {
            EventBus.getDefault().post(ErrorMessageException("open_no_gps_fragment", veId))
        } else {
            EventBus.getDefault().post(ErrorMessageException("open_vehicle_detail_fragment", veId))
        }
    }
    private fun onRenewClick(it: VehicleViewHolder, view: View) = showRenewalDialog(it.adapterPosition)
    private fun bindSensors(vehicle: Vehicle) {
        val parentContext = itemView.context
        // Old tiles are removed first, so the index i used for layout params below matches the
        // view just added.
        itemView.sensor_flexbox_layout.removeAllViews()
        itemView.sensor_loader.show()
        // The cached sensor list replaces whatever list the vehicle held. When the lookup returns
        // null, the loader stays visible and no tiles are added.
        vehicle.sensorDataList = SensorDataManager.getInstance().getDataById(vehicle.uniqueId)?.data
        vehicle.sensorDataList?.let { sensorDataList ->
            itemView.sensor_loader.hide()
            itemView.line_view.show()
            itemView.sensor_flexbox_layout.show()
            // With eight sensors, indexes 0 to 4 become tiles and index 5 becomes the "more" item;
            // the return ends the loop, so sensors 5 to 7 are not drawn.
            for (i in 0..sensorDataList.size - 1) {
                // After five sensors a "more" item is shown instead of the rest
                if (i == 5) {
                    val itemBinding = ItemMoreSensorBinding.inflate(LayoutInflater.from(parentContext))
                    itemView.sensor_flexbox_layout.addView(itemBinding.root)
                    itemBinding.textView.setOnClickListener { openSensorsScreen(vehicle,this,parentContext, it) }
                    return
                }
                val sensorData = sensorDataList[i]
                val itemBinding = ItemSensorsVehicleListBinding
                        .inflate(LayoutInflater.from(parentContext))
                itemView.sensor_flexbox_layout.addView(itemBinding.rootView)
                itemBinding.sensorNameText.text = sensorData.sensorName
                itemBinding.sensorValueText.text =
                        SensorUtil.getSensorValueText(sensorData)
                // Tiles are freshly inflated, so non-fuel tiles get no icon or click listener and
                // carry none over from earlier binds.
                itemBinding.sensorCautionIcon.applyVisibility(sensorData.sensorId == "fuel")
                if (sensorData.sensorId == "fuel") {
                    itemBinding.sensorCautionIcon.setImageDrawable(
                            SensorUtil.getFuelIcon(
                                    sensorData
                            )
                    )
                    itemBinding.sensorLayout.setOnClickListener(
                            SensorUtil.getFuelClickListener(itemView.context, sensorData, vehicle.uniqueId.toLong(), fragmentManager,
                                    sensorsRepository, activityNavigator)
                    )
                }
                // Each tile is a third of the screen width minus 25F converted by toPx. For
                // example, with a 1080 px width and a converted margin of 75, each tile is 1005 /
                // 3 = 335 px.
                val width = (Resources.getSystem().displayMetrics.widthPixels -
                        (25F).toPx(parentContext))
                // The width is applied only when the child's params are
                // FlexboxLayout.LayoutParams; any other type is left as it is.
                itemView.sensor_flexbox_layout.let {
                    (it[i].layoutParams as? FlexboxLayout.LayoutParams)
                            ?.let { layoutParams ->
                                layoutParams.setWidth(width.toInt() / 3)
                            }
                }
            }
        }
    }
    private fun openSensorsScreen(vehicle: Vehicle, holder: VehicleViewHolder, parentContext: Context, it: View?) {
        // Navigation and analytics happen only when uniqueId is non-null. The event records the
        // vehicle's movement status text.
        vehicle.uniqueId?.let {
            holder.activityNavigator.openSensorInformation(parentContext, it.toLong())
            SensorAnalytics.trackLoptEvent(AnalyticsConstants.moreSensorsClicked(),
                    EventProperties().putString(AnalyticsConstants.vehicleStatus(),
                            vehicle.movementStatusText))
        }
    }
    override fun setUp() {
        // Listeners are set once, and the handlers resolve the vehicle per click, so they stay
        // correct when the holder is rebound.
        itemView.setOnClickListener { onItemClick(this, it) }
        // The safe call skips the renew listener when the layout has no tv_renew_now view.
        itemView.findViewById<TextView>(R.id.tv_renew_now)?.let {
            it.setOnClickListener { onRenewClick(this, it) }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(vehicle: Vehicle) {
        val ctx = itemView.context
        // The sensor views are hidden up front because the holder may still show a previous
        // vehicle's sensors; bindSensors shows them again when data exists.
        itemView.sensor_loader.hide()
        itemView.sensor_flexbox_layout.hide()
        itemView.line_view.hide()
        // Sensors load only for vehicles that have GPS, are not expired, and whose movement status
        // is not 6, the value that maps to the device-offline text below.
        if (vehicle.isGpsInstalled && !vehicle.isExpired && vehicle.movementStatus != 6) {
            bindSensors(vehicle)
        }

        itemView.vehicle_name.setTextColor(
                androidx.core.content.ContextCompat.getColor(ctx, R.color.listprimary_black)
        )
        // All expiry and renewal views are reset before the conditions below show the ones that
        // apply.
        itemView.view_expiring_shimmer.hide()
        itemView.tv_req_raised.hide()
        itemView.expiry_group.hide()
        itemView.tv_renew_now.hide()
        if ((vehicle.isExpired || vehicle.isExpiring) && vehicle.isGpsInstalled) {
            // With no renewal status, only the shimmer shows. With a status and the feature
            // enabled, 0 shows the request-raised label and any other value shows the renew
            // button.
            if (vehicle.renewal_status == null) {
                itemView.view_expiring_shimmer.show()
            } else {
                if (FeatureGatingManager.getInstance().isFeatureEnabled("general_vehicle_renewal")) {
                    itemView.tv_req_raised.applyVisibility(vehicle.renewal_status == 0, true)
                    itemView.tv_renew_now.applyVisibility(vehicle.renewal_status != 0, true)
                } else {
                    itemView.tv_req_raised.hide()
                    itemView.tv_renew_now.hide()
                }
                itemView.view_expiring_shimmer.hide()
                itemView.expiry_group.show()
                itemView.tv_expire_text.text = VehicleExpiry.getExpiryText(vehicle, itemView.context.resources)
            }
        }
        val state = vehicle.state
        val lastMoveText: String?
        var lastMoveTime: CharSequence = ""

        val vehicleDataManager = VehicleDataManager.getInstance()
        // The state label appears only when the state resolves in VehicleDataManager and the
        // session is not a non-vehicle asset; otherwise it is hidden and cleared.
        if (state != null && vehicleDataManager.getVehicleState(state) != null && !SessionManager.isNonVehicleAsset()) {
            val stateStr: String? = vehicleDataManager.getVehicleState(state)?.name
            itemView.findViewById<AppCompatTextView>(R.id.state).show()
            itemView.findViewById<AppCompatTextView>(R.id.state).setText(stateStr)
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.state).hide()
            itemView.findViewById<AppCompatTextView>(R.id.state).setText("")
        }
        itemView.vehicle_name.text = vehicle.vehicleNumber
        var textColor = androidx.core.content.ContextCompat.getColor(ctx, R.color.black)
        if (!vehicle.isGpsInstalled) {
            lastMoveText = ""
            itemView.location_layout.hide()
            itemView.tv_no_gps.show()
        } else {
            if (!vehicle.isExpired) {
                // A numeric movementSince is treated as a time and formatted below. Any other
                // value is shown as the movement text itself, leaving lastMoveTime empty.
                if (StringUtils.isNumeric(vehicle.movementSince)) {
                    itemView.location_layout.show()
                    itemView.tv_no_gps.hide()
                    textColor = statusColor(vehicle.movementStatus)
                    lastMoveText = when (vehicle.movementStatus) {
                        1 -> {
                            itemView.speed_tv.hide()
                            ctx.getString(R.string.stopped_text)
                        }
                        2 -> {
                            itemView.speed_tv.hide()
                            ctx.getString(R.string.interm_text)
                        }
                        3 -> {
                            // Speed shows only when its integer value is above 0, where a null
                            // value counts as 0, and the session is not a non-vehicle asset.
                            val speed = vehicle.speed?.takeIf {
                                (it.value?.toInt() ?: 0) > 0 && !SessionManager.isNonVehicleAsset()
                            }
                            if (speed != null) {
                                itemView.speed_tv.text = speed.getStringValueWithUnit()
                                itemView.speed_tv.show()
                            } else {
                                itemView.speed_tv.hide()
                            }
                            ctx.getString(R.string.running_text)
                        }
                        5 -> {
                            itemView.speed_tv.hide()
                            ctx.getString(R.string.awaiting_data_text)
                        }
                        6 -> {
                            itemView.speed_tv.hide()
                            ctx.getString(R.string.device_offline_text)
                        }
                        else -> {
                            itemView.speed_tv.hide()
                            ""
                        }
                    }
                    lastMoveTime = TimeUtils.getVehicleMovementSince(vehicle.movementSince.toDouble(), ctx)
                } else {
                    itemView.location_layout.show()
                    itemView.tv_no_gps.hide()
                    itemView.speed_tv.hide()
                    lastMoveText = vehicle.movementSince
                }
            } else {
                // Expired vehicles show their name in red and hide location and speed; with empty
                // movement text, the movement layout is hidden below.
                itemView.vehicle_name.setTextColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.cherry_red))
                itemView.location_layout.hide()
                itemView.tv_no_gps.hide()
                textColor = androidx.core.content.ContextCompat.getColor(ctx, R.color.expired_color)
                itemView.speed_tv.hide()
                lastMoveText = ""
            }
        }
        // The phrase template is used only when a movement time exists. It receives the status
        // text and the time in that order, and without a time the status text is used alone.
        val lastMovText =
                if (lastMoveTime.isNotEmpty())
                    java.lang.String.format(
                            getPhrasedString(R.string.last_movement_text),
                            lastMoveText, lastMoveTime
                    )
                else lastMoveText
        // In the else branch tv_last_updated is hidden, but the location block below can show it
        // again for a GPS vehicle that is not expired.
        if (TextUtils.isEmpty(lastMovText).not() && vehicle.isGpsInstalled) {
            itemView.movement_status_layout.applyVisibility(SessionManager.isNonVehicleAsset().not())
            itemView.last_movement_tv.text = lastMovText
            itemView.last_movement_tv.setTextColor(textColor)
        } else {
            itemView.movement_status_layout.hide()
            itemView.tv_last_updated.hide()
        }
        if (vehicle.isGpsInstalled && !vehicle.isExpired) {
            // Without a location, the loader replaces the address and the last-updated line is
            // hidden.
            if (vehicle.location != null) {
                itemView.location.text = vehicle.location?.address
                itemView.location.show()
                itemView.location_loader.hide()
                itemView.tv_last_updated.show()
                itemView.tv_last_updated.text = formatLastChecked(vehicle.statusLastUpdated)
            } else {
                itemView.location.hide()
                itemView.location_loader.show()
                itemView.tv_last_updated.hide()
            }
        }
    }
}
