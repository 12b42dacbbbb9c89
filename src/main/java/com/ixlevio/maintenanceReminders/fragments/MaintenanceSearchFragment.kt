/*
 * Runs one search screen for picking a vehicle, service task or vendor, with the "entry_source"
 * argument choosing which list is shown and where each action leads. loadContent sets the
 * navigation target, hint and add-new text first. It then builds three DocumentSearchAdapters,
 * puts one on the recycler with a DocumentSearchController bound to the search view, and observes
 * ViewModel LiveData for tasks or vendors. A picked vehicle or vendor is posted on the default
 * EventBus as a MaintenanceReminderEvent before navigating. Service tasks are multi-select, and a
 * submit button posts the selected id list.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.callback.ResponseListener
import com.ixlevio.core.LoadingListener
import com.ixlevio.core.Result
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentSearchController
import com.ixlevio.documents.adapters.DocumentSearchAdapter
import com.ixlevio.documents.fragments.DocumentSearchFragment
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.binding.FragmentMaintenanceSearchBinding
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ServiceTask
import com.ixlevio.maintenanceReminders.models.VendorModel
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Implements LoadingListener so each adapter, given this fragment as showLoaderListener, can
 * report loading state back to onLoadingChanged.
 */
class MaintenanceSearchFragment : DocumentSearchFragment(), LoadingListener {

    companion object

    /**
     * Filled in registerAdapters and used only for the two vehicle entry sources.
     */
    private var vehicleAdapter: DocumentSearchAdapter<Vehicle>? = null

    /**
     * Built through custom store and factory providers rather than the default fragment scope; it
     * supplies vehicles synchronously and tasks and vendors as LiveData.
     */
    private val viewModel: ServiceRecordActivityViewModel by createViewModelLazy(
        ServiceRecordActivityViewModel::class,
        MaintenanceSearchViewModelStoreProvider(this),
        MaintenanceSearchViewModelFactoryProvider(this)
    )
    /**
     * The only adapter in multi-select mode; its selectedIds feed the submit event and are added
     * to after a task is created from search.
     */
    private var serviceTaskAdapter: DocumentSearchAdapter<ServiceTask>? = null

    private var vendorAdapter: DocumentSearchAdapter<VendorModel>? = null

    private var binding: FragmentMaintenanceSearchBinding? = null
    /**
     * Holds whichever controller setupRecycler attached last, so clearController can reset the
     * search text without knowing the item type.
     */
    private var controller: DocumentSearchController<*>? = null
    /**
     * Target of the add-new path in handleSearchSelection; set by configureSearch from the entry
     * source.
     */
    private var navigationId: Int = 0
    private lateinit var searchHint: String
    private lateinit var addNewText: String
    /**
     * Passed to the service task adapter as selectionListener and also called directly after a
     * task is created, so the submit button follows whether any task is selected.
     */
    private val submitEnableListener = object : ResponseListener<Boolean> {
        override fun onResponse(value: Boolean?) {
            updateSubmitButton(value!!)
        }
    }
    private val submitClickListener = View.OnClickListener {
        onSubmitClicked()
    }

