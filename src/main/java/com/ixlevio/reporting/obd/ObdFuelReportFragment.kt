package com.ixlevio.reporting.obd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.binding.FragmentObdFuelReportBinding
import com.ixlevio.binding.ItemObdFuelReportBinding
import com.ixlevio.callback.DateRangePair
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.viewmodel.SensorInfoViewModelFactory
import com.ixlevio.i.interval.IntervalSpinnerAdapter
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse
import com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The OBD fuel log report ("obd_fuel_report"): fuel levels of the vehicle at the picked interval and range. */
class ObdFuelReportFragment : Fragment() {
    private lateinit var binding: FragmentObdFuelReportBinding
    private val adapter = ObdAdapter()
    private val viewModel by viewModels<OBDFuelReportViewModel> {
        SensorInfoViewModelFactory(requireArguments().getLong(KEY_VEHICLE_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentObdFuelReportBinding.inflate(inflater, container, false)
        binding.listDataView.obdReportReyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.listDataView.obdReportReyclerview.adapter = adapter
        binding.listDataView.swipeContainer.setOnRefreshListener { viewModel.onRefresh() }
        binding.layoutTimeIntervalSpinner.intervalInputSpinner.apply {
            adapter = IntervalSpinnerAdapter(requireContext(), viewModel.intervalList)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.updateInterval(viewModel.intervalList[position].secondParam)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        viewModel.initRequestLiveData.observe(viewLifecycleOwner) { loadReport() }
        loadReport()
        return binding.root
    }

    private fun loadReport() {
        binding.listDataView.progressBar.show()
        viewModel.initRequestData()?.observe(viewLifecycleOwner) { result ->
            binding.listDataView.progressBar.hide()
            binding.listDataView.swipeContainer.isRefreshing = false
            val rows = result?.getSuccessValue().orEmpty()
            adapter.rows = rows
            if (rows.isEmpty()) binding.listDataView.noDataLayout.contentLayout.show()
            else binding.listDataView.noDataLayout.contentLayout.hide()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRangeSelected(event: TimeSelectedEvent) {
        (event.`object` as? DateRangePair<*, *>)?.let {
            viewModel.updateStartEndTime(it.firstParam as Long, it.secondParam as Long)
        }
    }

    private class ObdAdapter : RecyclerView.Adapter<ObdAdapter.Holder>() {
        var rows: List<OBDReportResponse> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemObdFuelReportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            holder.binding.date.text = row.time
            holder.binding.fuelLevel.text = row.fuel_level?.value
            holder.binding.location.text = row.location
        }

        override fun getItemCount() = rows.size

        class Holder(val binding: ItemObdFuelReportBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private const val KEY_VEHICLE_ID = "vehicle_id"

        fun newInstance(vehicleId: Long) = ObdFuelReportFragment().apply {
            arguments = Bundle().apply { putLong(KEY_VEHICLE_ID, vehicleId) }
        }
    }
}
