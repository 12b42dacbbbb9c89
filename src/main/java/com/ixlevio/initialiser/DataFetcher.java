/*
 * Loads the app's starting data, first from the local database and then from the server. It holds
 * the latest wallets, prepaid cards, FasTags and vehicle model for other code to read. Server
 * results return as EventBus MessageEvents that this object handles itself off the main thread.
 * Success stores the data in memory and in the database and marks the fetcher initialised; failure
 * schedules a retry after three seconds on a private HandlerThread. The fetching flag keeps fetch
 * from sending a second request while one is pending, and it has no dependencies, so it is a leaf
 * of the Initialisable tree.
 */
package com.ixlevio.initialiser;

import javax.inject.Inject;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.ixlevio.core.analytics.AnalyticsConstants;
import com.ixlevio.analytics.AnalyticsHub;
import com.ixlevio.analytics.AnalyticsHub.AnalyticsService;
import com.ixlevio.analytics.EventProperties;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.ui.AppLogger;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.fastag.model.FasTag;
import com.ixlevio.fuel.PrepaidCard;
import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.dashboard.search.InAppNotifManager;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;
import com.ixlevio.initlializer.model.InitialDataModel;
import com.ixlevio.initlializer.model.VehicleSuperModel;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;
import com.ixlevio.network.NetworkUtils;
import com.ixlevio.network.retrofit.RetrofitCallback;
import com.ixlevio.network.api.ApiService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Performs initial data fetching from server and storing
 */
public class DataFetcher extends Initialisable {
    @Inject
    ApiService apiService;

    @Inject
    FastagPaymentRepository dataRepository;

    /**
     * This is true from the moment fetch queues a request until a success or failure event is
     * handled.
     */
    private boolean fetching;

    private List<Wallet> wallets = new ArrayList<>();
    private List<DriverModel> drivers = new ArrayList<>();
    /**
     * setFasTags changes this same list in place, so readers holding the reference see later
     * updates.
     */
    private volatile List<FasTag> fasTags = new ArrayList<>();
    private List<PrepaidCard> fuelList = new ArrayList<>();
    private VehicleSuperModel vehicleSuperModel;
    /**
     * Created only when the first failure arrives and used solely to schedule delayed retries.
     */
    private HandlerThread handlerThread;
    private Handler handler;


    public static DataFetcher getInstance() {
        if (instance == null) {
            synchronized (DataFetcher.class) {
                if(instance == null) {
                    instance = new DataFetcher();
                }
            }
        }
        return instance;
    }

    private static DataFetcher instance;

