/*
 * Binds the truck card layout, a LinearLayout holding a vehicle image and number, a card image and
 * card type, a balance, a state and last transaction time, an alert text and error layout, and add
 * money, remove money and change controls. bind is the only static entry point, and the
 * constructor is private. It looks up fourteen child views by id in a fixed order, then either
 * returns a binding holding all of them or throws naming the first id not found. No inflate or
 * getRoot is offered, so callers need an existing view and keep their own reference to the root.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevio.R;

public final class TruckCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addMoney;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView changeActionText;

  @NonNull
  public final LinearLayout errorTextLayout;

  /**
   * Filled from the id img_card.
   */
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView removeActionText;

  @NonNull
  public final LinearLayout removeMoney;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView cardTypeText;

  @NonNull
  public final TextView lastTxnTimeText;

  @NonNull
  public final LinearLayout truckChangeLayout;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleNumber;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private TruckCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addMoney,
      @NonNull TextView alertText, @NonNull TextView balanceText,
      @NonNull TextView changeActionText, @NonNull LinearLayout errorTextLayout,
      @NonNull ImageView cardImage, @NonNull TextView removeActionText,
      @NonNull LinearLayout removeMoney, @NonNull TextView stateText,
      @NonNull TextView cardTypeText, @NonNull TextView lastTxnTimeText,
      @NonNull LinearLayout truckChangeLayout, @NonNull ImageView vehicleImage,
      @NonNull TextView vehicleNumber) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.alertText = alertText;
    this.balanceText = balanceText;
    this.changeActionText = changeActionText;
    this.errorTextLayout = errorTextLayout;
    this.cardImage = cardImage;
    this.removeActionText = removeActionText;
    this.removeMoney = removeMoney;
    this.stateText = stateText;
    this.cardTypeText = cardTypeText;
    this.lastTxnTimeText = lastTxnTimeText;
    this.truckChangeLayout = truckChangeLayout;
    this.vehicleImage = vehicleImage;
    this.vehicleNumber = vehicleNumber;
  }

  @NonNull
  public static TruckCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id set for the error message.
    int id;
    // Ids are checked in this order, and each is stored before its lookup so the error names
    // exactly the view that failed. For example, if add_money is found but alert_text is not, the
    // message names alert_text and no later id is checked.
    missingId: {
      id = R.id.add_money;
      LinearLayout addMoney = rootView.findViewById(id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.change_action_text;
      TextView changeActionText = rootView.findViewById(id);
      if (changeActionText == null) {
        break missingId;
      }

      // The id error_text_ll fills errorTextLayout.
      id = R.id.error_text_ll;
      LinearLayout errorTextLayout = rootView.findViewById(id);
      if (errorTextLayout == null) {
        break missingId;
      }

      id = R.id.img_card;
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.remove_action_text;
      TextView removeActionText = rootView.findViewById(id);
      if (removeActionText == null) {
        break missingId;
      }

      id = R.id.remove_money;
      LinearLayout removeMoney = rootView.findViewById(id);
      if (removeMoney == null) {
        break missingId;
      }

      // This id is read from another package's R class, so the layout must use that package's
      // state id.
      id = com.boxbash.R.id.state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // text_card_type fills cardTypeText, and text_last_txn_ts below fills lastTxnTimeText.
      id = R.id.text_card_type;
      TextView cardTypeText = rootView.findViewById(id);
      if (cardTypeText == null) {
        break missingId;
      }

      id = R.id.text_last_txn_ts;
      TextView lastTxnTimeText = rootView.findViewById(id);
      if (lastTxnTimeText == null) {
        break missingId;
      }

      id = R.id.truck_change_layout;
      LinearLayout truckChangeLayout = rootView.findViewById(id);
      if (truckChangeLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_img;
      ImageView vehicleImage = rootView.findViewById(id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicle_number;
      TextView vehicleNumber = rootView.findViewById(id);
      if (vehicleNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return views; the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new TruckCardBinding((LinearLayout) rootView, addMoney, alertText, balanceText,
          changeActionText, errorTextLayout, cardImage, removeActionText, removeMoney, stateText,
          cardTypeText, lastTxnTimeText, truckChangeLayout, vehicleImage, vehicleNumber);
    }
    // The id left in place by the break is turned into its resource name, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
