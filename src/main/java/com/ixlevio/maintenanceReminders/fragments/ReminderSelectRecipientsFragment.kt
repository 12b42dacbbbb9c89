package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixlevio.binding.ReminderSelectRecipientsBinding
import com.ixlevio.common.widget.LocoCustomCheckBox
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.maintenanceReminders.models.Notification
import com.ixlevio.maintenanceReminders.models.ReminderNotificationKindEnum
import com.ixlevio.maintenanceReminders.models.ServiceScheduleEvent
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel2
import org.greenrobot.eventbus.EventBus

// The last step of setting a schedule (nav_graph_add_service_schedule): how a due reminder is told, then the schedule is saved
class ReminderSelectRecipientsFragment : BaseIxlevioFragment() {

    private lateinit var binding: ReminderSelectRecipientsBinding
    private val viewModel: ServiceRecordActivityViewModel2 by activityViewModels()
    // LocoCustomCheckBox only draws its state, so the choice is kept here
    private val chosenKinds = HashSet<ReminderNotificationKindEnum>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReminderSelectRecipientsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initialize() {
        updateStepperVisibility(viewModel.isPendingRefresh())
        val notifications = viewModel.getServiceSchedule()?.notifications
        bindCheckBox(binding.appNotificationCheckBox, notifications, ReminderNotificationKindEnum.PUSH_NOTIFICATION)
        bindCheckBox(binding.smsNotificationCheckBox, notifications, ReminderNotificationKindEnum.SMS)
        bindCheckBox(binding.emailNotificationCheckBox, notifications, ReminderNotificationKindEnum.EMAIL)
        notifications?.firstOrNull { it.kind == ReminderNotificationKindEnum.EMAIL.enumValue }?.value?.let {
            binding.emailEditText.setText(it)
        }
        binding.saveButton.setOnClickListener { saveSchedule() }
    }

    private fun bindCheckBox(
        checkBox: LocoCustomCheckBox,
        notifications: List<Notification>?,
        kind: ReminderNotificationKindEnum
    ) {
        if (notifications?.any { it.kind == kind.enumValue && !it.destroy } == true) chosenKinds.add(kind)
        checkBox.isSelected = chosenKinds.contains(kind)
        checkBox.setOnClickListener {
            if (!chosenKinds.remove(kind)) chosenKinds.add(kind)
            checkBox.isSelected = chosenKinds.contains(kind)
        }
    }

    // Kept kinds keep their ids, new ones are added, unchecked saved ones are marked for removal
    private fun collectNotifications(saved: List<Notification>?): ArrayList<Notification> {
        val notifications = ArrayList<Notification>()
        ReminderNotificationKindEnum.values().forEach { kind ->
            val isChosen = chosenKinds.contains(kind)
            val existing = saved?.firstOrNull { it.kind == kind.enumValue }
            val value = if (kind == ReminderNotificationKindEnum.EMAIL) binding.emailEditText.text?.toString() else existing?.value
            when {
                isChosen -> notifications.add(Notification(existing?.id, kind.enumValue, existing?.key, value))
                existing != null -> notifications.add(existing.copy(destroy = true))
            }
        }
        return notifications
    }

    private fun saveSchedule() {
        val schedule = viewModel.getServiceSchedule() ?: return
        schedule.notifications = collectNotifications(schedule.notifications)
        viewModel.saveSchedule()?.observe(viewLifecycleOwner) { result ->
            viewModel.getShowLoaderLiveData().postValue(false)
            result.value?.let {
                val message = if (viewModel.isPendingRefresh()) "SCHEDULE_UPDATED_SUCCESS" else "SCHEDULE_CREATED_SUCCESS"
                EventBus.getDefault().post(ServiceScheduleEvent(message, it))
            }
            result.error?.let { ToastUtils.showShortToast(it.message) }
        }
    }
}
