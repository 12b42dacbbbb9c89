package com.ixlevio.notification

import android.content.Context
import androidx.work.WorkerParameters
import com.ixlevio.core.di.AppComponentHolder
import java.util.concurrent.TimeUnit

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    BaseWorker(context, workerParams) {

    companion object {
        val REPEATING_TIME_IN_MINS = TimeUnit.MINUTES.toMillis(15)
    }

    init {
        AppComponentHolder.getInstance().getComponent().inject(this)
    }

    override fun getConditionToRun(): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - getLastExecutedTime()!! > REPEATING_TIME_IN_MINS
    }


    override fun performWork() {
    }
}
