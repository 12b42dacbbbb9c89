/*
 * Shows a dialog in which the user picks an expiry time for a vehicle's location-sharing link,
 * requests the link, then copies or shares it. The vehicle id arrives in the arguments Bundle
 * built by newInstance and is used to build the injector that supplies the card service and
 * navigator. The picked time and the link result both come back as EventBus events rather than
 * return values. The dialog registers with EventBus while its view is created and unregisters in
 * onDestroyView, where it also clears the vehicle cache. Until a link arrives, the first button
 * dismisses the dialog; afterwards it copies the link and a second share button appears.
 */
package com.ixlevio.vehicle1.sharelink

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.ixlevio.R
import com.ixlevio.binding.ShareLocationDialogBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.cards.service.CardService
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.core.ui.ClipboardUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.datetimepicker.DateTimePickerEventBus
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareLocationDialog : BaseDialogFragment2() {
    /**
     * Stays null when the dialog has no arguments; otherwise it is read from the Bundle, where a
     * missing key yields 0.
     */
    private var vehicleId: Long? = null
    /**
     * Epoch milliseconds, set only by onDateTimeReceived.
     */
    private var expiryTime: Long? = null
    lateinit var binding: ShareLocationDialogBinding
    @Inject
    lateinit var cardsHttpApiService: CardService
    @Inject
    lateinit var activityNavigator: IntentNavigator

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelableDialog(): Boolean {
        // The dialog starts non-cancelable; showLinkGeneratedState sets isCancelable to true once
        // a link exists.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that every later reader, including createContentView
        // and initView, finds it set; reading a lateinit property earlier throws.
        binding = ShareLocationDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_share_location
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initView() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        if (arguments != null) {
            vehicleId = requireArguments().getLong("vehicle_id")
        }
        // Runs after vehicleId is read because the injector is built for that id. The injected
        // fields must be set before generateLink or any click handler uses them.
        setupComponent()
        resetViews()
        setupClickListeners()
    }

    private fun resetViews() {
        binding.buttonLayout.optionTwoLayout.visibility = View.GONE
        binding.linkLayout.visibility = View.GONE
        binding.buttonLayout.optionOneText.text =
            getString(R.string.cancel_text).upperCaseLocale()
    }

    /**
     * Bound to the first button only until a link is generated; setupGeneratedLinkActions then
     * replaces it with copying.
     */
    private val onGenerateLinkClick = View.OnClickListener {
        this.dismiss()
    }

    private val onCopyLinkClick = View.OnClickListener {
        Toast.makeText(context, getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
        ClipboardUtils.copyToClipboard(context, binding.linkText.text.toString())
    }

    private val onShareClick = View.OnClickListener {
        activityNavigator.shareText(
            requireActivity(),
            binding.linkText.text.toString(),
            getString(R.string.share_location_of_truck)
        )
    }

    private val onExpiryFocusChange = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            showDateTimePicker()
        }
    }

    private val onExpiryClick = View.OnClickListener {
        showDateTimePicker()
    }

    private val onSetExpiryClick = View.OnClickListener {
        // A request is sent only when the field shows a date and the expiry is non-zero; the field
        // text is filled only after the picker returns a Long.
        if (binding.dateInput.text.toString().isEmpty() || expiryTime == 0.toLong()) {
            ToastUtils.showToast(getString(R.string.set_expiry_time_of_link))
        } else {
            generateLink()
        }
    }

    private fun setupClickListeners() {
        binding.generateLinkButton.setOnClickListener(onSetExpiryClick)
        binding.dateInput.setOnClickListener(onExpiryClick)
        binding.dateInput.onFocusChangeListener = onExpiryFocusChange
        binding.buttonLayout.optionOneLayout.setOnClickListener(onGenerateLinkClick)
    }

    private fun setupGeneratedLinkActions() {
        binding.buttonLayout.optionOneLayout.setOnClickListener(null)
        binding.buttonLayout.optionOneLayout.setOnClickListener(onCopyLinkClick)
        binding.buttonLayout.optionTwoLayout.setOnClickListener(onShareClick)
        binding.linkLayout.setOnClickListener(onCopyLinkClick)
    }

    private fun setupComponent() {
        AppComponentHolder.getInstance().createVehicleInjector(vehicleId, context).injectVehicleSummary(this)
    }

    override fun createContentView(): View {
        return binding.root
    }

    private fun generateLink() {
        // The spinner stays visible until onLinkGeneratedStatus receives the success or failure
        // event.
        binding.progressBar.visibility = View.VISIBLE
        cardsHttpApiService.getShareLocation(vehicleId, expiryTime)
    }

    private fun showLinkGeneratedState() {
        binding.buttonLayout.optionTwoLayout.visibility = View.VISIBLE
        binding.buttonLayout.optionTwoText.text = getString(R.string.share)
        binding.buttonLayout.optionOneLayout.visibility = View.VISIBLE
        binding.buttonLayout.optionOneText.text = getString(R.string.copy_link_caps)
        binding.linkLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        isCancelable = true
    }

    private fun showDateTimePicker() {
        // Earliest selectable expiry is 15 minutes from now
        val validFromDate = Date().time + 900000L
        // The chosen time comes back later through onDateTimeReceived, not as a return value.
        IntentNavigator.openDateTimePicker(
            requireActivity(),
            validFromDate,
            1000L,
            29030400000L,
            true
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkGeneratedStatus(vehicleDetailEventBus: PassbookException) {
        // Messages other than these two are ignored. On success, the link text is filled only when
        // the payload is a ShareLocationResponse with a non-null url.
        if (vehicleDetailEventBus.message == "link_generation_success") {
            showLinkGeneratedState()
            (vehicleDetailEventBus.`object` as? ShareLocationResponse)?.url?.let {
                setLinkText(it)
            }
            // Rebinds the first button from dismissing to copying, so after a link arrives that
            // button no longer closes the dialog.
            setupGeneratedLinkActions()
        } else if (vehicleDetailEventBus.message == "link_generation_failure") {
            ToastUtils.showShortToast(getString(R.string.unable_to_generate_link))
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun setLinkText(linkText: String) {
        binding.linkText.setText(linkText)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateTimeReceived(dateTimePickerEventBus: DateTimePickerEventBus) {
        if (dateTimePickerEventBus.message == "date_selected") {
            // A payload that is not a Long sets expiryTime to null and leaves the field text
            // unchanged.
            expiryTime = dateTimePickerEventBus.`object` as? Long
            expiryTime?.let {
                // The field shows the time in the numeric date-time format, while expiryTime keeps
                // the raw milliseconds that generateLink sends.
                binding.dateInput.setText(
                    DateFormats.numericDateTimeFormat().format(
                        Date(it)
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Clears the vehicle cache held by AppComponentHolder, whose injector setupComponent built
        // for this dialog.
        AppComponentHolder.getInstance().clearVehicleCache()
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(vehicle_id: Long): ShareLocationDialog {
            val args = Bundle()
            // This key must match the one initView reads.
            args.putLong("vehicle_id", vehicle_id)
            val fragment = ShareLocationDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
