/*
 * Drives the request list inside the fragment's root view. It asks the repository for requests and
 * shows what comes back over the EventBus. The constructor binds views, injects the repository and
 * starts the first fetch. The answer is then picked up by onINitRequest as a DashboardEvent on the
 * main thread, which either fills the RecyclerView or shows an error empty state. Pull-to-refresh
 * reruns the same fetch.
 */
package com.ixlevio.dashboard.moneyrequestlist.fragment;

import javax.inject.Inject;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.api.event.DashboardEvent;
import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.dashboard.moneyrequestlist.adapter.RequestListAdapter;
import com.ixlevio.dashboard.moneyrequestlist.model.RequesList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneyRequestListFragmentController extends SwipeRefreshBaseViewHolder {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @Inject
  FastagPaymentRepository dashboardHttpApiService;

  private Context context;

  private FragmentManager fragmentManager;

  private LinearLayoutManager layoutManager;

  private RequestListAdapter adapter;

  /**
   * Replaced wholesale by each successful response, and stays empty until the first one arrives.
   */
  private List<RequesList> requests = new ArrayList();

  public MoneyRequestListFragmentController(View view,
      FragmentManager fragmentManager) {
    super(view);

    this.fragmentManager = fragmentManager;

    context = view.getContext();

    // Registering precedes the first fetch, so the subscriber is already listening when the
    // response event is posted.
    EventBus.getDefault().register(this);

    // Injection must happen before refreshRequests, which calls the injected repository.
    AppComponentHolder.getInstance().getAppInjector().injectMoneyRequestListFragmentController(this);

    // recyclerView and progressBar are bound here, before the fetch, so they are non-null when a
    // response arrives.
    ButterKnife.bind(this,view);

    initEmptyState(view);

    emptyStateView.setTexts(context.getString(R.string.no_internet),
        context.getString(R.string.all_req_displayed),
        context.getString(R.string.connect_internet_to_view));

    showLoading();

    refreshRequests();

  }

  private void showRequests(List<RequesList> transactions) {

    this.requests = transactions;

    // The adapter and layout manager are created once, on the first response; later responses only
    // swap the items.
    if (adapter == null) {
      adapter = new RequestListAdapter(context, requests);
      recyclerView.setAdapter(adapter);
      layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
    } else {
      adapter.setItems(requests);
    }

    // An empty result switches the empty-state view to no-transaction texts and hides the list,
    // undoing the visibility onINitRequest has just set.
    if(requests.size()==0){
      emptyStateView.setTexts(context.getString(R.string.no_transaction),context.getString(R.string.all_txn_displayed), "");
      emptyStateView.showLayout();
      recyclerView.setVisibility(View.GONE);
    }

  }

  private void refreshRequests() {
    showLoading();
    dashboardHttpApiService.fetchRequestList(0);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onINitRequest(DashboardEvent event) {
    // Every DashboardEvent reaches this method, but only these two messages are handled and the
    // rest are ignored. The accepted case assumes getObject holds a List of RequesList.
    if (event.getMessage().equals("get_request_list_accepted")) {
      showContent();
      emptyStateView.hideLayout();
      recyclerView.setVisibility(View.VISIBLE);
      showRequests((List<RequesList>) event.getObject());
    } else if (event.getMessage().equals("get_request_list_declined")) {
      showContent();
      emptyStateView.setTexts(
          context.getString(R.string.some_err_occ),
          context.getString(R.string.all_req_displayed),
          context.getString(R.string.pull_to_refresh));
      emptyStateView.showLayout();
      recyclerView.setVisibility(View.GONE);
    }
  }

  /**
   * Swipe refresh repeats the fetch, and the new list arrives through onINitRequest just like the
   * first one.
   */
  @Override public void onRefresh() {
    refreshRequests();
  }
}
