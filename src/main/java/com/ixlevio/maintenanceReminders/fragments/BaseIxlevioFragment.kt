package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.maintenanceReminders.activities.AddServiceScheduleNavigationActivity

// The steps of the add-schedule flow: set up once the view exists, move along the navigation graph.
abstract class BaseIxlevioFragment : LegacyBaseFragment() {

    val supportFragmentManager: FragmentManager
        get() = requireActivity().supportFragmentManager

    abstract fun initialize()

    open fun getTrackingName(): String = getScreenName()

    open fun getAnalyticsScreenName(): String = getTrackingName()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    fun navigate(actionId: Int, bundle: Bundle?) {
        findNavController().navigate(actionId, bundle)
    }

    fun navigateTo(actionId: Int, bundle: Bundle?) = navigate(actionId, bundle)

    // A saved schedule being edited gets the host's delete item, which the host keeps only in edit mode.
    fun setToolbarVisibility(editMode: Boolean) {
        if (editMode) requireActivity().invalidateOptionsMenu()
    }

    // The step indicator is for a new schedule only.
    fun updateStepperVisibility(editMode: Boolean) {
        (activity as? AddServiceScheduleNavigationActivity)?.binding?.progressStepper?.applyVisibility(!editMode)
    }
}
