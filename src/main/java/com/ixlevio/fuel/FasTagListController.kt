/*
 * Wires a RecyclerView and an optional SearchView to two adapters keyed by wallet type. A
 * FasTagBannerAdapter built from FasTagDataManager is stored under key 7 when that data is a List,
 * and a PrepaidCardAdapter under key 9. showAdapter swaps the adapter that is shown and reports
 * the matching wallet to the WalletListener. Search text goes to every registered adapter, while
 * the filter and sort methods act only on the FasTag adapter. Both adapters drive the single
 * loader view through one shared LoadingListener.
 */
package com.ixlevio.fuel

import android.util.Pair
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.common.manager.data.PrepaidCardDataManager
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.core.LoadingListener
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.fastag.model.FasTag
import com.ixlevio.landing.vehiclefilter.AcceptAllFilter
import com.ixlevio.fastag.injector.WalletListener

class FasTagListController(
    private val recyclerView: RecyclerView,
    private var searchView: SearchView?,
    private val loader: View,
    private val cardWalletSelection: WalletListener
) {

    /**
     * Both adapters share this listener, so either one's loading state toggles the same loader
     * view.
     */
    private val loadingListener = object : LoadingListener {
        override fun onLoadingChanged(loading: Boolean) {
            setLoading(loading)
        }
    }

    /**
     * Stays null when the manager's data is not a List, and then every apply method does nothing.
     */
    var fasTagAdapter: FasTagBannerAdapter? = null
    private val allTagsAdapter: PrepaidCardAdapter =
        PrepaidCardAdapter(PrepaidCardDataManager.getInstance().dataList, loadingListener)

    /**
     * Set only by showAdapter. It is null until then, or when the requested type has no adapter.
     */
    var currentAdapter: AbstractFasTagAdapter<*>? = null
        private set
    private var searchAttached = false
    /**
     * Maps wallet type to adapter. setupRecyclerView fills it with key 9 and, if the FasTag
     * adapter was built, key 7.
     */
    private val adaptersByType: MutableMap<Int, AbstractFasTagAdapter<*>> = hashMapOf()

    /**
     * The field initializers above run first, so allTagsAdapter exists before setupRecyclerView
     * registers it.
     */
    init {
        if (!searchAttached) {
            searchView?.let { bindSearchView(it) }

        }
        setupRecyclerView()
    }

    private fun createQueryListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                filterByQuery(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filterByQuery(newText)
                return true
            }
        }
    }

    private fun setupRecyclerView() {
        (FasTagDataManager.getInstance().getDataList() as? List<FasTag>)?.let {
            fasTagAdapter = FasTagBannerAdapter(it, loadingListener)
        }
        adaptersByType[9] = allTagsAdapter
        fasTagAdapter?.let {
            adaptersByType[7] = it
        }


        // Only the layout is set here. No adapter is attached until showAdapter is called.
        recyclerView.let {
            with(it) {
                itemAnimator = null
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            }
        }
    }

    private fun attachSearchListener() {
        searchView?.setOnQueryTextListener(createQueryListener())
    }

    private fun styleSearchView() {
        searchView?.queryHint = searchView?.context?.getString(R.string.search_card_title)

        // Walks a fixed path of child indexes to reach the query text field. If any level is
        // missing or of another type, the chain yields null and the text size is left unchanged.
        val searchEditText = searchView
            ?.getChildAt(0)         // [0] LinearLayout
            ?.let { it as? LinearLayout }
            ?.getChildAt(2)         // [2] inner LinearLayout
            ?.let { it as? LinearLayout }
            ?.getChildAt(1)         // [1] inner LinearLayout
            ?.let { it as? LinearLayout }
            ?.getChildAt(0)         // [0] AutoCompleteTextView
            ?.let { it as? AutoCompleteTextView }

        searchEditText?.setTextSize(14f)
    }

    fun setLoading(loading: Boolean) {
        loader.applyVisibility(loading, true)
    }

    /**
     * Like every apply method below, this pairs a fixed filter with the caller's sorter and acts
     * only on the FasTag adapter; when that adapter is null, nothing happens.
     */
    fun applyDefaultSort(sorter: Pair<BaseSorter<FasTag>, Boolean>) {
        fasTagAdapter?.filterAndSort(AcceptAllFilter(), sorter)
    }

    fun applyActiveTagFilter(sorter: Pair<BaseSorter<FasTag>, Boolean>) {
        fasTagAdapter?.filterAndSort(ActiveTagFilter(), sorter)
    }

    fun applyPrimarySort(sorter: Pair<BaseSorter<FasTag>, Boolean>) {
        fasTagAdapter?.filterAndSort(BlockedFasTagFilter(), sorter)
    }

    fun applySecondarySort(sorter: Pair<BaseSorter<FasTag>, Boolean>) {
        fasTagAdapter?.filterAndSort(FasTagActiveOrPendingFilter(), sorter)
    }

    fun applyTertiarySort(sorter: Pair<BaseSorter<FasTag>, Boolean>) {
        fasTagAdapter?.filterAndSort(FasTagStatusTwelveFilter(), sorter)
    }

    fun applyQuaternarySort(sorter: Pair<BaseSorter<FasTag>, Boolean>) {
        fasTagAdapter?.filterAndSort(InProgressTagFilter(), sorter)
    }

    fun applyInactiveTagFilter(sorter: Pair<BaseSorter<FasTag>, Boolean>) {
        fasTagAdapter?.filterAndSort(InactiveTagFilter(), sorter)
    }

    fun reset() {}

    /**
     * Marks search as active on every adapter and passes the query, with null turned into an empty
     * string. The query listener calls this on each text change and on submit.
     */
    fun filterByQuery(query: String?) {
        adaptersByType.values.forEach { adapter ->
            adapter.setSearchActive(true)
            adapter.setSearchQuery(query ?: "")
        }
    }

    /**
     * Reloads each registered adapter. For the FasTag adapter this reads FasTagDataManager's list
     * again.
     */
    fun refreshAll() {
        adaptersByType.values.forEach { it.reload() }
    }

    /**
     * Each factory puts the caller's asc flag in the Pair, except createStatusAndUpdatedSorter,
     * which always uses true.
     */
    fun createLastUpdatedSorter(asc: Boolean): Pair<BaseSorter<FasTag>, Boolean> =
        Pair(FasTagSorterPrimary(), asc)

    fun createLastTxnSorter(asc: Boolean): Pair<BaseSorter<FasTag>, Boolean> =
        Pair(FasTagSorterSecondary(), asc)

    fun createStatusAndUpdatedSorter(): Pair<BaseSorter<FasTag>, Boolean> =
        Pair(FasTagSorterType(), true)

    fun createStatusSorter(asc: Boolean): Pair<BaseSorter<FasTag>, Boolean> =
        Pair(FasTagSortAdapter(), asc)

    /**
     * Replaces the SearchView held here, then styles it and sets the query listener. init calls
     * this when a SearchView was given.
     */
    fun bindSearchView(searchView: SearchView) {
        this.searchView = searchView
        styleSearchView()
        attachSearchListener()
        searchAttached = true
    }

    /**
     * An unregistered type sets currentAdapter to null and removes the RecyclerView's adapter, and
     * updateWalletCard then does nothing.
     */
    fun showAdapter(walletType: Int) {
        currentAdapter = adaptersByType[walletType]
        recyclerView.adapter = currentAdapter

        updateWalletCard()
    }

    fun setAllAdaptersFlag(flag: Boolean) {
        adaptersByType.values.forEach { it.setSearchActive(flag) }
    }

    /**
     * Looks up the wallet under the current adapter's wallet type as a string, for example "2" for
     * the FasTag adapter. A wallet of type 1 calls onWalletAdded and type 2 calls onWalletRemoved;
     * any other type, or a missing wallet, does nothing.
     */
    fun updateWalletCard() {
        currentAdapter?.let {
            val wallet = WalletDataManager.getInstance().getByKey(it.getWalletType().toString())
            wallet?.let {
                when (wallet.type) {
                    1 -> {
                        cardWalletSelection.onWalletAdded(wallet)
                    }

                    2 -> {
                        cardWalletSelection.onWalletRemoved(wallet)
                    }
                }
            }
        }
    }

    /**
     * True only when the type's adapter is both the current one and the one attached to the
     * RecyclerView. For an unregistered type it is true when both of those are null.
     */
    fun isCurrentAdapter(walletType: Int): Boolean {
        return currentAdapter == adaptersByType[walletType] && recyclerView.adapter == adaptersByType[walletType]

    }
}
