/*
 * Binds the service schedule list screen: a search box, a filter button with a count label, the
 * list itself, a loader, an included empty-state layout and a continue button. inflate creates the
 * screen, and bind collects the seven views by id in order, wrapping the empty-state view in
 * NoDataBinding2. Only a complete set produces a binding; the first null lookup becomes a
 * NullPointerException naming that id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class ServiceScheduleListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final ImageView filterButtonImage;

  @NonNull
  public final TextView filtersCountText;

  /**
   * A plain LinearLayout whose id lives in another package's R class, as the lookup in bind shows.
   */
  @NonNull
  public final LinearLayout loaderLayout;

  /**
   * Nested binding for the included empty-state layout rather than its root view.
   */
  @NonNull
  public final NoDataBinding2 noServiceScheduleLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView serviceScheduleList;

  private ServiceScheduleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton continueButton, @NonNull ImageView filterButtonImage,
      @NonNull TextView filtersCountText, @NonNull LinearLayout loaderLayout,
      @NonNull NoDataBinding2 noServiceScheduleLayout, @NonNull SearchView searchView,
      @NonNull RecyclerView serviceScheduleList) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.filterButtonImage = filterButtonImage;
    this.filtersCountText = filtersCountText;
    this.loaderLayout = loaderLayout;
    this.noServiceScheduleLayout = noServiceScheduleLayout;
    this.searchView = searchView;
    this.serviceScheduleList = serviceScheduleList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the screen root; the optional parent supplies layout
    // params, and attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.fragment_service_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceScheduleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.continue_button;
      LocoButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.filter_button_iv;
      ImageView filterButtonImage = rootView.findViewById(id);
      if (filterButtonImage == null) {
        break missingId;
      }

      id = R.id.filters_count_tv;
      TextView filtersCountText = rootView.findViewById(id);
      if (filtersCountText == null) {
        break missingId;
      }

      // Resolved against another package's R class, so the loader id is declared outside this
      // module's own resources.
      id = com.boxbash.R.id.ll_loader;
      LinearLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.no_service_schedule_layout;
      View noServiceScheduleLayout = rootView.findViewById(id);
      if (noServiceScheduleLayout == null) {
        break missingId;
      }
      // Built before the search view and list are checked, so a binding made here is thrown away
      // if either of them is missing.
      NoDataBinding2 binding_noServiceScheduleLayout = NoDataBinding2.bind(noServiceScheduleLayout);

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.service_schedule_rv;
      RecyclerView serviceScheduleList = rootView.findViewById(id);
      if (serviceScheduleList == null) {
        break missingId;
      }

      return new ServiceScheduleListBinding((ConstraintLayout) rootView, continueButton,
          filterButtonImage, filtersCountText, loaderLayout, binding_noServiceScheduleLayout,
          searchView, serviceScheduleList);
    }
    // For example, if only search_view is absent, every earlier step passes, id is left at
    // R.id.search_view, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
