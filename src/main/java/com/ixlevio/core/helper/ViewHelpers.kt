package com.ixlevio.core.helper

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Enabled, or disabled and dimmed. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/** Observes until the first value arrives, then stops. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}
