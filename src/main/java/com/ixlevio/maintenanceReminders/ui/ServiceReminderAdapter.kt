/*
 * Shows a paged list of service reminders, each row filled with title, vehicle number, task count
 * and condition views, with a per-row options popup. When a row's option button is tapped,
 * ReminderViewHolder reports the reminder to reminderMenuOpenedListener. It then rebuilds the
 * items of the one shared popup from the reminder's status and the user's write permission, and
 * shows the popup at the button. Chosen menu items go to onIconMenuItemClickListener, and row taps
 * go to reminderClickListener.
 */
package com.ixlevio.maintenanceReminders.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.ItemServiceReminderBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.PaginatedAdapter
import com.ixlevio.common.customviews.powermenu.CustomPowerMenu
import com.ixlevio.common.customviews.powermenu.MenuPlacement
import com.ixlevio.common.customviews.powermenu.OnIconMenuItemClickListener
import com.ixlevio.core.helper.capitalize
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.reminders.ui.ReminderConditionBinder
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.menu.CustomMenuItem
import com.ixlevio.menu.MenuItemAdapter
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.u.h.cards.VehicleFragmentDataManager

class ServiceReminderAdapter(
    private val onIconMenuItemClickListener: OnIconMenuItemClickListener<CustomMenuItem>,
    private var reminderMenuOpenedListener: (reminder: ServiceReminder) -> Unit,
    private var reminderClickListener: (reminder: ServiceReminder) -> Unit
) : PaginatedAdapter<ServiceReminder>() {
    private val conditionsBinder = ReminderConditionBinder()
    /**
     * Menu items are lazy, so their phrased strings are resolved when first used rather than at
     * adapter construction.
     */
    private val viewDetailsItem by lazy {
        CustomMenuItem(
            null,
            getPhrasedString(R.string.view_details),
            "SERVICE_REMINDER_VIEW_DETAILS"
        )
    }
    private val editItem by lazy {
        CustomMenuItem(
            null, getPhrasedString(R.string.edit_text).capitalize(),
            "SERVICE_REMINDER_EDIT"
        )
    }
    private val deleteItem by lazy {
        CustomMenuItem(
            null, getPhrasedString(R.string.delete).capitalize(),
            "SERVICE_REMINDER_DELETE"
        )
    }
    private val viewScheduleItem by lazy {
        CustomMenuItem(
            null, getPhrasedString(R.string.view_schedule),
            "SERVICE_REMINDER_VIEW_SCHEDULE"
        )
    }
    private val markCompleteItem by lazy {
        CustomMenuItem(
            null, getPhrasedString(R.string.mark_as_complete),
            "SERVICE_REMINDER_MARK_AS_COMPLETE"
        )
    }

    /**
     * One popup serves all rows. It is built on first use with the application context, sized to
     * half the display width at that moment (1080 px gives 540), and its items are replaced on
     * every open.
     */
    private val powerMenu by lazy {
        CustomPowerMenu.Builder<CustomMenuItem, MenuItemAdapter>(
            LocoApplication.getInstance(),
            MenuItemAdapter()
        )
            .setWidth(DeviceUtils.getDisplayWidth(LocoApplication.getInstance()).toInt() / 2)
            .setShowShadow(false)
            .setPlacement(MenuPlacement.SHOWUP_TOP_RIGHT)
            .setOnIconMenuItemClickListener(onIconMenuItemClickListener)
            .build()
    }

    /**
     * Builds the menu for completed reminders: view details, then edit and delete. Write
     * permission decides whether those two go through addItem or addItemUnchecked, and a null
     * permissions group counts as not writable.
     */
    private fun showEditMenu() {
        powerMenu.clearItems()
        powerMenu.addItem(viewDetailsItem)
        val permissionsGroup = PermissionsManager.getUserPermissions()

        if (permissionsGroup?.isWritable == true) {
            powerMenu.addItem(editItem)
            powerMenu.addItem(deleteItem)
        } else {
            powerMenu.addItemUnchecked(editItem)
            powerMenu.addItemUnchecked(deleteItem)
        }
    }

    /**
     * Builds the menu for reminders that are not completed: view details, then mark as complete
     * (checked by permission as in showEditMenu), then view schedule, which is always added with
     * addItem.
     */
    private fun showCompletedMenu() {
        powerMenu.clearItems()
        powerMenu.addItem(viewDetailsItem)
        val permissionsGroup = PermissionsManager.getUserPermissions()
        if (permissionsGroup?.isWritable == true) {
            powerMenu.addItem(markCompleteItem)
        } else {
            powerMenu.addItemUnchecked(markCompleteItem)
        }

        powerMenu.addItem(viewScheduleItem)
    }

    /**
     * Because of the lazy delegate, this creates the popup if no menu has been opened yet.
     */
    fun dismissMenu() {
        powerMenu.dismiss()
    }

    inner class ReminderViewHolder(private val binding: ItemServiceReminderBinding) :
        BindingViewHolder<ServiceReminder>(binding.root) {
        override fun setUp() {
        }

        /**
         * An unmatched truck id leaves the vehicle name null. Listeners are reassigned on each
         * bind, so a recycled row never keeps an earlier reminder's callbacks.
         */
        override fun bind(t: ServiceReminder) {
            val truck =
                VehicleFragmentDataManager.getInstance().getVehicleByUniqueId(
                    t.truckId.toString()
                )
            binding.reminderTitleText.text = t.title
            binding.vehicleNameText.text = truck?.vehicleNumber
            binding.taskText.text =
                String.format(getPhrasedString(R.string.str_colon), getPhrasedString(R.string.service_tasks))
            binding.taskCountText.text = t.serviceTaskIds?.size.toString()
            conditionsBinder.bindReminder(binding.conditionsLayout, t)
            setupMenuClick()
            binding.root.setOnClickListener {
                reminderClickListener(t)
            }
        }

        private fun setupMenuClick() {
            binding.optionMenuButton.setOnClickListener {
                // The item is read at click time from bindingAdapterPosition, so the menu targets
                // the row's current item after list changes.
                val currentReminder = getItem(bindingAdapterPosition)
                // This is reported before the menu is built, since menu item clicks carry only the
                // CustomMenuItem.
                reminderMenuOpenedListener(currentReminder)
                // Completed reminders offer edit/delete; all others offer mark-as-complete and schedule
                if (currentReminder.status != null && currentReminder.status == ReminderStatus.COMPLETED.value) {
                    showEditMenu()
                } else {
                    showCompletedMenu()
                }
                // The item list was just replaced, so the content view is remeasured before
                // showing.
                powerMenu.contentView.requestLayout()
                powerMenu.showAt(it)
            }
        }

    }

    override fun onBindViewHolder(holder: BindingViewHolder<ServiceReminder>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Position and viewType are ignored. Each call inflates the same binding with attachToParent
     * false, which leaves attaching to the RecyclerView.
     */
    override fun createViewHolder(
        position: Int,
        viewType: View,
        parent: ViewGroup
    ): BindingViewHolder<ServiceReminder> {
        val binding = ItemServiceReminderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReminderViewHolder(binding)

    }

    override fun getResourceId(position: Int): Int = R.layout.item_service_reminder

}
