package com.ixlevio.datetimepicker

import androidx.appcompat.app.d_2
import androidx.appcompat.app.f_2
import com.phrase.android.sdk.Phrase

open class BaseDateTimeActivity : d_2() {

    override fun getDelegate(): f_2 {
        return Phrase.getDelegate(this, super.getDelegate())
    }
}
