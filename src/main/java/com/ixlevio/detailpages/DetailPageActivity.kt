/*
 * Hosts a detail screen that shows either a prepaid card or a FasTag detail fragment, picked from
 * the launch intent's extras, under a toolbar titled with the card number or tag serial. onCreate
 * binds the layout and toolbar, then onViewBound shows the fragment through FragmentSwitcher.
 * While started, the activity subscribes to EventBus for storage-permission and block-status
 * messages. A deep link whose host matches the app's deep link host replaces the intent with a
 * fastag_detail extra and redraws the toolbar and fragment.
 */
package com.ixlevio.detailpages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ixlevio.R
import androidx.databinding.DataBindingUtil
import com.ixlevio.binding.ToolbarBinding
import com.ixlevio.events.TransactionEvent
import com.ixlevio.cards.ui.CardDetailFragment
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.common.manager.data.PrepaidCardDataManager
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.initialiser.DataFetcher
import com.ixlevio.core.ui.PermissionHelper
import com.ixlevio.deeplink.DeepLinkHandler
import com.ixlevio.deeplink.DeepLinkListener
import com.ixlevio.documents.DocumentException
import com.ixlevio.fuel.FastagDetailFragment
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import com.ixlevio.notification.NotificationDataUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailPageActivity : BaseFilePickerActivity() {
    lateinit var binding: ToolbarBinding
    private val cardDetailKey = "card_detail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewAndBind(
            R.layout.activity_landing_detail, R.id.parent_coordinator_layout
        )
        // The double-bang throws if the toolbar view has no data binding.
        binding = DataBindingUtil.bind(findViewById(R.id.toolbar))!!
        setupToolbar(getCardOrTagId(), true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionRequestReceived(event: FastagManagerNotifier) {
        // Only this message is handled; if permission is already held, the granted reply goes back
        // on the same bus at once, otherwise the system request is made with code 1000.
        if ("check_storage_permission" == event.message) {
            val helper = PermissionHelper
            if (helper.hasStoragePermission(this)) {
                EventBus.getDefault().post(
                    FastagManagerNotifier(
                        "external_storage_permission_granted"
                    )
                )
            } else {
                helper.requestStoragePermission(this, 1000)
            }
        }
    }
    /**
     * Returns "" until DataFetcher is initialised; a nonzero card_detail wins over fastag_detail,
     * e.g. card_detail=0 and fastag_detail="abc" gives the serial of tag "abc", or "" if that
     * lookup returns null.
     */
    private fun getCardOrTagId(): String {
        return if (DataFetcher.getInstance().isInitialised){
            if (intent.getLongExtra(cardDetailKey,0)!=0L) {
                PrepaidCardDataManager
                    .getInstance()
                    .getById(intent.getLongExtra(cardDetailKey,0))?.cardNumber ?: ""
            }
            else if (!TextUtils.isEmpty(intent.getStringExtra("fastag_detail"))){
                intent.getStringExtra("fastag_detail")?.let {
                    FasTagDataManager
                        .getInstance()
                        .getItemFromId(it)?.serialNumber
                }?:""
            }
            else{
                ""
            }
        }else{
            ""
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with the current intent, which may be the one set by the deep link
        // handler below.
        NotificationDataUtil.logAnalyticsForNotif(intent)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits event delivery to the started
        // period.
        registerEventBus()
        // The comparison with true treats a missing data URI or host as no match.
        if (intent.data?.host?.contains(getString(R.string.ixlevio_deeplink_host)) == true) {
            DeepLinkHandler.resolveDynamicLink(
                intent,
                object : DeepLinkListener {
                    override fun onLinkReceived(deepLink: Uri?) {
                        val detailId = deepLink?.getQueryParameter(
                            "fastag_id"
                        )
                        // The new intent holds only fastag_detail, so card_detail reads as 0 and
                        // the tag branch is taken; a link without fastag_id gives a null extra and
                        // an empty title.
                        val newIntent = Intent().apply {
                            putExtra("fastag_detail", detailId)
                        }
                        // Must precede setupToolbar, because getCardOrTagId reads the activity's
                        // intent.
                        setIntent(newIntent)
                        setupToolbar(getCardOrTagId(), true)
                        showDetailFragment(newIntent)
                    }
                },
                { exception ->
                    DeepLinkHandler.logFailure(intent.data.toString(), "fastag detail failure")
                }
            )
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionRequestReceived(event: DocumentException) {
        // Turns this approval message into the same granted notification that the storage check
        // posts when permission is held.
        if ("file_premission_approved" == event.message) {
            EventBus.getDefault().post(
                FastagManagerNotifier(
                    "external_storage_permission_granted"
                )
            )
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBlockedStatus(cardInternalEventBus: TransactionEvent) {
        // Only this message reveals the right toolbar icon, and nothing in this activity hides it
        // again.
        if (cardInternalEventBus.message == "show_block_status") {
            binding.rightIcon.show()
        }
    }

    companion object {}

    override fun onPreBind() {
        // Injects this activity's dependencies from the landing injector.
        val appComponent = AppComponentHolder.getInstance().landingInjector
        appComponent.injectDetailPageActivity(this)
    }

    /**
     * Both tabs are registered on each call, and forIntent chooses among them; if it returns null,
     * nothing is shown. The shown fragment is not added to the back stack.
     */
    private fun showDetailFragment(intent:Intent){
        FragmentSwitcher(
            supportFragmentManager,
            FragmentSwitcher.PRIMARY
        ).apply {
            addTab(
                tagId = cardDetailKey,
                title = R.string.title_card_detail,
            ) {
                CardDetailFragment.newInstance(
                    intent.getLongExtra("card_detail", 0L)
                )
            }
            addTab(
                tagId = "fastag_detail",
                title = R.string.title_card_detail,
            ) {
                FastagDetailFragment.newInstance(
                    intent.getStringExtra("fastag_detail")
                )
            }

        }.forIntent(intent)?.show(
            containerId = R.id.detail_page_frame_layout,
            addToBackStack = false
        )
    }

    /**
     * Shows the fragment for the intent the activity was launched with once the view is bound.
     */
    override fun onViewBound(view: View) {
        val intent = this.intent
        showDetailFragment(intent)
    }
}
