package com.ixlevio.datetimepicker

import androidx.activity.ComponentActivity
import androidx.lifecycle.k0

class DateTimePickerActivitySpecialInlinedViewModelsClosure(
    internal val thisViewModels: ComponentActivity
) : () -> k0.b_2 {

    override fun invoke(): k0.b_2 {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
