/*
 * Shows a non-cancelable dialog with a title, a description and two buttons, close and got it, and
 * each button only dismisses the dialog. It follows the same order as the checkbox dialog:
 * onCreate inflates the binding before the base class runs, and onCreateView fills in the binding
 * on the dialog from getCurrentDialog.
 */
package com.ixlevio.common.widget.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.InfoDialogBinding
import com.ixlevio.ui.dialog.BaseDialogFragment2

class InfoDialogFragment(
    private val title: String,
    private val description: String
) : BaseDialogFragment2() {

    lateinit var binding: InfoDialogBinding
    private fun setUpDialog() {

        // With no current dialog, the texts are not set and neither button gets a listener.
        getCurrentDialog()?.let { dialog ->
            binding.headingTv.text = title
            binding.contentTv.text = description

            binding.closeButton.setOnClickListener {
                onFirstButtonClicked( dialog)
            }
            binding.gotItButton.setOnClickListener {
                onSecondButtonClicked(dialog)
            }

        }
    }
    /**
     * Each handler receives the dialog captured in setUpDialog rather than looking it up again.
     */
    private fun onFirstButtonClicked(
        dialog: Dialog
    ) {
        dialog.dismiss()
    }

    private fun onSecondButtonClicked(
        dialog: Dialog
    ) {
        dialog.dismiss()
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun getLayoutResId() = R.layout.dialog_info

    override fun isFullScreen() = false

    override fun isCancelableDialog() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that createContentView and setUpDialog find binding
        // set.
        binding = InfoDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run after onCreate, because it reads binding.
        setUpDialog()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


}
