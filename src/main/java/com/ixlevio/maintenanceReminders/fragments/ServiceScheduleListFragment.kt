package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.ServiceScheduleListBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ScheduleDetailEvent
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.maintenanceReminders.viewModel.ServiceScheduleViewModel
import com.ixlevio.permissions.PermissionsManager
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// The service schedules (nav_graph_service_schedule's start): a tap opens the schedule's detail, the button adds one
class ServiceScheduleListFragment : DocumentBaseFragment() {
    @Inject
    lateinit var activityNavigator: IntentNavigator

    private var binding: ServiceScheduleListBinding? = null
    private val viewModel: ServiceScheduleViewModel by viewModels()

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ServiceScheduleListBinding.inflate(inflater, container, false)
        registerEventBus(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        binding = null
    }

    override fun getScreenIdentifier(): String = "Service Schedule List Fragment"

    override fun loadContent() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.serviceScheduleList?.layoutManager = layoutManager
        binding?.serviceScheduleList?.adapter = viewModel.getAdapter()
        binding?.serviceScheduleList?.addOnScrollListener(viewModel.createScrollListener(layoutManager))
        viewModel.scheduleEvents.observe(viewLifecycleOwner) { openSchedule(it) }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { isEmpty -> showEmptyState(isEmpty) }
        binding?.searchView?.queryHint = getString(R.string.search_title)
        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String?): Boolean {
                if (viewModel.searchQuery == newText.orEmpty()) return true
                viewModel.searchQuery = newText.orEmpty()
                fetchSchedules()
                return true
            }
        })
        binding?.continueButton?.apply {
            text = getString(R.string.add_schedule)
            applyVisibility(PermissionsManager.getMaintenancePermissions()?.isWritable == true)
            setOnClickListener { openAddSchedule() }
        }
        fetchSchedules()
    }

    private fun fetchSchedules() {
        binding?.loaderLayout?.show()
        viewModel.refresh()
    }

    private fun openSchedule(schedule: ServiceSchedule) {
        val bundle = Bundle().apply {
            putString("category", getString(R.string.service_schedule))
            schedule.id?.let { putInt("schedule_id", it) }
            schedule.truckId?.let { putLong("truck_id", it) }
        }
        navigateTo(R.id.serviceScheduleDetailFragment, bundle)
    }

    private fun openAddSchedule() {
        val bundle = Bundle().apply {
            putString("category", getString(R.string.add_schedule))
        }
        activityNavigator.openAddServiceSchedule(requireActivity(), bundle)
    }

    private fun showEmptyState(isEmpty: Boolean) {
        binding?.loaderLayout?.hide()
        binding?.serviceScheduleList?.applyVisibility(!isEmpty)
        binding?.noServiceScheduleLayout?.root?.applyVisibility(isEmpty)
        binding?.noServiceScheduleLayout?.headingText?.text =
            if (viewModel.hasNoFilters()) getString(R.string.no_item_added_yet, getString(R.string.service_schedule))
            else getString(R.string.no_reminder_found)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScheduleListReceived(event: MaintenanceReminderEvent) {
        if (event.message != "schedule_list_received") return
        val model = event.`object` as PaginatedResponseModel<ServiceSchedule>
        if (model.isFirstCall == true) {
            viewModel.getAdapter().clear()
        }
        viewModel.setData(model.responseList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScheduleDetailEvent(event: ScheduleDetailEvent) {
        if (event.message == "update_schedule_list") {
            fetchSchedules()
        }
    }
}
