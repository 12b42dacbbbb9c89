/*
 * Binds one passbook entry, which carries a timeline segment, an alert or both, into a
 * timeline-style list row. bind picks an event type string, bindEventType dispatches on it to a
 * per-event method, and each of those builds localized strings from resources and passes them to
 * one of two layout routines. setupEventRow fills a single-point row and hides the upper time,
 * details, dotted line and start icon, while setupRangeEventRow shows and fills them for events
 * that have both a start and an end. Both routines finish by tinting the circular dot teal or red.
 */
package com.ixlevio.vehicle1.passbook.eventholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.Polygon
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import com.ixlevio.vehicle1.passbook.PassbookModel
import java.util.Date
import java.util.concurrent.TimeUnit

class PassbookEventViewHolder(itemView: View) : BindingViewHolder<PassbookModel>(itemView) {
    /**
     * Views are looked up once per holder and reused on every bind. The start icon, dotted line,
     * start time and start details are used only by range rows; single rows hide them.
     */
    private val titleView: TextView = itemView.findViewById(R.id.passbook_event_title_tv)
    private val startIconView: ImageView = itemView.findViewById(R.id.passbook_event_start_icon_iv)
    private var dottedLineView: ImageView = itemView.findViewById(R.id.passbook_dotted_line)
    /**
     * Its drawable is replaced on every bind by setupCircleColorIndicator to show the event's
     * severity colour.
     */
    private var circularDotView: ImageView = itemView.findViewById(R.id.passbook_event_circular_dot_iv)
    private var startTimeView: TextView = itemView.findViewById(R.id.passbook_event_start_time_tv)
    private var startDetailsView: TextView = itemView.findViewById(R.id.passbook_event_start_details_tv)
    private var endTimeView: TextView = itemView.findViewById(R.id.passbook_event_end_time_tv)
    private var endDetailView: TextView = itemView.findViewById(R.id.passbook_event_end_detail_tv)

    /**
     * Everything the row shows comes from the model passed here; the holder keeps no per-item
     * state between binds.
     */
    override fun bind(t: PassbookModel) {
        val alert = t.alert
        val timeline = t.timeline

        // A timeline wins over an alert: when both are present, the timeline's movementStatus is
        // used even if the alert has its own eventType. With neither present the type is the empty
        // string, which falls through to the generic branch.
        val eventType = when {
            timeline != null -> timeline.movementStatus
            alert != null -> alert.eventType
            else -> ""
        }
        // movementStatus or eventType can be null, and in that case bind returns without touching
        // any view.
        if (eventType != null) {
            bindEventType(eventType, alert, timeline)
        }
    }

    /**
     * All view work happens in bind, so there is no one-time setup for this holder.
     */
    override fun setUp() {}

    private fun bindEventType(eventType: String, alert: Alert?, timeline: Timeline?) {
        // Matching is exact and case-sensitive against the server type strings. Any other value,
        // including the empty string, goes to bindGenericEvent and is shown as the title
        // unchanged.
        when (eventType) {
            "RefuelingAlert" -> bindRefuelingEvent(alert)
            "Moving" -> bindMovingEvent(timeline)
            "PowerCutAlert" -> bindPowerCutEvent(alert)
            "SharpTurnAlert" -> bindSharpTurnEvent(alert)
            "MovementAlert" -> bindMovementEvent(alert)
            "DistanceCoveredAlert" -> bindDistanceCoveredEvent(alert)
            "IgnitionAlert" -> bindIgnitionEvent(alert)
            "LowBatteryVoltageAlert" -> bindLowBatteryEvent(alert, timeline)
            "PossibleFuelTheftAlert" -> bindPossibleFuelTheftEvent(alert)
            "Stopped" -> bindStoppedEvent(timeline)
            "Offline" -> bindOfflineEvent(timeline)
            "SuddenAccelerationAlert" -> bindSuddenAccelerationEvent(alert)
            "OverspeedAlert" -> bindOverspeedEvent(alert)
            "DisassembleAlert" -> bindDisassembleEvent(alert)
            "SuddenBrakingAlert" -> bindSuddenBreakingEvent(alert)
            "PowerOffAlert" -> bindPowerOffEvent(alert)
            "PowerOnAlert" -> bindPowerOnEvent(alert)
            "SosAlert" -> bindSosEvent(alert)
            "Geofence" -> bindGeofenceEvent(alert)
            "StoppageAlert" -> bindStoppageAlertEvent(alert)
            "Immobilization" -> bindLockEvent(alert)
            "DeviceRemovalAlert" -> bindDeviceRemovalEvent(alert)
            "ShutdownAlert" -> bindShutdownEvent(alert)
            else -> bindGenericEvent(alert, eventType, timeline)
        }
    }

