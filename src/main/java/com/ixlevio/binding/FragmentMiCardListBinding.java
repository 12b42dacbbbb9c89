/*
 * Typed view holder for a list screen. It holds a RecyclerView, a loading indicator, a
 * swipe-to-refresh container and an error text, all under a CoordinatorLayout root. inflate builds
 * the layout and bind finds each view by id. Two of those ids come from the com.boxbash R class
 * and the others from the app's own R class. A missing view fails with its resource name.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class FragmentMiCardListBinding {
  /**
   * This field is filled from the movement_report_recycler id.
   */
  public final RecyclerView recyclerView;

  public final LoadingIndicatorView progressBar;

  public final SwipeRefreshLayout swipeContainer;

  public final TextView errorText;

  private final CoordinatorLayout root;

  private FragmentMiCardListBinding(CoordinatorLayout root, RecyclerView recyclerView,
      LoadingIndicatorView progressBar, SwipeRefreshLayout swipeContainer, TextView errorText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.errorText = errorText;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  public static FragmentMiCardListBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static FragmentMiCardListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and attaches manually, so bind always gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_mi_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMiCardListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is recycler, progress bar, swipe container, then error text. The first
      // one missing stops binding.
      id = R.id.movement_report_recycler;
      RecyclerView recyclerView = rootView.findViewById(R.id.movement_report_recycler);
      if (recyclerView == null) {
        break missingId;
      }

      // The progress bar and swipe container ids come from com.boxbash.R. They are still looked up
      // inside this view tree.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(com.boxbash.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.boxbash.R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(com.boxbash.R.id.swipeContainer);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView errorText = rootView.findViewById(R.id.text_error_string);
      if (errorText == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for the cast to succeed.
      return new FragmentMiCardListBinding((CoordinatorLayout) rootView, recyclerView, progressBar,
          swipeContainer, errorText);
    }
    // The resource name is resolved through rootView's resources, including for the com.boxbash
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
