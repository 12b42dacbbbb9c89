/*
 * A dashboard dialog that offers to sell or buy a vehicle. onSetupViews injects dependencies, then
 * fills the base dialog's title, footer, icon and two buttons. Each button writes a trade type
 * into the shared extras bundle, opens the request form through the injected navigator with those
 * extras, logs an analytics event naming the request and dismisses the dialog. Closing through the
 * action logs a separate close event. The dialog is registered on the default EventBus only
 * between onStart and onStop.
 */
package com.ixlevio.fuel;

import javax.inject.Inject;

import android.os.Bundle;
import android.view.View;

import com.ixlevio.R;
import com.ixlevio.analytics.AnalyticsKeys;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.helper.ViewExtensionsKt;
import com.ixlevio.cache.IntentNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeVehicleFragment extends BaseServiceDashboardDialog {
    @Inject
    ServiceHolder presenter;

    @Inject
    IntentNavigator eventTracker;

    private void onSellClicked(View view) {
        // The same extras key is written by both buttons, so this replaces any trade type left
        // from an earlier tap before the bundle goes to the form.
        this.extras.putString(AnalyticsKeys.AnalyticsConstants.getTradeTypeKey(), AnalyticsKeys.AnalyticsConstants.getSellVehicleValue());
        this.eventTracker.openRequestForm(getContext(), R.string.sell_vehicle,this.extras);

        //Logging Events for Analytics
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type",getString(R.string.sell_vehicle));
        // onBuyClicked logs this same event name; only the Request_Type value tells a sell tap
        // from a buy tap.
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_order_now",bundle);
        dismiss();
    }

    private void onBuyClicked(View view) {
        this.extras.putString(AnalyticsKeys.AnalyticsConstants.getTradeTypeKey(), AnalyticsKeys.AnalyticsConstants.getBuyVehicleValue());
        this.eventTracker.openRequestForm(getContext(), R.string.buy_vehicle, this.extras);

        //Logging Events for Analytics
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type",getString(R.string.buy_vehicle));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_order_now",bundle);
        dismiss();
    }

    @Override
    public String getExtraValue() {
        return AnalyticsKeys.AnalyticsConstants.getTradeVehicleValue();
    }

    public static TradeVehicleFragment newInstance() {
        return new TradeVehicleFragment();
    }

    @Override
    public void onSetupViews() {
        // Injection runs before the buttons are set, because both button handlers depend on
        // eventTracker being present.
        AppComponentHolder.getInstance().getAppInjector().injectTradeVehicle(this);
        setTitle(getString(R.string.trade_a_vehicle_anywhere_in_india));
        // The footer string is formatted with the app name as its single argument.
        setFooterText(String.format(getString(R.string.buy_or_sell_ixlevio_certified_vehicles),getString(R.string.app_name)));
        setIconResource(R.drawable.ic_buysell_popup);
        setFirstButton(getString(R.string.sell), this::onSellClicked);
        // The buy label is upper-cased with the locale-aware helper, while the sell label is used
        // exactly as stored in resources.
        setSecondButton(ViewExtensionsKt.upperCaseLocale(getString(R.string.buy_text)), this::onBuyClicked);
        showDivider();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppInitReceived(EmptyStateModel dataReceived) {
        throw null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop so the bus holds no reference to a stopped
        // dialog; EventBus requires at least one @Subscribe method at registration, which
        // onAppInitReceived provides.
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
        // Request_Type joins both labels with an underscore, because this dialog covers both
        // buying and selling.
        bundle.putString("Request_Type",getString(R.string.buy_vehicle)+"_"+getString(R.string.sell_vehicle));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_close", bundle);
    }

}