    /**
     * Builds a red single-point row. When an alert exists it is preferred over the timeline for
     * the time and address; otherwise the timeline's start time and start address are used.
     */
    private fun bindGenericEvent(alert: Alert?, eventType: String, timeline: Timeline?) {
        if (alert != null) {
            // The timestamp is formatted first and then placed into the localized "at" template,
            // so a null time gives the template filled with an empty string.
            val startedAt = itemView.context.getString(R.string.at, formatTimestamp(alert.startedTS))
            setupEventRow(eventType, startedAt, alert.startLocation?.geofenceHistoryaddress.toString(), AlertColor.RED)
        } else {
            // The timeline stores startedTs in a type that needs toLong() before it reaches
            // formatTimestamp, which expects a nullable Long.
            val startedAt = itemView.context.getString(R.string.at, formatTimestamp(timeline?.startedTs?.toLong()))
            setupEventRow(eventType, startedAt, timeline?.startAddress.toString(), AlertColor.RED)
        }
    }

    /**
     * A geofence alert keeps its polygon as JSON in alert.value. Gson parses it into a Polygon
     * only to read the geofence name for the title.
     */
    private fun bindGeofenceEvent(alert: Alert?) {
        val gson = Gson()
        // Every read of polygon uses a safe call, so if parsing yields null the name argument
        // passed to the title template is null.
        val polygon = gson.fromJson(alert?.value, Polygon::class.java)

        // An alert with no end time counts as still inside the fence and gets a single row. Once
        // endedTS is set, the row becomes a range whose title includes the time spent inside.
        if (alert?.endedTS == null) {
            val eventText = itemView.context.getString(R.string.geofence, polygon?.geofenceHistoryname)
            val startedAt = itemView.context.getString(R.string.entered_at, formatTimestamp(alert?.startedTS))
            setupEventRow(
                    eventText,
                    startedAt,
                    alert?.startLocation?.geofenceHistoryaddress.toString(),
                    AlertColor.TEAL
            )
        } else {
            // Example: entered at startedTS and exited at endedTS gives the geofence_alert title
            // with the name and the span from formatTimeDifference, for example "2h 5m" if
            // TimeUtils formats it that way.
            val eventText = itemView.context.getString(R.string.geofence_alert, polygon?.geofenceHistoryname,
                    formatTimeDifference(alert.startedTS, alert.endedTS))
            val endedAt = itemView.context.getString(R.string.exited_at, formatTimestamp(alert.endedTS))
            val exitedGeofenceAt = alert.endLocation?.geofenceHistoryaddress.toString()
            val startedAt = itemView.context.getString(R.string.entered_at, formatTimestamp(alert.startedTS))
            // Range rows put the later moment in the upper start-time views and the earlier moment
            // in the lower end-time views. Here the exit time and exit address go on top and the
            // entry time and address below.
            setupRangeEventRow(
                    eventText,
                    endedAt,
                    exitedGeofenceAt,
                    startedAt,
                    alert.startLocation?.geofenceHistoryaddress.toString(),
                    AlertColor.TEAL
            )
        }
    }

    /**
     * It follows the same open-or-closed split as geofence: without endedTS only "turned on" is
     * shown; with it, "turned off" and its end address sit on top and "turned on" below.
     */
    private fun bindIgnitionEvent(alert: Alert?) {
        if (alert?.endedTS == null) {
            val eventName = itemView.context.getString(R.string.ignition_alert)
            val turnedOn = itemView.context.getString(R.string.turned_on_at, formatTimestamp(alert?.startedTS))
            setupEventRow(eventName, turnedOn, alert?.startLocation?.geofenceHistoryaddress.toString(), AlertColor.TEAL)
        } else {
            val eventName = itemView.context.getString(R.string.ignition_alert_with_time,
                    formatTimeDifference(alert.startedTS, alert.endedTS))
            val turnedOff = itemView.context.getString(R.string.turned_off_at, formatTimestamp(alert.endedTS))
            val endedAt = alert.endLocation?.geofenceHistoryaddress.toString()
            val turnedOn = itemView.context.getString(R.string.turned_on_at, formatTimestamp(alert.startedTS))
            val startedAt = alert.startLocation?.geofenceHistoryaddress.toString()
            setupRangeEventRow(eventName, turnedOff, endedAt, turnedOn, startedAt, AlertColor.TEAL)
        }
    }

