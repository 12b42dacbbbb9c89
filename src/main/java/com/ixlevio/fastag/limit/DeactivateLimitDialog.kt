/*
 * Asks the user to confirm deactivating a fastag's limit. Confirming calls deactivateLimit on the
 * injected LimitingFastagApiService with the "fastag_id" argument and then dismisses at once.
 * Cancelling only dismisses. The service is injected in onDialogCreated, the binding is inflated
 * in onCreate before super.onCreate, and setupViews fills it in onCreateView.
 */
package com.ixlevio.fastag.limit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.DialogDeactivateLimitBinding
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.dialog.BaseDialogFragment
import javax.inject.Inject

class DeactivateLimitDialog : BaseDialogFragment() {

    private fun setupViews() {
        with(binding) {
            messageTv.text = getString(R.string.are_you_sure_deactivate_limit)
            titleTv.text = getString(R.string.deactivating_fastag_limit)
            okTv.setOnClickListener { onConfirmClicked(it) }
            cancelTv.setOnClickListener { onCancelClicked(it) }
        }
    }

    private fun onConfirmClicked(view: View) {
        // A missing argument becomes an empty id, which is still passed to the service.
        val fastagId = arguments?.getString("fastag_id") ?: ""
        limitingFastagApiService.deactivateLimit(fastagId)
        // Dismisses without waiting for the response; the outcome is not handled in this dialog.
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    @Inject
    lateinit var limitingFastagApiService: LimitingFastagApiService

    /**
     * Injection happens here, so limitingFastagApiService is available only after the base class
     * has created the dialog and before either button can be tapped.
     */
    override fun onDialogCreated(dialog: Dialog, style: Int) {
        AppComponentHolder.getInstance().getAppInjector().injectDeactivateLimitDialog(this)
    }

    lateinit var binding: DialogDeactivateLimitBinding

    override fun createContentView(): View? {
        return binding.root
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_deactivate_limit
    }

    override fun isCancelableDialog(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so createContentView and setupViews find the binding
        // initialised.
        binding = DialogDeactivateLimitBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object Factory {
        /**
         * The id is stored under "fastag_id", the key onConfirmClicked reads back.
         */
        fun newInstance(fastagId: String): DeactivateLimitDialog {
            val deactivateLimitDialog = DeactivateLimitDialog()
            val args = Bundle()
            args.putString("fastag_id", fastagId)
            deactivateLimitDialog.arguments = args
            return deactivateLimitDialog
        }
    }
}
