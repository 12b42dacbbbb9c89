/*
 * Drives the FasTag detail screen: a paged transaction list and a certificate download for one
 * FasTag id. Construction registers on EventBus, injects services, sets up the RecyclerView and
 * requests the first page. Every result returns as a FastagManagerNotifier handled in
 * onAppInitReceived on the main thread. The owner must call onDestroy to unregister and to cancel
 * any running download. A certificate request starts at the button, goes through a
 * storage-permission round trip, and then either downloads a link or opens a details screen when
 * no certificate exists.
 */
package com.ixlevio.fuel

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.binding.FragmentFastagDetailBinding
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.fastag.AnalyticsDownloader
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag.model.FastCertficateUserDetails
import com.ixlevio.fastag.model.FastagCertiDownloadResponse
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import com.ixlevio.wallet.model.NewPassbookData
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FastagDetailPresenter(private val fastagId: String, private val binding: FragmentFastagDetailBinding) {

    private var context: Context = binding.root.context
    private var transactionAdapter: PassbookAdapter? = null

    @Inject
    lateinit var fastagHttpApiService: FastagHttpApiService

    @Inject
    lateinit var activityNavigator: IntentNavigator
    private val transactions: MutableList<NewPassbookData> = mutableListOf()
    /**
     * Set while a page request is outstanding and cleared by either fetch result, so scrolling
     * cannot send overlapping requests.
     */
    private var isLoadingTransactions = false


    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Fires only when the list cannot scroll further down and the last scroll moved
            // downward, meaning the bottom has been reached.
            if (!recyclerView.canScrollVertically(1) && dy > 0) {
                loadTransactions()
            }
        }
    }

    private var certiDownloader: AnalyticsDownloader? = null

    private val clickListener = View.OnClickListener {
        // Acts only for non-empty, digits-only ids. The button merely asks for storage permission
        // over the bus; the actual fetch waits for external_storage_permission_granted.
        if (!TextUtils.isEmpty(fastagId) && TextUtils.isDigitsOnly(fastagId)) {
            EventBus.getDefault().post(FastagManagerNotifier("check_storage_permission"))
        }
    }

    private fun registerListeners() {
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.getFastagCertricate.setOnClickListener(clickListener)
    }


    private fun removeScrollListener() {
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    private fun loadTransactions() {
        if (isLoadingTransactions) return
        isLoadingTransactions = true
        // Requests the range from the current count to ten more. For example, with 20 items loaded
        // it asks for 20 to 30.
        fastagHttpApiService.getFastagTransactions(fastagId, transactions.size, transactions.size + 10)
        binding.progressBar.show()
    }


    init {
        registerEventBus(this)
        // This must run before loadTransactions below, because fastagHttpApiService is lateinit
        // and reading it before injection throws.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        certiDownloader = AnalyticsDownloader(context)
        setupRecyclerView()
        registerListeners()
        loadTransactions()
    }

    private fun setupRecyclerView() {
        transactionAdapter = PassbookAdapter(transactions)
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(context, linearLayoutManager.orientation)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = transactionAdapter
    }

    fun onDestroy() {
        unregisterEventBus(this)
        certiDownloader?.cancel()
    }


    fun fetchCertificate() {
        binding.progressBar.show()
        if (!TextUtils.isEmpty(fastagId) && TextUtils.isDigitsOnly(fastagId)) {
            fastagHttpApiService.getFastagCertiExists(fastagId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppInitReceived(eventMessage: FastagManagerNotifier) {
        // Runs for every FastagManagerNotifier on the bus, including messages this presenter did
        // not request, such as its own check_storage_permission post.
        binding.progressBar.hide()
        when (eventMessage.message) {
            "FASTAG_CERTI_EXISTS_SUCCESS" -> {
                // The certificate exists, so request its download link; the answer arrives as
                // FASTAG_CERTI_DOWNLOAD_URL_SUCCESS or FASTAG_CERTI_DOWNLOAD_URL_FAILURE.
                fastagHttpApiService.getFastagCertiDownload(fastagId)
            }
            "FASTAG_CERTI_EXISTS_FAILURE" -> {
                ToastUtils.showShortToast((eventMessage.`object`).toString())
                // No certificate exists, so fetch the user details instead; on success they open
                // the certificate screen.
                if (!TextUtils.isEmpty(fastagId)) {
                    fastagHttpApiService.getFastagCertiUserDetails(fastagId)
                }
            }
            "FASTAG_CERTI_USER_SUCCESS" -> {
                activityNavigator.openFastagCertificate(
                        context,
                        eventMessage.`object` as FastCertficateUserDetails?,
                        fastagId
                )
            }
            "FASTAG_CERTI_USER_FAILURE" -> {
                ToastUtils.showShortToast((eventMessage.`object`).toString())
            }
            "FASTAG_CERTI_DOWNLOAD_URL_SUCCESS" -> downloadFastagCertificate(eventMessage.`object` as FastagCertiDownloadResponse?)
            "external_storage_permission_granted" -> {
                fetchCertificate()
                AnalyticsLogger.logEvent("Fastag_detail_get_certificate")
            }
            "FASTAG_CERTI_DOWNLOAD_URL_FAILURE" -> {
                ToastUtils.showShortToast((eventMessage.`object`).toString())
            }
            "fastag_transaction_fetch_success" -> {
                isLoadingTransactions = false
                // The safe cast yields null for any other payload. A null adds nothing to the
                // list, but the adapter is still refreshed.
                val transactionList = eventMessage.`object` as? MutableList<NewPassbookData>
                // A page shorter than requested means there is nothing more to load
                if (transactionList != null && transactionList.size < 10) {
                    removeScrollListener()
                }
                transactionList?.let { transactions.addAll(it) }
                transactionAdapter?.notifyDataSetChanged()

                // mainLine is shown only when nothing has loaded at all, so an empty first page
                // shows it.
                if (transactions.size == 0) {
                    binding.mainLine.show()
                } else {
                    binding.mainLine.hide()
                }

            }
            "fastag_transaction_fetch_failure" -> {
                isLoadingTransactions = false
                ToastUtils.showShortToast((eventMessage.`object`).toString())
            }
        }
    }

    private fun downloadFastagCertificate(fastagCertiDownloadResponse: FastagCertiDownloadResponse?) {
        val downloader = certiDownloader
        // A null response or null link ends here without a download. The file name is prefixed
        // with the current time in milliseconds so that repeated downloads get distinct names.
        val link = fastagCertiDownloadResponse?.link ?: return
        downloader?.download(
                link,
                "type_fastag_certi",
                "${System.currentTimeMillis()}_fastag_certi.png",
                "event_download_fastag_certi_success"
        )
    }

    companion object {
    }
}
