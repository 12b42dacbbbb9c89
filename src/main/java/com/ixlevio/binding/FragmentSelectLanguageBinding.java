/*
 * View binding for a language picker screen with a heading, a recycler list, and two included
 * layouts (a button item and a loader) held as nested bindings. inflate creates the layout
 * detached, optionally adds it to the parent, and passes the root to bind. bind finds four views
 * in order and turns each included root into its binding right after the null check. If a view is
 * missing, it throws a NullPointerException naming the first missing ID.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class FragmentSelectLanguageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemButtonBinding buttonLayout;

  @NonNull
  public final TextView languageHeadTextView;

  /**
   * This view is found under ll_loader, an ID from com.boxbash.R rather than the app's own R.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemButtonBinding buttonLayout, @NonNull TextView languageHeadTextView,
      @NonNull LoaderBinding loader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.languageHeadTextView = languageHeadTextView;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    // A null parent combined with true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup so the failure message can name it.
    int id;
    missingId: {
      id = R.id.button_layout;
      View buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      // The nested binding is built only once the view exists, so the nested bind is never handed
      // null.
      ItemButtonBinding binding_buttonLayout = ItemButtonBinding.bind(buttonLayout);

      id = R.id.language_head_textview;
      TextView languageHeadTextView = (TextView) rootView.findViewById(id);
      if (languageHeadTextView == null) {
        break missingId;
      }

      id = com.boxbash.R.id.ll_loader;
      View loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      // The recycler's ID also comes from com.boxbash.R.
      id = com.boxbash.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout.
      return new FragmentSelectLanguageBinding((ConstraintLayout) rootView,
          binding_buttonLayout, languageHeadTextView, binding_loader, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
