/*
 * Shows one service schedule and its reminders in a list backed by MaintenanceReminderViewModel2,
 * reading "schedule_id" and "truck_id" from the fragment arguments. onCreateView sets the view
 * model filter, attaches observers and registers for EventBus events; loadContent then fetches the
 * schedule, which sets the toolbar title, the options menu and the list. The three-dots menu item
 * opens a popup with edit and delete entries. Delete asks for confirmation, then notifies
 * subscribers and leaves the screen. EventBus events either reload the schedule or push a page of
 * reminders into the view model.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.FragmentServiceScheduleDetailBinding
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.common.customviews.powermenu.CustomPowerMenu
import com.ixlevio.common.customviews.powermenu.MenuPlacement
import com.ixlevio.common.customviews.powermenu.OnIconMenuItemClickListener
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.capitalize
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.ScheduleDetailEvent
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.maintenanceReminders.viewModel.MaintenanceReminderViewModel2
import com.ixlevio.menu.CustomMenuItem
import com.ixlevio.menu.MenuItemAdapter
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.vehicle1.renewal2.RenewalDialogFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServiceScheduleDetailFragment : DocumentBaseFragment() {

    lateinit var binding: FragmentServiceScheduleDetailBinding

    private var optionsMenuItem: MenuItem? = null

    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Injection runs at construction, before any lifecycle callback, so activityNavigator is set
     * before openEditScreen or openServiceRecord can use it.
     */
    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    private val viewModel by viewModels<MaintenanceReminderViewModel2>()

    /**
     * Built on first access, which happens in onCreateView, so the fragment must be attached for
     * requireContext. Its width is half the display width: a 1080 px display gives 540.
     */
    private val powerMenu: CustomPowerMenu<CustomMenuItem, MenuItemAdapter> by lazy {
        CustomPowerMenu.Builder(requireContext(), MenuItemAdapter()).addItem(editItem).addItem(deleteItem)
            .setWidth(DeviceUtils.getDisplayWidth(requireContext()).toInt() / 2).setShowBackground(false)
            .setPlacement(MenuPlacement.SHOWUP_TOP_RIGHT).setMenuRadius(10f).setMenuShadow(10f).build()
    }

    private val editItem: CustomMenuItem by lazy {
        CustomMenuItem(null, getString(R.string.edit_text).capitalize())
    }

    private val deleteItem: CustomMenuItem by lazy {
        CustomMenuItem(null, getString(R.string.delete).capitalize())
    }

    /**
     * Matches an item by comparing its title with freshly built capitalized strings, the same text
     * editItem and deleteItem carry. Any other title only dismisses the popup.
     */
    private val menuItemClickListener =
        OnIconMenuItemClickListener<CustomMenuItem> { position, item ->
            powerMenu.dismiss()
            when (item.title) {
                getString(R.string.edit_text).capitalize() -> {
                    openEditScreen()
                }
                getString(R.string.delete).capitalize() -> {
                    showDeleteConfirmation()
                }
            }
        }

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    /**
     * Shows the loader through listEmptyFlag, then reacts to the first result for the schedule id.
     * A missing id falls back to 0.
     */
    private fun deleteSchedule() {
        viewModel.listEmptyFlag.postValue(true)
        val deleteLiveData = viewModel.getScheduleLiveData(requireArguments().getInt("schedule_id", 0))
        // Runs on success and on error alike: it hides the loader, notifies subscribers, goes
        // back, and only then shows any error message.
        val observer = Observer<Result<ServiceSchedule>> { result ->
            viewModel.listEmptyFlag.postValue(false)
            val msgEvent = ScheduleDetailEvent("update_schedule_list")
            EventBus.getDefault().post(msgEvent)
            // The source is MAINTENANCE_FRAGMENT, so this fragment's own sticky handler, which
            // requires SCHEDULE_DETAILS, ignores this event.
            EventBus.getDefault().post(
                MaintenanceReminderEvent(
                    "update_reminder_list",
                    null,
                    MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
                )
            )
            requireActivity().onBackPressed()
            result.error?.let {
                ToastUtils.showShortToast(it.message)
            }
        }
        // Only attach when nothing is observing this data yet
        if (!deleteLiveData.hasActiveObservers()) {
            deleteLiveData.observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * Reopens the add-schedule screen in edit mode for the same schedule id. It is reached from
     * the popup menu and from noRemindersFlag.
     */
    private fun openEditScreen() {
        val bundle = Bundle()
        bundle.putString("category", getString(R.string.add_schedule))
        bundle.putString("entry_source", "SOURCE_SERVICE_SCHEDULE_EDIT_SCHEDULE")
        bundle.putInt("schedule_id", requireArguments().getInt("schedule_id", 0))
        activityNavigator.openAddServiceSchedule(requireActivity(), bundle)
    }

    /**
     * Runs on every schedule emission. It wires the view model's concatAdapter and its pagination
     * scroll listener, then hands the schedule to the view model to fill the list.
     */
    private fun setupScheduleList(schedule: ServiceSchedule) {
        val layoutManager = LinearLayoutManager(binding.rootView.context)
        binding.serviceScheduleRecycler.layoutManager = layoutManager
        binding.serviceScheduleRecycler.show()
        binding.serviceScheduleRecycler.adapter = this.viewModel.concatAdapter
        binding.serviceScheduleRecycler.addOnScrollListener(viewModel.createScrollListener(layoutManager))
        this.viewModel.updateSchedule(schedule)
    }

    private fun observeEditRequest() {
        val editLiveData = this.viewModel.noRemindersFlag
        // The value is ignored, so any emission, true or false, opens the edit screen.
        val observer = Observer<Boolean> {
            openEditScreen()
        }
        if (!editLiveData.hasActiveObservers()) {
            editLiveData.observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * listEmptyFlag serves as the loading indicator for loadSchedule and deleteSchedule, and the
     * loader container's visibility follows its value.
     */
    private fun observeLoading() {
        val loadingLiveData = this.viewModel.listEmptyFlag
        val observer = Observer<Boolean> { emptyList ->
            binding.scheduleLoader.container.applyVisibility(emptyList)
        }
        if (!loadingLiveData.hasActiveObservers()) {
            loadingLiveData.observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * Turns the loader on and refreshes the view model before requesting the schedule. The loader
     * turns off only when a non-null value arrives, so a result without a value leaves it showing.
     */
    private fun loadSchedule() {
        this.viewModel.listEmptyFlag.postValue(true)
        this.viewModel.refresh()
        val scheduleLiveData =
            this.viewModel.getScheduleListForVehicle(requireArguments().getInt("schedule_id", 0))
        val observer = Observer<Result<ServiceSchedule>> { result ->
            result?.let {
                result.value?.let {
                    setToolbarTitle(
                        String.format(
                            getString(R.string.schedule_toolbar_title), it.title
                        )
                    )
                    // Only an explicit true shows the menu. A null or false isActive hides it,
                    // which removes the edit and delete actions for inactive schedules.
                    setHasOptionsMenu(it.isActive == true)
                    setupScheduleList(it)
                    this.viewModel.listEmptyFlag.postValue(false)
                }
            }
        }
        // Skipping the attach while an observer is active keeps repeated reloads from stacking
        // duplicate observers.
        if (!scheduleLiveData.hasActiveObservers()) {
            scheduleLiveData.observe(viewLifecycleOwner, observer)
        }
    }

    /**
     * A reminder that is not completed opens the reminder dialog. A completed one opens its
     * service record instead, and only when the record id is non-null; that id is narrowed with
     * toInt.
     */
    fun observeReminders() {
        viewModel.reminderLiveData.observe(viewLifecycleOwner, Observer {
            if (it.status != ReminderStatus.COMPLETED.value) {
                val newReminderDialog = ServiceReminderDialogFragment.newInstance(
                    it,
                    "source_schedule_detail"
                )
                newReminderDialog.show(childFragmentManager, "SERVICE_REMINDER_DIALOG")
            } else {
                it.serviceRecord?.id?.let {
                    openServiceRecord(it.toInt(), "ACTION_VIEW_DETAILS")
                }
            }
        })
    }

    /**
     * Sets the view model filter and attaches the observers before loadContent can run, so the
     * first emissions are not missed. Bundle.getInt returns 0 when "schedule_id" is absent.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentServiceScheduleDetailBinding.inflate(inflater, container, false)
        powerMenu.setOnMenuItemClickListener(menuItemClickListener)
        this.viewModel.setVehicleFilter(
            requireArguments().getInt(
                "schedule_id"
            )
        )
        val loadedLiveData = this.viewModel.listLoadedFlag
        val observer = Observer<Boolean> {
            // A true listLoadedFlag opens the renewal dialog for the vehicle in "truck_id", which
            // defaults to 0 when absent.
            if (it == true) {
                val bundle = Bundle()
                bundle.putLong("VEH_ID", requireArguments().getLong("truck_id"))
                bundle.putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
                val renewalDialog = RenewalDialogFragment.newInstance(bundle)
                renewalDialog.show(this.childFragmentManager, "RENEWAL_DIALOG")
            }
        }
        if (!loadedLiveData.hasActiveObservers()) {
            loadedLiveData.observe(viewLifecycleOwner, observer)
        }
        observeReminders()
        observeEditRequest()
        // Registration is paired with unregisterEventBus in onDestroyView. A sticky
        // MaintenanceReminderEvent posted earlier is delivered as soon as registration happens.
        registerEventBus(this)
        return binding.rootView
    }

    /**
     * The title is an empty string. The positive button starts deleteSchedule; the negative button
     * does nothing.
     */
    private fun showDeleteConfirmation() {
        ConfirmationDialog(
            requireContext(),
            "",
            getString(R.string.delete_schedule_message),
            getString(R.string.delete),
            getString(R.string.cancel_text).upperCaseLocale(),
            object : ConfirmationCallback {
                override fun onPositive() {
                    deleteSchedule()
                }

                override fun onNegative() {
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the popup from staying on screen after its anchor view is gone.
        powerMenu.dismiss()
        unregisterEventBus(this)
    }

    override fun getScreenIdentifier(): String = "Service Schedule Detail Fragment"

    /**
     * Attaching the loader observer after the flag is posted still shows the loader, because
     * LiveData delivers its latest value to a newly active observer.
     */
    override fun loadContent() {
        loadSchedule()
        observeLoading()
    }

    /**
     * Reacts only to reload requests from the SCHEDULE_DETAILS source. It clears the adapter,
     * reloads the schedule, and removes the sticky event so a later registration does not replay
     * it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        if (event.message == "update_reminder_list" && event.source == MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS) {
            this.viewModel.getAdapter().clear()
            loadSchedule()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedMaintenanceReminderEvent(maintenanceReminderEvent: MaintenanceReminderEvent) {
        // The event's object must be a PaginatedResponseModel of ServiceReminder; the cast is
        // unchecked, and a different type throws ClassCastException.
        if (maintenanceReminderEvent.message == "reminder_list_received" && maintenanceReminderEvent.source == MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS) {
            (maintenanceReminderEvent.`object` as PaginatedResponseModel<ServiceReminder>).also {
                this.viewModel.setData(it.responseList)
            }
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu, inflater: MenuInflater
    ) {
        // The three-dots menu is inflated only with writable maintenance permission. The search
        // item is removed in both cases.
        if (PermissionsManager.getMaintenancePermissions()?.isWritable == true) {
            inflater.inflate(R.menu.landing_menu, menu)
            optionsMenuItem = menu.findItem(R.id.action_three_dots)
        }
        menu.removeItem(R.id.action_search)
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ) = when (item.itemId) {
        // Home is consumed here without further action, so the base handling never sees it.
        android.R.id.home -> true
        R.id.action_three_dots -> {
            // The popup anchors to the toolbar's three-dots view, which is looked up in the
            // activity.
            powerMenu.showAsAnchor(requireActivity().findViewById(R.id.action_three_dots))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Opens the service record screen with the given action and record id, tagged with the
     * dashboard reminder entry source.
     */
    private fun openServiceRecord(recordId: Int, action: String) {
        val bundle = Bundle()
        bundle.putString(
            "category",
            requireContext().getString(R.string.service_record)
        )
        bundle.putString(
            "entry_source",
            "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM"
        )
        bundle.putString("KEY_ACTION", action)
        bundle.putInt("KEY_SERVICE_RECORD", recordId)

        activityNavigator.openServiceRecord(context, bundle)
    }
}
