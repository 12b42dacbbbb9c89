package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.binding.ReminderDetailBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.reminders.ui.ChipGroupController
import com.ixlevio.reminders.ui.ReminderConditionBinder
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import kotlinx.coroutines.launch

// A pending reminder's vehicle, tasks and conditions, with "mark as complete" (opens the service record form);
// the source (which list opened it) goes with the analytics event.
class ServiceReminderDialogFragment : DialogFragment() {

    private var reminder: ServiceReminder? = null
    private var source: String? = null

    companion object {
        fun newInstance(reminder: ServiceReminder, source: String = "source_maintenance_list") =
            ServiceReminderDialogFragment().also {
                it.reminder = reminder
                it.source = source
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ReminderDetailBinding.inflate(inflater, container, false)
        val reminder = reminder ?: return binding.root.also { dismiss() }
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.progressViewBinding.root.hide()
        binding.reminderTitleTv.text = reminder.title
        binding.vehicleNumberTv.text =
            reminder.truckId?.let { VehicleFragmentDataManager.getInstance().getVehicleById(it.toLong())?.vehicleNumber }
        val chips = ChipGroupController(binding.tasksChipGroupBinding).apply { initialize() }
        viewLifecycleOwner.lifecycleScope.launch {
            val titles = ArrayList<String>()
            reminder.serviceTaskIds?.forEach { id ->
                MaintenanceReminderDataManager.getInstance().getServiceTaskTitle(id)?.let { titles.add(it) }
            }
            chips.setChips(titles)
        }
        ReminderConditionBinder().bindReminder(binding.conditionsBinding, reminder)
        val canComplete = PermissionsManager.getUserPermissions()?.isWritable == true
        binding.reminderButtonBarCard.applyVisibility(canComplete)
        binding.buttonBarBinding.actionButton.text = getString(R.string.mark_as_complete)
        binding.buttonBarBinding.actionButton.setOnClickListener {
            val bundle = Bundle().apply {
                putString("category", getString(R.string.service_record))
                putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
                putString("KEY_ACTION", "ACTION_SERVICE_REMINDER_DETAILS")
                reminder.id?.let { putInt("key_service_reminder_id", it) }
            }
            AnalyticsEvents.logEventWithOptionalProps(AnalyticsKeys.serviceReminderMarkAsComplete, source, null)
            IntentNavigator().openServiceRecord(requireContext(), bundle)
            dismiss()
        }
        return binding.root
    }
}