    /**
     * Runs off the main thread, so the database writes and setData calls here stay off the UI.
     * Events arrive only after init has registered this object.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAppInitReceived(MessageEvent messageEvent) {
        AppLogger.INSTANCE.logDebug("onAppInitReceived");
        switch (messageEvent.getMessage()) {
            case "app_data_received_failure":
                if (handler == null || handlerThread == null)
                    startBackgroundThread();
                setFetching(false);
                // Example: a failure at time T clears fetching and retries at about T plus 3000
                // ms, but only if the user is still logged in. Each further failure schedules
                // another retry.
                handler.postDelayed(this::fetchIfLoggedIn, 3000);
                break;

            case "app_data_received_success":
                AnalyticsHub.INSTANCE.validateService(AnalyticsConstants.INSTANCE.getAppInitKey(), AnalyticsService.FIREBASE);
                // Memory lists are set first, then the database is replaced, then setInitialised
                // runs postInit and posts the initialised event to parents. Clearing fetching
                // afterwards lets a later fetch go out.
                setData((InitialDataModel) messageEvent.getObject());
                setDatabaseManagerData((InitialDataModel) messageEvent.getObject());
                setInitialised(true);
                setFetching(false);
                AnalyticsHub.INSTANCE.logEvent(AnalyticsConstants.INSTANCE.getAppInitKey(),null, AnalyticsService.FIREBASE);
                // Tells vehicle screens that the vehicle list has been refreshed from the new
                // data.
                VehicleFragmentDataManager.Companion.getInstance().postVehicleListUpdated();
                break;

            case "internet_available":
                // A regained connection sends a request only if none is pending.
                fetch();
                break;

            default:
                break;
        }
    }

    /**
     * The handler is bound to the new thread's looper, so posted retries run there, not on the
     * EventBus thread.
     */
    private void startBackgroundThread() {
        handlerThread = new HandlerThread("BackgroundThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private void stopBackgroundThread() {

        if (handler == null || handlerThread == null)
            return;

        // The null token removes every pending retry before the looper quits.
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    private void fetchIfLoggedIn() {
        if (NetworkUtils.isLoggedIn()) {
            fetch();
        }
    }

    /**
     * Returns true when cached data was loaded into memory, which lets onInit report success
     * before the server answers.
     */
    private boolean fetchFromDatabase() {
        Trace myTrace = FirebasePerformance.startTrace("DataFetcher_fetchFromDatabase");
        if (DatabaseManager.getInstance().hasData()) {
            long beforeDbTime = System.currentTimeMillis();
            InitialDataModel initialDataModel = DatabaseManager.getInstance().loadInitialData();
            setData(initialDataModel);
            String.valueOf(System.currentTimeMillis() - beforeDbTime);

            myTrace.stop();
            return true;
        }
        myTrace.stop();
        return false;
    }

    /**
     * The banner, feature-gating and in-app notification fetches fire without waiting. Only the
     * initial-data call reports back, through a failure or success event.
     */
    private void fetchFromServer() {
        AnalyticsHub.INSTANCE.validateService(AnalyticsConstants.INSTANCE.getFetchKey(), AnalyticsService.FIREBASE);
        dataRepository.fetchBanners();
        dataRepository.fetchFeatureGating(null);
        if (!InAppNotifManager.INSTANCE.isDismissed())
            dataRepository.fetchInAppNotification();
        apiService.getInitialData().enqueue(new RetrofitCallback<InitialDataModel>() {
            @Override
            public void handleFailure(Call<InitialDataModel> call, Throwable error) {
                AnalyticsHub.INSTANCE.logEvent(AnalyticsConstants.INSTANCE.getFetchKey(), new EventProperties().putString(AnalyticsConstants.INSTANCE.getErrorMessageKey(), error.getMessage()), AnalyticsService.FIREBASE);
                // The outcome is posted rather than handled here, so it reaches onAppInitReceived
                // off the main thread.
                EventBus.getDefault().post(new MessageEvent("app_data_received_failure", error.getMessage()));
            }

            @Override
            public void handleSuccess(Call<InitialDataModel> call, Response<InitialDataModel> response) {
                AnalyticsHub.INSTANCE.logEvent(AnalyticsConstants.INSTANCE.getFetchKey(), null, AnalyticsService.FIREBASE);
                // The response body is the event payload, which the handler casts back to
                // InitialDataModel.
                EventBus.getDefault().post(new MessageEvent("app_data_received_success", response.body()));
            }
        });
    }

    /**
     * Replaces the in-memory data. FasTags keep their old values when the model has none, but the
     * fuel and wallet lists are always cleared and refilled, so the model's lists must be
     * non-null.
     */
    private void setData(InitialDataModel initialDataModel) {
        Trace myTrace = FirebasePerformance.startTrace("DataFetcher_setData");
        AnalyticsHub.INSTANCE.validateService(AnalyticsConstants.INSTANCE.getSetDataKey(), AnalyticsService.FIREBASE);
        setFuelList(initialDataModel.getPrepaidCards());
        setVehicleSuperModel(initialDataModel.getVehicleSuperModel());

        if (initialDataModel.getFasTags() != null) {
            setFasTags(initialDataModel.getFasTags());
        }

        setWallets(initialDataModel.getWallet());

        AnalyticsHub.INSTANCE.logEvent(AnalyticsConstants.INSTANCE.getSetDataKey(), null, AnalyticsService.FIREBASE);
        myTrace.stop();
    }

    /**
     * Clears the tables, saves the whole model, then posts "whole_db_set". saveInitialData also
     * clears again before it writes.
     */
    private void setDatabaseManagerData(InitialDataModel initialDataModel) {
        Trace myTrace = FirebasePerformance.startTrace("DataFetcher_setDatabaseManagerData");
        boolean currentStatus = DatabaseManager.getInstance().hasData();
        String.valueOf(currentStatus);
        DatabaseManager.getInstance().clearDatabase();
        DatabaseManager.getInstance().saveInitialData(initialDataModel);
        EventBus.getDefault().post(new MessageEvent("whole_db_set"));
        myTrace.stop();
    }

    @Override
    protected boolean onInit() {

        AppComponentHolder.getInstance().getAppInjector().inject(this);
        // Example: with cached data, onInit returns true, the fetcher counts as initialised at
        // once, and the server reply updates it later. With an empty database it returns false and
        // stays uninitialised until the success event.
        boolean didWeGetDataFromDatabase = fetchFromDatabase();

        fetch();

        return didWeGetDataFromDatabase;
    }

    /**
     * Injecting in the constructor means apiService and dataRepository are set from construction,
     * before onInit injects again.
     */
    private DataFetcher() {
        AppComponentHolder.getInstance().getAppInjector().inject(this);
    }

    private void setFetching(boolean fetching) {
        this.fetching = fetching;
    }

    public List<FasTag> getFasTags() {
        return fasTags;
    }

    /**
     * Cancels retries, stops event delivery and clears the singleton, so the next getInstance
     * makes a new fetcher.
     */
    public void destroyManager(){
        stopBackgroundThread();
        unRegisterEventBus();
        instance = null;
    }

    /**
     * fetchFromServer only queues the request, so the flag is set before any callback can run its
     * handler.
     */
    public void fetch() {
        if (!fetching) {
            fetchFromServer();
            setFetching(true);
        }
    }

    public List<PrepaidCard> getFuelList() {
        return fuelList;
    }

    public VehicleSuperModel getVehicleSuperModel() {
        return vehicleSuperModel;
    }

    public List<Wallet> getWallets() {
        return wallets;
    }

    public boolean isFetching() {
        return fetching;
    }

    /**
     * Copies into the existing list instead of replacing the reference, so a list obtained earlier
     * from getFasTags shows the update.
     */
    public void setFasTags(List<FasTag> fasTags) {
        this.fasTags.clear();
        this.fasTags.addAll(fasTags);
    }

    @Override
    public List<Initialisable> provideDependencies() {
        return new ArrayList<>();
    }

    @Override
    protected InitialisingEvent provideInitialisingEvent() {
        return new InitialisingEvent("data_fetcher_initialised", this);
    }

    public void setFuelList(List<PrepaidCard> fuelList) {
        this.fuelList.clear();
        this.fuelList.addAll(fuelList);
    }

    public void setVehicleSuperModel(VehicleSuperModel vehicleSuperModel) {
        this.vehicleSuperModel = vehicleSuperModel;
    }

    public void setWallets(List<Wallet> wallets) {
        this.wallets.clear();
        this.wallets.addAll(wallets);
    }
}