    /**
     * Only the title differs from the generic path: the localized low-battery name replaces the
     * raw type string, and the alert-or-timeline fallback and the red dot stay the same.
     */
    private fun bindLowBatteryEvent(alert: Alert?, timeline: Timeline?) {
        val name = itemView.context.getString(R.string.low_battery_voltage_alert)
        bindGenericEvent(alert, name, timeline)
    }

    /**
     * A moving segment is always drawn as a range. The title combines distance value, distance
     * unit and duration; finish time and end address go on top and start time and start address
     * below.
     */
    private fun bindMovingEvent(timeline: Timeline?) {
        val movedEvent = itemView.context.getString(R.string.passbook_moving_event_title,
                timeline?.distance?.value.toString(), timeline?.distance?.unit,
                formatTimeDifference(timeline?.startedTs?.toLong(), timeline?.endedTs?.toLong()))
        val finishedAt = itemView.context.getString(R.string.finished_at, formatTimestamp(timeline?.endedTs?.toLong()))
        val endAddressTitle = timeline?.endAddress.toString()
        val startedAt = itemView.context.getString(R.string.started_at, formatTimestamp(timeline?.startedTs?.toLong()))
        val startAddressTitle = timeline?.startAddress.toString()
        setupRangeEventRow(
                movedEvent,
                finishedAt,
                endAddressTitle,
                startedAt,
                startAddressTitle,
                AlertColor.TEAL
        )
    }

    /**
     * The refuel amount is turned into a string before it fills the title template. Time and
     * address come from the alert's start.
     */
    private fun bindRefuelingEvent(alert: Alert?) {
        val refuelingEvent = itemView.context.getString(R.string.refuel_alert, alert?.refueledInLiters.toString())
        val refuelingAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val refuelingAddressTv = alert?.startLocation?.geofenceHistoryaddress.toString()

        setupEventRow(refuelingEvent, refuelingAt, refuelingAddressTv, AlertColor.TEAL)
    }

