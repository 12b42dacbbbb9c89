/*
 * Binds a rating dialog layout with a close icon, an image, and "later", "rate" and title
 * TextViews under a ConstraintLayout root. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and calls bind. bind finds the five children by id in order
 * and throws naming the first one absent. There is no getRootView, so callers reach the views only
 * through the fields.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.boxbash.R;

public final class RatingDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView contentImage;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView titleText;

  private RatingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView contentImage,
      @NonNull TextView laterText, @NonNull TextView rateText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentImage = contentImage;
    this.laterText = laterText;
    this.rateText = rateText;
    this.titleText = titleText;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R class differs. With attachToParent
    // true, addView needs a non-null parent.
    View root = inflater.inflate(com.ixlevio.R.layout.layout_5_star_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // iv_close and tv_title resolve through the imported R class and the other three ids through
      // the qualified one. findViewById matches only ids that appear in the inflated tree.
      id = R.id.iv_close;
      AppCompatImageView closeIcon = (AppCompatImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.iv_img;
      AppCompatImageView contentImage = (AppCompatImageView) rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.tv_later;
      TextView laterText = (TextView) rootView.findViewById(id);
      if (laterText == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.tv_rate;
      TextView rateText = (TextView) rootView.findViewById(id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed.
      return new RatingDialogBinding((ConstraintLayout) rootView, closeIcon, contentImage,
          laterText, rateText, titleText);
    }
    // Reached only by a break. Example: with tv_later and tv_rate both absent, id still holds
    // tv_later, because the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