    /**
     * Configures fields first, then builds adapters, then wires the recycler, because
     * setupRecycler reads searchHint through the attach methods and the adapters must already
     * exist.
     */
    override fun loadContent() {
        // Both task-selection sources share the vehicle add action id but use the service task
        // hint and add text; the two vehicle sources differ only in their action id.
        when (requireArguments().getString("entry_source")) {

            "SOURCE_SERVICE_RECORD_VEHICLE" -> {
                configureSearch(
                    navigationId =
                    R.id.action_maintenanceSearchFragment_to_addVehicleFragment2,
                    searchHint =
                    getString(R.string.search_vehicle_search_hint),
                    addNewText = getString(R.string.taptoadd_vehicle)
                )
            }
            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> {
                configureSearch(
                    navigationId =
                    R.id.action_maintenanceSearchFragment_to_addVehicleFragment,
                    searchHint =
                    getString(R.string.search_vehicle_search_hint),
                    addNewText = getString(R.string.taptoadd_vehicle)
                )
            }
            "SOURCE_SELECT_SERVICE_TASK",
            "SOURCE_SELECT_TASK_FROM_FILTERS" -> {
                configureSearch(
                    navigationId =
                    R.id.action_maintenanceSearchFragment_to_addVehicleFragment2,
                    searchHint =
                    getString(R.string.search_service_task),
                    addNewText = getString(R.string.taptoadd_service_task)
                )
            }

            "SOURCE_SELECT_SERVICE_VENDOR" -> {
                configureSearch(
                    navigationId =
                    R.id.action_maintenanceSearchFragment_to_addVendorFragment,
                    searchHint =
                    getString(R.string.search_vendor),
                    addNewText = getString(R.string.taptoadd_vendor)
                )
            }
            "SOURCE_SERVICE_SCHEDULE_TASKS" -> {
                configureSearch(
                    navigationId =
                    R.id.action_maintenanceSearchFragment_to_addScheduleSelectServiceFragment,
                    searchHint =
                    getString(R.string.search_service_task),
                    addNewText = getString(R.string.taptoadd_service_task)
                )
            }
        }
        // registerAdapters must run before setupRecycler, which returns early when the adapter it
        // needs is null.
        registerAdapters()
        setupRecycler()
        // The three task sources observe tasks and return; every other source, vehicle ones
        // included, observes vendors, and onVendorsChanged drops updates outside the vendor
        // source.
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SELECT_SERVICE_TASK",
            "SOURCE_SERVICE_SCHEDULE_TASKS",
            "SOURCE_SELECT_TASK_FROM_FILTERS" -> {
                observeServiceTasks()
                return
            }
            else -> observeVendors()
        }
    }

    private fun onAddNewEntityClick() {
        handleSearchSelection(null)
    }

    /**
     * Posts the selected id list (null when the task adapter is gone); the filters source then
     * goes back, while the other sources move forward with only "entity_type".
     */
    private fun onSubmitClicked() {
        EventBus.getDefault().post(MaintenanceReminderEvent(
            "SERVICE_TASK_SELECTED_LIST_RECEIVED", serviceTaskAdapter?.getSelectedIdList()))
        if(requireArguments().getString("entry_source")=="SOURCE_SELECT_TASK_FROM_FILTERS"){
            requireActivity().onBackPressed()
        }else {
            // "SOURCE_SELECT_SERVICE_TASK" goes to the service record screen; any other source
            // reaching here goes to the schedule select screen.
            val navigationId =
                if (requireArguments().getString("entry_source") == "SOURCE_SELECT_SERVICE_TASK") {
                    R.id.action_maintenanceSearchFragment_to_addServiceRecordFragment
                } else {
                    R.id.action_maintenanceSearchFragment_to_addScheduleSelectServiceFragment
                }
            navigateTo(
                navigationId,
                bundleOf(
                    "entity_type" to requireArguments().getString(
                        "entity_type"
                    )
                )
            )
        }
    }

    /**
     * Shown but disabled until the adapter reports a selection through submitEnableListener.
     */
    private fun setupSubmitButton() {
        binding?.continueButton?.show()
        binding?.continueButton?.setClickEnabled(false, submitClickListener)
    }

    private fun updateSubmitButton(enable: Boolean) {
        binding?.continueButton?.setClickEnabled(enable, submitClickListener)
    }

    private fun observeVendors() {
        viewModel.vendors.observe(
            viewLifecycleOwner,
            ::onVendorsChanged
        )
    }

    private fun observeServiceTasks() {
        // Asks the ViewModel to load tasks before observing, so the list arrives through
        // onServiceTasksChanged; it is called again after a task is added to reload the list.
        viewModel.getServiceTask()
        viewModel.serviceTasks.observe(viewLifecycleOwner, ::onServiceTasksChanged)
    }

    private fun onVendorsChanged(vendorList: List<VendorModel>?) {
        // Vehicle sources also observe vendors, so this source check keeps vendor data out of
        // their screen.
        if (vendorList == null || requireArguments().getString("entry_source") != "SOURCE_SELECT_SERVICE_VENDOR") {
            return
        }
        // An empty vendor list shows the no-data view with the vendor label and icon instead of
        // updating the adapter.
        if (vendorList.isEmpty()) {
            showEmptyState(
                true,
                getString(R.string.vendor),
                R.drawable.ic_vendor_icon
            )
        } else {
            showEmptyState(false)
            vendorAdapter?.updateList(vendorList)
        }
    }

    private fun onServiceTasksChanged(serviceTaskList: List<ServiceTask>?) {
        if (serviceTaskList == null) return
        if (serviceTaskList.isEmpty()) {
            // Passing a null icon leaves the no-data image as it was.
            showEmptyState(true, getString(R.string.service_tasks), null)
        } else {
            showEmptyState(false)
            serviceTaskAdapter?.updateList(serviceTaskList)
        }
    }

    /**
     * The loader stays visible unless the adapter is idle and showLoaderLiveData is exactly false;
     * for example isLoading false with a null value still shows it.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        binding?.loaderLayout?.applyVisibility(
            visible = isLoading || viewModel.showLoaderLiveData.value != false
        )
    }

    /**
     * Stores the values that loadContent picks per entry source for later use by navigation, the
     * search hint and the add-new row.
     */
    private fun configureSearch(navigationId: Int, searchHint: String, addNewText: String) {
        this.navigationId = navigationId
        this.searchHint = searchHint
        this.addNewText = addNewText
    }

    /**
     * Item animations are turned off on the recycler.
     */
    private fun setupRecycler() {
        binding?.listRecycler?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = null
        }
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SELECT_SERVICE_TASK",
            "SOURCE_SERVICE_SCHEDULE_TASKS",
            "SOURCE_SELECT_TASK_FROM_FILTERS" -> {
                setupSubmitButton()
                // The elvis return leaves setupRecycler entirely if the adapter is null, so the
                // recycler is left without an adapter.
                attachServiceTaskController(serviceTaskAdapter ?: return)
                binding?.listRecycler?.adapter = (serviceTaskAdapter ?: return)
            }
            "SOURCE_SERVICE_RECORD_VEHICLE",
            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> {
                // The vehicle list is read synchronously; when it is null or empty only the
                // no-data view is shown and no adapter or search controller is attached.
                val vehicles = viewModel.getVehicles()
                if (vehicles.isNullOrEmpty()) {
                    showEmptyState(true, getString(R.string.vehicle), R.drawable.ic_vehicle)
                    return
                }
                showEmptyState(false)
                binding?.listRecycler?.adapter = vehicleAdapter ?: return
                attachVehicleController(vehicleAdapter ?: return)


            }
            else -> {
                // Vendor sources attach only when the adapter exists; the vendor list itself
                // arrives later through observeVendors.
                vendorAdapter?.let {
                    binding?.listRecycler?.adapter = it
                    attachVendorController(it)
                }
            }
        }


    }

    /**
     * Each attach method wraps the adapter in a type-specific search callback, binds the
     * controller to the search view and hint, and adds it as a lifecycle observer of the view so
     * it follows the view lifecycle.
     */
    private fun attachServiceTaskController(adapter: DocumentSearchAdapter<ServiceTask>) {
        val serviceTaskCallback = ServiceTaskSearchCallback(adapter)
        val findMasterController = DocumentSearchController<ServiceTask>(
            serviceTaskCallback
        )
        findMasterController.attachSearchView(binding?.searchView)
        findMasterController.setSearchHint(searchHint)
        viewLifecycleOwner.lifecycle.addObserver(findMasterController)
        controller = findMasterController
    }

    private fun attachVehicleController(adapter: DocumentSearchAdapter<Vehicle>) {
        val vehicleCallback = VehicleSearchCallback(adapter)
        val findMasterController = DocumentSearchController<Vehicle>(
            vehicleCallback
        )
        findMasterController.attachSearchView(binding?.searchView)
        findMasterController.setSearchHint(searchHint)
        viewLifecycleOwner.lifecycle.addObserver(findMasterController)
        controller = findMasterController
    }

    private fun attachVendorController(adapter: DocumentSearchAdapter<VendorModel>) {
        // Starts the vendor fetch here, so vendors are requested only when the vendor controller
        // is attached.
        viewModel.getAllVendors()
        val vendorCallback = VendorSearchCallback(adapter)
        val findMasterController = DocumentSearchController<VendorModel>(
            vendorCallback
        )
        findMasterController.attachSearchView(binding?.searchView)
        findMasterController.setSearchHint(searchHint)
        viewLifecycleOwner.lifecycle.addObserver(findMasterController)
        controller = findMasterController
    }


    /**
     * Hides or shows the no-data layout; when shown it fills heading and subheading with
     * entityType, and tapping the subheading starts the add-new flow with a null value.
     */
    private fun showEmptyState(show: Boolean, entityType: String? = null, entityIcon: Int? = null) {
        binding?.noDataLayout?.root?.applyVisibility(show)
        if (show) {
            binding?.noDataLayout?.noDataHeading?.text =
                getString(R.string.no_item_added_yet, entityType)
            entityIcon?.let {
                binding?.noDataLayout?.noDataImage?.setImageResource(it)
            }
            binding?.noDataLayout?.noDataSubHeading?.text =
                getString(R.string.click_here_add_item, entityType)
            binding?.noDataLayout?.noDataSubHeading?.setOnClickListener {
                onAddNewEntityClick()
            }
        }
    }

    /**
     * Resets the search through whichever controller is current; does nothing when none was
     * attached.
     */
    private fun clearController() {
        controller?.clearSearch()
    }


    /**
     * Called by the adapters to switch between the add-new row and the list; for the filters
     * source the add-new row is hidden again, so both are hidden.
     */
    private fun setAddNewEntityView(showAddEntity: Boolean, entityType: String?) {
        lifecycleScope.launch {
            binding?.addNewLayout?.applyVisibility(showAddEntity)
            binding?.listRecycler?.applyVisibility(!showAddEntity)
            if (showAddEntity) {
                if(requireArguments().getString("entry_source") =="SOURCE_SELECT_TASK_FROM_FILTERS"){
                    binding?.addNewLayout?.hide()
                }else{
                    binding?.titleText?.text =
                        entityType
                    binding?.addText?.text = addNewText
                    // Tapping the row passes this same entityType string into
                    // handleSearchSelection and then clears the search text.
                    binding?.addText?.setOnClickListener {
                        handleSearchSelection(entityType)
                        clearController()
                    }}}
        }

    }

    private fun registerAdapters() {
        // Ids chosen earlier arrive as an Integer list and become the adapter's preselected ids,
        // so reopening the screen keeps earlier picks; the list may be absent.
        val selectedItemList =
            requireArguments().getIntegerArrayList("MULTIPLE_SELECTED_ITEM_LIST")
        // Starts empty and is filled by onServiceTasksChanged; its header row is a ServiceTask
        // with a null id carrying the headerText label.
        serviceTaskAdapter = DocumentSearchAdapter(
            searchList = emptyList<ServiceTask>(),
            showLoaderListener = this,
            addNewEntityListener = { entityVisibility, entityType ->
                setAddNewEntityView(entityVisibility, entityType)
            },
            navigationListener = { documentSearchObject ->
                handleSelection(
                    documentSearchObject
                )
            },
            headerItem = ServiceTask(
                null, headerText()
            ),
            showHeader = true,
            preselectedIds = selectedItemList,
            selectionListener = submitEnableListener
        )

        // Unlike the other two, this adapter is filled at once from the ViewModel's vehicle list.
        vehicleAdapter = DocumentSearchAdapter(
            searchList = viewModel.getVehicles(),
            showLoaderListener = this,
            addNewEntityListener = { entityVisibility, entityType ->
                setAddNewEntityView(entityVisibility, entityType)

            },
            navigationListener = { documentSearchObject ->
                handleSelection(
                    documentSearchObject
                )
            }
        )

        // Starts empty; onVendorsChanged fills it once the vendor fetch completes.
        vendorAdapter = DocumentSearchAdapter(
            searchList = emptyList<VendorModel>(),
            showLoaderListener = this,
            addNewEntityListener = { entityVisibility, entityType ->
                setAddNewEntityView(entityVisibility, entityType)
            },
            navigationListener = { documentSearchObject ->
                handleSelection(
                    documentSearchObject
                )
            }
        )

    }

    /**
     * The filters source shows a selection-limit hint as the list header; every other source shows
     * the all-tasks label.
     */
    private fun headerText(): String {
      return if( requireArguments().getString("entry_source") =="SOURCE_SELECT_TASK_FROM_FILTERS"){
          getString(R.string.max_service_task_selection_info_text)
        }else{
          getString(R.string.all_service_tasks)

      }

    }

    /**
     * The select and schedule task sources create the task in place; every other source, including
     * the filters one, navigates to navigationId with the typed value, source and type.
     */
    private fun handleSearchSelection(entityValue: String?) {
        when {
            (requireArguments().getString("entry_source") == "SOURCE_SELECT_SERVICE_TASK")
            // Kotlin's infix or on Booleans evaluates both comparisons before choosing this
            // branch.
            or (requireArguments().getString("entry_source") == "SOURCE_SERVICE_SCHEDULE_TASKS") -> addServiceTaskFromSearch(
                entityValue
            )
            else -> navigateTo(
                navigationId,
                bundleOf(
                    "entity_value" to entityValue,
                    "entry_source" to requireArguments().getString("entry_source"),
                    "entity_type" to requireArguments().getString("entity_type")
                )
            )
        }
    }

    /**
     * A null value, as sent from the no-data subheading, does nothing; the observer check keeps
     * repeat taps on the same LiveData from adding duplicate observers.
     */
    private fun addServiceTaskFromSearch(serviceTask: String?) {
        serviceTask?.let {
            val serviceTaskLiveData = viewModel.addServiceTask(it)
            // observe only once per request
            if (!serviceTaskLiveData.hasObservers()) {
                serviceTaskLiveData.observe(
                    this,
                    ::handleServiceTaskResult
                )
            }
        }
    }

    /**
     * An error shows its message as a toast; on success the new id is converted to Int, added to
     * the selection and the submit state refreshed, and the task list is reloaded.
     */
    private fun handleServiceTaskResult(result: Result<ServiceTask>) {
        if (result.error != null) {
            ToastUtils.showShortToast(result.error?.message)
        } else {
            result.value?.id?.toInt()?.let{
                serviceTaskAdapter?.selectedIds?.add(it)
                submitEnableListener.onResponse(
                    serviceTaskAdapter?.selectedIds?.isNotEmpty())}
            observeServiceTasks()
        }
    }

    /**
     * Clears the search first; vehicle and vendor sources post the picked object only when its
     * type matches but navigate in either case, and for any other source only the search is
     * cleared.
     */
    private fun handleSelection(searchResultObject: Any?) {
        clearController()
        val bundle = bundleOf("entity_type" to requireArguments().getString(
            "entity_type"
        ))
        when (requireArguments().getString("entry_source")) {

            "SOURCE_SERVICE_RECORD_VEHICLE" ->  {
                if (searchResultObject is Vehicle) {
                    EventBus.getDefault().post(
                        MaintenanceReminderEvent(
                            "SELECTED_VEHICLE_RECEIVED",
                            searchResultObject
                        )
                    )
                }
                // Both the record vehicle source and the vendor source return to the service
                // record screen with the original "entity_type".
                navigateTo(R.id.action_maintenanceSearchFragment_to_addServiceRecordFragment,
                bundle)
            }

            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> {
                if (searchResultObject is Vehicle) {
                    EventBus.getDefault().post(
                        MaintenanceReminderEvent(
                            "SELECTED_VEHICLE_RECEIVED", searchResultObject)
                    )
                }
                navigateTo(R.id.action_maintenanceSearchFragment_to_addScheduleSelectServiceFragment,
                    bundle)
            }
            "SOURCE_SELECT_SERVICE_VENDOR" -> {
                if (searchResultObject is VendorModel) {
                    EventBus.getDefault().post(
                        MaintenanceReminderEvent(
                            "SELECTED_VENDOR_RECEIVED",
                            searchResultObject)
                    )
                }
                val navigationId =R.id.action_maintenanceSearchFragment_to_addServiceRecordFragment
                navigateTo(navigationId,
                    bundle)
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept nullable because every view access goes through it and it is cleared
        // in onDestroyView.
        binding = FragmentMaintenanceSearchBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Drops the binding, task adapter and controller with the view, which is why view code reaches
     * them through safe calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        serviceTaskAdapter = null
        controller = null
    }

    /**
     * Fixed identifier returned to the base fragment through getScreenIdentifier.
     */
    override fun getScreenIdentifier() = "Document Search Fragment"
}
