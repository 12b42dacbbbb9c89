/*
 * Inflates the activity_google_autocomplete layout, or wraps a view that is already inflated, and
 * holds seven of its views as final fields: a search field, a recycler list, a progress bar and
 * the surrounding bar and shadow. Both inflate overloads end in bind. Bind looks the views up by
 * id in a fixed order and throws on the first one that is missing, so every instance has all
 * fields set. getRoot returns the ConstraintLayout that bind received.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public final class GoogleAutocompleteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView clearTextIcon;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final RecyclerView placesRecycler;

  @NonNull
  public final LocoProgressBar progressBar;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final View toolbarShadow;

  private GoogleAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView clearTextIcon,
      @NonNull AppCompatEditText searchEditText, @NonNull RecyclerView placesRecycler,
      @NonNull LocoProgressBar progressBar, @NonNull LinearLayout searchBarLayout,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.clearTextIcon = clearTextIcon;
    this.searchEditText = searchEditText;
    this.placesRecycler = placesRecycler;
    this.progressBar = progressBar;
    this.searchBarLayout = searchBarLayout;
    this.toolbarShadow = toolbarShadow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params. Attaching is done separately below, so inflate
    // returns the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_google_autocomplete, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleAutocompleteBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the exception below.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the exception after the
    // block names the first missing view in the order listed here.
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrow = rootView.findViewById(R.id.back_arrow_iv);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.clear_text_iv;
      ImageView clearTextIcon = rootView.findViewById(R.id.clear_text_iv);
      if (clearTextIcon == null) {
        break missingId;
      }

      id = R.id.place_autocomplete_search_et;
      AppCompatEditText searchEditText = rootView.findViewById(R.id.place_autocomplete_search_et);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.places_recycler_view;
      RecyclerView placesRecycler = rootView.findViewById(R.id.places_recycler_view);
      if (placesRecycler == null) {
        break missingId;
      }

      // The progress bar id comes from com.boxbash.R rather than this module's R.
      id = com.boxbash.R.id.progress_bar;
      LocoProgressBar progressBar = rootView.findViewById(com.boxbash.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_bar_ll;
      LinearLayout searchBarLayout = rootView.findViewById(R.id.search_bar_ll);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = rootView.findViewById(R.id.toolbar_shadow);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind was handed a
      // different root type.
      return new GoogleAutocompleteBinding((ConstraintLayout) rootView, backArrow, clearTextIcon,
          searchEditText, placesRecycler, progressBar, searchBarLayout, toolbarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
