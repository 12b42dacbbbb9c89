package com.ixlevio.maintenanceReminders.fragments

import androidx.fragment.app.Fragment
import com.ixlevio.cache.IntentNavigator
import javax.inject.Inject

// Named by the injectors (its ServiceHistoryFragment_MembersInjector sets activityNavigator); nothing in the tree starts it.
class ServiceHistoryFragment : Fragment() {
    @Inject
    lateinit var activityNavigator: IntentNavigator
}
