/*
 * Drives one performance card, which shows a title, a unit label for the selected timeframe, an
 * optional view-more row and a vertical RecyclerView of per-truck rows. The constructor binds
 * views, passes itself to the dashboard event listener, wires the card click and fills the card
 * through updateCard. The parent controller also calls updateCard for later data. A click logs
 * analytics by card type and posts an event that carries the current section.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import javax.inject.Inject;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.helper.ViewExtensionsKt;
import com.ixlevio.dashboard.search.errors.ErrorMessageException;
import com.ixlevio.dashboard.analytics.AnalyticsLogger.FilterEvents;
import com.ixlevio.landing.dashboard.adapter.PerformanceDataAdapter;
import com.ixlevio.landing.dashboard.model.performance.PerformanceItem;
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class PerformanceDynamicController {
    private PerformanceDataAdapter adapter;
    @Inject
    Context context;
    @BindView(R.id.data_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.view_more_layout)
    LinearLayout viewMoreLayout;
    /**
     * Kept so that a click reports the section most recently shown, not the one from construction.
     */
    private PerformanceSection cardModel;
    private Unbinder unbinder;

    PerformanceDynamicController(View mView,
                                 PerformanceSection cardData) {
        this.cardModel = cardData;
        this.unbinder = ButterKnife.bind(this, mView);
        AppComponentHolder.getInstance().getDashboardEventListener().onPerformanceDynamic(this);
        // clickListener is a field initializer, so it is already set when the constructor body
        // reaches this line.
        mView.setOnClickListener(this.clickListener);
        // Runs after onPerformanceDynamic because showCard passes the @Inject context to the
        // layout manager.
        updateCard(cardData);
    }

    private void showCard(final PerformanceSection cardData) {
        this.cardModel = cardData;
        PerformanceDataAdapter performanceDataAdapter = this.adapter;
        // The adapter and layout manager are created once; later calls only pass the new section
        // to the existing adapter.
        if (performanceDataAdapter == null) {
            this.adapter = new PerformanceDataAdapter(cardData.getType(), cardData);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setAdapter(this.adapter);
        } else {
            performanceDataAdapter.updateData(cardData);
        }
    }

    private void onCardClicked(View view) {
        // A card type other than 0 or 1 skips filter logging but is still logged and posted below.
        switch (this.cardModel.getType()) {
            case 0:
                FilterEvents.INSTANCE.logFilterG("Dashboard");
                break;
            case 1:
                FilterEvents.INSTANCE.logFilterV("Dashboard");
                break;
        }
        AnalyticsLogger.logDashboardPerformance(this.cardModel);
        // The posted object carries a message string and the current section for any EventBus
        // subscriber.
        EventBus.getDefault().post(
                new ErrorMessageException("open_dashboard_pref_detail_fragment", this.cardModel));
    }

    public void updateCard(PerformanceSection cardData) {
        showCard(cardData);
        String titleText = cardData.getTitle();
        String upperCase = ViewExtensionsKt.upperCaseLocale(titleText);
        this.title.setText(upperCase);
        // Stays empty when no timeframe id matches. With several matches the last one wins: for
        // ids A, B, B and timeframe B, the second B's value is shown.
        String unitText = "";
        Iterator<PerformanceItem> it = cardData.getAllTimeframes().iterator();
        while (it.hasNext()) {
            PerformanceItem item = it.next();
            // getItemId is called on each item, so every timeframe entry needs a non-null id.
            if (item.getItemId().equals(cardData.getTimeframe())) {
                unitText = item.getItemValue();
            }
        }
        this.unit.setText(unitText);
        // getExpand is unboxed, so a null value throws NullPointerException here.
        this.viewMoreLayout.setVisibility(cardData.getExpand().booleanValue()
                ? View.VISIBLE : View.GONE);
    }

    private View.OnClickListener clickListener = this::onCardClicked;

}
