/*
 * Shows a non-cancelable dialog with a heading, a checkbox and two buttons, and reports the user's
 * choice through two callbacks. onCreate inflates the binding before the base class runs, and
 * onCreateView then fills in the texts and wires the listeners on the dialog that getCurrentDialog
 * returns. The positive button reports true to isCheckBoxSelected when the box is ticked and to
 * acceptRejectListener otherwise. The negative button reports false to acceptRejectListener, and
 * both buttons dismiss the dialog.
 */
package com.ixlevio.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.DialogWithCheckboxBinding
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.vehicle1.analytics.VehicleDetailAnalytics

class CheckboxDialogFragment(
    private val title: String,
    private val checkBoxMessage: String,
    private val positiveMessage: String,
    private val negativeMessage: String,
    private val acceptRejectListener: (Boolean) -> Unit, private val isCheckBoxSelected: (Boolean) -> Unit
) : BaseDialogFragment2() {

    lateinit var binding:DialogWithCheckboxBinding
    private fun setUpDialog() {

        // If getCurrentDialog returns null, nothing is set up, so the layout's own texts remain
        // and no button has a listener.
        getCurrentDialog()?.let { dialog ->
            val checkbox = binding.checkbox
            val positiveButton = binding.positiveButton
            val negativeButton = binding.negativeButton
            // Toggling only sends an analytics event; the checked state is read only when the
            // positive button is pressed.
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                VehicleDetailAnalytics.trackEvent(
                    AnalyticsKeys.checkboxToggleEvent()
                )
            }
            binding.headingText.setText(title)
            checkbox.text = checkBoxMessage
            positiveButton.text = positiveMessage
            negativeButton.text = negativeMessage

            // Exactly one callback fires per press, so a ticked box routes the answer away from
            // acceptRejectListener entirely.
            positiveButton.setOnClickListener {
                if (checkbox.isChecked)
                    isCheckBoxSelected.invoke(true)
                else
                    acceptRejectListener.invoke(true)

                dialog.dismiss()
            }
            negativeButton.setOnClickListener {
                acceptRejectListener.invoke(false)
                dialog.dismiss()
            }
        }
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun getLayoutResId() = R.layout.dialog_with_checkbox

    override fun isFullScreen() = false

    override fun isCancelableDialog() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so binding is already set when createContentView or
        // setUpDialog later reads it.
        binding  = DialogWithCheckboxBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Relies on onCreate having already assigned binding; it runs before the base class builds
        // its view.
        setUpDialog()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


}
