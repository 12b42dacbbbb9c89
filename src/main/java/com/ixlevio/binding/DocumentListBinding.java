/*
 * Holds typed references to the views of the document list screen so callers do not repeat id
 * lookups. inflate builds the view tree and passes its root to bind. bind looks up each required
 * view in a fixed order and wraps the loader and empty-state sub-layouts in their own binding
 * objects. It returns an object whose fields never change afterwards. If any view is absent, the
 * lookup stops and an exception names the first missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.boxbash.R;

public final class DocumentListBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; callers reach it through
   * getRoot.
   */
  private final ConstraintLayout rootView;

  public final LoaderBinding actionWidget;

  public final LinearLayout loaderLayout;

  public final LinearLayoutBinding2 noDocumentLayout;

  public final SearchView searchView;

  public final RecyclerView serviceReminderList;

  public final ImageView sortButton;

  private DocumentListBinding(ConstraintLayout rootView,
      LoaderBinding actionWidget, LinearLayout loaderLayout,
      LinearLayoutBinding2 noDocumentLayout, SearchView searchView,
      RecyclerView serviceReminderList, ImageView sortButton) {
    this.rootView = rootView;
    this.actionWidget = actionWidget;
    this.loaderLayout = loaderLayout;
    this.noDocumentLayout = noDocumentLayout;
    this.searchView = searchView;
    this.serviceReminderList = serviceReminderList;
    this.sortButton = sortButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DocumentListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the layout is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static DocumentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, though the parent is still used to build
    // layout params. Attaching happens below only when requested; a null parent with
    // attachToParent true fails inside addView.
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentListBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path. Because id
    // always holds the last id tried, the message names the first view not found. For example, if
    // search_view is absent, the first three lookups succeed, id is set to the search_view id, and
    // the break reports that name.
    missingId: {
      id = R.id.action_widget;
      View _action_widget = rootView.findViewById(id);
      if (_action_widget == null) {
        break missingId;
      }
      // The included loader layout gets its own binding built from the found sub-view, so its
      // children are looked up inside that sub-view only.
      LoaderBinding actionWidget = LoaderBinding.bind(_action_widget);

      id = R.id.ll_loader;
      LinearLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.no_document_ll;
      View _no_document_ll = rootView.findViewById(id);
      if (_no_document_ll == null) {
        break missingId;
      }
      // The empty-state layout is wrapped the same way; a missing child inside it fails in that
      // binding's own bind, not here.
      LinearLayoutBinding2 noDocumentLayout = LinearLayoutBinding2.bind(_no_document_ll);

      id = com.ixlevio.R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.service_reminder_rv;
      RecyclerView serviceReminderList = rootView.findViewById(id);
      if (serviceReminderList == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.sort_button_iv;
      ImageView sortButton = rootView.findViewById(id);
      if (sortButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed to bind is not a
      // ConstraintLayout.
      return new DocumentListBinding((ConstraintLayout) rootView, actionWidget, loaderLayout,
          noDocumentLayout, searchView, serviceReminderList, sortButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
