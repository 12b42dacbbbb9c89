/*
 * Asks the user to confirm which vehicle a FasTag is attached to, then sends the confirmation
 * request. The FasTag id comes from the arguments. showVehicleNumber resolves that id to a FasTag
 * through FasTagDataManager, then to a vehicle through VehicleFragmentDataManager using the tag's
 * assignedTo. Tapping confirm calls FastagHttpApiService.confirmFastag but leaves the dialog open.
 * The dialog closes only when a DataManagerEvent with the success or failure message arrives, and
 * such events are received only while it is registered on EventBus, between onStart and onStop.
 */
package com.ixlevio.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.AttachFastagDialogBinding
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FastagConfirmDialog : BaseDialogFragment2() {

    @Inject
    lateinit var fastagHttpApiService: FastagHttpApiService

    @Inject
    lateinit var activityNavigator: IntentNavigator


    companion object {
        private val FASTAG_ID_ARG = "fastag_id"

        /**
         * The given string is stored under fastag_id and is later looked up as a FasTag id, not as
         * a vehicle id.
         */
        fun newInstance(vehicleId: String): FastagConfirmDialog {
            val args = Bundle()
            args.putString(FASTAG_ID_ARG, vehicleId)
            val fragment = FastagConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun bindClickListeners() {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            // There is no dismiss here: the dialog stays up until onAppInitReceived sees the
            // request's result. If the arguments or the id are missing, the tap does nothing.
            arguments?.getString(FASTAG_ID_ARG)?.let {
                fastagHttpApiService.confirmFastag(it)
            }
        }
    }

    private fun initView() {
        bindClickListeners()
        // Injection runs after the listeners are bound. This works because fastagHttpApiService is
        // read only when confirm is tapped.
        setupComponent()
        showVehicleNumber()
    }

    private fun showVehicleNumber() {
        if (arguments == null) return
        val fastagId = requireArguments().getString(FASTAG_ID_ARG)
        val fastag = fastagId?.let { FasTagDataManager.getInstance().getItemFromId(it) }
        VehicleFragmentDataManager.getInstance().getVehicleById(fastag?.assignedTo)?.let {
            val message = "${getString(R.string.confirm_your_vehicle)} ${it.vehicleNumber}"
            binding.vehicleNumberText.text = message
        } ?: run {
            dismiss()
            ToastUtils.showShortToast(getString(R.string.vehicle_not_available_toast))
        }

    }

    private fun setupComponent() {
        AppComponentHolder.getInstance().getAppInjector().injectFastagConfirmDialog(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_info
    }

    override fun isCancelableDialog(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun createContentView(): View {
        return binding.root
    }

    lateinit var binding: AttachFastagDialogBinding


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppInitReceived(event: DataManagerEvent) {
        // Success and failure both simply close the dialog; any other message is ignored.
        when (event.message) {
            "data_single_fastag_confirm_success" -> {
                dismiss()
            }
            "data_single_fastag_confirm_failure" -> {
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = AttachFastagDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // The width fills the screen and the height wraps the content. This is set in onStart
        // because the dialog window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
