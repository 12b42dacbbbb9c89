/*
 * Builds the dashboard's performance cards inside a LinearLayout and keeps them up to date with
 * data delivered over EventBus. The constructor starts a load trace, registers for events, binds
 * views, passes itself to the dashboard event listener and then asks the repository for the cards.
 * When a received-cards event arrives on the main thread, each PerformanceSection first gets its
 * own inflated card and PerformanceDynamicController, and later events refresh those controllers
 * by position. onDestroy unregisters, unbinds and releases the bitmap.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.ixlevio.R;
import com.ixlevio.common.controller.BaseController;
import com.ixlevio.analytics.AnalyticsKeys;
import com.ixlevio.analytics.PerfTrace;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.common.api.event.DashboardEvent;
import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel;
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerformanceAssetController extends BaseController {
    Bitmap cachedBitmap;
    @BindView(R.id.dashboard_cards)
    LinearLayout dashboardCards;
    private final Context context;
    PerformanceDynamicController dynamicCardController;
    @Inject
    FastagPaymentRepository dashboardPresenter;
    @Inject
    IntentNavigator listener;
    private final Unbinder unbinder;
    @Inject
    RequestOptions requestManager;
    private final LayoutInflater inflater;
    private boolean cardsInitialized = false;
    private final List<PerformanceDynamicController> cardControllers = new ArrayList<>();
    PerfTrace analyticsTracker;

    public PerformanceAssetController(View mView, LayoutInflater inflater) {
        analyticsTracker = new PerfTrace(AnalyticsKeys.AnalyticsConstants.dashboardLoadTrace);
        analyticsTracker.start();
        // Registration comes before the fetch, so a result event posted in reply can reach
        // receivedDashboardEvent.
        EventBus.getDefault().register(this);
        // Binding must happen before any event arrives, because addPerformanceCards adds views to
        // dashboardCards.
        this.unbinder = ButterKnife.bind(this, mView);
        this.context = mView.getContext();
        AppComponentHolder.getInstance().getDashboardEventListener().onPerformanceAsset(this);
        this.inflater = inflater;
        // fetchDashboard reads the @Inject field dashboardPresenter, so it runs last, after the
        // onPerformanceAsset call above.
        fetchDashboard();
    }

    private void addPerformanceCards(DashboardDynamicCardsModel data) {
        // Cards are matched to sections by position. For example, a first event with 3 sections
        // inflates 3 cards. A second event with 4 sections updates cards 0 to 2 and inflates a
        // fourth. One with 2 sections updates cards 0 and 1 and leaves the third card unchanged.
        int index = 0;
        for (PerformanceSection cardData : data.getAssetModelList()) {
            // Once the cards are inflated, later results only refresh the existing controllers
            if (this.dynamicCardController == null || !cardsInitialized
                || index >= cardControllers.size()) {
                View dynamicLayout =
                    this.inflater.inflate(R.layout.item_performace_list, null);
                this.dynamicCardController = new PerformanceDynamicController(dynamicLayout,
                    cardData);
                cardControllers.add(this.dynamicCardController);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                // setMargins takes left, top, right, bottom, so left and right use the
                // vertical-padding dimension and top and bottom use the horizontal one. The cast
                // truncates the float pixel sizes.
                params.setMargins((int) this.context.getResources().getDimension(
                    R.dimen.dashboard_card_vertical_padding), (int) this.context.getResources()
                    .getDimension(R.dimen.dashboard_card_horizontal_padding),
                    (int) this.context.getResources().getDimension(
                        R.dimen.dashboard_card_vertical_padding), (int) this.context.getResources()
                        .getDimension(R.dimen.dashboard_card_horizontal_padding));
                dashboardCards.
                    addView(dynamicLayout, params);
            } else {
                cardControllers.get(index).updateCard(cardData);
            }
            index++;
        }
        // From here on, sections at indices that already have a controller are updated instead of
        // inflated.
        cardsInitialized = true;
        // Runs after every batch, not only the first, so each received event stops the trace
        // again.
        analyticsTracker.stop();
    }

    private void fetchDashboard() {
        dashboardPresenter.fetchDashboardCards();
    }

    @Override
    public void onDestroy() {
        AppComponentHolder.getInstance().clearGeoCache();
        // Unregistering before unbinding keeps late events from reaching cleared view fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // cachedBitmap is recycled only when it holds a bitmap.
        if (this.cachedBitmap != null) {
            this.cachedBitmap.recycle();
        }
    }

    /**
     * MAIN thread mode keeps the view changes below on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedDashboardEvent(DashboardEvent dashboardEvent) {
        String event = dashboardEvent.getMessage();
        if ("dashboard_performance_card_received".equals(event)) {
            // The event object must be a DashboardDynamicCardsModel for this message, or the cast
            // throws ClassCastException.
            DashboardDynamicCardsModel data = (DashboardDynamicCardsModel) dashboardEvent.getObject();
            addPerformanceCards(data);
            return;
        }
        if ("dashboard_performance_card_rdeclined".equals(event)) {
            // For the declined message the object must be a String, which is shown as a short
            // toast.
            String message = (String) dashboardEvent.getObject();
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
