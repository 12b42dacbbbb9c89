/*
 * Holds the views of one item_wallet_passbook_list row: amount, card number, reference number,
 * time and transaction-type texts, a transaction-type image, head and body rows, a lower_bond view
 * and the RelativeLayout root. Ids come from two resource classes, the imported com.boxbash.R and
 * the fully named com.ixlevio.R, while the layout itself is inflated from com.ixlevio.R. bind
 * checks eight ids in order and throws, naming the first one absent. The root is exposed both as
 * rootView and as rootContainer.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.boxbash.R;

public final class ItemWalletPassbookListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView cardNumber;

  /**
   * The same instance as rootView; it is filled from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout head;

  /**
   * Typed as a plain View, so any view type found under lower_bond is accepted.
   */
  @NonNull
  public final View lowerBond;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView transactionType;

  @NonNull
  public final AppCompatImageView transactionTypeImage;

  private ItemWalletPassbookListBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout body, @NonNull TextView cardNumber,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout head, @NonNull View lowerBond,
      @NonNull TextView referenceNumber, @NonNull TextView time,
      @NonNull TextView transactionType, @NonNull AppCompatImageView transactionTypeImage) {
    this.rootView = rootView;
    this.amount = amount;
    this.body = body;
    this.cardNumber = cardNumber;
    this.rootContainer = rootContainer;
    this.head = head;
    this.lowerBond = lowerBond;
    this.referenceNumber = referenceNumber;
    this.time = time;
    this.transactionType = transactionType;
    this.transactionTypeImage = transactionTypeImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletPassbookListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletPassbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ixlevio.R.layout.item_wallet_passbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletPassbookListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // This id, refrence_number and transaction_type resolve through the imported com.boxbash.R.
      // The other ids here name com.ixlevio.R explicitly.
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      // The root cast sits between lookups but leaves id untouched, so a later failure still
      // reports its own id.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = com.ixlevio.R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.refrence_number;
      TextView referenceNumber = rootView.findViewById(id);
      if (referenceNumber == null) {
        break missingId;
      }

      // The time id is taken from com.ixlevio.R, the class the layout is inflated from.
      id = com.ixlevio.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      TextView transactionType = rootView.findViewById(id);
      if (transactionType == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.transaction_type_image;
      AppCompatImageView transactionTypeImage = rootView.findViewById(id);
      if (transactionTypeImage == null) {
        break missingId;
      }

      return new ItemWalletPassbookListBinding((RelativeLayout) rootView, amount, body, cardNumber,
          rootContainer, head, lowerBond, referenceNumber, time, transactionType,
          transactionTypeImage);
    }
    // For example, if only transaction_type_image is missing, all the earlier checks pass and the
    // message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
