/*
 * Holds an in-memory cache of wallets keyed by id string, reached through a lazily created
 * singleton whose constructor injects the wallet repository. The cache is seeded from DataFetcher,
 * which is declared as a dependency. It is refreshed by DashboardEvent posts handled on the main
 * thread, which are re-posted as UI success or failure events.
 */
package com.ixlevio.common.manager.data;

import javax.inject.Inject;

import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.initialiser.DataFetcher;
import com.ixlevio.initialiser.InMemoryDataManager;
import com.ixlevio.initialiser.Initialisable;
import com.ixlevio.initialiser.InitialisingEvent;
import com.ixlevio.common.api.event.DashboardEvent;
import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletDataManager extends InMemoryDataManager<Wallet> {

    private static WalletDataManager instance;
    @Inject
    FastagPaymentRepository walletApi;

    private WalletDataManager() {
        AppComponentHolder.getInstance().getAppInjector().originatorWallet(this);
    }

    public static WalletDataManager getInstance() {

        if (instance == null) {
            synchronized (WalletDataManager.class) {
                if (instance == null) {
                    instance = new WalletDataManager();
                }
            }
        }
        return instance;
    }

    @Override
    public Wallet getAndFetch(String id) {
        walletApi.fetchWallet(id);
        // Integer.parseInt throws for ids that are non-numeric or outside the int range. The round
        // trip also normalises the key, so "007" is fetched as given but looked up as "7".
        return getById(Integer.parseInt(id));
    }

    public Wallet getById(int id) {
        return getDataObject(String.valueOf(id));
    }

    public Wallet getByKey(String key) {
        return getDataObject(key);
    }

    @Override
    public void destroyManager() {
        // Unregisters from the event bus and clears the singleton, so a later getInstance builds a
        // fresh, re-injected manager.
        unRegisterEventBus();
        instance = null;
    }

    public List<Wallet> getDataList() {
        // Builds a new list on each call, so changing it leaves the cache untouched.
        return new ArrayList<>(getAllData());
    }

    @Override
    protected boolean onInit() {
        updateAllData(DataFetcher.getInstance().getWallets());
        return true;
    }

    @Override public List<Initialisable> provideDependencies() {
        final List<Initialisable> list = new ArrayList<>();
        list.add(DataFetcher.getInstance());
        return list;
    }

    @Override protected InitialisingEvent provideInitialisingEvent() {
        return new InitialisingEvent("wallet_data_manager_initialised", this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReeived(DashboardEvent dashboardEvent) {
        // Other messages are ignored. On success the cache is updated before the UI event carries
        // the same wallet; on failure the original payload is forwarded unchanged.
        if (dashboardEvent.getMessage()
                .equals("dashboard_wallet_refreshed")) {
            Wallet wallet = (Wallet) dashboardEvent.getObject();
            updateData(wallet);
            EventBus.getDefault()
                    .post(new DashboardEvent("wallet_ui_refresh_success", wallet));
        } else if (dashboardEvent.getMessage()
                .equals("dashboard_wallet_failure")) {
            EventBus.getDefault()
                    .post(new DashboardEvent("wallet_ui_refresh_failure",
                            dashboardEvent.getObject()));
        }
    }
}
