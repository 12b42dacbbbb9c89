/*
 * Autocomplete adapter suggesting vehicles by number; CursorAdapter is only the base, and rows
 * come from an in-memory list rather than a cursor. On construction it loads vehicles into a map
 * keyed by number. The filter trims and lowercases the typed text; when that differs from the last
 * query, it schedules a search 500 ms later on a background scope. The search then runs on the
 * main scope, rebuilds the shown list and notifies. performFiltering returns the current list and
 * publishResults does nothing, so the display changes only through notifyDataSetChanged.
 */
package com.ixlevio.reports.adapter

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.cursoradapter.widget.CursorAdapter
import com.ixlevio.binding.SortingItemBinding
import com.ixlevio.core.helper.lowerCaseLocale
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuggestionsAdapter(
    private val context: Context,
    loadAll: Boolean? = false,
    private val selectAll: Boolean? = false
) : CursorAdapter(context, null, 0) {

    /**
     * Filled by initMap; a later vehicle with the same number replaces the earlier one.
     */
    private val vehiclesByNumber: MutableMap<String, Vehicle> = HashMap()
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val defaultScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private var vehicles: MutableList<Vehicle> = ArrayList()
    /**
     * Null after an empty filter, so the next non-empty text always counts as changed.
     */
    private var query: String? = null


    init {
        initMap(loadAll)
    }

    /**
     * Filtering and the list swap both run on the main thread.
     */
    private fun makeQuery(filterText: String) {
        mainScope.launch {
            updateVehicles(filterVehicles(filterText))
        }

    }

    /**
     * Case-insensitive substring match on the vehicle number, e.g. "12" matches "AB123"; empty
     * text returns every vehicle, in the map's key order.
     */
    private fun filterVehicles(filterText: String): List<Vehicle>? {
        val filteredVehicles = ArrayList<Vehicle>()
        if (filterText.isNotEmpty()) {
            for (value in vehiclesByNumber.keys) {
                if (value.lowerCaseLocale().contains(filterText.lowerCaseLocale())) {
                    filteredVehicles.add(vehiclesByNumber[value]!!)
                }
            }
        } else {
            for (value in vehiclesByNumber.keys) {
                filteredVehicles.add(vehiclesByNumber[value]!!)
            }
        }
        return filteredVehicles

    }

    private fun updateVehicles(vehicles: List<Vehicle>?) {
        if (vehicles == null) {
            clearVehicles()
            return
        }
        this.vehicles = ArrayList(vehicles)
        notifyDataSetChanged()
    }

    fun clearVehicles() {
        vehicles.clear()
        notifyDataSetChanged()
    }

    fun hasVehicle(vehicleNumber: String): Boolean {
        // False while the map is still empty, e.g. before initMap's load finishes.
        return if (vehiclesByNumber.size > 0) vehiclesByNumber.containsKey(vehicleNumber) else false
    }

    override fun getCount(): Int {
        return vehicles.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
                // No updates here
            }

            override fun performFiltering(filter: CharSequence): FilterResults? {
                // An empty constraint resets query and shows every vehicle after 500 ms.
                return if (filter.isEmpty()) {
                    query = null
                    defaultScope.launch {
                        delay(500)
                        makeQuery("")
                    }
                    val filterResults = FilterResults()
                    filterResults.values = vehicles
                    filterResults
                } else {
                    var start = 0
                    var end: Int = filter.toString().length - 1
                    var startFound = false
                    val seq: String = filter.toString()
                    // Trim whitespace from both ends of the filter text
                    while (start <= end) {

                        val startChar: Boolean =
                            seq[if (startFound) end else start] <= ' '

                        if (!startFound) {
                            if (!startChar) {
                                startFound = true
                            } else {
                                start++
                            }
                        } else {
                            if (!startChar) {
                                break
                            }
                            end--
                        }

                    }
                    val trimmedText: String =
                        (seq.subSequence(start, end + 1).toString()).lowerCaseLocale()
                    // Only changed text schedules a search, and each change launches its own
                    // delayed job.
                    if (trimmedText != query) {
                        query = trimmedText
                        // Captured locally so the delayed job searches the text as it was when
                        // scheduled.
                        val filterText = query ?: ""
                        defaultScope.launch {
                            delay(500)
                            makeQuery(filterText)
                        }
                    }
                    // Returns the old list; the new rows arrive later through updateVehicles.
                    val filterResults = FilterResults()
                    filterResults.values = vehicles
                    filterResults
                }
            }

        }
    }

    /**
     * Rows are built here instead of newView/bindView: a fresh binding is inflated when nothing is
     * recycled; otherwise the holder stored in the view's tag is reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var holder: ViewHolder
        if (convertView == null) {
            val view = SortingItemBinding.inflate(LayoutInflater.from(context))
            holder = ViewHolder(view.root, view)
            holder.rootView?.tag = holder

        } else holder = convertView.tag as ViewHolder


        holder.setTitle(getItem(position).vehicleNumber)

        return holder.rootView
    }


    override fun getItem(position: Int): Vehicle {
        return vehicles[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // No view needed
    }

    override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View? {
        return null
    }

    private fun initMap(loadAll: Boolean?) {
        CoroutineScope(Dispatchers.Main).launch {
            // selectAll wins and reads the data list directly; otherwise loadAll true loads
            // unexpired vehicles, and false or null loads vehicles having GPS. Null entries are
            // skipped.
            val vehicles = if (selectAll == true) {
                VehicleFragmentDataManager.getInstance().getDataList()
            } else if (loadAll != true) {
                VehicleFragmentDataManager.getInstance().getAllVehiclesHavingGps().await()
            } else {
                VehicleFragmentDataManager.getInstance().getUnexpiredVehicles().await()
            }

            for (vehicle in vehicles) {
                vehicle?.let {
                    vehiclesByNumber[it.vehicleNumber] = it
                }
            }
        }

    }

    companion object {

    }

    inner class ViewHolder(val rootView: View?, private val binding: SortingItemBinding) {
        fun setTitle(title: String) {

            binding.tvTitle.text = title
        }
    }
}
