/*
 * Creates view models by reflection, finding a constructor that takes a TimeFormatter, a Resources
 * and a String, then passing the three stored values. A class without that constructor makes
 * getConstructor throw NoSuchMethodException.
 */
package com.ixlevio.datetimepicker

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DateTimePickerViewModelFactory(
    val timeFormatter: TimeFormatter,
    val resources: Resources,
    val userTimezone: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(TimeFormatter::class.java, Resources::class.java, userTimezone::class.java).newInstance(timeFormatter, resources, userTimezone)
    }
}
