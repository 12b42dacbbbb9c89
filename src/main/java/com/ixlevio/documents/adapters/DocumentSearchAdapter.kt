/*
 * Shows a searchable list of entities in one row layout, working in one of two modes chosen by
 * showHeader. In header mode each row is a checkable ServiceTask, and while the search query is
 * empty, row 0 is headerItem acting as a select-all toggle with a reset link. The ids of checked
 * tasks live in selectedIds, which every view holder shares, and each change reports whether
 * anything is selected through selectionListener. Without the header, each row shows a title and
 * optional subtitle for its entity type, and a tap passes the entity to navigationListener.
 * Loading state and the "add new" prompt are forwarded to the listeners given to the constructor.
 */
package com.ixlevio.documents.adapters

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ixlevio.R
import com.ixlevio.binding.DocumentSearchItemBinding
import com.ixlevio.common.base.BaseDocumentAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.common.base.SearchStateProvider
import com.ixlevio.common.base.Filter2
import com.ixlevio.core.LoadingListener
import com.ixlevio.callback.ResponseListener
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.maintenanceReminders.models.ServiceTask
import com.ixlevio.maintenanceReminders.models.VendorModel

class DocumentSearchAdapter<T : SearchStateProvider>(
    searchList: List<T>,
    private val showLoaderListener: LoadingListener,
    private val addNewEntityListener: (isAdapterEmpty: Boolean, searchKey: String) -> Unit,
    private val navigationListener: (entity: T) -> Unit,
    private val headerItem: T? = null,
    private val showHeader: Boolean = false,
    private val preselectedIds: List<Int>? = emptyList(),
    private val selectionListener: ResponseListener<Boolean>? = null,
) : BaseDocumentAdapter<T>(searchList) {

    /**
     * Starts as a set holding the preselected ids, so duplicate ids in preselectedIds collapse
     * into one entry.
     */
    var selectedIds = initSelectedIds()
        private set
    /**
     * Stays null until the header is first tapped, so the first tap on the header always selects
     * everything.
     */
    var allSelected: Boolean? = null

    /**
     * Builds a new list from the set, so callers cannot change the selection through the returned
     * value.
     */
    fun getSelectedIdList() = ArrayList<Int>(selectedIds)

    private fun initSelectedIds(): HashSet<Int> {
        selectedIds = HashSet()
        // A null preselectedIds leaves the selection empty.
        preselectedIds?.forEach {
            selectedIds.add(it)
        }
        return selectedIds
    }

    override fun getDiffCallback(): DiffUtil.ItemCallback<T> =
        SearchDiffCallback()

    inner class SearchViewHolder(private val rootView: View, val binding: DocumentSearchItemBinding? = null) :
        BindingViewHolder<T>(rootView) {

        private fun setCheckBoxSelected(isSelected: Boolean) {
            binding?.ivCheckbox?.isSelected = isSelected
        }

        override fun bind(item: T) {
            if (showHeader) {
                when (item) {
                    is ServiceTask -> {
                        binding?.entityTitleTv?.text = item.title
                        binding?.entitySubtitleTv?.hide()
                        // Row 0 counts as the header only while no query is active, matching the
                        // condition under which filterList inserts headerItem.
                        if (bindingAdapterPosition == 0 && searchQuery.isEmpty()) {
                            // The reset link appears only while at least one id is selected.
                            binding?.tvReset?.applyVisibility(selectedIds.isNotEmpty())
                            setCheckBoxSelected(areAllItemsSelected())
                        } else {
                            binding?.tvReset?.hide()
                            setCheckBoxSelected(selectedIds.contains(item.id))
                        }
                    }
                }

                // Listeners are set again on every bind, so a recycled holder acts on the row it
                // currently shows.
                binding?.root?.setOnClickListener {
                    toggleSelection()
                }
                binding?.tvReset?.setOnClickListener {
                    clearSelection()
                }
            } else {
                when (item) {
                    is DocumentSearch -> {
                        // valuePoint2 is optional, and a null value hides the subtitle rather than
                        // leaving stale text from a recycled row.
                        binding?.entityTitleTv?.text = item.valuePoint1
                        item.valuePoint2?.let {
                            binding?.entitySubtitleTv?.show()
                            binding?.entitySubtitleTv?.text = it
                        } ?: binding?.entitySubtitleTv?.hide()
                    }
                    is Vehicle -> {
                        binding?.entityTitleTv?.text = item.vehicleNumber
                    }
                    is VendorModel -> {
                        binding?.entityTitleTv?.text = item.name
                    }
                }
                binding?.tvReset?.hide()
                binding?.ivCheckbox?.hide()
                rootView.setOnClickListener {
                    // The item is looked up by the position at tap time instead of being captured
                    // during bind.
                    navigationListener(currentList[bindingAdapterPosition])
                }
            }
        }

        // The first row is the header, so checking starts from index 1
        private fun areAllItemsSelected() : Boolean  {
            // For [header, A(id 1), B(id 2)] with selectedIds {1}, the loop returns false at B,
            // and a list holding only the header returns true.
            for (i in 1 until currentList.size) {
                val item = currentList[i]
                if (item is ServiceTask && !selectedIds.contains(item.id)) {
                    return false
                }
            }
            return true
        }


        override fun setUp() {
        }

        private fun toggleSelection() {
            val position = bindingAdapterPosition
            // A negative position means the holder is no longer bound to a row, so the tap is
            // ignored.
            if (position < 0) return
            // Without a search query the first row works as the "select all" header
            if(position == 0 && searchQuery.isEmpty()) {
                // The branch depends on the allSelected flag rather than on the set's contents.
                if (allSelected == true) {
                    allSelected = false
                    selectedIds.clear()
                    notifyDataSetChanged()
                } else {
                    allSelected = true
                    selectAll()
                }
                setCheckBoxSelected(areAllItemsSelected())
                notifyItemChanged(0)
            }
            else {
                // A tap on any other row toggles that task's id, and rows that are not ServiceTask
                // only trigger a redraw.
                val item = currentList[position]
                if(item is ServiceTask) {
                    if (selectedIds.contains(item.id)) {
                        setCheckBoxSelected(false)
                        selectedIds.remove(item.id)
                    } else {
                        setCheckBoxSelected(true)
                        // A task with a null id cannot be selected.
                        item.id?.let { selectedIds.add(it) }
                    }
                    // For a header plus three tasks, currentList.size is 4, so allSelected becomes
                    // true once three ids are selected.
                    allSelected = selectedIds.size == (currentList.size - 1)
                }
                // The header is redrawn as well, so its checkbox and reset link reflect the new
                // selection.
                notifyItemChanged(0)
                notifyItemChanged(position)
            }
            // The listener receives true while any id remains selected.
            selectionListener?.onResponse(selectedIds.isNotEmpty())
        }

        private fun clearSelection() {
            // Empties the selection and rebinds every row, and the listener is told nothing is
            // selected.
            selectedIds.clear()
            notifyDataSetChanged()
            selectionListener?.onResponse(false)
        }

        private fun selectAll() {
            // Adds the id of every ServiceTask in the current list, keeping ids that are already
            // selected.
            for (item in currentList) {
                if (item is ServiceTask) {
                    item.id?.let { selectedIds.add(it) }
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun createViewHolder(view: View, viewType: Int): BindingViewHolder<T> {
        return SearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val binding = DocumentSearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Rows created here carry a non-null binding, which bind relies on to fill the views.
        return SearchViewHolder(binding.root, binding)
    }

    override fun showLoading(isLoading: Boolean) {
        showLoaderListener.onLoadingChanged(isLoading)
    }

    // Keeps the header item on top of a non-empty list while no search is active
    override fun filterList(finalList: ArrayList<T>): ArrayList<T> {
        // For [A, B] with no query this returns [header, A, B], and the contains check stops a
        // second header being added on later filtering passes.
        if (showHeader && (finalList.isNotEmpty() && searchQuery.isEmpty())) {
            if (finalList.contains(headerItem)) {
                return finalList
            }
            headerItem?.let {
                finalList.add(0, it)
            }
            return finalList
        }
        // An active query, an empty list or header mode being off leaves filtering to the base
        // class.
        return super.filterList(finalList)
    }

    override fun createSorter(): Pair<BaseSorter<T>, Boolean>? {
        // This adapter supplies no sorter.
        return null
    }

    override fun notifyAddNewEntity(isAdapterEmpty: Boolean, searchQuery: String) {
        addNewEntityListener.invoke(isAdapterEmpty, searchQuery)
    }

    override fun getItemLayout(itemViewType: Int): Int {
        return R.layout.item_document_search
    }

    override fun getFilterList(): List<Filter2<T>> {
        return super.getFilterList()
    }

    class SearchDiffCallback<S : SearchStateProvider?> : DiffUtil.ItemCallback<S>() {
        override fun areItemsTheSame(oldItem: S, newItem: S): Boolean {
            // Rows match only when they are the same instance, so an equal copy counts as a new
            // item.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: S, newItem: S): Boolean {
            // A null old item is never equal in content, so two nulls compare as different.
            return oldItem?.equals(newItem) == true
        }
    }
}
