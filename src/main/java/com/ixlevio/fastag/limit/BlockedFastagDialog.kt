/*
 * Shows a dialog telling the user the fastag is blocked and must be unblocked before a limit can
 * be set. It can't be cancelled from outside, and it is not full screen. Its single OK button
 * dismisses it. The binding is inflated in onCreate and filled in onCreateView, and
 * createContentView hands its root view to the base class.
 */
package com.ixlevio.fastag.limit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.DialogFastagBlockedBinding
import com.ixlevio.core.dialog.BaseDialogFragment

class BlockedFastagDialog : BaseDialogFragment() {

    private fun setupViews() {
        with(binding) {
            okText.setOnClickListener { onCloseClicked(it) }
            titleText.text = getString(R.string.fastag_is_blocked)
            messageText.text = getString(R.string.unblock_to_set_limit)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun createContentView(): View? {
        return binding.rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so it is ready before the base class's
        // creation steps and before createContentView or setupViews read it.
        binding = DialogFastagBlockedBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Relies on the binding already inflated in onCreate; the texts and click listener are set
        // before the base class builds the view.
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    lateinit var binding: DialogFastagBlockedBinding

    override fun getLayoutResId(): Int {
        return R.layout.dialog_fastag_blocked
    }

    /**
     * Returning false means the OK button is the only way to close the dialog.
     */
    override fun isCancelableDialog(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    companion object Factory {
        fun newInstance(): BlockedFastagDialog {
            return BlockedFastagDialog()
        }
    }
}
