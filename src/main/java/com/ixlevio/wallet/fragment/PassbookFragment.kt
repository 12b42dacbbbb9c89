/*
 * Shows one of three wallet passbooks, chosen by the int argument that newInstance stores: 0 fuel,
 * 1 prepaid, 2 yes wallet. setupController reads that argument, sets the title and logs the type.
 * It then builds a YesWalletController for type 2, which also gets the optional
 * PgCheckStatusResponse, or a WalletPassbookController for any other type, and attaches it to the
 * lifecycle. onDestroyView detaches that controller again. Between onStart and onStop the fragment
 * listens on EventBus for the DashboardEvent that opens vehicle selection and times the visit for
 * the type 2 report. It passes activity results on to its child fragments and posts a
 * WalletException event when permission request 1003 is granted.
 */
package com.ixlevio.wallet.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import com.ixlevio.binding.FragmentWalletPassbookBinding
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.network.NetworkUtils
import com.ixlevio.wallet.analytics.WalletAnalytics
import com.ixlevio.wallet.exceptions.WalletException
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PassbookFragment : LegacyBaseFragment() {
    private lateinit var binding: FragmentWalletPassbookBinding
    private var controller: BasePassbookController? = null
    /**
     * Holds the variant code read from arguments. A missing key reads as 0 (fuel), while absent
     * arguments give null, which makes downloadPassbook and reportPassbookView do nothing.
     */
    private var passbookType: Int? = 0
    /**
     * Opens both the load-money flow in downloadPassbook and the vehicle picker in
     * onReceiveDashboardEvent.
     */
    private val vehicleSelector: IntentNavigator = IntentNavigator()

    // Only the Yes wallet passbook reports how long it was open.
    private fun reportPassbookView() {
        // With null there is nothing to report.
        val type = passbookType ?: return
        if (type != 2) return
        // The duration is measured from the timestamp set in onStart. For example, opening at 1000
        // and stopping at 61000 logs 60000 ms.
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsConstants.passbookViewEvent,
            AnalyticsHub.userIdentifier,
            EventProperties().putLong(
                AnalyticsConstants.durationKey,
                System.currentTimeMillis() - openedAtMillis,
            ),
        )
        // Overwrites the shared userIdentifier, so any later event that reads it passes this
        // label.
        AnalyticsHub.userIdentifier = "Yes Wallet Passbook"
    }

    private fun applyPassbookTitle() {
        var title = getString(R.string.passbook)
        // Refreshes passbookType from arguments each time the title is applied.
        passbookType = arguments?.getInt(TYPE_KEY)
        // Any other value keeps the generic passbook title.
        when (passbookType) {
            0 -> title = getString(R.string.fuel_wallet_passbook)
            1 -> title = getString(R.string.prepaid_wallet_passbook)
            2 -> title = getString(R.string.yes_wallet_passbook)
        }
        setTitle(title)
    }

    private fun logPassbookType(type: Int) {
        // Unknown type codes log a null item.
        val item: String? = when (type) {
            0 -> {
                AnalyticsConstants.FUEL_PASSBOOK_TYPE
            }

            1 -> {
                AnalyticsConstants.PREPAID_PASSBOOK_TYPE
            }

            2 -> {
                AnalyticsConstants.YES_PASSBOOK_TYPE
            }

            else -> {
                null
            }
        }
        WalletAnalytics.logSearch(item)
    }

    /**
     * Besides naming the screen, this stores the argument into passbookType, so the type is known
     * even before setupController runs.
     */
    override fun getScreenName(): String? = when (arguments?.getInt(TYPE_KEY).also {
        passbookType = it
    }) {
        0 -> "Fuel_wallet_passbook"
        1 -> "Prepaid_wallet_passbook"
        2 -> "Yes_wallet_passbook"
        else -> null
    }

    /**
     * Skips everything when passbookType is null. Without a network connection it shows a toast
     * instead of navigating.
     */
    fun downloadPassbook() {
        passbookType?.let {
            if (NetworkUtils.isNetworkAvailable()) vehicleSelector.openLoadMoney(
                getBaseActivity(),
                it,
            ) else ToastUtils.showToastRes(R.string.no_internet)
        }
    }

    override fun getBindingRootView(): View = binding.root

    override fun initSearch(searchView: SearchView) = Unit
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every child fragment receives the result, so nested screens that started an activity
        // still get its outcome.
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onMenuItemActionExpand() = Unit

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1003 with its first permission granted passes. The grant is then
        // broadcast on the default bus as a WalletException carrying a message string.
        if (requestCode == 1003 &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            EventBus.getDefault().post(WalletException("permission_success_download"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is assigned first because getBindingRootView and setupController read this
        // lateinit property, which throws if unset.
        binding = FragmentWalletPassbookBinding.inflate(inflater)
        return setupUI(
            inflater,
            container,
            R.layout.fragment_wallet_passbook,
        )
    }

    override fun onDestroyView() {
        // The controller is shut down and unobserved before being cleared, so a recreated view
        // builds a fresh one.
        controller?.let {
            it.onDestroy()
            lifecycle.removeObserver(it)
        }
        controller = null
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread because it starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDashboardEvent(dashboardEventBus: DashboardEvent) {
        // The safe cast yields null for any other payload. Vehicle selection then opens with a
        // null list and a null all-selected flag.
        val selectionModel: SelectionModel? = dashboardEventBus.`object` as? SelectionModel
        if (dashboardEventBus.message == "open_vehicle_selection_activity") {
            vehicleSelector.openVehicleSelection(
                requireActivity(),
                selectionModel?.selectedVehicleList,
                selectionModel?.isAllSelected,
                getString(R.string.search_vehicle_search_hint),
                getString(R.string.select_vehicle),
                "source_passbook",
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events only arrive while the fragment
        // is started.
        registerEventBus(this)
        // Resets the timer on every start, so each visit is measured separately.
        openedAtMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
        // Reports after unregistering, using the time since the last onStart.
        reportPassbookView()
    }

    private var openedAtMillis: Long = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base setup, tags the embedded date picker, if one sits under date_time_picker,
        // with the WALLET_PASSBOOK report type.
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.date_time_picker) as? DatePickerFragment)?.hostType =
            DatePickerFragment.ReportType.WALLET_PASSBOOK
    }

    override fun setupController(view: View) {
        // Runs first so the title and passbookType are set before the controller exists.
        applyPassbookTitle()
        // Without arguments no controller is created.
        arguments?.getInt(TYPE_KEY)?.let { type ->
            logPassbookType(type)
            // Only the yes wallet controller also gets the child fragment manager, this fragment
            // and the optional PG response.
            controller = if (type == 2) {
                YesWalletController(
                    binding,
                    type,
                    childFragmentManager,
                    this,
                    arguments?.getParcelable<PgCheckStatusResponse>(
                        PG_RESPONSE_OBJ,
                    ),
                )
            } else {
                WalletPassbookController(binding, type)
            }
            // Observing the lifecycle lets the controller follow fragment events until
            // onDestroyView removes it.
            controller?.let { lifecycle.addObserver(it) }
        }
        // The base setup runs only after the controller is in place.
        super.setupController(view)
    }

    companion object FACTORY {
        private val TYPE_KEY = "type"
        private const val PG_RESPONSE_OBJ = "PG_RESPONSE_OBJ"

        /**
         * The PG response is stored only when non-null; for example, newInstance(2) gives a yes
         * wallet passbook without one.
         */
        fun newInstance(type: Int, pgRespObj: PgCheckStatusResponse? = null): PassbookFragment {
            val bundle = Bundle()
            bundle.putInt(TYPE_KEY, type)
            if (pgRespObj != null) {
                bundle.putParcelable(PG_RESPONSE_OBJ, pgRespObj)
            }
            return PassbookFragment().apply { arguments = bundle }
        }
    }
}
