/*
 * Final step of a renewal flow: it enables the parent's button, sets the title, shows any error
 * the parent holds, and for the single-vehicle tag describes a pending renewal range. Every value
 * comes from the parent, which must implement RenewalInterface.
 */
package com.ixlevio.vehicle1.renewal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlevio.R
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.vehicle1.expiry.VehicleExpiry
import com.ixlevio.vehicle1.renewal.interfaces.RenewalInterface
import kotlinx.android.synthetic.main.fragment_renewal_confirmation.*

class RenewalConfirmationFragment : Fragment() {
    companion object {
        fun newInstance(): RenewalConfirmationFragment = RenewalConfirmationFragment()
    }

    private val renewalInterface by lazy { parentFragment as RenewalInterface }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_renewal_confirmation, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        renewalInterface.setButtonEnabled(true)
        renewalInterface.setTitle(getString(R.string.renewal_request_sent))
        showRequestError()
        // Only the "RENEW_SINGLE" tag shows range details; other tags leave tv_details as the
        // layout sets it.
        if (renewalInterface.getTag() == "RENEW_SINGLE") {
            showRenewalDetails()
        }
    }


    private fun showRequestError() {
        // A null message leaves tv_error untouched; a blank one hides it.
        renewalInterface.getErrorMessage()?.let {
            if (it.isNotBlank()) {
                tv_error.show()
                tv_error.text = it
            } else {
                tv_error.hide()
            }
        }
    }

    private fun showRenewalDetails() {
        // A null range returns before any view change. Either part being positive, e.g. time 0 and
        // distance 500, counts as a pending range and disables the button that onActivityCreated
        // just enabled.
        val (time, distance) = renewalInterface.getRange() ?: return
        if (time > 0 || distance > 0) {
            renewalInterface.setButtonEnabled(false)
            renewalInterface.setSubtitle(getString(R.string.no_text))
            renewalInterface.showToast(getString(R.string.yes_raise_request))
            val renewalText = VehicleExpiry.getRenewalText(time, distance, resources)
            tv_details.text =  getString(R.string.raise_a_request, renewalText)
            tv_details.show()
        } else {
            tv_details.hide()
            renewalInterface.setButtonEnabled(true)
        }
    }
}
