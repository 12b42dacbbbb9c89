/*
 * Dashboard dialog for an expense card offer, with a coming-soon title and no footer. The order
 * button opens the buy_expense_card request form through the injected navigator. It then logs an
 * order-now analytics event tagged with that string and dismisses the dialog. Closing the dialog
 * instead logs a close event with the same tag.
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

public class ExpenseCardFragment extends BaseServiceDashboardDialog {
    @Inject
    IntentNavigator orderNavigator;

    private void onOrderNowClicked(View view) {
        orderNavigator.openRequestForm(getContext(), R.string.buy_expense_card, extras);
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_expense_card));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_order_now", bundle);
        dismiss();
    }

    public static ExpenseCardFragment newInstance() {
        return new ExpenseCardFragment();
    }

    @Override
    public String getExtraValue() {
        return AnalyticsKeys.AnalyticsConstants.getExpenseCardKey();
    }

    @Override
    public void onSetupViews() {
        // Injected before setFirstButton, so orderNavigator is ready by the time a click can reach
        // onOrderNowClicked.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        setTitle(getString(R.string.coming_soon));
        setIconResource(R.drawable.ic_expense_card_popup);
        setAllCapsEnabled();
        setFirstButton(getString(R.string.order_now), this::onOrderNowClicked);
        showDivider();

    }

    @Override
    public void onActionClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("Request_Type", getString(R.string.buy_expense_card));
        AnalyticsLogger.logEventWithBundle("Dash_dialogue_close", bundle);
    }
}
