package com.ixlevio.carddetail.dialogs

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ixlevio.R
import com.ixlevio.binding.ChangeMobileNumberDialogBinding
import com.ixlevio.cards.model.MobileNumberChangeRequest
import com.ixlevio.events.TransactionEvent
import com.ixlevio.ui.dialog.BaseDialogFragment2
import org.greenrobot.eventbus.EventBus

// Asks for a card's new notifying number; posts it for CardDetailViewHolder
class ChangeNumberDialog : BaseDialogFragment2() {
    companion object {
        fun newInstance(selectedView: View): ChangeNumberDialog =
            ChangeNumberDialog().also { it.selectedView = selectedView }
    }

    private var selectedView: View? = null
    lateinit var binding: ChangeMobileNumberDialogBinding

    override fun createContentView(): View = binding.root

    override fun getLayoutResId(): Int = R.layout.dialog_change_mobile_number

    override fun isCancelableDialog(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ChangeMobileNumberDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
        binding.dialogButtonLayoutBinding.optionOneLayout.setOnClickListener { dismiss() }
        binding.dialogButtonLayoutBinding.optionTwoLayout.setOnClickListener {
            val number = binding.mobileNumberEditText.text.toString()
            if (number.isEmpty()) {
                Toast.makeText(context, R.string.fill_empty_fields, Toast.LENGTH_SHORT).show()
            } else {
                EventBus.getDefault().post(
                    TransactionEvent("change_mobile_nunmber_user_approved", MobileNumberChangeRequest(number, selectedView))
                )
                dismiss()
            }
        }
    }
}
