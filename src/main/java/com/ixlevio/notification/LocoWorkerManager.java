/*
 * Singleton that enqueues periodic background work with WorkManager under a unique name, so
 * scheduling again with the same tag keeps the work already queued and drops the new request.
 */
package com.ixlevio.notification;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class LocoWorkerManager {
    private static LocoWorkerManager instance ;
    public static LocoWorkerManager getInstance(){
        if(instance ==null){
            synchronized (LocoWorkerManager.class){
                if(instance == null){
                    instance = new LocoWorkerManager();
                }
            }
        }
        return instance;
    }

    public void schedulePeriodicTask(Class<? extends ListenableWorker> workerClass, Long period, String tag){
        // The period is read in milliseconds; a null Long throws on unboxing, and WorkManager
        // raises intervals below its minimum up to that minimum.
        PeriodicWorkRequest periodicWork =
                new PeriodicWorkRequest.Builder(
                        workerClass, /* repeatInterval= */ period, TimeUnit.MILLISECONDS)
                        .build();
        WorkManager.getInstance().enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.KEEP, periodicWork);
    }


}
