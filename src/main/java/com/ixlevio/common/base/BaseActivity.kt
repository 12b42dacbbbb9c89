/*
 * Base activity that wraps AppCompat's delegate with the Phrase SDK and initializes AppLogger with
 * the application context on each create, so subclasses get both.
 */
package com.ixlevio.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.ixlevio.logging.AppLogger
import com.phrase.android.sdk.Phrase

open class BaseActivity: AppCompatActivity() {

    override fun getDelegate(): AppCompatDelegate {
        return Phrase.getDelegate(this, super.getDelegate())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.initialize(applicationContext)
    }
}
