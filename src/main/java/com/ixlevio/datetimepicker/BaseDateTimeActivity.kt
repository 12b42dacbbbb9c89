/*
 * Base activity that passes the AppCompat delegate through Phrase.getDelegate, so its subclasses
 * use the wrapped delegate.
 */
package com.ixlevio.datetimepicker

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.phrase.android.sdk.Phrase

open class BaseDateTimeActivity : AppCompatActivity() {

    override fun getDelegate(): AppCompatDelegate {
        return Phrase.getDelegate(this, super.getDelegate())
    }
}
