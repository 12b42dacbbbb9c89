/*
 * Runs the passbook report dialog in one of two modes, download or email, held in currentMode.
 * Submit checks storage permission or validates the email, then startDownload tells the
 * SelectionCallback and shows progress. Results come back as WalletException events on the event
 * bus, which is registered while the view exists. A report token either starts
 * PassbookDownloadService in download mode or goes to the callback with the email. A later email
 * success event closes the dialog.
 */
package com.ixlevio.wallet

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.DialogWalletPassbookDownloadBinding
import com.ixlevio.binding.EditEmailBinding
import com.ixlevio.core.dialog.BaseDialogFragment
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.PasswordValidator
import com.ixlevio.core.ui.PermissionHelper
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.wallet.callbacks.SelectionCallback
import com.ixlevio.wallet.exceptions.WalletException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Dialog for downloading/emailing passbook reports
 * Supports PDF reports and email delivery modes
 * Handles user interactions for passbook operations
 */
class PassbookDownloadDialog(
    private var passbookDownloadInterface: SelectionCallback
) : BaseDialogFragment() {

    /**
     * Both bindings are created in onCreate and must not be read before it.
     */
    lateinit var dialogBinding: DialogWalletPassbookDownloadBinding
    /**
     * Bound onto dialogBinding's root, so its views live inside the same hierarchy.
     */
    lateinit var editEmailBinding: EditEmailBinding

    private val downloadMode = "download"
    private val emailMode = "email"
    /**
     * Starts in download mode; it decides both what submit does and what happens to a report
     * token.
     */
    private var currentMode = "download"

    private val emailTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Any edit clears an earlier invalid-email message.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            editEmailBinding.invalidEmailText.hide()
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_wallet_passbook_download

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so the bindings already exist if the base class calls
        // createContentView during its own onCreate.
        dialogBinding = DialogWalletPassbookDownloadBinding.inflate(requireActivity().layoutInflater)
        editEmailBinding = EditEmailBinding.bind(dialogBinding.root)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the dialog view and binds user interaction listeners.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Listeners and the event bus subscription are set before the view is returned.
        // onDestroyView removes the subscription, so no events arrive once the view is gone.
        bindListeners()
        registerEventBus(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    override fun isCancelableDialog(): Boolean = true

    override fun isFullScreen(): Boolean = false

    override fun createContentView(): View = dialogBinding.root

    /**
     * Handles events from the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePassbookDownloadEvent(event: WalletException) {
        // Messages not listed here are ignored.
        when (event.message) {
            "response_success_create_passbook_report" -> {
                // The success payload must be a String token; the hard cast throws otherwise. The
                // failure branch uses a safe cast and passes null for a payload that is not a
                // String.
                handleReportSuccess(event.`object` as String)
            }

            "response_failure_send_passbook_email",
            "response_partial_failure_create_passbook_report",
            "response_failure_create_passbook_report" -> {
                ToastUtils.showShortToast(event.`object` as? String)
            }

            "permission_success_download" -> {
                // Resumes the submit path that stopped at the storage permission request.
                startDownload()
            }

            "response_success_send_passbook_email" -> {
                ToastUtils.showShortToast(resources.getString(R.string.report_sent_on_email))
                dismiss()
            }
        }
    }

    /**
     * In download mode the token is handed to PassbookDownloadService as the DOWNLOAD_TOKEN extra
     * and the dialog closes. In email mode the dialog stays open until the email success event
     * arrives.
     */
    private fun handleReportSuccess(token: String) {
        if (currentMode == downloadMode) {
            val intent = Intent(requireContext(), PassbookDownloadService::class.java)
            val extras = Bundle()
            extras.putString("DOWNLOAD_TOKEN", token)
            intent.putExtras(extras)
            requireContext().startService(intent)
            dismiss()
        } else {
            passbookDownloadInterface.onSelected(token, editEmailBinding.usernameInput.text?.toString())
        }
    }

    private fun bindListeners() {
        dialogBinding.submitButton.setOnClickListener { onSubmitClicked() }
        dialogBinding.emailRadioButton.setOnClickListener { switchToEmailMode() }
        dialogBinding.pdfRadioButton.setOnClickListener { switchToDownloadMode(it) }
        dialogBinding.closeIcon.setOnClickListener { dialog?.dismiss() }
        editEmailBinding.usernameInput.setOnClickListener { editEmailBinding.editImage.hide() }
        editEmailBinding.usernameInput.addTextChangedListener(emailTextWatcher)
    }

    /**
     * In download mode, startDownload runs at once if storage permission is held. Otherwise it
     * runs only when a permission_success_download event arrives. In email mode, an invalid
     * address shows the error text and nothing is started.
     */
    private fun onSubmitClicked() {
        if (currentMode == downloadMode) {
            if (PermissionHelper.hasStoragePermission(requireContext())) {
                startDownload()
            } else {
                PermissionHelper.requestStoragePermission(requireActivity(), 1003)
            }
        } else {
            if (PasswordValidator.isValidEmail(editEmailBinding.usernameInput.text?.toString())) {
                startDownload()
            } else {
                editEmailBinding.invalidEmailText.show()
            }
        }
    }

    /**
     * The callback is told through onCancel, and hiding submit keeps the request from being sent
     * twice while progress shows.
     */
    private fun startDownload() {
        passbookDownloadInterface.onCancel()
        dialogBinding.progressBar.show()
        dialogBinding.submitButton.hide()
    }

    private fun switchToEmailMode() {
        currentMode = emailMode
        dialogBinding.emailEditLayout.root.show()
        dialogBinding.progressBar.hide()
        dialogBinding.submitButton.show()
        dialogBinding.submitButton.text = resources.getString(R.string.send_button_text)
        editEmailBinding.editImage.show()
        // Prefills the saved address, or an empty string if none is saved. setText also fires the
        // text watcher, which hides any earlier invalid-email message.
        editEmailBinding.usernameInput.setText(SharedPrefs.getInstance().getString("user_email", ""))
    }

    private fun switchToDownloadMode(view: View) {
        currentMode = downloadMode
        // The clicked radio button's view is used to hide the keyboard opened for the email field.
        KeyboardUtils.hideKeyboard(view, requireContext())
        dialogBinding.emailEditLayout.root.hide()
        dialogBinding.submitButton.text = resources.getString(R.string.download_button_text)
    }

    companion object {
    }
}
