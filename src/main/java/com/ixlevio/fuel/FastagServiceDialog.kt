/*
 * Dashboard pop-up that promotes FasTag orders and also shows the user's pending and rejected
 * FasTag counts. onSetupViews fills the base dialog's title, texts, icon and order button. It then
 * reads both counts from FasTagDataManager inside a lifecycle coroutine and adds a status button
 * only when at least one count is non-zero. That button posts open_fastag_list on EventBus and
 * closes the dialog.
 */
package com.ixlevio.fuel

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class FastagServiceDialog : BaseServiceDashboardDialog() {

    @JvmField
    @Inject
    var activityNavigator: IntentNavigator? = null

    companion object {
        @JvmStatic
        fun create(): FastagServiceDialog {
            return FastagServiceDialog()
        }
    }

    override fun getExtraValue() = AnalyticsConstants.fastagDialogExtra

    override fun onSetupViews() {
        // Injects activityNavigator first so the order-now handler below can use it. The field
        // stays nullable, and the call is skipped if it is null.
        registerSubscriber()
        setTitle(requireContext().getString(R.string.get_upto_5_3_cashback))
        setLabelText(getString(R.string.save_upto_1300_per_vehicle))
        setFooterText(getString(R.string.go_cashless_and_enjoy_hassle_free_payments))
        setIconResource(R.drawable.ic_fastag_popup)
        showProgressViews()
        setAllCapsEnabled()
        setFirstButton(getString(R.string.order_now)) {
            val extras = Bundle()
            extras.putString("Request_Type", getString(R.string.buy_fastag))
            AnalyticsLogger.logEventWithBundle("Dash_dialogue_order_now", extras)
            activityNavigator?.openRequestForm(context, R.string.buy_fastag, extras)
            dismiss()
        }
        showDivider()
        // lifecycleScope ties the count lookup to the dialog's lifecycle, so the lookup is
        // cancelled if the dialog is destroyed first.
        lifecycleScope.launch {
            val appliedFastagCount = FasTagDataManager.getInstance().appliedFastagCount()
            val rejectedFastagCount = FasTagDataManager.getInstance().rejectedFastagCount()

            var pendingData = ""
            if (appliedFastagCount != 0) {
                pendingData = "${getString(R.string.under_verification)}($appliedFastagCount)"
            }
            var rejectedData = ""
            if (rejectedFastagCount != 0) {
                rejectedData = "${getString(R.string.rejected)}($rejectedFastagCount)"
            }
            // Counts 2 and 1 give "<under verification>(2), <rejected>(1)". Counts 2 and 0 give
            // "<under verification>(2), ", which the replace below trims. Counts 0 and 0 give ",
            // ", which becomes empty, so no button is added.
            var pendingOrReject = "$pendingData, $rejectedData"
            // Drop the separator unless both counts are shown
            if ((rejectedFastagCount == 0 ||
                        appliedFastagCount == 0)) {
                pendingOrReject = pendingOrReject.replace(", ", "")
            }

            if (pendingOrReject != ", " && !TextUtils.isEmpty(pendingOrReject)) {
                setPrimaryButton(pendingOrReject) {
                    AnalyticsLogger.logEvent("Dialog_Fastag_Status")
                    EventBus.getDefault().post(FastagManagerNotifier("open_fastag_list"))
                    dismiss()
                }
            }
        }
    }

    /**
     * Only logs an analytics event with a Request_Type extra; the dialog is not dismissed here.
     */
    override fun onActionClicked() {
        val extras = Bundle()
        extras.putString("Request_Type", getString(R.string.buy_gps))
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_close", extras)
    }

    private fun registerSubscriber() {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }
}
