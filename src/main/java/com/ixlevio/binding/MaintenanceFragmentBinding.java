/*
 * Binds the maintenance reminders screen, whose root is a SwipeRefreshLayout holding a horizontal
 * action strip, filter views, a search view, a reminder RecyclerView, loading indicators, a
 * subscription-expiry block, a schedule text and two included no-data layouts. inflate creates the
 * layout and passes its root to bind, which checks fourteen IDs in a fixed order. It throws a
 * NullPointerException naming the first one it cannot find. Each include is located as a plain
 * View and then wrapped by NoDataBinding2.bind, so those fields are nested bindings. The root
 * itself is also exposed as refreshLayout.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.boxbash.R;
import com.ixlevio.common.widget.LocoProgressBar;

public final class MaintenanceFragmentBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final HorizontalScrollView actionWidget;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final TextView filtersCount;

  @NonNull
  public final TextView ignoreText;

  @NonNull
  public final LinearLayout filtersLayout;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final LocoProgressBar loadMoreProgress;

  /**
   * Nested binding over the included no-reminder layout, built by NoDataBinding2.bind.
   */
  @NonNull
  public final NoDataBinding2 noReminder;

  /**
   * A second binding of the same type, over a different include.
   */
  @NonNull
  public final NoDataBinding2 noServiceReminder;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView serviceReminderList;

  @NonNull
  public final ConstraintLayout subscriptionExpiryLayout;

  @NonNull
  public final TextView subscriptionExpiryText;

  /**
   * The same instance as the private root, exposed as a field for direct access.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView viewScheduleText;

  private MaintenanceFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull HorizontalScrollView actionWidget, @NonNull ImageView filterButton,
      @NonNull TextView filtersCount, @NonNull TextView ignoreText,
      @NonNull LinearLayout filtersLayout, @NonNull LinearLayout loaderLayout,
      @NonNull LocoProgressBar loadMoreProgress, @NonNull NoDataBinding2 noReminder,
      @NonNull NoDataBinding2 noServiceReminder, @NonNull SearchView searchView,
      @NonNull RecyclerView serviceReminderList,
      @NonNull ConstraintLayout subscriptionExpiryLayout,
      @NonNull TextView subscriptionExpiryText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView viewScheduleText) {
    this.rootView = rootView;
    this.actionWidget = actionWidget;
    this.filterButton = filterButton;
    this.filtersCount = filtersCount;
    this.ignoreText = ignoreText;
    this.filtersLayout = filtersLayout;
    this.loaderLayout = loaderLayout;
    this.loadMoreProgress = loadMoreProgress;
    this.noReminder = noReminder;
    this.noServiceReminder = noServiceReminder;
    this.searchView = searchView;
    this.serviceReminderList = serviceReminderList;
    this.subscriptionExpiryLayout = subscriptionExpiryLayout;
    this.subscriptionExpiryText = subscriptionExpiryText;
    this.refreshLayout = refreshLayout;
    this.viewScheduleText = viewScheduleText;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.ixlevio.R, named in full because the imported R is com.boxbash.R.
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      // addView on a null parent throws a NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // Unqualified R resolves to the imported com.boxbash.R, so this ID and ll_loader come from
      // that class; the rest are qualified with com.ixlevio.R.
      id = R.id.action_widget;
      HorizontalScrollView actionWidget = rootView.findViewById(id);
      if (actionWidget == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.filter_button_iv;
      ImageView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.filters_count_tv;
      TextView filtersCount = rootView.findViewById(id);
      if (filtersCount == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.ignore_tv;
      TextView ignoreText = rootView.findViewById(id);
      if (ignoreText == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.ll_filters;
      LinearLayout filtersLayout = rootView.findViewById(id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.load_more_progress;
      LocoProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.no_reminder_layout;
      // Looked up as a plain View so that a missing include is reported under its own ID before
      // NoDataBinding2.bind is called on it.
      View noReminder = rootView.findViewById(id);
      if (noReminder == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves bind as it is, since only null lookups
      // break out to the message below.
      NoDataBinding2 binding_noReminder = NoDataBinding2.bind(noReminder);

      id = com.ixlevio.R.id.no_service_reminder_layout;
      View noServiceReminder = rootView.findViewById(id);
      if (noServiceReminder == null) {
        break missingId;
      }
      NoDataBinding2 binding_noServiceReminder = NoDataBinding2.bind(noServiceReminder);

      id = com.ixlevio.R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root and returns the first match, so this
      // ID must be unique there to get the intended list.
      id = com.ixlevio.R.id.service_reminder_rv;
      RecyclerView serviceReminderList = rootView.findViewById(id);
      if (serviceReminderList == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.subscription_expiry_ll;
      ConstraintLayout subscriptionExpiryLayout = rootView.findViewById(id);
      if (subscriptionExpiryLayout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.subscription_expiry_tv;
      TextView subscriptionExpiryText = rootView.findViewById(id);
      if (subscriptionExpiryText == null) {
        break missingId;
      }

      // Taken by casting the root rather than by ID, so a root that is not a SwipeRefreshLayout
      // throws ClassCastException here, before view_schedule_tv is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = com.ixlevio.R.id.view_schedule_tv;
      TextView viewScheduleText = rootView.findViewById(id);
      if (viewScheduleText == null) {
        break missingId;
      }

      // rootView and refreshLayout are the same object, so getRoot() and refreshLayout are
      // interchangeable.
      return new MaintenanceFragmentBinding((SwipeRefreshLayout) rootView, actionWidget,
          filterButton, filtersCount, ignoreText, filtersLayout, loaderLayout, loadMoreProgress,
          binding_noReminder, binding_noServiceReminder, searchView, serviceReminderList,
          subscriptionExpiryLayout, subscriptionExpiryText, refreshLayout, viewScheduleText);
    }
    // With fourteen checks, the message names only the first missing ID; later IDs are never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
