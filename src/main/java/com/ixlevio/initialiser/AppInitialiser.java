/*
 * Provides a process-wide singleton at the root of the Initialisable tree. Its dependencies are
 * the data fetcher and the data managers, so its own onInit runs only after each of them reports
 * ready. Once initialised, postInit loads user data and uploads stored notification events when
 * they are not stale, clearing them in the upload callback. It then registers the saved FCM token
 * when the manager check allows. destroyAllManagers tears down this object, every dependency
 * singleton and SensorDataManager, so the next getInstance calls build fresh objects.
 */
package com.ixlevio.initialiser;

import javax.inject.Inject;

import android.content.Context;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.ixlevio.common.db.AppDatabase;
import com.ixlevio.common.manager.data.DriverDataManager;
import com.ixlevio.common.manager.data.FasTagDataManager;
import com.ixlevio.common.manager.data.PrepaidCardDataManager;
import com.ixlevio.common.manager.data.SensorDataManager;
import com.ixlevio.common.manager.data.VehicleDataManager;
import com.ixlevio.common.manager.data.WalletDataManager;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.preferences.SharedPrefs;
import com.ixlevio.core.ui.DeviceUtils;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;
import com.ixlevio.notification.di.FcmRegistrationManager;
import com.ixlevio.notification.model.NotificationEventDTO;
import com.ixlevio.notification.model.NotificationEventDao;
import com.ixlevio.permissions.PermissionsManager;
import com.ixlevio.user.data.UserRepository;
import com.ixlevio.vehicle1.icon.cache.VehicleIconManager;

import java.util.ArrayList;
import java.util.List;

public class AppInitialiser extends Initialisable {
    /**
     * These fields are filled by member injection in onInit, not by the constructor, so they are
     * null until init reaches that point.
     */
    @Inject
    UserRepository userManager;

    @Inject
    FcmRegistrationManager notificationManager;

    @Inject
    Context context;

    private static AppInitialiser instance;

    /**
     * Creates the shared instance lazily under a class lock. After destroyManager clears the
     * field, the next call makes a new instance that is not yet injected.
     */
    public static AppInitialiser getInstance(){
        if (instance == null) {
            synchronized (AppInitialiser.class) {
                if (instance == null) {
                    instance = new AppInitialiser();
                }
            }
        }
        return instance;
    }

    /**
     * Unregistering first stops the dropped instance from receiving dependency events once
     * getInstance no longer returns it.
     */
    private void destroyManager(){
        unRegisterEventBus();
        instance = null;
    }

    public void destroyAllManagers() {
        destroyManager();
        DataFetcher.getInstance().destroyManager();
        VehicleDataManager.getInstance().destroyManager();
        WalletDataManager.getInstance().destroyManager();
        PrepaidCardDataManager.getInstance().destroyManager();
        FasTagDataManager.getInstance().destroyManager();
        VehicleFragmentDataManager.getInstance().destroyManager();
        SensorDataManager.getInstance().destroyManager();
        DriverDataManager manager = DriverDataManager.getManager();
        manager.destroyManager();
        VehicleIconManager.getInstance().destroyManager();
        PermissionsManager.getInstance().destroyManager();
    }

    @Override
    protected boolean onInit() {
        // The injected fields become usable only from here. Returning true marks the initialiser
        // done at once, which runs postInit.
        AppComponentHolder.getInstance().getViewInjector().inject(this);
        return true;
    }

    @Override
    public void postInit() {
        super.postInit();
        userManager.getUserData();
        // The empty default means no token is registered when none was saved. The token is read
        // from the non-deleting preferences.
        String token = SharedPrefs.getNonDeletingInstance().getStringOrDefault("fcm_token","");
        NotificationEventDao notifEvents = AppDatabase.Companion.getDatabase(context).getNotificationEventDao();
        boolean isNotifEventsStale = notificationManager.isNotificationEventsStale();
        if(!isNotifEventsStale){
            // The lambda is the completion callback, so local events are cleared and the timestamp
            // saved only when the manager invokes it.
            notificationManager.sendNotificationEvents(()->clearNotifications(notifEvents),new NotificationEventDTO(DeviceUtils.getDeviceId(),notifEvents.getAll()));

        }
        boolean isTokenStale = notificationManager.isFcmTokenFresh();
        if(!isTokenStale && !token.isEmpty()){
            notificationManager.registerToken(token);
        }
    }

   private void clearNotifications(NotificationEventDao notifEvents){
       // Deletion runs on the database's query executor, off the calling thread, while the
       // timestamp below is saved right away. The two steps are therefore not ordered.
       AppDatabase.Companion.getDatabase(context).getQueryExecutor().execute(notifEvents::deleteAll);
        notificationManager.saveNotificationEventsUpdateTimestamp(System.currentTimeMillis());
   }

    @Override
    public void softInit() {
        super.softInit();
    }

    @Override
    protected InitialisingEvent provideInitialisingEvent() {
        // This event is posted when the initialiser finishes. Parents match it by its object, not
        // by its message.
        return new InitialisingEvent("app_initialiser_initialised_success", this);
    }

    @Override
    public List<Initialisable> provideDependencies() {
        // List order is the order in which init starts each dependency. The trace measures only
        // the building of this list.
        Trace myTrace = FirebasePerformance.startTrace("AppInitialiser_ProvideDependencies");
        List<Initialisable> a = new ArrayList<>();
        a.add(DataFetcher.getInstance());
        a.add(PermissionsManager.getInstance());
        a.add(VehicleDataManager.getInstance());
        a.add(VehicleIconManager.getInstance());
        a.add(WalletDataManager.getInstance());
        a.add(PrepaidCardDataManager.getInstance());
        a.add(FasTagDataManager.getInstance());
        a.add(VehicleFragmentDataManager.getInstance());
        a.add(DriverDataManager.getManager());
        myTrace.stop();
        return a;
    }

    @Override
    public boolean reinitialiseWithDependencies() {
        // False means that after the first success, later dependency events never run onInit
        // again.
        return false;
    }
}
