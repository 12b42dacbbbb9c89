/*
 * Shared base for swipe-refresh passbook lists. It wires a vertical RecyclerView, an
 * endless-scroll listener and an empty-state view, requests the wallet, and keeps offset-based
 * paging state. Subclasses supply fetchPage, reloadData and onPassbookDataReceived. Replies come
 * back as DashboardEvent posts on EventBus, and both subscriber methods receive each one. The
 * register() call in init is paired with unregister() on ON_DESTROY.
 */
package com.ixlevio.wallet.fragment

import javax.inject.Inject
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.FragmentWalletPassbookBinding
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.scroll.EndlessScrollListener
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.api.repository.FastagPaymentRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BasePassbookController constructor(val binding: FragmentWalletPassbookBinding, val walletType: Int) : SwipeRefreshBaseViewHolder(binding.root),
    LifecycleObserver {

    /** Pagination Attributes */
    var pageLimit:Int
    /**
     * offset and pageLimit bound the next request. Every path that changes them keeps pageLimit
     * equal to offset + PAGE_SIZE.
     */
    var offset:Int = 0
    var loading: Boolean = false
    var hasMoreData: Boolean = false
        private set
    var currentPage:Int
    /**
     * Holds the size of the last page received and feeds updateHasMoreData.
     */
    var loadedCount: Int = 0
    val appContext: Context

    /** Service used for making the wallet requests */
    @Inject lateinit var dashboardHttpService: FastagPaymentRepository

    lateinit var linearLayoutManager: LinearLayoutManager

    open fun setupRecyclerView(){
        linearLayoutManager =
                LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
    }
    /**
     * Initialises paging state, injection, list, scroll listener and empty state, then fetches the wallet
     */
    init {
        // Must be set first, because setupRecyclerView builds its layout manager from appContext.
        appContext = binding.root.context
        pageLimit = offset + PAGE_SIZE
        currentPage= -1
        register()
        // Injection must come before fetchInitialData, which reads the lateinit
        // dashboardHttpService.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        // setupRecyclerView is open and runs inside the base init. A subclass override therefore
        // executes before that subclass's own property initializers, so it may only assign
        // lateinit fields. It must also run before addScrollListener, which needs
        // linearLayoutManager.
        setupRecyclerView()
        //calling EndlessScroll
        addScrollListener()
        //Configuring EmptyState view
        initEmptyState(binding.root)
        // Starts with the offline texts. showErrorState and subclasses overwrite them later.
        emptyStateView.setTexts(
            appContext.getString(R.string.no_internet),
            appContext.getString(R.string.wall_txns_display),
            appContext.getString(R.string.connect_internet_to_view))
        fetchInitialData()
    }
    /**
     * Restores the initial paging values: offset 0, pageLimit 10, currentPage -1, with both flags
     * false.
     */
    open fun resetPaging(){
        offset = 0
        pageLimit = offset + PAGE_SIZE
        loadedCount =0
        loading = false
        hasMoreData = false
        currentPage = -1
    }

    abstract fun reloadData()

   fun fetchInitialData(){
       dashboardHttpService.fetchWallet(walletType.toString())
   }

   abstract fun fetchPage()

    /**
     * Scroll Listener for Pagination
     */
    private fun addScrollListener(){
        binding.recyclerView.addOnScrollListener(object :
                EndlessScrollListener(linearLayoutManager){
            override fun isLastPage(): Boolean {
                return loading
            }
            override fun isLoading(): Boolean {
                return hasMoreData
            }

            override fun onLoadMore() {
                loading =true
                // Advances one page. For example, with offset 0 and pageLimit 10, the next request
                // uses offset 10 and pageLimit 20. loading is raised before fetchPage, so it stays
                // set while that request is pending.
                offset=pageLimit
                pageLimit += PAGE_SIZE
                fetchPage()
            }

        }
        )
    }

    fun updateHasMoreData(){
        hasMoreData = loadedCount < PAGE_SIZE
    }

    /** Showing Error State if anything wrong occurs*/
      fun showErrorState(){
        // After showContent, the empty-state view switches to the error texts and is shown while
        // the list is hidden.
        showContent()
        emptyStateView.setTexts(appContext.getString(R.string.some_err_occ),
                appContext.getString(R.string.wall_txns_display),
                appContext.getString(R.string.pull_to_refresh))
        emptyStateView.showLayout()
        binding.recyclerView.visibility=View.GONE
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        unregister()
    }

    /** Will receive message when ui resets/wallet data updates*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReeived(dashboardEventBus: DashboardEvent){
        // Both subscribers take DashboardEvent, so EventBus hands every such event to each of
        // them. This one reacts only to the UI-refresh message.
        if(dashboardEventBus.message=="wallet_ui_refresh_success")reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPerformanceDataReceived(dashboardEventBus: DashboardEvent) {
        onPassbookDataReceived(dashboardEventBus)
    }

    abstract fun onPassbookDataReceived(dashboardEventBus: DashboardEvent)

    /**companion object to Store Contants*/
    companion object{
        // Items per page, which sets the step of offset and pageLimit.
        const val PAGE_SIZE = 10
    }



}
