/*
 * Lets the user pick vehicles from a searchable list, then posts the choice on the EventBus and
 * closes. onCreate reads the intent extras, disables the continue button, registers an observer on
 * the view model's computed list and then starts loading. Depending on the source extra, loading
 * uses either fastag vehicle data or stored vehicle numbers. Each computed list builds a fresh
 * adapter, which reports through enableObserver whether continuing is allowed; that switches the
 * button between a no-op listener and clickListener. Search text from binding.searchView is
 * forwarded to the current adapter.
 */
package com.ixlevio.wallet.vehicleSelection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.ActivityVehicleSelectionBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.callback.ResponseListener
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel
import org.greenrobot.eventbus.EventBus

class VehicleSelectionActivity : BaseLocoActivity() {

    lateinit var binding: ActivityVehicleSelectionBinding
    private val viewModel: VehicleSelectionViewModel by viewModels()
    private var adapter: VehicleSelectionAdapter? = null
    private var selectedVehicles: List<String>? = null
    private var searchQuery: String? = null

    /**
     * Takes the hint from the search_hint extra, then reaches the inner AutoCompleteTextView by
     * fixed child indexes 0, 2, 1 and 0. Every step is a safe cast, so if the layout differs, the
     * text size is left as it was.
     */
    private fun styleSearchView(mSearchView: SearchView?) {
        mSearchView?.queryHint = intent.getStringExtra("search_hint")
        // Walks the SearchView's internal layouts down to its text field
        val searchEditFrame =
            mSearchView?.getChildAt(0) as? LinearLayout?

        val searchAutoComplete =
            (searchEditFrame?.getChildAt(2) as? LinearLayout?)?.getChildAt(1) as? LinearLayout?
        val mSearchTextView = searchAutoComplete?.getChildAt(0) as? AutoCompleteTextView
        // The setter takes scaled pixels, so this is 14sp.
        mSearchTextView?.textSize = 14f
    }



    private fun loadVehicles() {

        // Defaults to false when the extra is missing. It is passed unchanged to the view model
        // together with selectedVehicles, which can be null.
        val isAllSelected = intent.getBooleanExtra("is_all_selected", false)

        // Only the exact value source_passbook takes the fastag path; any other value, or a
        // missing extra, uses the stored vehicle numbers instead.
        if (intent.getStringExtra("source_selection") == "source_passbook") {
            // The observer is tied to this activity's lifecycle. A result with no value or no
            // vehicle_numbers is ignored, so nothing is computed for it.
            viewModel.getFastagVehiclesLiveData().observe(this, { result ->
                result.value?.let {
                    it.vehicle_numbers?.let { vehicles ->
                        viewModel.computeVehicleSearchableList(vehicles, selectedVehicles, isAllSelected)

                    }
                }
            })
        } else {
            VehicleFragmentDataManager.getInstance().rebuildVehicleNumberMap()
            viewModel.computeVehicleSearchableList(viewModel.getStoredVehicleNumbers(), selectedVehicles, isAllSelected)
        }
    }

    private fun observeVehicles() {
        // Null emissions are skipped; every non-null list replaces the adapter through
        // showVehicles.
        viewModel.getVehicleSearchableList().observe(this@VehicleSelectionActivity, { list ->
            list?.let {
                showVehicles(it)
            }
        })
    }

    private fun showVehicles(vehicleList: List<VehicleSearchableSelectionModel>?) {
        if (vehicleList != null) {
            val linearLayoutManager =
                LinearLayoutManager(this@VehicleSelectionActivity, RecyclerView.VERTICAL, false)
            binding.vehicleLoaderLayout.hide()
            // A new adapter and layout manager are built for each emission, so clickListener and
            // applySearchQuery always act on the newest adapter. enableObserver lets the adapter
            // switch the continue button.
            adapter = VehicleSelectionAdapter(
                parameterCallback = enableObserver,
                vehicleList = vehicleList,
                layoutManager = linearLayoutManager
            )

            binding.vehicleRecyclerView.let {
                it.adapter = adapter
                it.layoutManager = linearLayoutManager
                it.setHasFixedSize(true)
            }
        }

    }

