/*
 * Shows an issue-reported dialog whose close icon dismisses it, then calls the confirm listener
 * or, without one, finishes the host activity. The binding is inflated in onCreate and its root
 * returned from createContentView; onCreateView attaches the click handler before deferring to the
 * base class.
 */
package com.ixlevio.reportIssue.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.IssueReportedBinding
import com.ixlevio.ui.dialog.BaseDialogFragment2

class ReportIssuedDialog( private val clickListener : ConfirmListener? = null): BaseDialogFragment2() {

    private fun bindClickListener(){
        binding.ivCross.setOnClickListener {
            dismiss()
            // Made again after a turn of the phone, the dialog has no listener: it closes the screen as the listener does
            clickListener?.onConfirm() ?: activity?.finish()
        }
    }

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: IssueReportedBinding

    override fun createContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        binding =
            IssueReportedBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindClickListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_issue_reported
    override fun isCancelableDialog(): Boolean = false
    override fun isFullScreen(): Boolean = false
    /**
     * Implemented by the caller to react after the user closes the dialog.
     */
    interface ConfirmListener{
        fun onConfirm()
    }

}
