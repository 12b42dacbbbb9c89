/*
 * Binds the card list layout: a ConstraintLayout root that also serves as the container field, two
 * embedded widgets wrapped in their own bindings, a recycler for cards, a loader and a placeholder
 * group. inflate creates the tree and hands it to bind. bind looks up each child in order and
 * throws on the first absent one; the finished object only holds references.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.boxbash.R;

public final class FragmentCardListBinding {
  private final ConstraintLayout rootView;

  public final NoVehicleLayoutBinding actionWidget;

  public final CardView balanceCard;

  public final RecyclerView cardsRecycler;

  public final FastagBenefitsBinding clNoFastag;

  /**
   * Refers to the same object as the root. It is never looked up, so it can never be reported
   * missing.
   */
  public final ConstraintLayout container;

  public final FrameLayout fastagCampaignFrame;

  public final LinearLayout llLoader;

  public final ConstraintLayout placeholder;

  public final ImageView placeholderImage;

  public final TextView placeholderText;

  private FragmentCardListBinding(ConstraintLayout rootView,
      NoVehicleLayoutBinding actionWidget, CardView balanceCard, RecyclerView cardsRecycler,
      FastagBenefitsBinding clNoFastag, ConstraintLayout container,
      FrameLayout fastagCampaignFrame, LinearLayout llLoader, ConstraintLayout placeholder,
      ImageView placeholderImage, TextView placeholderText) {
    this.rootView = rootView;
    this.actionWidget = actionWidget;
    this.balanceCard = balanceCard;
    this.cardsRecycler = cardsRecycler;
    this.clNoFastag = clNoFastag;
    this.container = container;
    this.fastagCampaignFrame = fastagCampaignFrame;
    this.llLoader = llLoader;
    this.placeholder = placeholder;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCardListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout and most ids here are qualified with the full package R, while the imported R
    // supplies action_widget, ll_loader and placeholder. Each id must exist in the class it is
    // read from.
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Embedded layouts are bound as soon as their view is found, so action_widget's binding is
   * created before balance_card is checked. Any exception from that nested bind escapes before the
   * later checks run.
   */
  public static FragmentCardListBinding bind(View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.action_widget;
      View actionWidget = rootView.findViewById(id);
      if (actionWidget == null) {
        break missingId;
      }
      NoVehicleLayoutBinding binding_actionWidget = NoVehicleLayoutBinding.bind(actionWidget);

      id = com.ixlevio.R.id.balance_card;
      CardView balanceCard = rootView.findViewById(id);
      if (balanceCard == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.cards_recycler;
      RecyclerView cardsRecycler = rootView.findViewById(id);
      if (cardsRecycler == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.cl_no_fastag;
      View clNoFastag = rootView.findViewById(id);
      if (clNoFastag == null) {
        break missingId;
      }
      FastagBenefitsBinding binding_clNoFastag = FastagBenefitsBinding.bind(clNoFastag);

      // Taken from the root by cast rather than searched. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = com.ixlevio.R.id.fastag_campaign_frame;
      FrameLayout fastagCampaignFrame = rootView.findViewById(id);
      if (fastagCampaignFrame == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayout llLoader = rootView.findViewById(id);
      if (llLoader == null) {
        break missingId;
      }

      // Found by id like placeholder_image and placeholder_text, which are also searched from the
      // root rather than from inside this view.
      id = R.id.placeholder;
      ConstraintLayout placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.placeholder_image;
      ImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.placeholder_text;
      TextView placeholderText = rootView.findViewById(id);
      if (placeholderText == null) {
        break missingId;
      }

      return new FragmentCardListBinding((ConstraintLayout) rootView, binding_actionWidget,
          balanceCard, cardsRecycler, binding_clNoFastag, container, fastagCampaignFrame, llLoader,
          placeholder, placeholderImage, placeholderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
