/*
 * Function object that returns the given activity's default ViewModelProvider factory each time it
 * is invoked, so it can serve as a factory producer.
 */
package com.ixlevio.datetimepicker

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DateTimePickerActivitySpecialInlinedViewModelsClosure(
    internal val thisViewModels: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
