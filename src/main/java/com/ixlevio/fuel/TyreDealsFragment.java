/*
 * A dashboard dialog that offers tyre deals through a single order button. onSetupViews injects
 * dependencies, then sets the title, icon, divider, all-caps text and the button. The button opens
 * the buy-tyres request form with the shared extras, logs an order-now analytics event and
 * dismisses the dialog; closing logs a close event carrying the same request type. The dialog is
 * registered on the default EventBus only between onStart and onStop.
 */
package com.ixlevio.fuel;

import javax.inject.Inject;

import android.os.Bundle;
import android.view.View;

import com.ixlevio.R;
import com.ixlevio.analytics.AnalyticsKeys;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.cache.IntentNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyreDealsFragment extends BaseServiceDashboardDialog {
    @Inject
    ServiceHolder presenter;
    @Inject
    IntentNavigator eventTracker;

    private void onOrderNowClicked(View view) {
        // No trade type is written into extras here; the bundle is passed to the form as it
        // stands.
        eventTracker.openRequestForm(getContext(), R.string.buy_tyres, this.extras);

        //Logging Events for Analytics
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type",getString(R.string.buy_tyres));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_order_now", bundle);
        dismiss();
    }

    @Override
    public String getExtraValue() {
        return AnalyticsKeys.AnalyticsConstants.getBuyTyresValue();
    }

    public static TyreDealsFragment newInstance() {
        return new TyreDealsFragment();
    }

    @Override
    public void onSetupViews() {
        // Injection runs before the button is set, because onOrderNowClicked depends on
        // eventTracker being present.
        AppComponentHolder.getInstance().getAppInjector().injectTyreDeals(this);
        setTitle(getString(R.string.get_best_deals_on_tyres));
        setIconResource(R.drawable.ic_tyres_popup);
        showDivider();
        setAllCapsEnabled();
        setFirstButton(getString(R.string.order_now), this::onOrderNowClicked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInitReceived(EmptyStateModel dataReceived) {
        throw null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop; onAppInitReceived supplies the subscriber
        // method that EventBus requires at registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActionClicked() {
        //Logging Events for Analytics
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type",getString(R.string.buy_tyres));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_close", bundle);
    }

}
