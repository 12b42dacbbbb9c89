/*
 * Dashboard dialog offering insurance deals. onSetupViews injects orderNavigator and
 * insuranceService through the app injector, then sets the title, footer, icon and order button.
 * That button opens the buy_insurance request form, logs an order-now event and dismisses the
 * dialog, while onActionClicked logs a close event. The dialog is registered on the default
 * EventBus only between onStart and onStop, so its subscriber methods receive events only while it
 * is started.
 */
package com.ixlevio.fuel;

import javax.inject.Inject;

import android.os.Bundle;
import android.view.View;

import com.ixlevio.R;
import com.ixlevio.analytics.AnalyticsKeys;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.core.di.AppComponentHolder;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InsuranceFragment extends BaseServiceDashboardDialog {

    @Inject
    IntentNavigator orderNavigator;
    @Inject
    ServiceHolder insuranceService;


    private void onOrderNowClicked(View view) {
        orderNavigator.openRequestForm(getContext(), R.string.buy_insurance, extras);
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_insurance));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_order_now", bundle);
        dismiss();

    }

    public static InsuranceFragment newInstance() {
        return new InsuranceFragment();
    }

    @Override
    public String getExtraValue() {
        return AnalyticsKeys.AnalyticsConstants.getInsuranceKey();
    }

    @Override
    public void onSetupViews() {
        // Uses getAppInjector rather than getAppComponent; both @Inject fields are filled before
        // the order button is created.
        AppComponentHolder.getInstance().getAppInjector().inject(this);
        setTitle(getString(R.string.avail_indias_best_insu_deals));
        setFooterText(getString(R.string.guaranteed_fastest_claim_support));
        setIconResource(R.drawable.ic_insurance_popup);
        setAllCapsEnabled();
        setFirstButton(getString(R.string.order_now), this::onOrderNowClicked);
        showDivider();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInitReceived(EmptyStateModel appInit) {
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration must be paired with the unregister in onStop, because EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActionClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_insurance));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_close", bundle);
    }
}
