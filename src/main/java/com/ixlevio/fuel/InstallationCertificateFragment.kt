/*
 * Collects the owner name, address, vehicle make and chassis number, prefilled from a parcelable.
 * It then asks FastagHttpApiService to generate an installation certificate for the fastag id in
 * the arguments. Results come back as FastagManagerNotifier events on the event bus, which is
 * subscribed only between onStart and onStop. A successful generation triggers the certificate
 * download, a successful download finishes the host activity, and a failure shows the error text.
 * The requestInProgress flag blocks repeat submissions from the moment a request is sent until a
 * generation success or failure event arrives.
 */
package com.ixlevio.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.binding.InstallationCertificateBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.PasswordValidator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag.model.FastCertficateUserDetails
import com.ixlevio.fastag.model.FastagGenerateCerti
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class InstallationCertificateFragment : BaseLocationFragment() {

    /**
     * True only while a generate request is outstanding; it is set after sending and cleared by
     * either generate outcome, not by the download outcome.
     */
    private var requestInProgress : Boolean = false
    lateinit var binding: InstallationCertificateBinding

    @Inject
    lateinit var fastagHttpApiService: FastagHttpApiService

    private var fastagId: String? = null

    companion object Factory {
        fun newInstance(fastCertficateUserDetails: FastCertficateUserDetails, fastagId: String): InstallationCertificateFragment {
            return InstallationCertificateFragment().apply {
                arguments = Bundle().apply {
                    putString("fastag_id", fastagId)
                    putParcelable("FASTAG_USER_DETAILS", fastCertficateUserDetails)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {


        binding = InstallationCertificateBinding.inflate(inflater,container,false)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCertificateResponse(event: FastagManagerNotifier) {
        when (event.message) {
            "FASTAG_CERTI_GENERATE_SUCCESS" -> {
                // The download is skipped when no id is held, yet the progress bar still hides.
                if (!fastagId.isNullOrEmpty()) {
                    fastagHttpApiService.getFastagCertiDownload(fastagId!!)
                }
                requestInProgress = false
                binding.progressBar.hide()
            }
            "FASTAG_CERTI_DOWNLOAD_SUCCESS" -> {
                // Download success ends the whole host activity, not just this fragment.
                activity?.finish()
            }
            "FASTAG_CERTI_GENERATE_FAILURE" -> {
                // Shows whatever the event object carries as text, so a null object appears as the
                // word "null".
                ToastUtils.showShortToast("${event.`object`}")
                requestInProgress = false
                binding.progressBar.hide()
            }
        }
    }


    override fun getScreenName(): String?
        = null

    override fun setViewId(): Int = R.layout.fragment_installation_certificate

    override fun bindButterKnife(view: View) {

    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A missing parcelable passes null to every input field.
        val fastCertficateUserDetails = arguments?.getParcelable<FastCertficateUserDetails>("FASTAG_USER_DETAILS")
        fastagId = arguments?.getString("fastag_id")

        with(binding){
            userNameInput.setText(fastCertficateUserDetails?.name)
            addressInput.setText(fastCertficateUserDetails?.address)
            vehicleMakeModelInput.setText(fastCertficateUserDetails?.vehicleMake)
            chassisNumberInput.setText(fastCertficateUserDetails?.chassisNumber)
        }

        binding.getFastagCertificateButton.setOnClickListener {
            onSubmitClicked(it)
        }

        // Injection happens here, before any click can reach submitCertificateRequest and use
        // fastagHttpApiService.
        setupComponents()
    }

    private fun onSubmitClicked(view: View) {
        submitCertificateRequest()
    }

    private fun submitCertificateRequest() {
        // Taps while a request is in flight are ignored without feedback.
        if(!requestInProgress) {

            AnalyticsLogger.logEvent("Get_fastag_certificate_generate")
            val ownerName = binding.userNameInput.text.toString()
            val address = binding.addressInput.text.toString()
            val vehicleMake = binding.vehicleMakeModelInput.text.toString()
            val chassisNumber = binding.chassisNumberInput.text.toString()

            // Checks run in field order and stop at the first failure, each with its own toast;
            // for example, a blank name and a blank address show only the name message.
            if (ownerName.isBlank()) {
                ToastUtils.showToastRes(R.string.username_cannot_be_empty)
                return
            }

            if (address.isBlank()) {
                ToastUtils.showToastRes(R.string.address_cannot_be_empty)
                return
            }

            if (vehicleMake.isBlank()) {
                ToastUtils.showToastRes(R.string.vehicle_make_cannot_be_empty)
                return
            }

            if (chassisNumber.isBlank()) {
                ToastUtils.showToastRes(R.string.chassis_cannot_be_empty)
                return
            }

            // The chassis number must also pass the alphanumeric check, which runs after the blank
            // check.
            if (!PasswordValidator.isAlphanumeric(chassisNumber)) {
                ToastUtils.showToastRes(R.string.chassis_should_alphanumeric)
                return
            }

            // With no fastag id nothing is sent and both the progress bar and the flag stay
            // unchanged, so the tap has no visible effect once validation passes.
            if(!fastagId.isNullOrEmpty()) {
                fastagHttpApiService.getFastagCertiGenerate(
                    fastagId.toString(),
                    FastagGenerateCerti(ownerName, address, vehicleMake, chassisNumber)
                )
                binding.progressBar.show()
                requestInProgress = true
            }
        }
    }

    override fun setupComponents() {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }
}
