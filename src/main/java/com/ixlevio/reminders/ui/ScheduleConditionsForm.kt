/*
 * Builds and manages the reminder condition blocks of a service-schedule form. Each block holds a
 * time (or date) row, a mileage row and an engine-hours row, and each row has a switch, a value
 * and a remind-in-advance value. The caller sets the container and the schedule, then
 * populateConditions inflates blocks through addConditionRow and buildConditionRow, which bind
 * each row's labels, listeners and stored values. Each block's binding is kept in a views list,
 * and its three ScheduleCondition objects in a group list at the same index, with separate list
 * pairs for create and edit mode. Text, switch and spinner changes run validateConditionInput,
 * which reports form validity to the callback, and collectConditionGroups later copies the
 * on-screen values back into the group objects.
 */
package com.ixlevio.reminders.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.ixlevio.R
import com.ixlevio.binding.ConditionBinding
import com.ixlevio.binding.ScheduleConditionsBinding
import com.ixlevio.callback.ResponseListener
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.LocoSpinner
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.helper.capitalize
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.millisToSeconds
import com.ixlevio.core.helper.secondsToMillis
import com.ixlevio.core.helper.setChildrenEnabled
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.setConstraintBias
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.DatePickerHelper
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.fastag.kycFlow.setErrorState
import com.ixlevio.fastag.kycFlow.setTextVisible
import com.ixlevio.maintenanceReminders.models.ReminderConditionKindEnum
import com.ixlevio.maintenanceReminders.models.ReminderConditionUnitEnum
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.ScheduleCondition
import com.ixlevio.maintenanceReminders.models.ScheduleConditionsGroup
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * Form controller for a service schedule's conditions (time / mileage / engine-hours blocks).
 * Owns row inflation, populating from a [ServiceSchedule], grouping validation, and
 * collecting updated values.
 */
