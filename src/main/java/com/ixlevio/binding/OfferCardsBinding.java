/*
 * Binds the offer cards screen, whose root ConstraintLayout holds a RecyclerView grid and an
 * included loader. bind looks both up by id, wraps the loader view in its own LoaderBinding, and
 * throws a NullPointerException naming any missing id.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class OfferCardsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RecyclerView offerGrid;

  @NonNull
  public final LoaderBinding offerCardsProgressLayout;

  private OfferCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull RecyclerView offerGrid,
      @NonNull LoaderBinding offerCardsProgressLayout) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.offerGrid = offerGrid;
    this.offerCardsProgressLayout = offerCardsProgressLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before missing ids are checked; layoutContainer and the private root
      // are the same object.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;
      // The grid's id is grid_offers, not a name matching the offerGrid field.
      id = R.id.grid_offers;
      RecyclerView offerGrid = rootView.findViewById(id);
      if (offerGrid == null) {
        break missingId;
      }

      id = R.id.offer_cards_progress_layout;
      View offerCardsProgressLayout = rootView.findViewById(id);
      if (offerCardsProgressLayout == null) {
        break missingId;
      }
      LoaderBinding binding_offerCardsProgressLayout = LoaderBinding.bind(offerCardsProgressLayout);

      return new OfferCardsBinding((ConstraintLayout) rootView, layoutContainer, offerGrid,
          binding_offerCardsProgressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
