/*
 * Runs the step of the add-schedule flow where the user chooses custom or recurring mode and edits
 * the conditions of the schedule held by the activity-scoped view model. initialize builds a
 * ScheduleConditionsForm around that schedule and picks the starting mode from its recurring flag.
 * It then wires the radio buttons and their labels to switch mode. Each switch points the form at
 * that mode's container and rewrites recurring on the schedule. The form reports back through
 * continueEnabledObserver, which toggles the continue button. Continue and back both copy the
 * form's collected condition groups into the schedule before navigating, so edits survive in
 * either direction.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.google.android.material.datepicker.DateValidatorPointForward
import com.ixlevio.R
import com.ixlevio.binding.FragmentSetScheduleBinding
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.widget.dialog.InfoDialogFragment
import com.ixlevio.callback.ResponseListener
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.millisToSeconds
import com.ixlevio.core.helper.secondsToMillis
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.DatePickerHelper
import com.ixlevio.documents.navigateToAction
import com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity
import com.ixlevio.maintenanceReminders.models.ReminderConditionKindEnum
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel2
import com.ixlevio.reminders.ui.ScheduleConditionsForm
import java.util.Calendar
import java.util.Date

/**
 * Schedule condition selection screen for a Service Schedule.
 *
 * This fragment supports two schedule modes:
 * - Custom: one or more non-recurring conditions.
 * - Recurring: a schedule start date and one or more recurring conditions.
 *
 * When the user continues, the collected conditions are written to
 * [ServiceRecordActivityViewModel2.serviceSchedule] and the flow moves to recipient selection.
 * Going back also stores the conditions and returns to service selection.
 *
 * The continue button follows the values received by the [ResponseListener].
 *
 * @see ServiceRecordActivityViewModel2
 * @see ResponseListener
 */
class AddScheduleSetScheduleFragment : BaseIxlevioFragment() {
    /**
     * Assigned in onCreateView; every other method reaches views through it, so none of them may
     * run before the view is inflated.
     */
    lateinit var binding: FragmentSetScheduleBinding

    private val viewModel by activityViewModels<ServiceRecordActivityViewModel2>()

    /**
     * Null until bindScheduleViews creates it. Other code can read the form but only this class
     * replaces it, and every use goes through a safe call, so calls made while it is null do
     * nothing.
     */
    var conditionManager: ScheduleConditionsForm? = null
        private set

    private val onContinueClickListener = View.OnClickListener {
        navigateToSelectRecipients()
    }

    private val customScheduleClickListener = View.OnClickListener {
        setCustomSchedule()
    }

    /**
     * The empty check looks at createConditionViews, so switching back to recurring mode after
     * rows already exist adds no extra row.
     */
    private val recurringClickListener = View.OnClickListener {
        setRecurringSchedule()
        // Add a first condition row when none exists yet.
        if (conditionManager?.createConditionViews?.isEmpty() == true) {
            conditionManager?.addConditionRow(binding.layoutRecurringSchedule.conditionLayout)
        }
    }

    /**
     * Receives enable signals from the form and from this class; the continue listener is handed
     * over together with each flag.
     */
    private val continueEnabledObserver = ResponseListener<Boolean> { enable ->
        binding.continueBtn.setClickEnabled(enable, onContinueClickListener)
    }

    /**
     * Persists the currently collected schedule conditions and opens recipient selection.
     *
     * @see ServiceRecordActivityViewModel2.serviceSchedule
     */
    private fun navigateToSelectRecipients() {
        (requireActivity() as? AddServiceScheduleNavigationActivity)?.showStepperProgress()
        // If the schedule is null, Kotlin skips the assignment and does not evaluate
        // collectConditionGroups; if the form is null, conditions is set to null.
        viewModel.getServiceSchedule()?.conditions = conditionManager?.collectConditionGroups()
        // The source key goes into the destination's arguments, so that screen can tell this flow
        // opened it.
        val bundle = Bundle().apply {
            putString(
                "entry_source",
                "SOURCE_SERVICE_SCHEDULE_SET_SCHEDULE"
            )
        }
        navigateTo(
            R.id.action_addScheduleSetScheduleFragment_to_reminderSelectRecipientsFragment,
            bundle
        )
    }

