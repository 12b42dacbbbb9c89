/*
 * Drives one performance card. It requests pages of truck performance data from the repository and
 * gets search, sorting, date-range and result events on the main thread through EventBus. It then
 * hands the rows to the pagination adapter. Each new query clears the adapter and resets the page
 * window to 0 and 10. refreshData then shows the progress bar, recomputes the sort filter and
 * starts the request, and the rows arrive later in onPerformanceDataReceived, not from the call.
 * Scrolling near the end moves the window forward by 10 and requests again.
 */
package com.ixlevio.dashboard.performance.fragment;

import javax.inject.Inject;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder;
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent;
import com.ixlevio.analytics.AnalyticsEvents;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.callback.DateRangePair;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.helper.ViewExtensionsKt;
import com.ixlevio.core.listener.PaginationScrollListener;
import com.ixlevio.core.ui.PickerConfig;
import com.ixlevio.dashboard.performance.adapter.PerformancePaginationAdapter;
import com.ixlevio.common.api.event.DashboardEvent;
import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection;
import com.ixlevio.landing.dashboard.model.performance.TruckPerformance;
import com.ixlevio.dashboard.common.sorting.view.SortingView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class PerformanceController extends SwipeRefreshBaseViewHolder {
    @Inject
    FastagPaymentRepository dashboardRepository;
    @Inject
    PickerConfig performanceApi;
    /**
     * Set from a sorting event. updateFilter maps codes 0 to 3 to a filter field and mode, and any
     * other value leaves the previous filter in place.
     */
    private int sortingType;
    private View rootView;
    private boolean loadingMore = false;

    private SearchView searchView;
    private int filterMode;
    private String searchQuery;
    /**
     * Logs a scroll analytics event when a fling starts settling, named by the card type: type 1
     * logs Idling and any other type logs Mileage.
     */
    RecyclerView.OnScrollListener rvOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_SETTLING && assetModel != null) {

                if (assetModel.getType().intValue() == 1) {
                    AnalyticsLogger.logEvent("Idling_scroll");
                } else {
                    AnalyticsLogger.logEvent("Mileage_scroll");
                }
            }
        }
    };
    private LayoutInflater layoutInflater;
    private String filterType;
    /**
     * Time-frame value sent once the user picks a custom range in the date picker.
     */
    private String customRangeType = "custom";
    /**
     * Last page of rows taken from a result event.
     */
    private List<TruckPerformance> performanceItems;
    private FragmentManager fragmentManager;
    private String assetType;
    @BindView(com.boxbash.R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Custom range bounds in milliseconds. The request divides them by 1000, so 90,000 ms is sent
     * as 90.
     */
    private long startTime;
    private long endTime;



    /**
     * Both callbacks cancel the pending request and restart the search from the first page, so
     * every keystroke starts a fresh request; returning true marks the event as handled.
     */
    public SearchView.OnQueryTextListener createQueryTextListener() {
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                System.out.println("on text chnge text: " + newText);
                cancelRequest();
                applySearchQuery(newText);

                return true;
            }


            @Override
            public boolean onQueryTextSubmit(String query) {
                System.out.println("on query submit: " + query);
                cancelRequest();
                applySearchQuery(query);

                return true;
            }
        };

        return queryTextListener;
    }

    /**
     * Clears the current rows and resets the window before requesting, so results for the new
     * query are not appended after the old ones.
     */
    private void applySearchQuery(final String newText) {
        searchQuery = newText;
        resetForNewQuery();
        refreshData();
    }

    private PerformanceSection assetModel;
    private Context context;
    /**
     * pageStart is the offset and pageLimit is sent with it. Each load-more moves start to the old
     * limit and adds 10, for example 0/10, then 10/20, then 20/30.
     */
    private int pageStart = 0;
    private int pageLimit = 0 + 10;


    private Call pendingCall;
    private PerformancePaginationAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Size of the last page received; PerformanceFragment also reads it in onStop.
     */
    int itemCount;
    private boolean lastPage = false;
    /**
     * With pages of 10, a page of 7 rows sets lastPage, while a page of exactly 10 leaves it
     * false.
     */
    private void updateLastPage() {
        // fewer items than a full page means nothing more to load
        lastPage = itemCount < 10;
    }

    public void attachSearchView(SearchView searchView) {
        this.searchView = searchView;
        setupSearchView();
        searchView.setOnQueryTextListener(createQueryTextListener());
    }

    /**
     * Expects initLoader to have created the sorting view first, which
     * onPerformanceDataRequestCompleted does just before calling this.
     */
    private void onDataLoaded() {
        performanceLoader.attach();
    }

    private void setupPagination() {
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return lastPage;
            }


            @Override
            public boolean isLastPage() {
                return loadingMore;
            }


            // Marks a load as running and moves the window forward one page before requesting; the
            // current filter, query and sort stay in effect.
            @Override
            protected void onLoadMore() {
                loadingMore = true;
                pageStart = pageLimit;
                pageLimit = pageLimit + 10;
                refreshData();
            }
        });
    }

    /**
     * Only the most recent request is tracked, so earlier requests that overlap it are not
     * cancelled here.
     */
    private void cancelRequest() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    /**
     * Called when the search action collapses. An empty query plus a reset to the first page
     * fetches the unfiltered list again.
     */
    public void onSearchCleared() {
        searchQuery = "";
        resetForNewQuery();
        refreshData();
    }

    /**
     * The screen name follows the card type, Idling for 1 and Mileage otherwise; a null control is
     * passed on as null instead of being lower-cased.
     */
    private void trackFilterEvent(int performanceType, String control) {
        String screenName = performanceType == 1 ? "Idling" : "Mileage";

        AnalyticsEvents.Companion.logPairedEventWithKey(screenName,
                control == null ? null : ViewExtensionsKt.lowerCaseLocale(control));
    }

    /**
     * The event object must be a DateRangePair holding two Long millisecond values. The time frame
     * switches to the custom value before the full reset and refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSpinnerSelectedItem(TimeSelectedEvent event) {
        DateRangePair dateRangePair = (DateRangePair) event.getObject();
        long startDate = (Long) dateRangePair.getFirstParam();
        long endDate = (Long) dateRangePair.getSecondParam();
        assetType = customRangeType;
        startTime = startDate;
        endTime = endDate;
        onDateRangeChanged(customRangeType);
    }

    /**
     * Null-checked because the sorting view only exists after the first successful load.
     */
    private void releaseLoader() {
        if (performanceLoader != null)
            performanceLoader.detach();
    }

    /**
     * Reads assetModel and context, and creates the layout manager that setupPagination needs, so
     * the constructor must call it after setting those fields and before setupPagination.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        adapter = new PerformancePaginationAdapter(context, assetModel.getType(),
                assetModel.getUnit());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(rvOnScrollListener);
    }

    /**
     * Code 0 uses the metric with mode 1, and 1 the metric with mode 0. Code 2 uses vehicle with
     * mode 0, and 3 vehicle with mode 1. The metric is idling for type 1 and mileage otherwise.
     * sortingType starts at 0, so the first request sorts by the metric with mode 1.
     */
    private void updateFilter() {
        switch (sortingType) {
            case 1:
                filterMode = 0;
                filterType = assetModel.getType() == 1 ? "idling"
                        : ViewExtensionsKt.lowerCaseLocale("mileage");

                break;
            case 2:
                filterMode = 0;
                filterType = "vehicle";
                break;
            case 3:
                filterMode = 1;
                filterType = "vehicle";
                break;
            case 0:
                filterMode = 1;
                filterType = assetModel.getType() == 1 ? "idling"
                        : ViewExtensionsKt.lowerCaseLocale("mileage");
                break;
        }
    }

    /**
     * Used for date-range changes. Besides clearing rows and the window, it clears the loading and
     * last-page flags, which resetForNewQuery leaves as they were.
     */
    private void resetState() {
        resetPageOffsets();
        itemCount = 0;
        loadingMore = false;
        lastPage = false;
        adapter.clearItems();
    }

    private void resetPageOffsets() {
        pageStart = 0;
        pageLimit = 0 + 10;
    }

    /**
     * Every fetch path except onRefresh goes through here, so the filter is rebuilt from
     * sortingType right before each such request.
     */
    private void refreshData() {
        progressBar.setVisibility(View.VISIBLE);
        updateFilter();
        requestPerformanceData();
    }

    /**
     * Needs both context and searchView, so it runs only from attachSearchView.
     */
    private void setupSearchView() {
        searchView.setQueryHint(context.getString(R.string.search_by_vehicle_number));
        searchView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        searchView.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        // query text field nested inside the search view's layouts
        ((AutoCompleteTextView) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0)).getChildAt(2))
                .getChildAt(1)).getChildAt(0)).setTextSize(14.0F);
    }

    //constructor
    public PerformanceController(
            PerformanceSection assetModel,
            View view,
            FragmentManager fragmentManager,
            LayoutInflater layoutInflater) {
        super(view);
        // Registers this instance with the app's dashboard event listener before views are bound.
        AppComponentHolder.getInstance().getDashboardEventListener().onPerformance(this);
        ButterKnife.bind(this, view);
        this.assetModel = assetModel;
        this.layoutInflater = layoutInflater;
        this.assetType = assetModel.getTimeframe();
        this.fragmentManager = fragmentManager;
        this.rootView = view;
        this.context = view.getContext();
        // assetModel, context and the bound recycler view must be set before this; it creates the
        // layout manager that setupPagination reads.
        setupRecyclerView();
        setupPagination();
    }


    /**
     * Created lazily after the first successful load and reused after that.
     */
    private SortingView performanceLoader;

    private void initLoader() {
        if (performanceLoader == null) {
            performanceLoader = new SortingView(rootView, assetModel.getType(), fragmentManager
            );
        }
    }


    /**
     * A non-null page is appended, ends the load-more state and updates lastPage; otherwise the
     * adapter's retry footer is turned on.
     */
    private void displayPerformanceData() {
        if (performanceItems != null) {
            loadingMore = false;
            adapter.addItems(performanceItems);
            updateLastPage();
        } else {
            adapter.refreshRetry(true);
        }
    }

    /**
     * Only stores the call, and rows come back later as a DashboardEvent. Without a custom range,
     * both times stay 0 and are sent as 0.
     */
    private void requestPerformanceData() {
        pendingCall = dashboardRepository.fetchDashboardPerformance(assetModel.getType(), assetType,
                filterType, filterMode, searchQuery, pageStart, pageLimit, startTime / 1000L,
                endTime / 1000L);
    }

    /**
     * Both subscribers take DashboardEvent, so each checks the message string and ignores the
     * rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemSelected(DashboardEvent event) {
        if (event.getMessage().equals("sorting_type_selected")) {
            onSortingTypeSelected(event);
        }
    }

    /**
     * The event object must be an Integer sort code, and it is stored before refreshData so that
     * updateFilter uses it.
     */
    private void onSortingTypeSelected(DashboardEvent event) {
        sortingType = (int) event.getObject();

        resetForNewQuery();
        AnalyticsLogger.logPerformanceSort(assetModel, sortingType);
        refreshData();
    }

    private void resetForNewQuery() {
        adapter.clearItems();
        resetPageOffsets();
    }

    /**
     * Performance data fetched, it's updated in the performance view
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformanceDataReceived(DashboardEvent event) {
        if (event.getMessage().equals("get_dashboard_performance_received")) {
            onPerformanceDataRequestCompleted(event);
        } else if (event.getMessage().equals("get_dashboard_performance_declined")) {
            onPerformanceDataRequestFailed();
        }
    }

    private void onDateRangeChanged(String controlName) {
        resetState();

        refreshData();
        trackFilterEvent(assetModel.getType(), controlName);
    }

    private void onPerformanceDataRequestFailed() {

    }

    /**
     * The event object is cast to a list of rows, and its size feeds lastPage through
     * displayPerformanceData. The swipe spinner and progress bar are hidden, and then the sorting
     * view is created if needed and attached.
     */
    private void onPerformanceDataRequestCompleted(DashboardEvent event) {
        performanceItems = (List<TruckPerformance>) event.getObject();
        itemCount = performanceItems.size();
        swipeContainer.setVisibility(View.VISIBLE);
        swipeContainer.setRefreshing(false);
        displayPerformanceData();
        progressBar.setVisibility(View.GONE);
        initLoader();
        onDataLoaded();
    }

    /**
     * Pull-to-refresh detaches the sorting view and reloads page one with the current query, time
     * frame and last computed filter, without calling updateFilter.
     */
    @Override
    public void onRefresh() {
        progressBar.setVisibility(View.VISIBLE);
        releaseLoader();
        adapter.clearItems();
        resetPageOffsets();
        requestPerformanceData();
    }

    @Override
    public void unregister() {
        super.unregister();
        if (performanceLoader != null) {
            performanceLoader.register();
        }
    }
}
