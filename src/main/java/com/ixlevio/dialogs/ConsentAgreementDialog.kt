/*
 * Asks the user to accept a consent agreement in a non-cancelable dialog and waits for the
 * submission result over EventBus. Tapping accept hides the button, shows a loader, detaches the
 * listener and calls submitConsent on the injected object. A ConsentEvent delivered on the main
 * thread either dismisses the dialog on success or restores the button and shows the error on
 * failure. The dialog subscribes in onCreateView and unsubscribes in onDestroyView.
 */
package com.ixlevio.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.DialogConsentAgreementUpdateBinding
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.invisible
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.presenter.factory.Analytics
import com.ixlevio.consent.ConsentEvent
import com.ixlevio.ui.dialog.BaseDialogFragment2
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConsentAgreementDialog : BaseDialogFragment2() {
    lateinit var binding: DialogConsentAgreementUpdateBinding

    @Inject
    lateinit var consentAgreementRepository: Analytics

    companion object {
    }

    /**
     * Injection runs at construction, so consentAgreementRepository is set before any lifecycle
     * callback or click.
     */
    init {
        setupComponent()
    }

    private fun setupComponent() {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    private fun setupAcceptButton() {
        binding.acceptButton.setOnClickListener(acceptClickListener)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_consent_agreement_update
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogConsentAgreementUpdateBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupAcceptButton()
        // Paired with unregisterEventBus in onDestroyView, so the subscription lasts only while
        // the view exists.
        registerEventBus()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun isCancelableDialog(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * lazy keeps a single listener instance, which is removed on click and attached again after a
     * failure.
     */
    val acceptClickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            binding.acceptButton.invisible()
            binding.dialogLoader.container.show()
            // With the listener removed, further taps cannot submit again until a failure event
            // restores it.
            binding.acceptButton.setOnClickListener(null)
            consentAgreementRepository.submitConsent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showConsentDialog(consentAgreementEventBus: ConsentEvent) {
        // Messages other than the two handled strings are ignored and leave the loader visible.
        if (consentAgreementEventBus.message == "response_success_post_agreement") {
            binding.dialogLoader.container.hide()
            this.dialog?.dismiss()
        } else if (consentAgreementEventBus.message == "response_failure_post_agreement") {
            binding.dialogLoader.container.hide()
            binding.acceptButton.show()
            binding.acceptButton.setOnClickListener(acceptClickListener)
            // The failure branch expects the event's payload to be a Throwable, and the cast
            // throws if it is not.
            val error = consentAgreementEventBus.`object` as Throwable
            ToastUtils.showShortToast(error.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
    }
}
