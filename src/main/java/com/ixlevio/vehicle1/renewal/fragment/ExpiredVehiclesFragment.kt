/*
 * Shows the renewal list from RenewalListViewModel in a recycler view and lets the parent
 * fragment, which must implement RenewalInterface, read the selected vehicle ids. The adapter
 * reports loading changes straight to that parent, and a loading view covers the list until the
 * first list value arrives.
 */
package com.ixlevio.vehicle1.renewal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.vehicle1.renewal.RenewalListAdapter
import com.ixlevio.vehicle1.renewal.interfaces.RenewalInterface
import com.ixlevio.vehicle1.renewal.viewmodel.RenewalListViewModel
import kotlinx.android.synthetic.main.fragment_renew_vehicle_list.*

class ExpiredVehiclesFragment : Fragment() {

    companion object {
        fun newInstance(): ExpiredVehiclesFragment = ExpiredVehiclesFragment()
    }

    private val viewModel: RenewalListViewModel by viewModels()
    // Lazy, so one adapter and its selection live as long as the fragment; each callback casts the
    // parent again, so a parent without RenewalInterface throws on the first callback.
    private val adapter by lazy {
        RenewalListAdapter { isLoading ->
            (parentFragment as RenewalInterface).setLoading(
                isLoading
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_renew_vehicle_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (parentFragment as RenewalInterface).setLoading(false)
        setupRecyclerView()
        observeVehicles()
    }

    private fun observeVehicles() {
        // Hidden again only when the LiveData emits; observing with viewLifecycleOwner drops the
        // observer when the view is destroyed.
        ll_loading.show()
        viewModel.getRenewalList().observe(viewLifecycleOwner, Observer {
            ll_loading.hide()
            adapter.setRenewals(it)
        })
    }

    fun getSelectedVehicleIds(): List<Long> {
        return adapter.getSelectedIdList()
    }

    private fun setupRecyclerView() {
        rv_expired_vehicles.layoutManager = LinearLayoutManager(requireContext())
        rv_expired_vehicles.adapter = adapter
    }

}