    /**
     * Point alerts like this use a fixed title from resources, the start time in the "at" template
     * and the start location address. Only the dot colour differs between them.
     */
    private fun bindPowerCutEvent(alert: Alert?) {
        val powerCutAlert = resolveString(R.string.power_cut_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val locationAddress = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(powerCutAlert, occurredAt, locationAddress, AlertColor.RED)
    }

    /**
     * getStringValueWithUnit gives the already-formatted value for the title; a missing
     * valueWithUnit passes null to the template.
     */
    private fun bindDistanceCoveredEvent(alert: Alert?) {
        val distanceCoved = itemView.context.getString(R.string.distance_covered_alert, alert?.valueWithUnit?.getStringValueWithUnit())
        val distanceCoveredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(distanceCoved, distanceCoveredAt, detailText, AlertColor.TEAL)
    }

    private fun bindSharpTurnEvent(alert: Alert?) {
        val sharpTurnAlert = resolveString(R.string.sharp_turn_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(sharpTurnAlert, occurredAt, detailText, AlertColor.RED)
    }

    /**
     * A movement alert is a single point at its start time, unlike the timeline "Moving" segment,
     * which is a range.
     */
    private fun bindMovementEvent(alert: Alert?) {
        val movedEvent = resolveString(R.string.passbook_moving_alert_event_title)
        val startedAt = itemView.context.getString(R.string.started_at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(movedEvent, startedAt, detailText, AlertColor.TEAL)
    }

    private fun bindSuddenAccelerationEvent(alert: Alert?) {
        val suddenAccelerationAlert = resolveString(R.string.sudden_acceleration_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(suddenAccelerationAlert, occurredAt, detailText, AlertColor.RED)
    }

    /**
     * It is red, and its title carries the estimated stolen litres as a string.
     */
    private fun bindPossibleFuelTheftEvent(alert: Alert?) {
        val fuelTheftAlert = itemView.context.getString(R.string.possible_fuel_theft_alert,
                alert?.possibleFuelTheftInLiters.toString())
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val addressText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(fuelTheftAlert, occurredAt, addressText, AlertColor.RED)
    }

    /**
     * Like distance-covered, the threshold or measured value is taken preformatted from
     * valueWithUnit.
     */
    private fun bindOverspeedEvent(alert: Alert?) {
        val overspeedAlert = itemView.context.getString(R.string.overspeed_alert, alert?.valueWithUnit?.getStringValueWithUnit())
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(overspeedAlert, occurredAt, detailText, AlertColor.RED)
    }

    private fun bindSuddenBreakingEvent(alert: Alert?) {
        val suddenBreakingAlert = resolveString(R.string.sudden_break_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(suddenBreakingAlert, occurredAt, detailText, AlertColor.RED)
    }

    /**
     * Power on is teal and power off below is red; their rows are otherwise built the same way.
     */
    private fun bindPowerOnEvent(alert: Alert?) {
        val powerOnAlert = resolveString(R.string.device_power_on_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(powerOnAlert, occurredAt, detailText, AlertColor.TEAL)
    }

    private fun bindPowerOffEvent(alert: Alert?) {
        val powerOffAlert = resolveString(R.string.device_power_off_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(powerOffAlert, occurredAt, detailText, AlertColor.RED)
    }

    private fun bindSosEvent(alert: Alert?) {
        val sosAlert = resolveString(R.string.sos_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(sosAlert, occurredAt, detailText, AlertColor.RED)
    }

    /**
     * The title stays the same whether or not the lock has ended. Only the layout changes: a range
     * adds "unlocked at" and the end address on top once endedTS is set.
     */
    private fun bindLockEvent(alert: Alert?) {
        if (alert?.endedTS == null) {
            val lockName = itemView.context.getString(R.string.vehicle_lock_alert)
            val locked = itemView.context.getString(R.string.locked_at, formatTimestamp(alert?.startedTS))
            setupEventRow(lockName, locked, alert?.startLocation?.geofenceHistoryaddress.toString(), AlertColor.TEAL)
        } else {
            val lockName = itemView.context.getString(R.string.vehicle_lock_alert)
            val unlocked = itemView.context.getString(R.string.unlocked_at, formatTimestamp(alert.endedTS))
            val endAddress = alert.endLocation?.geofenceHistoryaddress.toString()
            val locked = itemView.context.getString(R.string.locked_at, formatTimestamp(alert.startedTS))
            val startAddress = alert.startLocation?.geofenceHistoryaddress.toString()
            setupRangeEventRow(lockName, unlocked, endAddress, locked, startAddress, AlertColor.TEAL)
        }
    }

    private fun bindDisassembleEvent(alert: Alert?) {
        val disassembleAlert = resolveString(R.string.device_disassembled_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(disassembleAlert, occurredAt, detailText, AlertColor.RED)
    }

    /**
     * Only this binder replaces a missing address with the no_location string, through the elvis
     * operator, instead of converting the nullable address directly.
     */
    private fun bindOfflineEvent(timeline: Timeline?) {
        val offlineEvent = itemView.context.getString(R.string.in_no_network_area,
                formatTimeDifference(timeline?.startedTs?.toLong(), timeline?.endedTs?.toLong()))
        //Ended at message
        val endAt = itemView.context.getString(R.string.ended_at, formatTimestamp(timeline?.endedTs?.toLong()))
        // The end side is placed in the upper start-time and start-details views by
        // setupRangeEventRow below.
        val endAddressTitle = timeline?.endAddress ?: resolveString(R.string.no_location)
        //Started at message
        val startedAt = itemView.context.getString(R.string.started_at, formatTimestamp(timeline?.startedTs?.toLong()))
        val startAddressTitle = timeline?.startAddress ?: resolveString(R.string.no_location)
        setupRangeEventRow(
                offlineEvent,
                endAt,
                endAddressTitle,
                startedAt,
                startAddressTitle,
                AlertColor.TEAL
        )
    }

    /**
     * A stop is a single row titled with its duration. It shows the start time, but the address is
     * the segment's end address, where the vehicle stood.
     */
    private fun bindStoppedEvent(timeline: Timeline?) {
        val stoppedEvent = itemView.context.getString(R.string.stoppage,
                formatTimeDifference(timeline?.startedTs?.toLong(), timeline?.endedTs?.toLong()))
        //At message
        val startedAt = itemView.context.getString(R.string.at, formatTimestamp(timeline?.startedTs?.toLong()))
        // For a stop, the end address is where the vehicle stopped, so it pairs with the start
        // time.
        val locationSubtitle = timeline?.endAddress.toString()
        setupEventRow(stoppedEvent, startedAt, locationSubtitle, AlertColor.RED)
    }

    /**
     * Unlike most point alerts, this one shows the end time with the "at" template, while the
     * address still comes from the start location.
     */
    private fun bindStoppageAlertEvent(alert: Alert?) {
        val alertDetails = itemView.context.getString(R.string.stoppage_alert, formatTimeDifference(alert?.startedTS, alert?.endedTS))
        val endedAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.endedTS))
        val locationDetail = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(alertDetails, endedAt, locationDetail, AlertColor.RED)
    }

    /**
     * It follows the fixed-title point pattern, with a red dot.
     */
    private fun bindDeviceRemovalEvent(alert: Alert?) {
        val removalAlert = resolveString(R.string.device_removal_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(removalAlert, occurredAt, detailText, AlertColor.RED)
    }

    /**
     * Same shape as device removal: fixed title, start time, start address, red dot.
     */
    private fun bindShutdownEvent(alert: Alert?) {
        val shutdownAlert = resolveString(R.string.shutdown_alert)
        val occurredAt = itemView.context.getString(R.string.at, formatTimestamp(alert?.startedTS))
        val detailText = alert?.startLocation?.geofenceHistoryaddress.toString()
        setupEventRow(shutdownAlert, occurredAt, detailText, AlertColor.RED)
    }

    /**
     * Rows are recycled, so the upper views that a previous range bind may have shown must be
     * hidden here each time. Without that, a single row could show the old start time and dotted
     * line.
     */
    private fun setupEventRow(title: String, endTime: String, endAddressTitle: String, color: AlertColor) {
        startTimeView.hide()
        startDetailsView.hide()
        dottedLineView.hide()
        startIconView.hide()
        titleView.text = title
        endTimeView.text = endTime
        endDetailView.text = endAddressTitle
        setupCircleColorIndicator(color)
    }

    /**
     * The parameter names follow the views, not the event. Callers pass the later event moment as
     * startTime and the earlier one as endTime.
     */
    private fun setupRangeEventRow(title: String, startTime: String, startDetails: String, endTime: String, endDetails: String, alertColor: AlertColor) {
        // It shows the views again in case this holder was last bound as a single row, which hides
        // them.
        startTimeView.show()
        startDetailsView.show()
        dottedLineView.show()
        startIconView.show()
        titleView.text = title
        startTimeView.text = startTime
        startDetailsView.text = startDetails
        endTimeView.text = endTime
        endDetailView.text = endDetails
        setupCircleColorIndicator(alertColor)
    }

    //Timeliner color utility
    private fun setupCircleColorIndicator(color: AlertColor) {
        // Only TEAL selects the teal drawable; every other AlertColor value gets the red dot.
        val dotColor = if (color == AlertColor.TEAL) R.drawable.bg_shape_dot_teal else R.drawable.bg_shape_dot_red
        circularDotView.setImageDrawable(ContextCompat.getDrawable(itemView.context, dotColor))
    }

    /**
     * A null timestamp becomes the empty string, so the surrounding "at"/"started at" template
     * still renders, just without a time.
     */
    private fun formatTimestamp(timestamp: Long?): String = when (timestamp) {
        null -> ""
        else -> DateFormats.dayDateTimeFormat().format(Date(TimeUnit.MILLISECONDS.toMicros(timestamp)))
    }

    /**
     * Returns empty only when both ends are missing. If just one is null, both values still go to
     * TimeUtils.formatTimeSpan, which gets the context resources for localized units.
     */
    private fun formatTimeDifference(startedAt: Long?, endedAt: Long?): String = if (startedAt == null && endedAt == null) "" else
        TimeUtils.formatTimeSpan(startedAt, endedAt, itemView.context.resources)

    /**
     * Shorthand for resource strings that need no format arguments, used for the fixed alert
     * titles.
     */
    private fun resolveString(stringId: Int): String = itemView.context.getString(stringId)
}
