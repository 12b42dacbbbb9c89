/*
 * Non-cancelable dialog that confirms blocking or unblocking a FasTag for one vehicle number.
 * newInstance stores the dialog type and vehicle number as arguments, and setupMessages reads them
 * to choose the title and message. Each button first dismisses the dialog and then posts a
 * FastagManagerNotifier whose message tells subscribers which choice was made. A dialog type of 0
 * means block, and any other value means unblock; missing arguments also mean unblock, because
 * arguments?.getInt then yields null, which is not equal to 0.
 */
package com.ixlevio.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.BlockUnblockDialogBinding
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import org.greenrobot.eventbus.EventBus

class FastagBlockConfirmDialog : BaseDialogFragment2() {

    companion object {
        /**
         * Example: newInstance(0, "AB12") shows the block title, a message ending in "AB12?", and
         * a confirm button that posts block_fastag; newInstance(1, "AB12") posts unblock_fastag
         * instead.
         */
        fun newInstance(dialogType: Int, vehicleId: String): FastagBlockConfirmDialog {
            val args = Bundle()
            args.putInt("dialog_type", dialogType)
            args.putString("vehicle_number", vehicleId)
            val fragment = FastagBlockConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun bindClickListeners() {
        // The dialog does no blocking itself. It only reports the user's choice through EventBus,
        // so the actual work depends on whoever subscribes to these messages.
        binding.cancelButton.setOnClickListener {
            dismiss()
            if (arguments?.getInt("dialog_type") != 0) {
                EventBus.getDefault().post(FastagManagerNotifier("unblock_cancel"))
            } else {
                EventBus.getDefault().post(FastagManagerNotifier("block_cancel"))
            }
        }

        binding.confirmButton.setOnClickListener {
            dismiss()
            if (arguments?.getInt("dialog_type") != 0) {
                EventBus.getDefault().post(FastagManagerNotifier("unblock_fastag"))
            } else {
                EventBus.getDefault().post(FastagManagerNotifier("block_fastag"))
            }

        }
    }

    private fun setupMessages() {
        val vehicleNumber = arguments?.getString("vehicle_number")
        if (arguments?.getInt("dialog_type") != 0) {
            binding.titleText.text = getString(R.string.unblock_fastag)
            val message = "${getString(R.string.are_you_sure_unblock_fastag)} $vehicleNumber?"
            binding.messageText.text = message
        } else {
            binding.titleText.text = getString(R.string.block_fastag)
            val message = "${getString(R.string.are_you_sure_block_fastag)} $vehicleNumber?"
            binding.messageText.text = message
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_block_unblock_confirmation
    }

    override fun isCancelableDialog(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun createContentView(): View {
        return binding.root
    }

    lateinit var binding: BlockUnblockDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate runs, so it is already set whenever
        // createContentView returns binding.root. Reading a lateinit property before assignment
        // throws.
        binding = BlockUnblockDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Listeners and texts are set on the already-inflated binding before the base class builds
        // the view from it.
        bindClickListeners()
        setupMessages()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
