/*
 * Shows a non-fullscreen, non-cancelable status dialog whose heading text, description text,
 * heading color and image all come from integer resource ids that newInstance stores in its
 * arguments. The binding is inflated in onCreate before the base class runs. onCreateView then
 * fills in the views and wires both buttons to cancel the dialog before delegating to the base
 * class. createContentView hands back the root of that same binding.
 */
package com.ixlevio.user.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.binding.KycStatusDialogBinding
import com.ixlevio.ui.dialog.BaseDialogFragment2

class KycStatusDialog : BaseDialogFragment2() {
    lateinit var binding: KycStatusDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate and well before onCreateView, which reads it in
        // bindDialogContent. It inflates with the activity's layout inflater rather than the one
        // passed to onCreateView.
        binding = KycStatusDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindDialogContent()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun bindDialogContent() {
        // Every value is read from the arguments bundle as a resource id. requireArguments throws
        // if the dialog was created without arguments, so build it through newInstance.
        binding.heading.setText(requireArguments().getInt("heading"))
        binding.description.setText(requireArguments().getInt("description"))
        binding.image.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                requireArguments().getInt("icon")
            )
        )
        binding.heading.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                requireArguments().getInt("color")
            )
        )
        // The close control and the OK button behave the same: each cancels the dialog and ignores
        // the clicked view.
        binding.closeDialog.setOnClickListener {
            onPrimaryButtonClick(it)
        }
        binding.buttonOk.setOnClickListener {
            onSecondaryButtonClick(it)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        requireDialog().cancel()
    }

    private fun onSecondaryButtonClick(view: View) {
        requireDialog().cancel()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_kyc_status
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelableDialog(): Boolean {
        return false
    }

    companion object {

        /**
         * Every parameter is a resource id: strings for heading and description, a color for color
         * and a drawable for icon. Each is stored under the key that bindDialogContent reads back.
         */
        fun newInstance(
            heading: Int,
            description: Int,
            color: Int,
            icon: Int
        ): KycStatusDialog {
            val dialog = KycStatusDialog()
            val bundleObj = Bundle()
            bundleObj.putInt("heading", heading)
            bundleObj.putInt("description", description)
            bundleObj.putInt("color", color)
            bundleObj.putInt("icon", icon)
            dialog.arguments = bundleObj
            return dialog
        }
    }

}