class ScheduleConditionsForm(
        private val distanceUnit: ReminderConditionUnitEnum,
        private val layoutInflater: LayoutInflater,
        private val validityCallback: ResponseListener<Boolean>?,
        private val showInfoDialog: (ReminderConditionKindEnum) -> Unit
    ) {

    /**
     * Container that populateConditions inflates blocks into and removeConditionRow removes them
     * from; while it is null, neither method adds or removes anything.
     */
    private var conditionsCv: LinearLayout? = null

    /** Schedule whose conditions are shown. */
    private var reminder: ServiceSchedule? = null

    /** Create vs edit mode, set from the populated schedule. */
    private var isCreate = true

    // Condition groups built per row, for EDIT and CREATE mode.
    var editConditionGroups: ArrayList<ScheduleConditionsGroup>? = ArrayList()
        /**
         * Only this class replaces the list; outside readers get the same list object that
         * buildConditionRow inserts into and removeConditionRow reorders.
         */
        private set
    /**
     * Holds one group per create-mode block in inflation order; its index matches
     * createConditionViews, which collectConditionGroups relies on when it reads
     * groups?.get(index).
     */
    private var createConditionGroups: ArrayList<ScheduleConditionsGroup>? = ArrayList()

    // Built condition rows, parallel to the groups above (used to collect current values).
    var editConditionViews = ArrayList<ScheduleConditionsBinding>()
        /**
         * Edit-mode bindings of the blocks still in the container; a binding's index here is the
         * index of its group in editConditionGroups, so both lists must change together.
         */
        private set
    /**
     * Create-mode bindings in inflation order; create blocks have no remove control, so their
     * indexes stay aligned with createConditionGroups.
     */
    var createConditionViews = ArrayList<ScheduleConditionsBinding>()
        private set

    // Switches of checked conditions that have a value — drives overall form validity.
    private val fragmentsWhereItIsChecked = HashSet<SwitchCompat>()

    /**
     * Inflates a condition block into [conditionsLayout] and binds its state: a time/mileage/hours
     * block in CREATE mode, a date/mileage/hours block in EDIT mode, filled from [list] when given.
     */
    fun addConditionRow(
        conditionsLayout: LinearLayout,
        list: List<ScheduleCondition>? = null,
        reminderStatus: Int? = null,
    ) {
        // A fresh binding per call, so each block has its own switches, fields and listeners.
        val fragVehicleConditionsBinding =
            ScheduleConditionsBinding.inflate(layoutInflater)
        val layoutParams: ViewGroup.MarginLayoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Edit blocks are stacked as separate cards, so each gets a 15dp top gap; create blocks
        // keep zero margins.
        if (!isCreate) {
            layoutParams.setMargins(
                0, DeviceUtils.dpToPx(15F, fragVehicleConditionsBinding.root.context)
                    .toInt(), 0, 0
            )
        }

        // buildConditionRow reads isCreate, so the mode must be set before the first block is
        // added.
        val fragmentView = buildConditionRow(
            fragVehicleConditionsBinding, list, reminderStatus
        )
        conditionsLayout.addView(fragmentView, layoutParams)
    }

    /** True in edit mode when no condition in [list] is explicitly kept (isDestroy == false). */
    private fun areAllConditionsRemoved(list: ArrayList<ScheduleCondition>): Boolean =
        !isCreate && list.none { it.isDestroy == false }


    /**
     * Validates the remind-in-advance value against the main value (time values compared in days).
     * Flags an error on the advance input when invalid and updates the overall form validity.
     */
    internal fun validateConditionInput(
        binding: ConditionBinding,
        enumValue: ReminderConditionKindEnum,
    ) {
        // An edit-mode date field shows formatted text, so the epoch-seconds tag is read instead
        // and turned into whole days from the start of the next day. For example, a tag ten days
        // after that start gives 10. With no tag, time is null.
        val time = if (!isCreate && enumValue == ReminderConditionKindEnum.BY_TIME) binding.layoutCondition.etCondition.tag?.toString()?.toLongOrNull()?.let {
            val now = TimeUtils.nextDayStart().millisToSeconds()
            TimeUnit.SECONDS.toDays(it - now)
        }
        else binding.layoutCondition.etCondition.text.toString().toLongOrNull()
        
        // Empty or non-numeric advance text yields null, which skips the comparison and clears the
        // advance error.
        val timeInAdv = binding.layoutInAdvCondition.etCondition.text.toString().toLongOrNull()

        if (time != null && timeInAdv != null) {
            // Time values are converted to days by scaleByUnit, which takes each spinner's
            // position plus one as the unit; mileage and engine hours are compared as entered.
            val (normalizedTime, normalizedTimeInAdv) =
                if (enumValue == ReminderConditionKindEnum.BY_TIME) {
                    // For example, if the units resolve to MONTHS and WEEKS, 2 and 3 become 62 and
                    // 21 days, and 21 below 62 is accepted.
                    scaleByUnit(
                        time,
                        binding.layoutCondition.spinnerTimeInterval.selectedItemPosition + 1
                    ) to scaleByUnit(
                        timeInAdv,
                        binding.layoutInAdvCondition.spinnerTimeInterval.selectedItemPosition + 1
                    )
                } else {
                    time to timeInAdv
                }

            // Create mode rejects an advance equal to or above the value. Edit mode rejects a
            // larger advance and, except for time, an equal one. For example, mileage 5000 with
            // advance 5000 fails in both modes, while an edit date 10 days away with a 10-day
            // advance passes.
            val isInvalid = if (isCreate) normalizedTimeInAdv >= normalizedTime
            else (normalizedTimeInAdv > normalizedTime || (normalizedTimeInAdv == normalizedTime && enumValue != ReminderConditionKindEnum.BY_TIME))

            // An invalid advance reports false and returns before the switch check, so
            // fragmentsWhereItIsChecked keeps whatever it held for this switch.
            if (isInvalid) {
                binding.layoutInAdvCondition.inputCondition.setErrorState(
                    binding.root.context.getString(R.string.remind_in_adv_value_is_greater)
                )
                validityCallback?.onResponse(false)
                return
            }
            // Clears an earlier advance error once the pair is valid.
            binding.layoutInAdvCondition.inputCondition.isErrorEnabled = false
        } else {
            // An incomplete pair cannot be compared, so no advance error is kept.
            binding.layoutInAdvCondition.inputCondition.isErrorEnabled = false
        }

        // A checked row counts as valid once its main field has any text. The true it reports
        // comes from this row alone, not from the other rows.
        if (binding.conditionSwitch.isChecked) {
            val isValid = !binding.layoutCondition.etCondition.text.isNullOrEmpty()
            if (isValid) {
                validityCallback?.onResponse(true)
                fragmentsWhereItIsChecked.add(binding.conditionSwitch)
            } else {
                validityCallback?.onResponse(false)
                fragmentsWhereItIsChecked.remove(binding.conditionSwitch)
            }
        } else {
            // An unchecked row leaves the set, and the form stays valid while any other checked
            // row with a value remains in it.
            if (fragmentsWhereItIsChecked.contains(binding.conditionSwitch))
                fragmentsWhereItIsChecked.remove(binding.conditionSwitch)
            validityCallback?.onResponse(fragmentsWhereItIsChecked.isNotEmpty())
        }
    }

    /**
     * Removes an EDIT-mode condition block: drops it from the views list and marks its
     * conditions destroyed so they are sent for deletion. CREATE blocks are not removable.
     */
    private fun removeConditionRow(
        binding: ScheduleConditionsBinding,
    ) {
        // Does nothing while no container is set.
        conditionsCv?.let {
            it.removeView(binding.root)
            // Only edit blocks are in editConditionViews; for any other binding the view is
            // removed but no group changes.
            if (editConditionViews.contains(binding)) {
                // The group at the binding's index is taken out, marked and appended at the end,
                // and the binding is removed afterwards. This keeps the groups of the shown blocks
                // matching the view indexes. For example, views A,B,C with groups a,b,c become
                // views A,C with groups a,c,b after removing B.
                val removedGroup = editConditionGroups?.removeAt(editConditionViews.indexOf(binding))
                removedGroup?.values?.forEach {
                    // Every condition of the removed block loses its advance value and is flagged
                    // isDestroy, so collectConditionGroups returns it marked for deletion.
                    it.remindValue = null
                    it.isDestroy = true
                }
                removedGroup?.let { group -> editConditionGroups?.add(group) }
                editConditionViews.remove(binding)
            }

            // Validity here depends only on whether any block is left in the container, not on its
            // values.
            validityCallback?.onResponse(it.childCount > 0)
        }
    }

    /** Sets the row's switch from [condition] and fills its value and interval fields (a date for BY_TIME in edit mode). */
    private fun applyConditionToRow(
        binding: ConditionBinding,
        condition: ScheduleCondition?
    ) {
        // The switch is on only for a condition that has a value and is explicitly kept; a null
        // condition or a null isDestroy leaves it off. The bind methods run first, so setting the
        // switch fires its listener, which expands and validates the row, and the text set below
        // fires the text watchers again.
        binding.conditionSwitch.isChecked = condition?.value != null && condition.isDestroy == false

        // Create mode and non-time kinds show the raw number; only an edit-mode time condition is
        // shown as a date. Units are stored from 1, so they are shifted down by one to select a
        // spinner position.
        if (isCreate || (condition?.kind != ReminderConditionKindEnum.BY_TIME.enumValue)) {
            condition?.value?.let { binding.layoutCondition.etCondition.setText(it.toString()) }
            condition?.unit?.let { binding.layoutCondition.spinnerTimeInterval.setSelection(it - 1) }
        } else {
            // The stored value is epoch seconds. The field gets the formatted date, and the tag
            // keeps the seconds that validateConditionInput and collectConditionGroups read back.
            condition.value?.let { timestamp ->
                formatDateInto(binding.layoutCondition.etCondition, timestamp.secondsToMillis())
                binding.layoutCondition.etCondition.tag = timestamp
            }
            condition.remindUnit?.let { binding.layoutInAdvCondition.spinnerTimeInterval.setSelection(it - 1) }
        }
        // Advance value and unit are applied in both modes.
        condition?.remindValue?.let { binding.layoutInAdvCondition.etCondition.setText(it.toString()) }
        condition?.remindUnit?.let { binding.layoutInAdvCondition.spinnerTimeInterval.setSelection(it - 1) }
    }

    /**
     * Applies a COMPLETED/OVERDUE reminder status to an EDIT block: shows a status chip, disables
     * editing of the time/mileage/hours rows, and (for other statuses) keeps them editable.
     * The remove button is only enabled while the rows stay editable.
     */
    private fun applyStatusToRow(
        binding: ScheduleConditionsBinding,
        reminderStatus: Int
    ) {
        // Only COMPLETED and OVERDUE yield a colour, and each also sets the chip text. Any other
        // status yields null and leaves the rows editable.
        val statusColor = when (reminderStatus) {
            ReminderStatus.COMPLETED.value -> {
                binding.conditionStatusTv.text = binding.root.context.getString(R.string.already_completed)
                ContextCompat.getColor(binding.root.context, R.color.running_color)
            }
            ReminderStatus.OVERDUE.value -> {
                binding.conditionStatusTv.text = binding.root.context.getString(R.string.already_overdue)
                ContextCompat.getColor(binding.root.context, R.color.stopped_color)
            }
            else -> null
        }
        // The chip background must be a GradientDrawable or the cast throws. It gets a dashed
        // stroke of width 2, dash 15 and gap 5 in the status colour.
        statusColor?.let { color ->
            (binding.conditionStatusTv.background as GradientDrawable).setStroke(2, color, 15F, 5F)
            binding.conditionStatusTv.setTextColor(color)
            // For a completed or overdue block, the time row's advance error is cleared and its
            // unit spinner is disabled before the rows are switched off below.
            binding.conditionByTime.layoutInAdvCondition.inputCondition.isErrorEnabled = false
            binding.conditionByTime.layoutInAdvCondition.spinnerTimeInterval.isEnabled = false
        }

        // setRowEnabled returns early for a row already disabled, so passing true cannot re-enable
        // mileage or engine-hours rows that bindVehicleGpsState turned off.
        val enabled = statusColor == null
        binding.conditionStatusTv.applyVisibility(!enabled)
        setRowEnabled(binding.conditionByTime, enabled)
        setRowEnabled(binding.conditionByMileage, enabled)
        setRowEnabled(binding.conditionByEngineHours, enabled)

        // Remove stays clickable only for editable blocks, so a completed or overdue block cannot
        // be removed from here.
        if (enabled) {
            binding.removeConditionFl.setClickEnabled(true) { removeConditionRow(binding) }
        } else {
            binding.removeConditionFl.setClickEnabled(false, null)
        }
    }

    /** Renders an epoch-millis timestamp as a formatted date into [editText]. */
    internal fun formatDateInto(editText: EditText, millis: Long) {
        // Expects epoch milliseconds, so callers holding stored seconds convert first; the text
        // format comes from DateFormats.longDateFormat.
        val date = Date(millis)
        val format = DateFormats.longDateFormat()
        editText.setText(format.format(date))
    }

    /** Shows/hides the expandable input area and toggles the divider line for a condition row. */
    private fun setRowExpanded(binding: ConditionBinding, expand: Boolean) {
        // The divider line shows only while the input area is hidden.
        binding.addConditionLayout.applyVisibility(expand)
        binding.bottomLineView.applyVisibility(!expand)
    }

    /**
     * Disables mileage/engine-hours rows (and shows a "no GPS device" note) when the truck has no
     * installed-and-active GPS device.
     */
    private fun bindVehicleGpsState(binding: ScheduleConditionsBinding) {
        // Looks up the vehicle by the schedule's truck id. When no vehicle is found, the rows and
        // the note keep the state they were inflated with.
        val vehicle =
            VehicleFragmentDataManager.getInstance()
                .getVehicleByUniqueId(reminder?.truckId.toString())

        vehicle?.let {
            // GPS counts as available only when a device is installed and not expired.
            val isGpsAvailable =
                it.isGpsInstalled && !it.isExpired
            setRowEnabled(binding.conditionByMileage, isGpsAvailable)
            setRowEnabled(binding.conditionByEngineHours, isGpsAvailable)
            binding.noGpsText.applyVisibility(!isGpsAvailable)
            // When both hold, a missing device takes precedence over expiry for the note text.
            if (!it.isGpsInstalled) binding.noGpsText.text =
                binding.root.context.getString(R.string.no_gps_device_text)
            else if (it.isExpired) binding.noGpsText.text =
                binding.root.context.getString(R.string.gps_expire_text)
        }
    }

    /**
     * Inflates and configures one condition block:
     * - CREATE mode: binds the given conditions (missing kinds get a fresh condition) and appends a
     *   new group to [createConditionGroups].
     * - EDIT mode: rebuilds the rows from [condition] with [reminderStatus], wires removal, and
     *   appends a new group to [editConditionGroups].
     */
    private fun buildConditionRow(
        binding: ScheduleConditionsBinding,
        condition: List<ScheduleCondition>?,
        reminderStatus: Int?,
    ): View {
        // Each block always gets three conditions, in time, mileage and engine-hours order, with
        // new empty conditions for kinds missing from the list.
        val conditions = ArrayList<ScheduleCondition>()

        // Defaults are replaced by the matching conditions from the list. A kind listed twice
        // keeps its last entry, and unknown kinds are ignored.
        var conditionTime = ScheduleCondition(kind = ReminderConditionKindEnum.BY_TIME.enumValue)
        var conditionMileage = ScheduleCondition(kind = ReminderConditionKindEnum.BY_MILEAGE.enumValue)
        var conditionEngineHours =
            ScheduleCondition(kind = ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue)

        // The bind methods run before the values are applied, so the switch and text listeners
        // already exist when applyConditionToRow sets them.
        if (isCreate) {
            binding.conditionByEngineHours.bottomLineView.show()
            // Create blocks have no remove control.
            binding.removeConditionFl.hide()
            bindTimeRow(binding)
            bindMileageRow(binding)
            bindEngineHoursRow(binding)

            condition?.forEach {
                when (it.kind) {
                    ReminderConditionKindEnum.BY_TIME.enumValue -> {
                        applyConditionToRow(binding.conditionByTime, it)
                        conditionTime = it
                    }

                    ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                        applyConditionToRow(binding.conditionByMileage, it)
                        conditionMileage = it
                    }

                    ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                        applyConditionToRow(binding.conditionByEngineHours, it)
                        conditionEngineHours = it
                    }
                }
            }
            conditions.add(conditionTime)
            conditions.add(conditionMileage)
            conditions.add(conditionEngineHours)

            // The group index is the list size plus one, giving 1, 2, 3 in inflation order; create
            // groups carry no status.
            createConditionGroups?.add(
                ScheduleConditionsGroup(
                    null,
                    createConditionGroups?.size?.plus(1),
                    conditions
                )
            )
            // GPS state is applied after binding, so it can disable rows that binding left
            // enabled.
            bindVehicleGpsState(binding)
            createConditionViews.add(binding)
        } else {
            // Edit mode uses a date row in place of the time-interval row.
            bindByDateRow(binding)
            bindMileageRow(binding)
            bindEngineHoursRow(binding)

            condition?.forEach {
                when (it.kind) {
                    ReminderConditionKindEnum.BY_TIME.enumValue -> {
                        applyConditionToRow(binding.conditionByTime, it)
                        conditionTime = it
                    }

                    ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                        applyConditionToRow(binding.conditionByMileage, it)
                        conditionMileage = it
                    }

                    ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                        applyConditionToRow(binding.conditionByEngineHours, it)
                        conditionEngineHours = it
                    }
                }
            }
            binding.conditionByEngineHours.bottomLineView.hide()
            binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.round_corner_graybg_4dp)
            binding.removeConditionFl.show()
            // Edit blocks are removable by default; applyStatusToRow later rewires this click
            // through setClickEnabled.
            binding.removeConditionFl.setOnClickListener {
                removeConditionRow(binding)
            }
            conditions.add(conditionTime)
            conditions.add(conditionMileage)
            conditions.add(conditionEngineHours)

            // removed groups stay at the end, after the groups of the rows still shown
            editConditionGroups?.add(
                editConditionViews.size,
                ScheduleConditionsGroup(
                    reminderStatus,
                    editConditionGroups?.size?.plus(1),
                    conditions
                )
            )
            // GPS state is applied before status. A row turned off for GPS stays off even when the
            // status leaves the block editable, because setRowEnabled skips rows that are already
            // disabled.
            bindVehicleGpsState(binding)
            reminderStatus?.let { applyStatusToRow(binding, it) }
            // Added after its group was inserted at the old views size, so the binding and its
            // group share the same index.
            editConditionViews.add(binding)
        }
        return binding.root
    }

    /** EDIT-mode date row: date picker storing epoch seconds in the tag, advance interval with a unit spinner. */
    private fun bindByDateRow(
        binding: ScheduleConditionsBinding
    ) {
        // Reuses the time row's views with date labels. The value spinner is hidden, and the field
        // opens a picker instead of taking typed input.
        binding.conditionByTime.byConditionTv.text = binding.root.context.getString(R.string.by_date)
        binding.conditionByTime.layoutCondition.conditionTitleTv.text =
            binding.root.context.getString(R.string.on_text)
        binding.conditionByTime.layoutCondition.inputCondition.hint =
            binding.root.context.getString(R.string.date_text)
        binding.conditionByTime.byConditionTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_TIME)
        }

        val datePickerDrawable =
            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_datepicker_grey)
        binding.conditionByTime.layoutCondition.etCondition.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null,
            datePickerDrawable, null
        )
        binding.conditionByTime.layoutCondition.layoutConditions.setConstraintBias(
            R.id.input_condition, .8F
        )
        binding.conditionByTime.layoutCondition.conditionSpinnerCv.hide()
        // Not focusable, so taps reach the click listener and no keyboard opens.
        binding.conditionByTime.layoutCondition.etCondition.isFocusable = false
        binding.conditionByTime.layoutCondition.etCondition.setOnClickListener {
            val today = Calendar.getInstance()
            // The context must be a BaseLocoActivity, otherwise the cast throws.
            val supportFragmentManager =
                (binding.root.context as BaseLocoActivity).supportFragmentManager
            // The picker opens on the next day, and the validator blocks dates before the start of
            // the next day, so today and earlier dates cannot be picked.
            val nextDay = TimeUtils.addDaysToEnd(today.timeInMillis, 1)
            val constraints = arrayListOf<CalendarConstraints.DateValidator>(
                DateValidatorPointForward.from(
                    TimeUtils.nextDayStart()
                )
            )
            DatePickerHelper.showDatePicker(
                supportFragmentManager,
                nextDay,
                constraints,
                ) {
                // The picked epoch milliseconds are shown formatted and stored as seconds in the
                // tag, then the row is revalidated against the new date.
                formatDateInto(binding.conditionByTime.layoutCondition.etCondition, it)
                binding.conditionByTime.layoutCondition.etCondition.tag = it.millisToSeconds()
                validateConditionInput(binding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }
        }
        binding.conditionByTime.layoutInAdvCondition.conditionTitleTv.text =
            binding.root.context.getString(R.string.remind_in_advance_optional)
        binding.conditionByTime.layoutInAdvCondition.inputCondition.hint =
            binding.root.context.getString(R.string.time_interval)
        // Only the advance spinner is set up here; its selection listener revalidates this row.
        binding.conditionByTime.layoutInAdvCondition.spinnerTimeInterval.setupUnitSpinner(binding.conditionByTime)

        // The date field itself has no text watcher; date changes are validated from the picker
        // callback instead.
        binding.conditionByTime.layoutInAdvCondition.etCondition.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateConditionInput(binding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Rows start collapsed; the switch listener expands them and revalidates.
        setRowExpanded(binding.conditionByTime, false)

        binding.conditionByTime.conditionSwitch.setOnCheckedChangeListener { _, b ->
            validateConditionInput(binding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            setRowExpanded(binding.conditionByTime, b)
        }
    }

    /** Engine-hours row: "From now" interval in hours, advance interval in hours. */
    private fun bindEngineHoursRow(
        binding: ScheduleConditionsBinding
    ) {
        // Made visible explicitly. Both fields take hours and have no unit spinner.
        binding.conditionByEngineHours.root.show()
        binding.conditionByEngineHours.byConditionTv.text = binding.root.context.getString(R.string.by_engine_hours)
        binding.conditionByEngineHours.layoutCondition.conditionTitleTv.text =
            binding.root.context.getString(R.string.from_now)
        binding.conditionByEngineHours.layoutCondition.inputCondition.hint = binding.root.context
            .getString(
                R.string.interval,
                binding.root.context.getString(R.string.hours).trim().capitalize()
            )

        binding.conditionByEngineHours.layoutCondition.conditionSpinnerCv.hide()
        binding.conditionByEngineHours.layoutCondition.layoutConditions.setConstraintBias(
            R.id.input_condition, .2F
        )
        binding.conditionByEngineHours.layoutInAdvCondition.conditionTitleTv.text =
            binding.root.context.getString(R.string.remind_in_advance_optional)
        binding.conditionByEngineHours.layoutInAdvCondition.inputCondition.hint = binding.root.context
            .getString(
                R.string.interval,
                binding.root.context.getString(R.string.hours).capitalize()
            )
        binding.conditionByEngineHours.byConditionTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_ENGINE_RUNNING)
        }

        binding.conditionByEngineHours.layoutInAdvCondition.conditionSpinnerCv.hide()
        binding.conditionByEngineHours.layoutInAdvCondition.layoutConditions.setConstraintBias(
            R.id.input_condition, .2F
        )
        // A change in either field revalidates the pair and this row's share of form validity.
        binding.conditionByEngineHours.layoutCondition.etCondition.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateConditionInput(
                    binding.conditionByEngineHours,
                    ReminderConditionKindEnum.BY_ENGINE_RUNNING
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.conditionByEngineHours.layoutInAdvCondition.etCondition.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                validateConditionInput(
                    binding.conditionByEngineHours,
                    ReminderConditionKindEnum.BY_ENGINE_RUNNING
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        setRowExpanded(binding.conditionByEngineHours, false)

        // Expanding and validating follow every switch change, including the one
        // applyConditionToRow makes when filling values.
        binding.conditionByEngineHours.conditionSwitch.setOnCheckedChangeListener { _, b ->
            setRowExpanded(binding.conditionByEngineHours, b)
            validateConditionInput(
                binding.conditionByEngineHours,
                ReminderConditionKindEnum.BY_ENGINE_RUNNING
            )
        }
    }

    /** Mileage row: interval "every X <unit>" (create) / "From now" (edit), advance interval in <unit>. */
    private fun bindMileageRow(
        binding: ScheduleConditionsBinding
    ) {
        // Labels use the distanceUnit passed to the constructor, and collectConditionGroups writes
        // that same unit into both unit fields.
        binding.conditionByMileage.byConditionTv.text = binding.root.context.getString(R.string.by_mileage)
        // Create mode labels the value as a repeat interval, edit mode as a distance from now.
        binding.conditionByMileage.layoutCondition.conditionTitleTv.text =
            if (isCreate) binding.root.context.getString(R.string.every)
            else binding.root.context.getString(R.string.from_now)
        binding.conditionByMileage.layoutCondition.inputCondition.hint = binding.root.context
            .getString(
                R.string.interval,
                ReminderDisplayHelper.getUnitLabel(distanceUnit.enumValue),
            )
        binding.conditionByMileage.layoutCondition.conditionSpinnerCv.hide()
        binding.conditionByMileage.layoutCondition.layoutConditions.setConstraintBias(
            R.id.input_condition, .2F
        )
        binding.conditionByMileage.layoutInAdvCondition.conditionTitleTv.text =
            binding.root.context.getString(R.string.remind_in_advance_optional)
        binding.conditionByMileage.layoutInAdvCondition.inputCondition.hint = binding.root.context
            .getString(
                R.string.interval,
                ReminderDisplayHelper.getUnitLabel(distanceUnit.enumValue)
            )
        binding.conditionByMileage.byConditionTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_MILEAGE)
        }

        binding.conditionByMileage.layoutInAdvCondition.conditionSpinnerCv.hide()
        binding.conditionByMileage.layoutInAdvCondition.layoutConditions.setConstraintBias(
            R.id.input_condition, .2F
        )
        // Mileage values are compared as entered, with no unit scaling.
        binding.conditionByMileage.layoutCondition.etCondition.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateConditionInput(
                    binding.conditionByMileage,
                    ReminderConditionKindEnum.BY_MILEAGE
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.conditionByMileage.layoutInAdvCondition.etCondition.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateConditionInput(
                    binding.conditionByMileage,
                    ReminderConditionKindEnum.BY_MILEAGE
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        setRowExpanded(binding.conditionByMileage, false)

        binding.conditionByMileage.conditionSwitch.setOnCheckedChangeListener { _, b ->
            setRowExpanded(binding.conditionByMileage, b)
            validateConditionInput(
                binding.conditionByMileage,
                ReminderConditionKindEnum.BY_MILEAGE
            )
        }
    }

    /** CREATE-mode time row: interval in chosen unit, advance interval in chosen unit. */
    private fun bindTimeRow(
        binding: ScheduleConditionsBinding
    ) {
        // Both spinners list days, weeks, months and years; their positions plus one are read as
        // unit values by validation and collection.
        binding.conditionByTime.byConditionTv.text = binding.root.context.getString(R.string.by_time)
        binding.conditionByTime.layoutCondition.conditionTitleTv.text = binding.root.context.getString(R.string.every)
        binding.conditionByTime.layoutCondition.inputCondition.hint = binding.root.context.getString(R.string.time_interval)
        binding.conditionByTime.layoutCondition.spinnerTimeInterval.setupUnitSpinner(binding.conditionByTime)

        binding.conditionByTime.layoutInAdvCondition.conditionTitleTv.text =
            binding.root.context.getString(R.string.remind_in_advance_optional)
        binding.conditionByTime.layoutInAdvCondition.inputCondition.hint = binding.root.context.getString(R.string.time_interval)
        binding.conditionByTime.byConditionTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_TIME)
        }

        binding.conditionByTime.layoutInAdvCondition.spinnerTimeInterval.setupUnitSpinner(binding.conditionByTime)

        // Both fields of the time row revalidate on every text change.
        binding.conditionByTime.layoutCondition.etCondition.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateConditionInput(binding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.conditionByTime.layoutInAdvCondition.etCondition.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateConditionInput(binding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        setRowExpanded(binding.conditionByTime, false)

        // Switch changes expand or collapse the row before revalidating it.
        binding.conditionByTime.conditionSwitch.setOnCheckedChangeListener { _, b ->
            setRowExpanded(binding.conditionByTime, b)
            validateConditionInput(binding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
        }
    }

    /** Enables/disables a row and its children; no-op if already disabled. */
    private fun setRowEnabled(view: ConditionBinding, enabled: Boolean) {
        // Returns early for an already disabled root, so a row disabled once cannot be re-enabled
        // through this method.
        if (!view.root.isEnabled) return
        view.root.setClickEnabled(enabled, null)
        view.root.setChildrenEnabled(enabled)
        view.layoutCondition.root.setChildrenEnabled(enabled)
        view.layoutInAdvCondition.root.setChildrenEnabled(enabled)
    }

    /** Capitalized day/week/month/year labels used as the unit spinner entries. */
    private fun getUnitLabels(context: Context): List<String> {
        // Order matters: each label's position plus one is stored as the unit value, so reordering
        // these labels changes the units that are saved.
        val timeUnits: MutableList<String> = ArrayList()
        timeUnits.add(context.getString(R.string.days).trim().capitalize())
        timeUnits.add(context.getString(R.string.weeks).trim().capitalize())
        timeUnits.add(context.getString(R.string.months).trim().capitalize())
        timeUnits.add(context.getString(R.string.years).trim().capitalize())
        return timeUnits
    }

    /** Converts [value] expressed in [unit] (days/weeks/months/years) into days. */
    private fun scaleByUnit(value: Long, unit: Int): Long = when (unit) {
        // Months count as 31 days and years as 365 days; any other unit, days included, returns
        // the value unchanged. For example, 2 years becomes 730.
        ReminderConditionUnitEnum.YEARS.enumValue -> value * 365
        ReminderConditionUnitEnum.MONTHS.enumValue -> value * 31
        ReminderConditionUnitEnum.WEEKS.enumValue -> value * 7
        else -> value
    }


    /**
     * Reads the user-entered values back off the current rows into the active group
     * (create or edit). Sets `isDestroy` for unchecked blocks and returns the updated groups.
     */
    fun collectConditionGroups(): ArrayList<ScheduleConditionsGroup>? {
        // The mode picks one pair of lists. The group at each view index is updated from that
        // view, and edit groups of removed blocks, which sit after the shown ones, are returned as
        // they are.
        val views = if (isCreate) createConditionViews else editConditionViews
        val groups = if (isCreate) createConditionGroups else editConditionGroups
        views.forEachIndexed { index, view ->
            val conditionValues = groups?.get(index)?.values
            // Conditions are matched by kind, so each condition is updated from the row of the
            // same kind.
            conditionValues?.forEach { condition ->
                when (condition.kind) {
                    ReminderConditionKindEnum.BY_TIME.enumValue -> {
                        // An unchecked row marks its condition for deletion but keeps its earlier
                        // values.
                        if (!view.conditionByTime.conditionSwitch.isChecked) {
                            condition.isDestroy = true
                        } else {
                            condition.isDestroy = false
                            condition.kind = ReminderConditionKindEnum.BY_TIME.enumValue
                            view.conditionByTime.layoutCondition.etCondition.text?.let {
                                // Create mode stores the typed number and its unit; empty text
                                // leaves the previous value and unit.
                                if (isInCreateMode()) {
                                    if (it.isNotEmpty()) {
                                        condition.value = it.toString().toLong()
                                        condition.unit =
                                            view.conditionByTime.layoutCondition.spinnerTimeInterval.selectedItemPosition + 1
                                    }
                                } else {
                                    // Edit mode reads the epoch seconds from the tag and clears
                                    // the unit; with no tag the value becomes null.
                                    condition.value = view.conditionByTime.layoutCondition.etCondition.tag?.toString()?.toLong()
                                    condition.unit = null
                                }
                            }

                            view.conditionByTime.layoutInAdvCondition.etCondition.text?.let {
                                // An empty advance field clears both the advance value and the
                                // advance unit.
                                if (!it.isNullOrEmpty()) {
                                    condition.remindUnit =
                                        view.conditionByTime.layoutInAdvCondition.spinnerTimeInterval.selectedItemPosition + 1
                                    condition.remindValue = it.toString().toLong()
                                } else {
                                    condition.remindUnit = null
                                    condition.remindValue = null
                                }
                            }

                        }
                    }

                    ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                        if (!view.conditionByMileage.conditionSwitch.isChecked) {
                            condition.isDestroy = true
                        } else {
                            condition.isDestroy = false
                            // Mileage is checked again here. An advance above the value shows the
                            // error text and moves to the next block, leaving this condition and
                            // the engine-hours condition of the block as they were. An equal
                            // advance passes this check.
                            val localValue = view.conditionByMileage.layoutCondition.etCondition.text.toString().toLongOrNull()
                            val inAdvValue = view.conditionByMileage.layoutInAdvCondition.etCondition.text.toString().toLongOrNull()
                            if(localValue != null && inAdvValue != null && inAdvValue > localValue) {
                                view.conditionByMileage.layoutInAdvCondition.etCondition.setTextVisible(
                                    view.root.context.getString(R.string.remind_in_adv_value_is_greater)
                                )
                                return@forEachIndexed
                            }
                            condition.kind = ReminderConditionKindEnum.BY_MILEAGE.enumValue
                            // The unit comes from distanceUnit, not from the UI.
                            condition.unit = distanceUnit.enumValue
                            view.conditionByMileage.layoutCondition.etCondition.text?.let {
                                if (!it.isNullOrEmpty()) {
                                    condition.value = it.toString().toLong()
                                }
                            }
                            view.conditionByMileage.layoutInAdvCondition.etCondition.text?.let {
                                if (!it.isNullOrEmpty()) {
                                    condition.remindValue = it.toString().toLong()
                                    condition.remindUnit =
                                        distanceUnit.enumValue
                                } else {
                                    condition.remindUnit = null
                                    condition.remindValue = null
                                }
                            }
                        }
                    }

                    ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                        if (!view.conditionByEngineHours.conditionSwitch.isChecked) {
                            condition.isDestroy = true
                        } else {
                            condition.isDestroy = false
                            condition.kind = ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue
                            // Engine hours always use HOURS for both the value unit and the
                            // advance unit.
                            condition.unit = ReminderConditionUnitEnum.HOURS.enumValue
                            condition.remindUnit = ReminderConditionUnitEnum.HOURS.enumValue
                            view.conditionByEngineHours.layoutCondition.etCondition.text?.let {
                                if (!it.isNullOrEmpty()) {
                                    condition.value = it.toString().toLong()
                                }
                            }
                            // An empty advance field clears the advance value, while the advance
                            // unit stays HOURS.
                            view.conditionByEngineHours.layoutInAdvCondition.etCondition.text?.let {
                                if (!it.isNullOrEmpty()) {
                                    condition.remindValue = it.toString().toLong()
                                } else {
                                    condition.remindValue = null
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns the group list this form holds, so later calls update the same objects again.
        return groups
    }

    /**
     * Sets the mode from the schedule's recurring flag and inflates one block per condition group
     * that still has kept conditions. Without any conditions, an empty block is added in CREATE mode.
     */
    fun populateConditions() {
        // A non-null recurring flag sets the mode: recurring schedules use create mode, others use
        // edit mode. With no reminder or a null flag, the current mode is kept.
        reminder?.recurring?.let { setCreateMode(it) }

        var conditionsShown = false
        // A group gets no block when it has no values, or in edit mode when none of its conditions
        // is explicitly kept.
        reminder?.conditions?.forEach {
            val values = it.values
            if (values != null && !areAllConditionsRemoved(values)) {
                // Without a container nothing is inflated, and conditionsShown stays false.
                conditionsCv?.let { cv ->
                    addConditionRow(cv, values, it.status)
                    conditionsShown = true
                }
            }
        }
        
        // Only create mode gets an empty block when nothing was shown, so edit mode can end with
        // an empty container.
        if (!conditionsShown && isInCreateMode()) {
            conditionsCv?.let { cv ->
                addConditionRow(cv)
            }
        }
    }

    /** Fills the spinner with the time units and re-validates [conditionBinding] on selection. */
    fun LocoSpinner.setupUnitSpinner(conditionBinding: ConditionBinding) {
        // Each spinner gets its own adapter over the current unit labels; selection changes go to
        // ConditionSpinnerListener together with this row's binding and this form.
        adapter = ArrayAdapter(context, R.layout.spinner_view, getUnitLabels(context))
        onItemSelectedListener = ConditionSpinnerListener(conditionBinding, this@ScheduleConditionsForm)
    }
    
    // ==================== Public Helper Methods ====================

    /** Current create/edit mode. */
    fun isInCreateMode(): Boolean = isCreate

    /** Switches between create and edit mode. */
    fun setCreateMode(create: Boolean) {
        // Set this before blocks are added. Switching later does not rebuild existing blocks, and
        // collectConditionGroups then reads the other pair of lists.
        isCreate = create
    }

    /** Loads [schedule] as the base for the form (called before [populateConditions]). */
    fun setReminder(schedule: ServiceSchedule?) {
        // Read by populateConditions and bindVehicleGpsState; replacing it does not rebuild blocks
        // already shown.
        reminder = schedule
    }

    /** Binds the [LinearLayout] that receives the inflated condition rows. */
    fun setConditionsContainer(container: LinearLayout?) {
        // Must be set before populateConditions or removeConditionRow, since both do nothing while
        // it is null.
        conditionsCv = container
    }

    /** The [LinearLayout] that receives the inflated condition rows. */
    fun getConditionsContainer(): LinearLayout? = conditionsCv
}