    private fun setUpScreen() {
        updateStepperVisibility(viewModel.isPendingRefresh())
        // Reset the continue button state before evaluating current condition rows.
        continueEnabledObserver.onResponse(false)
        bindScheduleViews()
        // Written through value rather than postValue, so this must run on the main thread.
        viewModel.getSubmitEnabledLiveData().value = true

        // Tied to viewLifecycleOwner, so the callback is removed with the view, and a recreated
        // view registers a fresh one instead of stacking them.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Saves conditions on back too, so returning to service selection and coming
                // forward again keeps the user's rows.
                viewModel.getServiceSchedule()?.conditions = conditionManager?.collectConditionGroups()
                (requireActivity() as? AddServiceScheduleNavigationActivity)?.hideStepperProgress()
                navigateToAction(
                    R.id.action_addScheduleSetScheduleFragment_to_addScheduleSelectServiceFragment
                )
            }
        })
    }

    /**
     * Shows a date picker for recurring schedules and stores the selected date as `startDate`.
     *
     * @see ServiceRecordActivityViewModel2.serviceSchedule
     */
    private fun showStartDatePicker() {
        // The picker opens on today, and DateValidatorPointForward.now() blocks days before the
        // current day.
        Calendar.getInstance()
            .let { calendar ->
                DatePickerHelper.showDatePicker(
                    (binding.root.context as BaseActivity).supportFragmentManager,
                    calendar.timeInMillis,
                    arrayListOf(DateValidatorPointForward.now()),
                ) { millis ->
                    val dateText = DateFormats.longDateFormat().format(Date(millis))
                    binding.layoutRecurringSchedule.serviceDateEdit.setText(dateText)
                    // Stored in seconds; setRecurringSchedule converts it back with
                    // secondsToMillis when it shows the date again.
                    viewModel.getServiceSchedule()?.startDate = millis.millisToSeconds()
                }
            }
    }

    private fun setCustomSchedule() {
        // The container is set before the mode flag, so rows added or populated afterwards land in
        // the custom layout.
        conditionManager?.setConditionsContainer(binding.layoutCustomSchedule.conditionLl)
        viewModel.getServiceSchedule()?.recurring = false
        conditionManager?.setCreateMode(false)
        binding.recurringRadioButton.isSelected = false
        binding.customRadioButton.isSelected = true
        binding.layoutCustomSchedule.root.show()
        binding.layoutRecurringSchedule.rootView.hide()
        // Continue is enabled only when the custom container already holds rows; with zero
        // children it stays disabled until the form reports otherwise.
        continueEnabledObserver.onResponse(binding.layoutCustomSchedule.conditionLl.childCount > 0)
    }

    private fun bindScheduleViews() {
        // While a refresh is pending, the editable controls are hidden and only a read-only label
        // naming the mode is shown.
        binding.editableGroup.applyVisibility(!viewModel.isPendingRefresh())
        binding.nonEditableTv.applyVisibility(viewModel.isPendingRefresh())
        binding.nonEditableTv.text =
            if (viewModel.getServiceSchedule()?.recurring == true) {
                getString(R.string.recurring_schedule)
            } else {
                getString(R.string.custom_schedule)
            }

        // A new form is built on every bind and replaces any earlier one; its callback opens the
        // info sheet for the tapped condition kind.
        conditionManager =
            ScheduleConditionsForm(
                viewModel.getDistanceUnit(),
                layoutInflater,
                continueEnabledObserver
            ) { kind ->
                showConditionInfo(kind)
            }.apply {
                setReminder(viewModel.getServiceSchedule())
            }
        // Custom mode only for an explicitly non-recurring schedule, recurring mode otherwise
        if (viewModel.getServiceSchedule()?.recurring == false) setCustomSchedule() else setRecurringSchedule()
        // Runs after the mode call has set the container, so the schedule's existing conditions
        // fill the layout of the chosen mode.
        conditionManager?.populateConditions()

        binding.recurringRadioButton.setOnClickListener(recurringClickListener)
        binding.recurringText.setOnClickListener(recurringClickListener)
        binding.customRadioButton.setOnClickListener(customScheduleClickListener)
        binding.customText.setOnClickListener(customScheduleClickListener)
        binding.layoutCustomSchedule.addConditionTv.setOnClickListener {
            conditionManager?.addConditionRow(binding.layoutCustomSchedule.conditionLl)
        }
    }

    private fun setRecurringSchedule() {
        // Same order as custom mode: the container first, then recurring set to true and create
        // mode switched on.
        conditionManager?.setConditionsContainer(binding.layoutRecurringSchedule.conditionLayout)
        viewModel.getServiceSchedule()?.recurring = true
        conditionManager?.setCreateMode(true)
        binding.recurringRadioButton.isSelected = true
        binding.customRadioButton.isSelected = false
        binding.layoutCustomSchedule.root.hide()
        binding.layoutRecurringSchedule.rootView.show()
        // Default the start date to today unless the schedule already has one
        val effectiveMillis = viewModel.getServiceSchedule()?.startDate?.secondsToMillis()
            ?: Calendar.getInstance().timeInMillis
        val dateText = DateFormats.longDateFormat().format(Date(effectiveMillis))
        binding.layoutRecurringSchedule.serviceDateEdit.setText(dateText)
        // Written back even when defaulted, so a schedule that never had a start date gets today's
        // date without opening the picker.
        viewModel.getServiceSchedule()?.startDate = effectiveMillis.millisToSeconds()
        binding.layoutRecurringSchedule.scheduleDateLayout.hint = getString(R.string.start_date)
        // Reassigned on each switch to recurring mode; the new listener replaces the previous one
        // rather than adding a second.
        binding.layoutRecurringSchedule.serviceDateEdit.setOnClickListener {
            showStartDatePicker()
        }
    }

    private fun showConditionInfo(rcke: ReminderConditionKindEnum) {
        val (title, description) =
            when (rcke) {
                ReminderConditionKindEnum.BY_TIME -> {
                    Pair(
                        getString(R.string.by_time),
                        getString(R.string.by_time_des)
                    )
                }

                ReminderConditionKindEnum.BY_MILEAGE -> {
                    Pair(
                        getString(R.string.by_mileage),
                        getString(R.string.by_mileage_des)
                    )
                }

                ReminderConditionKindEnum.BY_ENGINE_RUNNING -> {
                    Pair(
                        getString(R.string.by_engine_hours),
                        getString(R.string.by_engine_hour_des)
                    )
                }

                else -> {
                    // Any other condition kind still opens the sheet, but with an empty title and
                    // description.
                    Pair("", "")
                }
            }
        val modalBottomSheet = InfoDialogFragment(title, description)
        // Uses the supportFragmentManager provided by the base class, not the activity cast that
        // the date picker uses.
        modalBottomSheet.show(supportFragmentManager, "Service Schedule info dialog")
    }

    override fun initialize() {
        setUpScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentSetScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTrackingName() = "Add Schedule set Schedule fragment"
    override fun getScreenName(): String = "Add Schedule Schedule fragment"

    companion object
}
