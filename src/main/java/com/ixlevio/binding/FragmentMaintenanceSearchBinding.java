/*
 * Binds the maintenance search screen layout to typed fields. The fields cover a search view, a
 * result list, add-new and continue controls, a loader and a title. An included no-data layout
 * gets its own binding. inflate creates the tree detached and passes it to bind. bind resolves
 * each id in order, nests the include's binding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class FragmentMaintenanceSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewLayout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout loaderLayout;

  @NonNull
  public final NoDataBinding noDataLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleText;

  private FragmentMaintenanceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewLayout, @NonNull TextView addText,
      @NonNull LocoButton continueButton, @NonNull RecyclerView listRecycler,
      @NonNull LinearLayout loaderLayout, @NonNull NoDataBinding noDataLayout,
      @NonNull SearchView searchView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addNewLayout = addNewLayout;
    this.addText = addText;
    this.continueButton = continueButton;
    this.listRecycler = listRecycler;
    this.loaderLayout = loaderLayout;
    this.noDataLayout = noDataLayout;
    this.searchView = searchView;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attachToRoot is always false.
    // addView then attaches the finished root when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_maintenance_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Eight lookups run in declaration order. Each null result breaks out with id set to the id
    // that failed, and later lookups are skipped.
    missingId: {
      id = R.id.add_new_ll;
      // findViewById infers LinearLayout from the assignment. A view of a different class under
      // add_new_ll throws ClassCastException, not the missing-view exception.
      LinearLayout addNewLayout = rootView.findViewById(id);
      if (addNewLayout == null) {
        break missingId;
      }

      id = R.id.add_tv;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.continue_button;
      LocoButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRecycler = rootView.findViewById(id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.loader_ll;
      LinearLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // The included no-data layout is fetched as a plain View, because the field stores the
      // binding built from it rather than the view.
      View noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }
      // NoDataBinding.bind wraps the include's subtree. It runs before the search view and title
      // lookups, so any failure it raises comes first.
      NoDataBinding binding_noDataLayout = NoDataBinding.bind(noDataLayout);

      id = R.id.search_view;
      // The field is the AndroidX appcompat SearchView, not the framework one. The layout must use
      // that class for the assignment cast to hold.
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Construction happens only after all eight views exist. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentMaintenanceSearchBinding((ConstraintLayout) rootView, addNewLayout, addText,
          continueButton, listRecycler, loaderLayout, binding_noDataLayout, searchView, titleText);
    }
    // Reports the missing id by resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
