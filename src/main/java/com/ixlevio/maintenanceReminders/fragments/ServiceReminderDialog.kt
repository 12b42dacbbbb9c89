package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.ixlevio.binding.ReminderDetailBinding
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import com.ixlevio.u.h.cards.VehicleFragmentDataManager

// The dashboard's link to an upcoming service reminder: loads the reminder of the given id, shows its title and vehicle.
class ServiceReminderDialog : DialogFragment() {

    private val viewModel: ServiceRecordActivityViewModel by viewModels()

    companion object {
        fun newInstance(reminderId: Int) = ServiceReminderDialog().apply {
            arguments = Bundle().apply { putInt("key_service_reminder_id", reminderId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ReminderDetailBinding.inflate(inflater, container, false)
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.progressViewBinding.root.show()
        viewModel.getServiceReminder(requireArguments().getInt("key_service_reminder_id"))
            .observe(viewLifecycleOwner) { result ->
                binding.progressViewBinding.root.hide()
                val reminder = result.getSuccessValue() ?: return@observe dismiss()
                binding.reminderTitleTv.text = reminder.title
                binding.vehicleNumberTv.text = reminder.truckId?.let {
                    VehicleFragmentDataManager.getInstance().getVehicleById(it.toLong())?.vehicleNumber
                }
            }
        return binding.root
    }
}
