/*
 * Periodic worker whose run condition compares the clock with BaseWorker's last execution time.
 * Its work step does nothing.
 */
package com.ixlevio.notification

import android.content.Context
import androidx.work.WorkerParameters
import com.ixlevio.core.di.AppComponentHolder
import java.util.concurrent.TimeUnit

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    BaseWorker(context, workerParams) {

    companion object {
        /**
         * Holds milliseconds, not minutes: 15 minutes is 900000.
         */
        val REPEATING_TIME_IN_MINS = TimeUnit.MINUTES.toMillis(15)
    }

    init {
        AppComponentHolder.getInstance().getAppInjector().injectNotificationWorker(this)
    }

    override val conditionToRun: Boolean get() {
        val currentTime = System.currentTimeMillis()
        // True once more than 900000 ms have passed. A null lastExecutedTime throws here.
        return currentTime - lastExecutedTime!! > REPEATING_TIME_IN_MINS
    }


    override fun performWork() {
    }
}
