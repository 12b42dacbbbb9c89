package com.ixlevio.fastag

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixlevio.R
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import org.greenrobot.eventbus.EventBus

/** On leaving the bulk FASTag request with vehicles added: send the request for them, or close without it. */
class ConfirmVehicleDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_vehicles_for_fastag_requests)
            .setPositiveButton(R.string.send_button_text) { _, _ ->
                EventBus.getDefault().post(FastagManagerNotifier(FastagManagerNotifier.SEND_BULK_REQUEST))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                EventBus.getDefault().post(FastagManagerNotifier(FastagManagerNotifier.CLOSE_BULK_REQUEST_FRAGMENT))
            }
            .create()

    companion object {
        fun newInstance() = ConfirmVehicleDialogFragment()
    }
}
