/*
 * Base for WorkManager jobs that run performWork only when conditionToRun holds. After each run it
 * records the run time in SharedPrefs under the subclass's class name, so each subclass keeps its
 * own timestamp.
 */
package com.ixlevio.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixlevio.preferences.SharedPrefs

abstract class BaseWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    protected abstract fun performWork()
    abstract val conditionToRun: Boolean
    /**
     * Returns 0 when this subclass has never completed a run.
     */
    val lastExecutedTime: Long?
        get() = SharedPrefs.getInstance()!!.getLong(javaClass.name, 0L)

    private fun setLastExecutedTime(time: Long?) {
        SharedPrefs.getInstance()!!.putLong(javaClass.name, time!!)
    }

    override fun doWork(): Result {
        return if (conditionToRun) {
            performWork()
            setLastExecutedTime(System.currentTimeMillis())
            Result.success()
        } else {
            Result.failure()
        }
    }
}
