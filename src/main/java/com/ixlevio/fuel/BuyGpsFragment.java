/*
 * Dashboard dialog that offers a GPS purchase. onSetupViews injects dependencies, then sets the
 * title, footer, icon and an order button. Pressing that button logs an order-now analytics event
 * tagged with the buy_gps string, opens the request form through the injected navigator and
 * dismisses the dialog. onActionClicked only logs a close event with the same tag.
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

public class BuyGpsFragment extends BaseServiceDashboardDialog {
    @Inject
    IntentNavigator orderNavigator;

    private void onOrderNowClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_gps));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_order_now", bundle);
        orderNavigator.openRequestForm(getContext(), R.string.buy_gps, extras);
        dismiss();
    }

    public static BuyGpsFragment newInstance() {
        return new BuyGpsFragment();
    }

    private void setupComponent() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    @Override
    public String getExtraValue() {
        return AnalyticsKeys.AnalyticsConstants.getBuyGpsKey();
    }

    @Override
    public void onSetupViews() {
        // Injection runs before the button is wired, so orderNavigator is already set when the
        // order button can be pressed.
        setupComponent();
        setTitle(getString(R.string.track_your_vehicle_from_anywhere));
        setFooterText(getString(R.string.manage_your_fleet_better));
        setIconResource(R.drawable.ic_gps_popup);
        setAllCapsEnabled();
        setFirstButton(getString(R.string.order_now), this::onOrderNowClicked);
        showDivider();
    }

    @Override
    public void onActionClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_gps));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_close", bundle);
    }
}
