/*
 * Holds the views of a payment-mode list item: a CardView root, also exposed as cardView, with
 * text views for the mode, subtitle and transaction fee value, and an image for the selection
 * mark. inflate builds the item from its layout, and bind finds the four children by id, throwing
 * a NullPointerException that names the first absent one.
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

import com.boxbash.R;

public final class ItemPaymentModeBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView pgModeTv;

  @NonNull
  public final ImageView pgSelectionIv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView txnFeeValueTv;

  private ItemPaymentModeBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView pgModeTv, @NonNull ImageView pgSelectionIv, @NonNull TextView subtitleTv,
      @NonNull TextView txnFeeValueTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.pgModeTv = pgModeTv;
    this.pgSelectionIv = pgSelectionIv;
    this.subtitleTv = subtitleTv;
    this.txnFeeValueTv = txnFeeValueTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout here and the ids in bind come from different R classes. parent only gives layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.ixlevio.R.layout.item_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentModeBinding bind(@NonNull View rootView) {
    // The root itself is the cardView field, so both references point to one object. A
    // non-CardView root fails here, before any lookup.
    CardView cardView = (CardView) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the missing view's id. With pgSelectionIv
    // absent, the message names it, and subtitleTv and txnFeeValueTv are never searched.
    missingId: {
      id = R.id.pgModetv;
      TextView pgModeTv = rootView.findViewById(id);
      if (pgModeTv == null) {
        break missingId;
      }

      id = R.id.pgSelectionIv;
      ImageView pgSelectionIv = rootView.findViewById(id);
      if (pgSelectionIv == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.txnFeeValueTv;
      TextView txnFeeValueTv = rootView.findViewById(id);
      if (txnFeeValueTv == null) {
        break missingId;
      }

      return new ItemPaymentModeBinding((CardView) rootView, cardView, pgModeTv, pgSelectionIv,
          subtitleTv, txnFeeValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
