/*
 * A MutableLiveData whose observers get each value given to setValue at most once. setValue raises
 * a shared pending flag, and the wrapping observer clears that flag before it forwards the value,
 * so a repeat delivery of the same value is dropped.
 */
package com.ixlevio.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        hasActiveObservers();
        // Forward a value only once per update
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // The flag is shared by all observers, so only the first wrapper to see it
                // forwards the value. With two observers, the second gets nothing for that update.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

}
