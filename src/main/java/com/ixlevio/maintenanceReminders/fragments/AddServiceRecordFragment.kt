/*
 * Drives a form screen for adding, viewing, editing or marking complete a vehicle service record,
 * with the record held in an activity-scoped view model. Launch arguments pick what to load and
 * set a screen mode. Loaded data goes into viewModel.serviceRecord and then into the views, and
 * the screen mode decides which vehicle layout shows, what the submit button says and whether
 * fields can be edited. Field text flows back into the record on focus loss and again on submit,
 * before the view model saves it. Attachments live in a child file selector, and removals are
 * tracked in viewModel.dropAttachments. EventBus is registered only while the view exists, and
 * after a save or delete two update events are posted and the activity finishes.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.ixlevio.R
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.capitalizeWords
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.millisToSeconds
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.secondsToMillis
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.DatePickerHelper
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.constants.DateFormats
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.DocumentEvent
import com.ixlevio.documents.DocumentUtils
import com.ixlevio.documents.models.DeleteDocumentEventModel
import com.ixlevio.binding.AddServiceRecordBinding
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel
import com.ixlevio.maintenanceReminders.models.ServiceRecordScreenMode
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import com.ixlevio.reportIssue.models.Attachment
import com.ixlevio.reminders.ui.ChipGroupController
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.permissions.PermissionsManager
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * loadContent is the overridden entry point that sets up the screen, and navigateTo and
 * setToolbarTitle are used here to move to the search screen and to title the toolbar.
 */
class AddServiceRecordFragment : DocumentBaseFragment() {

