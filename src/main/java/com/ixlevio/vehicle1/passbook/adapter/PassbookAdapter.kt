/*
 * Shows passbook entries in a RecyclerView list. The base adapter holds the list, sorts it with
 * the comparator from PassbookComparatorProvider and diffs updates with PassbookDiffCallback. Each
 * row is inflated from one layout and bound by PassbookEventViewHolder. Loading changes are passed
 * straight to the listener the caller supplies.
 */
package com.ixlevio.vehicle1.passbook.adapter

import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseDocumentAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.common.base.Filter2
import com.ixlevio.core.LoadingListener
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.vehicle1.passbook.PassbookModel
import com.ixlevio.vehicle1.passbook.eventholder.PassbookEventViewHolder
import com.ixlevio.vehicle1.passbook.sorter.PassbookComparatorProvider

class PassbookAdapter(
    val events: MutableList<PassbookModel>,
    private val layoutManager: LinearLayoutManager,
    private val showLoaderListener: LoadingListener
) :
    BaseDocumentAdapter<PassbookModel>(events) {

    /**
     * Both checks use PassbookModel equality, so an entry whose timeline or alert changed counts
     * as a different item and is removed and reinserted rather than updated in place.
     */
    class PassbookDiffCallback : DiffUtil.ItemCallback<PassbookModel>() {
        override fun areItemsTheSame(oldEvent: PassbookModel, newEvent: PassbookModel): Boolean {
            return oldEvent == newEvent
        }

        override fun areContentsTheSame(oldEvent: PassbookModel, newEvent: PassbookModel): Boolean {
            return oldEvent == newEvent
        }
    }

    override fun createViewHolder(view: View, viewType: Int): BindingViewHolder<PassbookModel> {
        return PassbookEventViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<PassbookModel>, position: Int) {
        // A null entry is skipped, so the holder keeps whatever it last showed.
        val event  = currentList[position]
        event?.let {
            holder.bind(it)
        }
    }

    override fun showLoading(loading: Boolean) {
        showLoaderListener.onLoadingChanged(loading)
    }

    override fun getFilterList(): List<Filter2<PassbookModel>> {
        return super.getFilterList()
    }

    override fun createSorter(): Pair<BaseSorter<PassbookModel>, Boolean> {
        return Pair(PassbookComparatorProvider(), true)
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<PassbookModel> {
        return PassbookDiffCallback()
    }

    /**
     * Every view type uses the same row layout.
     */
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_passbook_list
    }

}
