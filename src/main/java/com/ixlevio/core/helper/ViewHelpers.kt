package com.ixlevio.core.helper

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Shown when [visible], else gone. */
fun View.setVisible(visible: Boolean) = applyVisibility(visible)

fun View.setVisibleIf(visible: Boolean) = applyVisibility(visible)

fun View.showIf(visible: Boolean) = applyVisibility(visible)

fun View.toggleVisibility(visible: Boolean) = applyVisibility(visible)

fun View.changeVisibility(visible: Boolean, usePlaceHolder: Boolean) = applyVisibility(visible, usePlaceHolder)

@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) = view.applyVisibility(visible)

fun applyVisibility(view: View, visible: Boolean, usePlaceHolder: Boolean = true) = view.applyVisibility(visible, usePlaceHolder)

/** Enabled, or disabled and dimmed. */
fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

fun View.setEnabledWithClickListener(enabled: Boolean, listener: View.OnClickListener?) = setClickEnabled(enabled, listener)

fun Any.registerToEventBus() = registerEventBus()

fun Any.unregisterFromEventBus() = unregisterEventBus()

fun Any.releaseEventBus() = unregisterEventBus()

/** Observes until the first value arrives, then stops. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}