    init {
        // Injection runs at construction, so injected members exist before any lifecycle callback
        // runs.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    /**
     * Scoped to the activity, so the record, screen mode, attachments and flags outlive this
     * fragment's view, for example while the user visits the search fragment and comes back.
     */
    private val viewModel: ServiceRecordActivityViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: AddServiceRecordBinding
    /**
     * Overwritten from the file selector on every image click before being passed to the picker.
     */
    var attachments = arrayListOf<Attachment>()
    /**
     * Set once in initViews. Until then it is null, so addChipGroupView's setChips call is
     * skipped.
     */
    var taskChipsView: ChipGroupController? = null
        private set

    /**
     * initViews must come before setDataInViews, because filling the chips needs taskChipsView.
     * handleEntrySource inside initViews may post a screen mode before observeScreenMode
     * registers, but LiveData hands the latest value to a new observer, so that mode is not lost.
     */
    override fun loadContent() {
        setHasOptionsMenu(true)
        initViews()
        setDataInViews()
        observeLoader()
        observeScreenMode()
        registerBackHandler()
    }

    override fun getScreenIdentifier(): String {
        return "Maintenance Fragment"
    }

    fun initViews() {
        // Runs first, so a record or reminder load starts before any view is filled.
        handleEntrySource()

        val chipGroupController = ChipGroupController(binding.layoutTasksChips)
        taskChipsView = chipGroupController
        chipGroupController.initialize()

        // Re-reads the selector's list at click time, because items may have been added or removed
        // since the last read. It passes viewModel.isPending, which setEditable keeps equal to the
        // form's editable state, and the clicked position.
        getFileSelector()?.setOnImageClickListener { _, _, position ->
            attachments = getFileSelector()?.getAttachmentList() as ArrayList<Attachment>
            (requireActivity() as BaseFilePickerActivity).pickAttachments(
                attachments,
                viewModel.isPending,
                position
            )
        }

        // Matches the removed item's uri against the saved record's attachment urls. On a match it
        // records id to url in dropAttachments, keyed by the id as an integer string; for example,
        // id 42 becomes key "42". Items with no matching url, and any removal while
        // dropAttachments is null, are not recorded.
        getFileSelector()?.setOnAttachmentRemoveListener { attachment ->
            viewModel.serviceRecord?.attachments?.forEach { serviceRecordAttachment ->
                if (attachment.uri.equals(serviceRecordAttachment.url)) {
                    val id = serviceRecordAttachment.id
                    val url = serviceRecordAttachment.url
                    if (id != null && url != null) {
                        viewModel.dropAttachments?.put(id.toInt().toString(), url)
                    }
                }
            }
            updateAttachmentCountLabel()
        }
        getFileSelector()?.setOnAttachmentChangeListener {
            updateAttachmentCountLabel()
        }

        // Each tap applies the limit for the current flag and then flips the flag. Taps therefore
        // alternate between a limit of 5 labelled view all and a limit of 50 labelled view less,
        // using the same mapping as refreshAttachments.
        binding.attachmentViewMoreTv.setOnClickListener {
            if (viewModel.isEnabled)
                setViewMoreLabel(5, getString(R.string.view_all))
            else
                setViewMoreLabel(50, getString(R.string.view_less))

            viewModel.isEnabled = !viewModel.isEnabled
        }

        binding.etServiceTask.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category", getString(R.string.service_tasks))
            bundle.putString("entry_source", "SOURCE_SELECT_SERVICE_TASK")
            // Sends the current task ids so the search screen gets the existing selection. The
            // list is null when there is no record or no task ids.
            bundle.putIntegerArrayList(
                "MULTIPLE_SELECTED_ITEM_LIST",
                viewModel.serviceRecord?.taskIds?.let { ArrayList(it) }
            )
            navigateTo(
                R.id.action_addServiceRecordFragment_to_maintenanceSearchFragment,
                bundle
            )
        }
        // Opens the same search destination as the task picker; the entity_type and entry_source
        // values tell the two uses apart.
        binding.etVendor.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "category",
                requireContext().getString(R.string.title_vendor)
            )
            bundle.putString(
                "entity_type",
                "SELECT_VENDOR"
            )
            bundle.putString(
                "entry_source",
                "SOURCE_SELECT_SERVICE_VENDOR"
            )
            navigateTo(
                R.id.action_addServiceRecordFragment_to_maintenanceSearchFragment,
                bundle
            )
        }
        binding.etServiceDate.setOnClickListener {
            pickServiceDate()
        }
        // The stored distance unit and currency fill the optional-field hints, falling back to the
        // given default when a preference is unset.
        binding.inputOdometerReading.hint = getString(
            R.string.odometer_reading_in_kms_optional,
            viewModel.sharedPref.get().readString("distance_unit", "")
        )
        binding.inputServiceExpense.hint = getString(
            R.string.expenses_in_currency_optional,
            viewModel.sharedPref.get().readString("user_currency", "")
        )

        binding.submitButton.setOnClickListener {
            createServiceRecord()
        }
        observeVehicle()
    }

    /**
     * Called from loadContent and again after a record or reminder loads, so it can run several
     * times. The coroutine on the main dispatcher lets it call suspend lookups while touching
     * views. Fields are set only for non-null record values, so a null value leaves any existing
     * text in place.
     */
    private fun setDataInViews() {
        CoroutineScope(Dispatchers.Main).launch {
            val record = viewModel.serviceRecord
            updateToolbarTitle()
            val selectedVehicle = VehicleFragmentDataManager.getInstance()
                .getVehicleById(record?.truckId)
            // With no record or no vehicle found, the view shows the select-vehicle text.
            // validateInputs compares against that same string to detect that no vehicle was
            // chosen.
            val vehicleNumber = selectedVehicle?.vehicleNumber ?: getString(R.string.select_vehicle)
            binding.layoutEditableVehicle.selectedVehicleText.setText(vehicleNumber)
            binding.layoutNonEditableVehicle.vehicleEditText.setText(
                vehicleNumber
            )
            binding.layoutNonEditableVehicle.vehicleEditText.setClickEnabled(false, null)
            addChipGroupView()
            record?.servicedOn?.let {
                // servicedOn is kept in seconds and converted to milliseconds for display.
                showServiceDate(it.secondsToMillis())
            }
            record?.vendorId?.let {
                /**
                 * The record holds only the vendor id; the shown name is looked up through the
                 * data manager.
                 */
                binding.etVendor.setText(
                    MaintenanceReminderDataManager.getInstance()
                        .getVendorName(it.toLong())
                )
            }
            record?.title?.let {
                binding.etServiceTitle.setText(it)
            }
            record?.odometerReading?.let {
                binding.etOdometerReading.setText(it.toString())
            }
            record?.daysTaken?.let {
                binding.etServiceTimeTaken.setText(it.toString())
            }
            record?.totalCost?.let {
                binding.etServiceExpense.setText(it.toString())
            }
            record?.remarks?.let {
                binding.etServiceRemarks.setText(it)
            }
            refreshAttachments()
        }
        // These focus-loss listeners copy typed values into the shared record, so input survives a
        // trip to the search fragment. Empty text is skipped, so clearing a field never clears the
        // stored value. Each call to setDataInViews replaces these listeners.
        binding.etServiceTitle.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus &&
                binding.etServiceTitle.text?.isNotEmpty() == true
            ) {
                val serviceRecord = viewModel.serviceRecord
                serviceRecord?.title = binding.etServiceTitle.text.toString()
            }
        }
        binding.etOdometerReading.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus &&
                binding.etOdometerReading.text?.isNotEmpty() == true
            ) {
                val serviceRecord = viewModel.serviceRecord
                serviceRecord?.odometerReading = binding.etOdometerReading.text.toString().toDouble()
            }
        }
        binding.etServiceTimeTaken.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus &&
                binding.etServiceTimeTaken.text?.isNotEmpty() == true
            ) {
                val serviceRecord = viewModel.serviceRecord
                serviceRecord?.daysTaken = binding.etServiceTimeTaken.text.toString().toInt()
            }
        }
        binding.etServiceExpense.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus &&
                binding.etServiceExpense.text?.isNotEmpty() == true
            ) {
                val serviceRecord = viewModel.serviceRecord
                serviceRecord?.totalCost = binding.etServiceExpense.text.toString().toDouble()
            }
        }
        binding.etServiceRemarks.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus &&
                binding.etServiceRemarks.text?.isNotEmpty() == true
            ) {
                val serviceRecord = viewModel.serviceRecord
                serviceRecord?.remarks = binding.etServiceRemarks.text.toString()
            }
        }
    }


    /**
     * Both vehicle text views follow the view model's vehicle, so validateInputs sees the chosen
     * number rather than the placeholder.
     */
    private fun observeVehicle() {
        viewModel.vehicle.observe(this) {
            binding.layoutEditableVehicle.selectedVehicleText.setText(it.vehicleNumber)
            binding.layoutNonEditableVehicle.vehicleEditText.setText(it.vehicleNumber)
        }
    }

    /**
     * Looks the selector up by tag on each call and may return null, which is why every caller
     * uses safe calls. The host activity must be a BaseFilePickerActivity.
     */
    private fun getFileSelector(): FileSelectorFragment? {
        return (requireActivity() as BaseFilePickerActivity).findFileSelector(
            childFragmentManager,
            getString(R.string.add_service_record_tag)
        )
    }

    private fun observeLoader() {
        // Bound to the view lifecycle, so loader updates stop when the view is destroyed.
        viewModel.showLoaderLiveData.observe(this.viewLifecycleOwner) { isShow ->
            binding.progressView.container.applyVisibility(isShow)
        }
    }

    private fun observeScreenMode() {
        // Each mode sets vehicle layout visibility, submit button state and editability.
        // setEditable also refreshes the options menu, so onPrepareOptionsMenu sees the new mode.
        // Any other value is ignored.
        viewModel.screenMode.observe(viewLifecycleOwner) {
            when (it) {
                ServiceRecordScreenMode.RECORD_EDIT -> {
                    binding.layoutEditableVehicle.rootView.hide()
                    binding.layoutNonEditableVehicle.root.show()
                    binding.submitButton.text = getString(R.string.save_caps).capitalizeWords()
                    binding.submitButton.show()
                    setEditable(true)
                }
                // Hides submit and locks every field, so the record can only be changed through
                // the edit menu item.
                ServiceRecordScreenMode.RECORD_DETAILS -> {
                    binding.submitButton.hide()
                    binding.layoutEditableVehicle.rootView.hide()
                    setEditable(false)
                }
                // Submit reads done, and the back handler asks for confirmation in this mode only.
                ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE -> {
                    binding.submitButton.show()
                    binding.layoutEditableVehicle.rootView.hide()
                    binding.submitButton.text = getString(R.string.done).capitalizeWords()
                    setEditable(true)
                }
                ServiceRecordScreenMode.ADD_NEW_RECORD -> {
                    // Vehicle selection is wired only when adding; in the other modes the vehicle
                    // cannot be changed from this screen.
                    binding.layoutEditableVehicle.selectVehicleCard.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString(
                            "category",
                            requireContext().getString(R.string.select_vehicle)
                        )
                        bundle.putString("entity_type", "vehicle")
                        bundle.putString("entry_source", "SOURCE_SERVICE_RECORD_VEHICLE")
                        navigateTo(
                            R.id.action_addServiceRecordFragment_to_maintenanceSearchFragment,
                            bundle
                        )
                    }
                    binding.layoutEditableVehicle.rootView.show()
                    binding.layoutNonEditableVehicle.root.hide()
                    binding.submitButton.show()
                    setEditable(true)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Today is the initial selection, and the backward validator disables dates after it, so a
     * service date cannot be in the future.
     */
    private fun pickServiceDate() {
        // Relies on the binding's context being the BaseFilePickerActivity host.
        val fragmentManager =
            (binding.root.context as BaseFilePickerActivity).supportFragmentManager

        val today = Calendar.getInstance()
        DatePickerHelper.showDatePicker(
            fragmentManager,
            today.timeInMillis,
            arrayListOf<CalendarConstraints.DateValidator>(DateValidatorPointBackward.before(today.timeInMillis))
        ) {
            setDate(it)
        }
    }

    /**
     * The picker returns milliseconds: they are shown as is and stored as seconds, the inverse of
     * the conversion in setDataInViews.
     */
    private fun setDate(it: Long) {
        showServiceDate(it)
        val serviceRecord = viewModel.serviceRecord
        serviceRecord?.servicedOn = it.millisToSeconds()
    }

    private fun showServiceDate(serviceDate: Long) {
        binding.etServiceDate.setText(
            DateFormats.shortDateFormat().format(Date(serviceDate))
        )
    }

    /**
     * Returns early when there is no record or no task ids. Ids with no known title are dropped;
     * for example, ids 3, 7 and 9 with no title for 7 give two chips. The chip count is what
     * validateInputs checks.
     */
    private suspend fun addChipGroupView() {
        val serviceRecord = viewModel.serviceRecord ?: return
        val taskIds = serviceRecord.taskIds ?: return
        val list = ArrayList<String>()
        for (taskId in taskIds) {
            MaintenanceReminderDataManager.getInstance()
                .getServiceTaskTitle(taskId.toInt())?.let { list.add(it) }
        }

        taskChipsView?.setChips(list)
    }

    /**
     * Seeds the selector from the view model only while the selector is empty, so items added or
     * removed in the selector are not overwritten when the view is rebuilt. The count label is
     * updated in every case.
     */
    private fun refreshAttachments() {
        viewModel.attachments?.let {
            if (getFileSelector()?.getAttachmentList()?.isEmpty() == false) {
                // don't update files list
                return@let
            }
            getFileSelector()?.setAttachments(it)
            // The heading shows when the form is editable or there is at least one attachment.
            binding.attachmentHeadingTv.applyVisibility(viewModel.isPending || it.isNotEmpty())
            getFileSelector()?.setEditable(viewModel.isPending)
            if (viewModel.isEnabled) {
                setViewMoreLabel(5, getString(R.string.view_all))
            } else {
                setViewMoreLabel(50, getString(R.string.view_less))
            }
        }
        updateAttachmentCountLabel()
    }

    /**
     * The view-more link shows only above 5 items. The heading is the bare attachments text when
     * the list is empty and includes the count otherwise; for example, 7 items show the count 7
     * plus the link, while 3 items hide the link.
     */
    private fun updateAttachmentCountLabel() {
        getFileSelector()?.getAttachmentList()?.let {
            if (it.isEmpty()) binding.attachmentViewMoreTv.hide() else binding.attachmentViewMoreTv.applyVisibility(
                it.size > 5
            )
            binding.attachmentHeadingTv.text =
                if (it.isEmpty()) getString(R.string.attachments) else String.format(
                    getString(R.string.str_braces),
                    getString(R.string.attachments),
                    it.size
                )
        }
    }

    /**
     * Validation runs before anything is written. Fields are copied again here because the focus
     * listeners fire only on focus loss, and the last field edited may still have focus. Empty
     * optional fields leave their stored values unchanged.
     */
    private fun createServiceRecord() {
        if (!validateInputs()) return
        CoroutineScope(Dispatchers.Main).launch {
            val serviceRecord = viewModel.serviceRecord
            serviceRecord?.apply {
                title = binding.etServiceTitle.text.toString()
                if (!binding.etOdometerReading.text.isNullOrEmpty()) {
                    odometerReading = binding.etOdometerReading.text.toString().toDouble()
                }
                if (!binding.etServiceTimeTaken.text.isNullOrEmpty()) {
                    daysTaken = binding.etServiceTimeTaken.text.toString().toInt()
                }
                if (!binding.etServiceExpense.text.isNullOrEmpty()) {
                    totalCost = binding.etServiceExpense.text.toString().toDouble()
                }
                if (!binding.etServiceRemarks.text.isNullOrEmpty()) {
                    remarks = binding.etServiceRemarks.text.toString()
                }
            }
            // Nothing is observed if the view model returns null. On an error the loader hides, a
            // toast shows and the screen stays open; on success the toast wording depends on
            // whether this was an add or an update.
            viewModel.createReminderRecord()?.observe(
                this@AddServiceRecordFragment
            ) {
                viewModel.showLoaderLiveData.postValue(false)
                it.error?.let {
                    ToastUtils.showToast(it.message)
                    return@observe
                }
                if (viewModel.screenMode.value == ServiceRecordScreenMode.ADD_NEW_RECORD) {
                    ToastUtils.showToast(getString(R.string.added_message, it.value?.title))
                } else {
                    ToastUtils.showToast(getString(R.string.update_message, it.value?.title))
                }

                sendReminderUpdateEvents()
                requireActivity().finish()
            }
        }
    }

    /**
     * Posts the same message twice with different sources, so listeners filtering on either source
     * refresh their reminder lists.
     */
    private fun sendReminderUpdateEvents() {
        EventBus.getDefault().post(
            MaintenanceReminderEvent(
                "update_reminder_list",
                null,
                MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
            )
        )
        EventBus.getDefault().post(
            MaintenanceReminderEvent(
                "update_reminder_list",
                null,
                MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS
            )
        )
    }

    /**
     * Checks run in order: title, vehicle, date, tasks. Only the first failure is toasted. The
     * vehicle check reads the editable layout's text, which setDataInViews and observeVehicle fill
     * in every mode.
     */
    private fun validateInputs(): Boolean {
        if (binding.etServiceTitle.text.isNullOrEmpty()) {
            ToastUtils.showToast(getString(R.string.please_enter_service_title))
            return false
        }
        if (binding.layoutEditableVehicle.selectedVehicleText.text.toString() ==
            getString(R.string.select_vehicle)
        ) {
            ToastUtils.showToast(getString(R.string.please_select_a_vehicle))
            return false
        }
        if (binding.etServiceDate.text?.isEmpty() == true) {
            ToastUtils.showToast(getString(R.string.please_select_service_date))
            return false
        }
        if (binding.layoutTasksChips.chipGroup.childCount == 0) {
            ToastUtils.showToast(getString(R.string.please_select_service_task))
            return false
        }
        return true
    }

    /**
     * Does nothing without an entry_source. For the dashboard reminder source it loads the
     * reminder when a reminder id is present and otherwise loads the record. getInt returns 0 when
     * the record key is missing.
     */
    private fun handleEntrySource() {
        requireArguments().getString("entry_source") ?: return

        if (requireArguments().getString("entry_source") == "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM") {
            if (requireArguments().containsKey("key_service_reminder_id")) {
                loadServiceReminder(requireArguments().getInt("key_service_reminder_id"))
            } else {
                loadServiceRecord(requireArguments().getInt("KEY_SERVICE_RECORD"))
            }
        }

        // An existing mode is kept. This preserves, for example, edit mode when the view is
        // rebuilt after returning from the search fragment.
        if (viewModel.screenMode.value != null) {
            return
        }

        // An unknown or missing action leaves the mode unset. postValue delivers the mode later on
        // the main thread, not right away.
        when (requireArguments().getString("KEY_ACTION")) {
            "ACTION_SERVICE_REMINDER_DETAILS" -> {
                viewModel.screenMode.postValue(ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE)
            }
            "ACTION_VIEW_DETAILS" -> {
                viewModel.screenMode.postValue(ServiceRecordScreenMode.RECORD_DETAILS)
            }
            "ACTION_EDIT" -> {
                viewModel.screenMode.postValue(ServiceRecordScreenMode.RECORD_EDIT)
            }
            "ACTION_ADD_RECORD" -> {
                viewModel.screenMode.postValue(ServiceRecordScreenMode.ADD_NEW_RECORD)
            }
        }
    }

    /**
     * On success it refreshes the menu, because the delete item depends on the record id, stores
     * the record and refills the views. Attachments are mapped off the main thread into selector
     * items, marked pdf when the url is a PDF and jpg otherwise, and stored in the view model when
     * the mapping finishes.
     */
    private fun loadServiceRecord(serviceRecordId: Int) {
        viewModel.getServiceRecordById(serviceRecordId).observe(
            this.viewLifecycleOwner
        ) {
            viewModel.showLoaderLiveData.postValue(false)
            it.value?.let {
                requireActivity().invalidateOptionsMenu()
                viewModel.serviceRecord = it
                it.attachments?.let { attachments ->
                    CoroutineScope(Dispatchers.Default).launch {
                        val fileList = attachments.map { attachment ->
                            Attachment(
                                uri = attachment.url,
                                fileType = if (with(DocumentUtils) { attachment.url.isPdfFile() }) {
                                    "pdf"
                                } else {
                                    "jpg"
                                },
                                id = attachment.id?.toInt()
                            )
                        }
                        viewModel.attachments = fileList
                    }
                }
                setDataInViews()
            }
            it.error?.let {
                ToastUtils.showToast(it.message)
            }
        }
    }

    /**
     * A loaded reminder is turned into a new record via prefillFromReminder; errors are toasted.
     */
    private fun loadServiceReminder(reminderId: Int) {
        viewModel.getServiceReminder(reminderId).observe(this.viewLifecycleOwner) {
            viewModel.showLoaderLiveData.postValue(false)
            it.value?.let {
                requireActivity().invalidateOptionsMenu()
                prefillFromReminder(it)
            }
            it.error?.let {
                ToastUtils.showToast(it.message)
            }
        }
    }

    /**
     * Builds a fresh ServiceRecordModel from the reminder's title, truck id, reminder id, original
     * service date and task ids, passed by position. The task ids are copied into a new list, so
     * later edits to the record do not change the reminder's list.
     */
    private fun prefillFromReminder(serviceReminder: ServiceReminder) {
        val serviceTasks = arrayListOf<Int>()
        serviceReminder.serviceTaskIds?.let { serviceTasks.addAll(it) }
        val serviceRecordModel = ServiceRecordModel(
            null,
            serviceReminder.title,
            serviceReminder.truckId?.toLong(),
            serviceReminder.id?.toLong(),
            null,
            null,
            serviceReminder.originalServiceDate,
            serviceTasks
        )

        viewModel.serviceRecord = serviceRecordModel
        setDataInViews()
    }

    /**
     * Tied to the view lifecycle, so the callback goes away with the view. Outside
     * mark-as-complete mode, back finishes the whole activity rather than popping a fragment.
     */
    private fun registerBackHandler() {
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.screenMode.value == ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE) {
                    showConfirmationDialog("mark as complete dialog")
                } else {
                    requireActivity().finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callBack)
    }

    /**
     * The menu is cleared first, and the edit and delete items are added only when maintenance
     * permissions are writable.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        if (PermissionsManager.getMaintenancePermissions()?.isWritable == true) {
            inflater.inflate(R.menu.menu_document_detail, menu)
        }
    }

    /**
     * Returns true for every item, so the selection is always consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                setEditable(true)
                viewModel.screenMode.postValue(ServiceRecordScreenMode.RECORD_EDIT)
            }
            R.id.delete -> {
                showConfirmationDialog("delete dialog")
            }
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // EventBus registration is paired with the unregister in onDestroyView, so events are
        // received only while the view exists.
        binding = AddServiceRecordBinding.inflate(layoutInflater)
        registerEventBus()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus()
    }

    override fun onPause() {
        super.onPause()
        // Saves the selector's current list, so refreshAttachments can restore it if the selector
        // is later empty.
        viewModel.attachments = getFileSelector()?.getAttachmentList()
    }

    /**
     * Edit is hidden in edit, mark-complete and add modes and whenever the form is editable;
     * delete is hidden while the record has no id. For example, details mode with a saved record
     * and isPending false keeps both items.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val screenMode = viewModel.screenMode.value
        when (screenMode) {
            ServiceRecordScreenMode.RECORD_EDIT, ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE -> {
                menu.removeItem(R.id.edit)
            }
            ServiceRecordScreenMode.ADD_NEW_RECORD -> menu.removeItem(R.id.edit)
            else -> {
            }
        }
        if (viewModel.isPending) {
            menu.removeItem(R.id.edit)
        }
        val serviceRecord = viewModel.serviceRecord
        if (serviceRecord?.id == null) menu.removeItem(R.id.delete)
    }

    /**
     * Runs only for a record with an id. On success it posts the update events and finishes the
     * activity; on an error it shows a toast.
     */
    private fun deleteServiceRecord() {

        viewModel.serviceRecord?.id?.let {
            val deleteServiceRecordLiveData = viewModel.deleteServiceRecord(it.toInt())

            // observe only once even if the delete dialog is confirmed again
            if (!deleteServiceRecordLiveData.hasActiveObservers()) {
                deleteServiceRecordLiveData.observe(this@AddServiceRecordFragment) { liveResult ->
                    viewModel.showLoaderLiveData.postValue(false)
                    liveResult.value?.let {
                        sendReminderUpdateEvents()
                        requireActivity().finish()
                    }
                    liveResult.error?.let {
                        ToastUtils.showToast(it.message)
                    }
                }
            }
        }
    }

    /**
     * Defaults to the delete dialog. The mark-as-complete source swaps in the completion message,
     * button text and a callback that finishes the activity without saving. Any other source
     * string gets the delete dialog.
     */
    private fun showConfirmationDialog(actionSource: String?) {
        var iconDrawable = ""
        var detailMessage: String = getString(R.string.delete_service_record_title)
        var positiveButtonText: String = getString(R.string.delete)
        val negativeButtonText: String = getString(R.string.cancel_text)

        var callback: ConfirmationCallback = object : ConfirmationCallback {
            override fun onPositive() {
                deleteServiceRecord()
            }

            override fun onNegative() {
                //No need to define
            }
        }


        if (actionSource == "mark as complete dialog") {
            detailMessage = getString(R.string.mark_as_complete_confirmation_text)
            positiveButtonText = getString(R.string.yes_iam_ok)
            callback = object : ConfirmationCallback {
                override fun onPositive() {
                    requireActivity().finish()
                }

                override fun onNegative() {
                    //No need to define
                }
            }
        }
        ConfirmationDialog(
            requireContext(),
            iconDrawable,
            detailMessage,
            positiveButtonText,
            negativeButtonText,
            callback
        )
    }

    /**
     * A record without an id is treated as new for the title.
     */
    private fun updateToolbarTitle() {
        val serviceRecord = viewModel.serviceRecord
        setToolbarTitle(
            if (serviceRecord?.id == null) {
                getString(R.string.new_service_record)
            } else {
                getString(R.string.service_record)
            }
        )
    }

    /**
     * Besides toggling the fields, this sets isPending, which controls the edit menu item and the
     * picker call, and refreshes the menu. It also sets heading visibility, so whichever of this
     * method and refreshAttachments runs last decides that visibility.
     */
    private fun setEditable(isEnabled: Boolean) {
        requireActivity().invalidateOptionsMenu()
        viewModel.isPending = isEnabled
        binding.etServiceTitle.isEnabled = isEnabled
        binding.etServiceDate.isEnabled = isEnabled
        // The date picker icon is shown only while the date can be edited.
        binding.etServiceDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (isEnabled) R.drawable.ic_datepicker_grey else 0,
            0
        )
        binding.etOdometerReading.isEnabled = isEnabled
        binding.etServiceTask.isEnabled = isEnabled
        binding.etVendor.isEnabled = isEnabled
        binding.etServiceTimeTaken.isEnabled = isEnabled
        binding.etServiceExpense.isEnabled = isEnabled
        binding.etServiceRemarks.isEnabled = isEnabled
        getFileSelector()?.setEditable(isEnabled)
        binding.attachmentHeadingTv.applyVisibility(isEnabled)
    }

    /**
     * The limit is passed to the file selector as its maximum shown items, and the link text is
     * updated to match.
     */
    private fun setViewMoreLabel(limit: Int, text: String) {
        getFileSelector()?.setMaxAttachmentsToShow(limit)
        binding.attachmentViewMoreTv.text = text
    }

    /**
     * Delivered on the main thread, so views can be touched directly. Only the document-delete
     * message is handled; an object of any other type is ignored by the safe cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedDocumentEvent(documentEvent: DocumentEvent) {
        if (documentEvent.message == "document_delete_position") {
            val model = documentEvent.`object` as? DeleteDocumentEventModel
            model?.attachment?.id?.let {
                // Unlike the remove listener, this records the id with a null url.
                viewModel.dropAttachments?.put(it.toInt().toString(), null)
            }
            model?.position?.let { getFileSelector()?.removeAttachment(it.toInt()) }
            updateAttachmentCountLabel()
        }
    }

    companion object

}