    /**
     * Called by the adapter through enableObserver. Enabling restores full opacity and attaches
     * clickListener; disabling dims the button to 0.6 and swaps in a no-op listener.
     */
    private fun onEnableChanged(enable: Boolean) {
        if (enable) {
            binding.continueButton.alpha = 1.0f
            enableSelection()
        } else {
            setDisabledState()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // The loader stays visible until a non-null list reaches showVehicles, and the button
        // starts out disabled until the adapter reports otherwise.
        binding.vehicleLoaderLayout.show()
        setDisabledState()
        // Without the toolbar_title extra, setupToolbar is not called.
        intent.getStringExtra("toolbar_title")?.let {
            setupToolbar(it, true)
        }
        selectedVehicles =
            intent.getStringArrayListExtra("selected_vehicle_list")
        // The list observer is registered before loading starts.
        observeVehicles()
        loadVehicles()
    }


    private fun setupSearch(mSearchView: SearchView?) {
        styleSearchView(mSearchView)
        attachSearchListener(mSearchView)
    }

    private fun setDisabledState() {
        // The button stays clickable. Disabling consists only of the 0.6 alpha plus an empty click
        // listener that replaces clickListener.
        binding.continueButton.alpha = 0.6f
        binding.continueButton.setOnClickListener {}
    }

    /**
     * A single listener instance, handed to every adapter built in showVehicles.
     */
    private val enableObserver = ResponseListener<Boolean> { onEnableChanged(it) }

    /**
     * Does nothing while no adapter exists. Otherwise it posts vehicle_filter_selected with the
     * adapter's selected numbers and select-all flag, then closes, so the choice reaches
     * subscribers only through the EventBus.
     */
    private val clickListener = View.OnClickListener {
        adapter?.let { vehicleAdapter ->
            EventBus.getDefault().post(
                DashboardEvent(
                    "vehicle_filter_selected",
                    SelectionModel(
                        selectedVehicleList = vehicleAdapter.getSelectedVehicleNumbers(),
                        isAllSelected = vehicleAdapter.isSelectAll()
                    )
                )
            )
            finish()
        }
    }



    private fun enableSelection() {
        binding.continueButton.setOnClickListener(clickListener)
    }

    private val searchListener = object : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String): Boolean {
            // Only submitted queries are kept in searchQuery; changed text is applied without
            // being stored. Both handlers return true to tell SearchView the event was handled.
            searchQuery = query
            applySearchQuery(searchQuery)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            applySearchQuery(newText)
            return true
        }

    }


    /**
     * Before the first list arrives, adapter is null and queries are dropped. Once an adapter
     * exists, isSearchEnabled is set even for null text, but only non-null text is applied.
     */
    fun applySearchQuery(newText: String?) {
        adapter?.let {
            it.isSearchEnabled = true
            newText?.let { text ->
                it.setSearchQueryAndApply(text)
            }
        }
    }

    private fun attachSearchListener(mSearchView: SearchView?) {
        mSearchView?.let {
            it.setOnQueryTextListener(searchListener)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The inflated action_search item is removed at once, and searching goes through
        // binding.searchView, which is set up below.
        menuInflater.inflate(R.menu.menu_geofence_listing, menu)
        menu?.let {
            it.removeItem(R.id.action_search)
        }
        setupSearch(binding.searchView)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_search -> {
                // Widens this SearchView to full width and swaps its close icon; an action view
                // that is not a SearchView is ignored.
                val searchView = menuItem.actionView as? SearchView
                searchView?.maxWidth = Integer.MAX_VALUE

                if (searchView != null) {
                    val searchCloseButton = searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
                    searchCloseButton?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_search_close_black
                        )
                    )
                }
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    companion object{

    }
}
