/*
 * Drives the first step of adding or editing a service schedule, where the user enters a title,
 * picks a vehicle and picks service tasks before continuing to the set-schedule screen. All
 * choices live in the activity-scoped view model, so they survive trips to the search screen and
 * are read back when the views are filled. In edit mode, a fetched schedule is stored in the view
 * model and the pending-refresh flag is set, which swaps the vehicle picker for read-only text.
 * The continue button is recomputed from the title, vehicle text and chip count whenever these may
 * change.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import com.ixlevio.binding.FragmentAddScheduleSelectServiceBinding
import com.ixlevio.callback.ResponseListener
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.reminders.ui.ChipGroupController
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager
import com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel2
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import kotlinx.coroutines.launch

class AddScheduleSelectServiceFragment : BaseIxlevioFragment() {

    lateinit var binding: FragmentAddScheduleSelectServiceBinding
    /**
     * Scoped to the activity, so the search and set-schedule fragments see the same schedule,
     * vehicle and flags as this screen.
     */
    private val viewModel: ServiceRecordActivityViewModel2 by activityViewModels()
    /**
     * Null until setupViews runs, so chip updates before then are dropped by the safe call.
     */
    var chipGroupHelper: ChipGroupController? = null
        private set

    override fun getAnalyticsScreenName(): String {
        return "Add Schedule select service fragment"
    }

    override fun getScreenName(): String {
        return "Add Schedule Schedule fragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddScheduleSelectServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupViews must run first so the chip controller and listeners exist before a fetched
     * schedule redraws the views.
     */
    override fun initialize() {
        setupViews()
        loadEditScheduleArgs()
    }



    private fun setupViews() {
        setToolbarVisibility(viewModel.isPendingRefresh())
        chipGroupHelper = ChipGroupController(binding.tasksGroup).apply {
            initialize()
        }

        configureVehicleViews()
        setDataInViews()
        updateContinueButton()
        observeVehicle()
        // Posted true on every setup; both card click handlers post false before leaving for the
        // search screen.
        viewModel.getSubmitEnabledLiveData().postValue(true)

        binding.selectServiceTaskCard.setOnClickListener {
            viewModel.getSubmitEnabledLiveData().postValue(false)
            val bundle = Bundle().apply {
                putString(
                    "category",
                    getString(R.string.service_tasks)
                )
                putString(
                    "entry_source",
                    "SOURCE_SERVICE_SCHEDULE_TASKS"
                )
                // Sends the current task ids so the search screen can show them as selected; the
                // value is null when no schedule is set.
                putIntegerArrayList("MULTIPLE_SELECTED_ITEM_LIST", viewModel.getServiceSchedule()?.taskIds)
            }
            navigate(
                R.id.action_addScheduleSelectServiceFragment_to_maintenanceSearchFragment,
                bundle
            )

        }

        binding.editableVehicle.selectVehicleCard.setOnClickListener {
            viewModel.getSubmitEnabledLiveData().postValue(false)
            val bundle = Bundle().apply {
                putString(
                    "category",
                    requireContext().getString(R.string.select_vehicle)
                )
                putString(
                    "entity_type",
                    "vehicle"
                )
                putString(
                    "entry_source",
                    "SOURCE_SERVICE_SCHEDULE_VEHICLE"
                )
            }
            navigate(
                R.id.action_addScheduleSelectServiceFragment_to_maintenanceSearchFragment,
                bundle
            )

        }

        binding.serviceTitleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Rechecks the button on every edit, including the programmatic setText in
            // setDataInViews.
            override fun afterTextChanged(s: Editable?) {
              updateContinueButton()
            }

        })

    }
    /**
     * Kept as a field so updateContinueButton can hand the same listener to setClickEnabled on
     * each recheck.
     */
    private val continueClickListener = View.OnClickListener {
        navigateToSetSchedule()
    }

    private fun navigateToSetSchedule(){
        val mActivity = requireActivity() as? AddServiceScheduleNavigationActivity
        mActivity?.showStepperProgress()
        val bundle = Bundle().apply {
            putString(
                "category",
                getString(R.string.service_tasks)
            )
            putString(
                "entry_source",
                "SOURCE_SERVICE_SCHEDULE_SET_SCHEDULE"
            )
        }
        navigate(
            R.id.action_addScheduleSelectServiceFragment_to_addScheduleSetScheduleFragment,
            bundle
        )
    }

    private fun loadEditScheduleArgs() {
        val requestedEntrySource = requireArguments().getString("entry_source")
        // Only the edit entry source loads a stored schedule; any other source keeps whatever the
        // view model already holds.
        if(requestedEntrySource == "SOURCE_SERVICE_SCHEDULE_EDIT_SCHEDULE") {
            viewModel.getShowLoaderLiveData().postValue(true)
            // Falls back to 0 when no id was passed.
            val scheduleId = requireArguments().getInt("schedule_id", 0)
            val scheduleLiveData = viewModel.fetchSchedule(scheduleId)
            val owner = viewLifecycleOwner
            // Skip observing when the schedule data already has an active observer
            if (!scheduleLiveData.hasActiveObservers()) {
                scheduleLiveData.observe(owner) {
                    // Null wrappers or values are ignored and leave the loader showing; otherwise
                    // the steps below repeat the setup order so the view reflects edit mode.
                    it?.value?.let { scheduleData ->
                        viewModel.getShowLoaderLiveData().postValue(false)
                        viewModel.setServiceSchedule(scheduleData)
                        // Setting this before configureVehicleViews is what hides the editable
                        // picker and shows the read-only vehicle text.
                        viewModel.setPendingRefresh(true)
                        configureVehicleViews()
                        setDataInViews()
                        updateContinueButton()
                        setHasOptionsMenu(viewModel.isPendingRefresh())
                        setToolbarVisibility(viewModel.isPendingRefresh())

                    }
                }
            }

        }
    }

    private fun setDataInViews () {
        // Runs in a coroutine because addChipGroupView is suspend; the vehicle lookup falls back
        // to the please_select string, which updateContinueButton treats as no vehicle chosen.
        lifecycleScope.launch {
            val scheduleData = viewModel.getServiceSchedule()


            val vehicleNumber = VehicleFragmentDataManager.getInstance()
                .getVehicleById(scheduleData?.truckId)?.vehicleNumber ?: getString(R.string.please_select)

                binding.editableVehicle.selectedVehicleText.text = vehicleNumber
                binding.nonEditableVehicle.vehicleEditText.setText(vehicleNumber)
            addChipGroupView()
            // Setting the title fires the text watcher, so the button is rechecked after the chips
            // above are added.
            scheduleData?.title?.let {
                binding.serviceTitleEdit.setText(it)
            }

        }
        // Writes the title back only when focus leaves and the field is non-empty, so clearing the
        // field keeps the previous title in the schedule.
        binding.serviceTitleEdit.setOnFocusChangeListener { v, hasFocus ->
            if(!hasFocus) {
                val title = binding.serviceTitleEdit.text
                if(!title.isNullOrEmpty())
                viewModel.getServiceSchedule()?.title = title.toString()
            }
        }
    }

    private suspend fun addChipGroupView () {
        viewModel.getServiceSchedule()?.let {
            // This return leaves the whole function, so the existing chips stay unchanged when the
            // schedule has no task ids.
            val taskIds = it.taskIds ?: return
            val chips = ArrayList<String>()
            // Ids without a known title are skipped; for example, ids [3, 7] where only 3 has a
            // title give one chip.
            taskIds.forEach { taskId ->
                MaintenanceReminderDataManager.getInstance()
                    .getServiceTaskTitle(taskId)?.let { chipText ->
                        chips.add(chipText)
                    }
            }
            chipGroupHelper?.setChips(chips)

        }
    }

    private fun observeVehicle() {
        // Overwrites both vehicle views with the number of the vehicle picked on the search
        // screen.
        viewModel.getVehicleLiveData().observe(this) { vehicle ->
            binding.editableVehicle.selectedVehicleText.text = vehicle.vehicleNumber
            binding.nonEditableVehicle.vehicleEditText.setText(vehicle.vehicleNumber)
        }
    }
    private fun configureVehicleViews() {
        // The editable picker and its label show only outside edit mode, and the read-only text
        // shows only inside it; the read-only text is never clickable.
        binding.editableVehicle.rootView.applyVisibility(viewModel.isPendingRefresh().not())
        binding.editableVehicle.serviceVehicleText.applyVisibility(viewModel.isPendingRefresh().not())
        binding.nonEditableVehicle.vehicleEditText.applyVisibility(viewModel.isPendingRefresh())
        binding.nonEditableVehicle.vehicleEditText.setClickEnabled(false, null)
    }

    /**
     * Checks run in order: title, vehicle, then chips, and the first failure disables the button.
     * A title "Oil" with the vehicle still on please_select gives false.
     */
    private fun updateContinueButton() {
        if(binding.serviceTitleEdit.text.isNullOrEmpty()) enableObserver.onResponse(false) else {
            if (binding.editableVehicle.selectedVehicleText.text == getString(R.string.please_select)){
                enableObserver.onResponse(false)
            } else {
                // Counts chip views in the group rather than task ids, so skipped untitled tasks
                // do not count.
                if (binding.tasksGroup.chipGroup.childCount == 0) {
                    enableObserver.onResponse(false)
                } else enableObserver.onResponse(true)
            }
        }
    }

    /**
     * Passes the result and continueClickListener to setClickEnabled, so only a true result should
     * make continue navigate.
     */
    private val enableObserver = ResponseListener<Boolean>{
        binding.continueButton.setClickEnabled(it,continueClickListener)
    }

    companion object
}
