package com.ixlevio.common.base

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.holder.NoOpViewHolder
import com.ixlevio.landing.vehiclefilter.AcceptAllFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class is a base class for all recycler view adapters
 * it needs a base item and a list of items of type [T]
 * [T] has to extend [SearchStateProvider] (Refer to documentation for [T])
 */
abstract class BaseRecyclerListAdapter<T : SearchStateProvider> protected constructor(list: List<T>) :
    RecyclerView.Adapter<BindingViewHolder<T>>() {

    //This view type is used for null values
    //Hence when we want to return null to our adapter we can set this view type
    private val nullViewType = -1

    //Lets store what ever filters are coming and use it when ever possible
    //This keeps the list of filters to be applied on a list by default
    private var filterList: List<Filter2<T>> = arrayListOf()

    //This variable stores what ever filters are being applied
    //to [displayItems]
    private var filters: MutableList<Filter2<T>>? = null

    //This variable stores all the items
    private val allItems: MutableList<T> = arrayListOf()

    //This variable is where we are going to keep all the display items
    //so that [OnBindHolder] works flawlessly
    protected val displayItems: MutableList<T> = arrayListOf()

    /**
     * This variable saves the active search
     */
    var searchQuery: String = ""
        private set

    /**
     * This variable enables search
     * if this is true then only our adapter will be able to perform search
     */
    var isSearchEnabled: Boolean = false

    init {
        allItems.addAll(list)
        displayItems.addAll(list)
        applyFilterAndSort(createInitialFilters())
    }

    /**
     * This function is used while creating and initializing us, this is called in the constructor
     * Initially filters created here are not included in [filterList]
     * This just is used that for first time the list is filtered
     */
    protected open fun createInitialFilters(): MutableList<Filter2<T>> = createDefaultFilters()

    private fun setFilters(list: MutableList<Filter2<T>>) {
        filters = list
    }

    /**
     * This function is used to quickly apply a forced filter on a list
     * This does not consider what the filters currently applicable are
     */
    fun addFilter(baseFilter: Filter2<T>) {
        //Ensuring that everything is handled
        val cf = filters ?: arrayListOf()
        //It clears all the filters from the list
        cf.clear()
        //It adds the provided filter to the list
        cf.add(baseFilter)
        //It finally applies all the filters in [cf] and then sorts them and applies them on the list
        applyFilterAndSort(cf)
    }

    //Sorter Logic

    /**
     * This function should be used to sort out items and provide a sorter
     * until and unless asked for this wont be called
     */
    abstract fun createSorter(): Pair<BaseSorter<T>, Boolean>?

    /**
     * This variable will hold the sorter to be used for this class
     */
    var sorter: Pair<BaseSorter<T>, Boolean>? = null
        get() {
            //If it is null create a sorter and return sorter
            if (field == null) {
                field = createSorter()
            }
            return field
        }
        private set

    /**
     * This function should be called if someone wants to sort items and vice versa
     * This function changes [sorter] hence if it is not set it will create [sorter] automatically which is set by the user
     */
    fun applySorter(baseSorter: Pair<BaseSorter<T>, Boolean>) {
        sorter = baseSorter
        sortItems(true)
    }

    private fun sortItems(notifyUpdate: Boolean) {
        //Ensuring a sorter exists
        sorter?.let {
            //Checking all the values are correctly set and is not null
            val currentSorter = it.first
            val currentOrder = it.second
            currentSorter?.let { baseSorter ->
                //Sorting the item which is supposed to be sorted
                baseSorter.sortList(displayItems, currentOrder)
            }
        }
        if (notifyUpdate) {
            //When asked notify that the item is changed
            //At this point what ever needs to be updated has been updated in the list
            CoroutineScope(Dispatchers.Main).launch {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * This function should be called from UI on Main Thread
     */
    fun refreshData(data: List<T>) {
        //This function filters and then sorts on the data provided
        CoroutineScope(Dispatchers.Default).launch {
            //First it replace the current list with this list
            replaceOriginalList(data)
            //Then it applies all the filters
            applyFilters(false)
            //Then it sorts these lists, on the main thread, where the list is bound
            withContext(Dispatchers.Main) { sortItems(false) }
            //Lets check if search is enabled
            if (isSearchEnabled) {
                //If it is enabled then searchquery may not be empty
                /**
                 * If search query is not empty then it will filter out according to that
                 * If it is empty then it will reinitialize list again which is bad
                 */
                applySearchFilter()
            }
            //Finally notify everyone on the main thread that this list has changed
            withContext(Dispatchers.Main) { notifyDataSetChanged() }
        }
    }

    //Filter Logic

    /**
     * This function is a helper function which should only be
     * used inside a suspended function
     */
    private suspend fun applyFilters(notifyChange: Boolean) {
        filterOriginalList()
        filterDisplayList(false)
        if (notifyChange) {
            //Now call in main thread change
            withContext(Dispatchers.Main) {
                notifyDataSetChanged()
            }
        }
    }

    private suspend fun filterOriginalList() {
        //Making sure that we do not empty the original list if no filters or no extra filters are applied
        filters?.let {
            //Checking if all filters have been provided or not If all have been provided first filter in it would be [AcceptAllFilter]
            val filteredList = if (it.size == 1 && it[0] is AcceptAllFilter<T>) {
                //if there is only 1 filter and it is [AcceptAllFilter] we would return the same list
                allItems
            } else {
                //Lets create a tempList which will hold all items that pass the filters
                val tempList = arrayListOf<T>()
                allItems.forEach { item ->
                    it.forEach { filter ->
                        if (filter.matches(item)) {
                            tempList.add(item)
                        }
                    }
                }
                tempList
            }
            //Lets recreate the list
            replaceDisplayList(filteredList)
        }
    }

    private suspend fun filterDisplayList(notifyUpdate: Boolean) {
        //Since filters are empty and user is asking to notify us lets hit filter on original list
        if (filterList.isEmpty()) {
            if (notifyUpdate) {
                filterOriginalList()
            }
            return
        }

        //Since it's not empty and we need to be able to add filter on existing items we will create a new list add items that pass the filters
        val tempList = arrayListOf<T>()
        displayItems.forEach { item ->
            filterList.forEach { filter ->
                if (filter.matches(item)) {
                    tempList.add(item)
                }
            }
        }
        //Lets recreate everything in the list
        replaceDisplayList(tempList)
    }

    private suspend fun replaceDisplayList(list: List<T>) = recreateDataSet(true, displayItems, list)

    private suspend fun replaceOriginalList(list: List<T>) = recreateDataSet(false, allItems, list)

    /**
     * This function should always be called on [Dispatchers.IO]
     * or [Dispatchers.Default]
     */
    private suspend fun recreateDataSet(
        updateAdapter: Boolean,
        itemToBeUpdated: MutableList<T>?,
        newItems: List<T>
    ) {
        // the list the adapter shows changes on the main thread, where it is laid out, right before the notification
        withContext(Dispatchers.Main) {
            //First we have null check which I will allow to happen
            itemToBeUpdated?.let { ds ->
                ds.clear()
                ds.addAll(newItems)
            }
            if (updateAdapter) {
                notifyDataSetChanged()
            }
        }
    }

    private fun applyFilterAndSort(filters: MutableList<Filter2<T>>) {
        setFilters(filters)
        CoroutineScope(Dispatchers.Default).launch {
            //Apply filters will be automatically done from display search
            //Since our lists are empty this wont introduce any new errors
            applyFilters(false)
            withContext(Dispatchers.Main) { sortItems(true) }
        }
    }

    private fun createDefaultFilters() = arrayListOf<Filter2<T>>(AcceptAllFilter<T>())

    //Adapter Logic

    abstract fun getLayoutResource(viewType: Int): Int

    abstract fun createViewHolder(itemView: View, viewType: Int): BindingViewHolder<T>

    override fun getItemCount(): Int = displayItems.size

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        displayItems[position]?.run {
            holder.bind(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        if (viewType == nullViewType) {
            //Creating a dummy view
            val fakeView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_null_view, parent, false)
            return NoOpViewHolder(fakeView)
        }
        //Initializing view for the list item usingLayoutInflater
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutResource(viewType), parent, false)
        //retrieving the [ViewHolder] for this [view]
        return createViewHolder(view, viewType)
    }

    //Search Logic
    private suspend fun applySearchFilter() {
        if (isSearchEnabled) {
            //The search looks among the items that pass the filters
            applyFilters(false)
            val tempList = arrayListOf<T>()
            if (searchQuery.isEmpty()) {
                tempList.addAll(displayItems)
            } else {
                displayItems.forEach {
                    if (it?.doesSearchPresent(searchQuery) == true) tempList.add(it)
                }
            }
            replaceDisplayList(tempList)
            withContext(Dispatchers.Main) { sortItems(false) }
        }
    }

    /**
     * This function should be called from UI on Main Thread
     * This function is responsible to call applySearch
     * This function will be overridden by adapters and hence your changes should be made accordingly
     */
    open fun setSearchQueryAndApply(searchQuery: String) {
        this.searchQuery = searchQuery
        CoroutineScope(Dispatchers.Default).launch {
            applySearchFilter()
        }
    }
}
