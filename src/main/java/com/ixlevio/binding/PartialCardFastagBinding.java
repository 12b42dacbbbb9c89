/*
 * Binds partial_card_fastag: a ConstraintLayout with a card name, a banner image, a second image
 * and a CardView sticker. bind looks up card_name, iv_banner_image, new_image and sticker in that
 * order. It throws with the resource name of the first one missing; otherwise it returns an
 * instance whose public fields give direct access to each view.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class PartialCardFastagBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardName;

  /**
   * Its id comes from com.boxbash.R, while the other three ids use this package's R.
   */
  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final ImageView newImage;

  @NonNull
  public final CardView sticker;

  private PartialCardFastagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardName,
      @NonNull ImageView ivBannerImage, @NonNull ImageView newImage, @NonNull CardView sticker) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.ivBannerImage = ivBannerImage;
    this.newImage = newImage;
    this.sticker = sticker;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCardFastagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true; parent
    // must then not be null.
    View root = inflater.inflate(R.layout.partial_card_fastag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCardFastagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.card_name;
      TextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      // The lookup goes through com.boxbash.R, so that class must define iv_banner_image for this
      // file to compile.
      id = com.boxbash.R.id.iv_banner_image;
      ImageView ivBannerImage = rootView.findViewById(id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.new_image;
      ImageView newImage = rootView.findViewById(id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.sticker;
      CardView sticker = rootView.findViewById(id);
      if (sticker == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PartialCardFastagBinding((ConstraintLayout) rootView, cardName, ivBannerImage,
          newImage, sticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
