/*
 * Keeps an expiring in-memory cache of prepaid cards, keyed by card id as a string and reached
 * through a lazily created singleton. The constructor asks the app component to inject the API
 * service used for single and batch fetches. Update results arrive as DataManagerEvent posts; the
 * handler applies them to the cache, stores them through DatabaseManager and re-posts a
 * PrepaidCardManagerNotifier. Initial data comes from DataFetcher, which is declared as a
 * dependency so that it initialises first.
 */
package com.ixlevio.common.manager.data;

import javax.inject.Inject;

import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.initialiser.DataFetcher;
import com.ixlevio.initialiser.DatabaseManager;
import com.ixlevio.initialiser.ExpiringDataManager;
import com.ixlevio.initialiser.Initialisable;
import com.ixlevio.initialiser.InitialisingEvent;
import com.ixlevio.fuel.PrepaidCard;
import com.ixlevio.initlializer.notify.DataManagerEvent;
import com.ixlevio.initlializer.notify.PrepaidCardManagerNotifier;
import com.ixlevio.prepaid.PrepaidCardApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Data Manager class for the prepaid cards.
 */
public class PrepaidCardDataManager extends ExpiringDataManager<PrepaidCard> {
    private static volatile PrepaidCardDataManager instance;
    @Inject
    PrepaidCardApi apiService;
    private PrepaidCardDataManager() {
        AppComponentHolder.getInstance().getAppInjector().originatorPrepaidCards(this);
    }

    /**
     * @return the singleton instance of PrepaidCardDataManager
     */
    public static PrepaidCardDataManager getInstance() {
        // Reads the volatile field once into a local and checks it again under the class lock, so
        // only one manager is built even when callers race.
        PrepaidCardDataManager result = instance;
        if (result == null) {
            synchronized (PrepaidCardDataManager.class) {
                result = instance;
                if (result == null) {
                    instance = result = new PrepaidCardDataManager();
                }
            }
        }
        return result;
    }

    /**
     * @param id Id of the prepaid card
     * @return PrepaidCard getting the prepaid card data for a given id
     */
    @Override
    public PrepaidCard getAndFetch(String id) {
        // Long.parseLong throws NumberFormatException for a non-numeric id. The request's outcome
        // is not used here; the cached card is read right after the call.
        apiService.fetchPrepaidCard(Long.parseLong(id));
        return getByKey(id);
    }

    /**
     * @param id Id of the prepaid card
     * @return PrepaidCard getting the prepaid card data for a given id
     */
    public PrepaidCard getById(Long id) {
        // String.valueOf turns 42L into the key "42", and a null id becomes the key "null".
        return getDataObject(String.valueOf(id));
    }

    /**
     * @param key Id of the prepaid card
     * @return PrepaidCard getting the prepaid card data for a given id
     */
    public PrepaidCard getByKey(String key) {
        return getDataObject(key);
    }

    @Override
    public void destroyManager() {
        // Clearing the static reference lets the next getInstance build and re-inject a new
        // manager.
        super.destroyManager();
        unRegisterEventBus();
        instance = null;
    }

    /**
     * @return List of PrepaidCard
     */
    public List<PrepaidCard> getDataList() {
        // Returns a new list, so callers can add or remove entries without changing the cache.
        return new ArrayList<>(getAllData());
    }

    /**
     * @param collection list of ids
     */
    @Override
    protected void makeFetchFreshDataCall(Collection<String> collection) {
        apiService.fetchPrepaidCards(getIdInLong(collection));
    }

    /**
     * @param event DataManagerEvent for the prepaid card
     */
    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(DataManagerEvent event) {
        // Messages other than the two cases are ignored. The casts assume each message carries the
        // matching object type and throw ClassCastException otherwise.
        switch (event.getMessage()) {
            case "data_single_prepaid_card_updated_success": {
                // Updates the cache first, then the database, then posts a notifier carrying the
                // same card.
                updateData((PrepaidCard) event.getObject());
                DatabaseManager.getInstance().updateFuel((PrepaidCard) event.getObject());
                EventBus.getDefault()
                        .post(new PrepaidCardManagerNotifier(
                                "notify_single_prepaid_card_updated_success",
                                event.getObject()));
                break;
            }
            case "prepaid_data_card_batch_updated_success": {
                // For a batch, listeners are notified before the list is saved, and onDataFetched
                // runs last.
                updateData((List<PrepaidCard>) event.getObject());
                EventBus.getDefault()
                        .post(new PrepaidCardManagerNotifier(
                                "notify_prepaid_card_batch_updated_success"));
                DatabaseManager.getInstance().updateFuelList((List<PrepaidCard>) event.getObject());
                onDataFetched();
                break;
            }
            default:
                break;
        }
    }

    /**
     * @return boolean loads previously saved data
     */
    @Override
    protected boolean onInit() {
        // Seeds the cache and the database from the same DataFetcher fuel list and always reports
        // success.
        updateAllData(DataFetcher.getInstance().getFuelList());
        DatabaseManager.getInstance().saveFuelList(DataFetcher.getInstance().getFuelList());
        return true;
    }

    @Override
    protected void postRefreshedUpdate() {
        EventBus.getDefault()
                .post(new PrepaidCardManagerNotifier("update_prepaid_card_ui"));
    }

    @Override public List<Initialisable> provideDependencies() {
        final List<Initialisable> list = new ArrayList<>();
        list.add(DataFetcher.getInstance());
        return list;
    }

    @Override protected InitialisingEvent provideInitialisingEvent() {
        return new InitialisingEvent("prepaid_card_manager_initialised", this);
    }
}
