/*
 * A non-cancelable dialog whose OK button posts a TrueCallerLoginEvent carrying
 * "logout_from_other_accounts" on the default EventBus, then cancels itself and finishes the host
 * activity. The binding is inflated in onCreate and attached to the button in onCreateView. The
 * content view is then taken from that binding.
 */
package com.ixlevio.user.resetPassword.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.binding.DialogSuccessChangePasswordBinding
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.user.login.TrueCallerLoginEvent
import org.greenrobot.eventbus.EventBus

class LogoutOtherAccountsDialog(private val source: String = "") :
    BaseDialogFragment2() {
    lateinit var binding: DialogSuccessChangePasswordBinding

    private fun bindListeners() {
        binding.buttonOk.setOnClickListener(::onLogoutClick)
    }

    private fun onLogoutClick(view: View) {
        EventBus.getDefault().post(TrueCallerLoginEvent("logout_from_other_accounts"))
        // The event is posted first, and only then are the dialog and the host activity closed.
        requireDialog().cancel()
        requireActivity().finish()
    }

    override fun getLayoutResId(): Int = 0

    override fun isCancelableDialog(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun createContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the lateinit binding exists before createContentView
        // reads binding.root, which would otherwise throw.
        binding = DialogSuccessChangePasswordBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding already exists here because onCreate runs before onCreateView.
        bindListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object
}
