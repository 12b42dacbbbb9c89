package com.ixlevio.dialogs

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.ixlevio.R
import com.ixlevio.binding.DialogChangeVehicleBinding
import com.ixlevio.events.TransactionEvent
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import org.greenrobot.eventbus.EventBus

// Picks the vehicle to attach to a card; posts the choice for CardDetailViewHolder
class NetworkJob : BaseDialogFragment2() {
    companion object {
        fun newInstance(): NetworkJob = NetworkJob()
    }

    @JvmField
    var timestamp: Long? = null

    lateinit var binding: DialogChangeVehicleBinding
    private val vehicles = VehicleFragmentDataManager.getInstance().getDataList().filterNotNull()

    override fun createContentView(): View = binding.root

    override fun getLayoutResId(): Int = R.layout.dialog_change_vehicle

    override fun isCancelableDialog(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogChangeVehicleBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
        binding.selectVehicleNumber.adapter =
            ArrayAdapter(requireContext(), R.layout.spinner_view, vehicles.map { it.vehicleNumber })
        binding.dialogButtonLayout.optionOneLayout.setOnClickListener { dismiss() }
        binding.dialogButtonLayout.optionTwoLayout.setOnClickListener {
            vehicles.getOrNull(binding.selectVehicleNumber.selectedItemPosition)?.let {
                EventBus.getDefault().post(TransactionEvent("change_vehicle_user_approved", it))
            }
            dismiss()
        }
    }
}
