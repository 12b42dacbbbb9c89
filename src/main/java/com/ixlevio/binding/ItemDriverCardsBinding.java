/*
 * Binds the driver cards item layout to typed fields: two cards and two custom image views. Only
 * bind is offered. It takes an already inflated root, looks up the four ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoImageView;

public final class ItemDriverCardsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView assetLocatorCard;

  @NonNull
  public final CardView driverLayoutCard;

  @NonNull
  public final LocoImageView driverImage;

  @NonNull
  public final LocoImageView nalCard;

  private ItemDriverCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView assetLocatorCard, @NonNull CardView driverLayoutCard,
      @NonNull LocoImageView driverImage, @NonNull LocoImageView nalCard) {
    this.rootView = rootView;
    this.assetLocatorCard = assetLocatorCard;
    this.driverLayoutCard = driverLayoutCard;
    this.driverImage = driverImage;
    this.nalCard = nalCard;
  }

  @NonNull
  public static ItemDriverCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.asset_locator_card;
      // Each lookup's result type comes from the assignment, so a view under this id that is not a
      // CardView throws ClassCastException.
      CardView assetLocatorCard = rootView.findViewById(id);
      if (assetLocatorCard == null) {
        break missingId;
      }

      // The driver layout id is read from com.boxbash.R. It still has to exist inside rootView.
      id = com.boxbash.R.id.driver_layout;
      CardView driverLayoutCard = rootView.findViewById(id);
      if (driverLayoutCard == null) {
        break missingId;
      }

      id = R.id.image_driver;
      LocoImageView driverImage = rootView.findViewById(id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.nal_card;
      LocoImageView nalCard = rootView.findViewById(id);
      if (nalCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all four lookups succeed. It is kept in
      // rootView, but the class has no getter for it.
      return new ItemDriverCardsBinding((ConstraintLayout) rootView, assetLocatorCard,
          driverLayoutCard, driverImage, nalCard);
    }
    // Gives the resource name of the first missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
