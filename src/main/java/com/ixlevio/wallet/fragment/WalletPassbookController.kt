/*
 * Shows the transaction passbook of one wallet, selected by walletType, with the filter,
 * net-amount and load-money views hidden. Pages are requested through the repository and arrive as
 * a list inside a DashboardEvent, which is appended to WalletPassbookAdapter. The balance header
 * is filled from WalletDataManager when reloadData runs.
 */
package com.ixlevio.wallet.fragment

import android.view.View
import com.ixlevio.R
import com.ixlevio.binding.FragmentWalletPassbookBinding
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.wallet.adapter.WalletPassbookAdapter
import com.ixlevio.wallet.model.WalletPassbookData
import retrofit2.Call

class WalletPassbookController constructor(private val viewBinding: FragmentWalletPassbookBinding, walletType: Int) :
    BasePassbookController(viewBinding, walletType) {
    private lateinit var walletAdapter: WalletPassbookAdapter
    private var passbookData: List<WalletPassbookData>? = null
    private var passbookCall: Call<List<WalletPassbookData>>? =null

    private fun applyPage(){
        // Counts each handled response, starting from -1, so the first page becomes 0.
        currentPage++
        val data= passbookData
        if(data!=null){
            loading=false
            walletAdapter.addItems(data)
            updateHasMoreData()
        }else{
            // Without data, the adapter is put into its retry state instead of receiving items.
            walletAdapter.refreshRetry(true)
        }
    }
    init{
        // Runs after the base init, which has already built walletAdapter through the overridden
        // setupRecyclerView and requested the wallet. The first page therefore follows that
        // request with offset 0 and pageLimit 10.
        fetchPage()
        binding.txtLoadMoney.visibility=View.GONE
        binding.filterLayout.visibility=View.GONE
        binding.filterDivider.visibility=View.GONE
        binding.netAmountLayout.visibility=View.GONE
    }

    override fun setupRecyclerView() {
     super.setupRecyclerView()
     walletAdapter= WalletPassbookAdapter()
     binding.recyclerView.adapter=walletAdapter
    }

    override fun reloadData() {
        // Only walletType 0 and 1 are handled, reading keys "0" and "1". Any other value leaves
        // the header text unchanged.
        when(walletType){
            0 -> {
                binding.txtWallet.setText(R.string.fuel_wall_bal)
                val fuelWalletEntity = WalletDataManager.getInstance().getByKey("0")
                binding.balanceText.text = String.format(appContext.getString(R.string.price_format),
                        AmountFormatter.format(fuelWalletEntity.balance))
            }
            1 -> {
                binding.txtWallet.setText(R.string.ppd_wall_bal)
                val ppdWalletEntity = WalletDataManager.getInstance().getByKey("1")
                binding.balanceText.text = String.format(appContext.getString(R.string.price_format),
                        AmountFormatter.format(ppdWalletEntity.balance))
            }
        }
    }

    override fun resetPaging() {
        super.resetPaging()
        // Also empties the adapter, so the list matches the reset offset.
        walletAdapter.clearItems()
    }
    override fun onPassbookDataReceived(dashboardEventBus: DashboardEvent) {
        if (dashboardEventBus.message == "get_wallet_passbook_received") {
            // The event payload is cast without a check. loadedCount takes its size before
            // applyPage calls updateHasMoreData.
            val response: List<WalletPassbookData> =
                dashboardEventBus.`object` as List<WalletPassbookData>
            passbookData= response
            loadedCount = response.size
            swipeContainer.visibility=View.VISIBLE
            swipeContainer.isRefreshing = false
            applyPage()
            progressBar.visibility=View.GONE
            // The check runs after the append, so the no-transactions state appears only when
            // nothing has been loaded at all, not when a later page comes back empty.
            if(walletAdapter.itemCount==0){
                emptyStateView.setTexts(appContext.getString(R.string.no_transactions),
                        appContext.getString(R.string.wall_txns_display),
                        appContext.getString(R.string.pull_to_refresh))
                emptyStateView.showLayout()
                binding.recyclerView.visibility=View.GONE
            }else {
                emptyStateView.hideLayout()
            }

        } else if (dashboardEventBus.message == "get_wallet_passbook_declined") {
            // A declined passbook request shows the error state. Any other message is ignored
            // here.
            showErrorState()
        }
    }

    override fun fetchPage() {
        progressBar.visibility=View.VISIBLE
        // Uses offset and pageLimit as onLoadMore has just advanced them.
        passbookCall = dashboardHttpService.fetchWalletPassbook(walletType,offset,pageLimit = pageLimit)
    }

    override fun onRefresh() {
        progressBar.visibility=View.VISIBLE
        walletAdapter.clearItems()
        resetPaging()
        // The earlier request is cancelled before a new one starts at offset 0 with the reset
        // pageLimit of 10, alongside a fresh wallet fetch.
        passbookCall?.cancel()
        fetchInitialData()
        passbookCall = dashboardHttpService.fetchWalletPassbook(walletType, offset = 0,pageLimit = pageLimit)
    }
}
