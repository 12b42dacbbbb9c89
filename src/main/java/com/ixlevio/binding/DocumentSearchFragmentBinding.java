/*
 * Gives typed, non-null access to the document search screen under a ConstraintLayout root: a
 * search view, a result list, a title, an add-new row with its label, and a loader row. inflate
 * creates the tree from the layout and delegates to bind. bind resolves the six children in
 * declaration order and builds the immutable holder; an absent child ends in a
 * NullPointerException naming that child's resource.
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

public final class DocumentSearchFragmentBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewLl;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final LinearLayout documentLoaderLl;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleTv;

  private DocumentSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewLl, @NonNull TextView addTv,
      @NonNull LinearLayout documentLoaderLl, @NonNull RecyclerView listRv,
      @NonNull SearchView searchView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addNewLl = addNewLl;
    this.addTv = addTv;
    this.documentLoaderLl = documentLoaderLl;
    this.listRv = listRv;
    this.searchView = searchView;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent; the caller must attach getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false, so inflation itself never attaches. Attachment is done
    // explicitly afterwards, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_document_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentSearchFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent. With both
      // add_new_ll and list_rv missing, the message names add_new_ll because it is checked first.
      id = R.id.add_new_ll;
      LinearLayout addNewLl = rootView.findViewById(id);
      if (addNewLl == null) {
        break missingId;
      }

      id = R.id.add_tv;
      TextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.document_loader_ll;
      LinearLayout documentLoaderLl = rootView.findViewById(id);
      if (documentLoaderLl == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = rootView.findViewById(id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root is cast to ConstraintLayout,
      // so a different root class throws ClassCastException.
      return new DocumentSearchFragmentBinding((ConstraintLayout) rootView, addNewLl, addTv,
          documentLoaderLl, listRv, searchView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
