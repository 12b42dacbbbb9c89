/*
 * Base holder for a screen section with a pull-to-refresh container, a progress bar and an error
 * label, all bound by ButterKnife from the given view. Construction binds the views, starts in the
 * progress state and sends every pull gesture to the subclass's onRefresh. Subclasses switch
 * between showLoading and showContent and may attach a no-data view. Callers pair register with
 * unregister on the default EventBus and call unbind when the view goes away.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.landing.landingdashboard.fragment.SwipeRefreshEvent;
import com.ixlevio.nodata.LayoutNotAddedToXmlException;
import com.ixlevio.nodata.NoDataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SwipeRefreshBaseViewHolder {
  protected NoDataView emptyStateView;
  protected Context context;
  @BindView(R.id.swipeContainer)
  protected SwipeRefreshLayout swipeContainer;
  @BindView(R.id.progress_bar)
  protected ProgressBar progressBar;
  @BindView(R.id.text_error_string)
  protected
  TextView errorTextview;
  private Unbinder unbinder;


  public SwipeRefreshBaseViewHolder(View view) {
    this.context = view.getContext();
    // Binding must come before showProgress and initRefreshListener, because both dereference the
    // bound view fields.
    unbinder = ButterKnife.bind(this, view);
    showProgress();
    initRefreshListener();
  }

  private void initRefreshListener() {
    swipeContainer.setOnRefreshListener(this::onRefresh);
  }

  /**
   * If the anchor layout lacks the no-data layout the constructor throws and the exception is
   * caught, so emptyStateView stays null and must be null-checked before use.
   */
  protected void initEmptyState(View anchorView) {
    try {
      emptyStateView = new NoDataView(anchorView,
          context.getString(R.string.no_internet),
          context.getString(R.string.all_docs_displayed),
          context.getString(R.string.connect_internet_to_view));
    } catch (LayoutNotAddedToXmlException ex) {
      ex.toString();
    }
  }

  /**
   * Nulling the unbinder makes repeated calls harmless; the generated binding's own unbind throws
   * if called twice.
   */
  public void unbind() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    unbinder = null;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSwipeRefreshEvents(SwipeRefreshEvent event) {


  }

  /**
   * EventBus throws when the same object is registered twice, hence the isRegistered check.
   */
  public void register() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  protected void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    swipeContainer.setVisibility(View.GONE);
  }

  /**
   * Unlike showProgress, this also hides the error label and sets the refreshing flag, which
   * showContent later turns off.
   */
  public void showLoading() {
    errorTextview.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    swipeContainer.setVisibility(View.GONE);
    swipeContainer.setRefreshing(true);
  }

  /**
   * Turning refreshing off here stops the pull-to-refresh spinner once data has arrived.
   */
  public void showContent() {
    swipeContainer.setVisibility(View.VISIBLE);
    swipeContainer.setRefreshing(false);
    progressBar.setVisibility(View.GONE);
    errorTextview.setVisibility(View.GONE);
  }

  // Called when the user pulls the swipe container to refresh.
  public abstract void onRefresh();

  /**
   * Guarded for the same reason as register, so unregister may be called when not registered.
   */
  public void unregister() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
