/*
 * Binds the payment mode selection fragment: a ScrollView root holding an add-money button,
 * enabled and disabled payment mode RecyclerViews, an error text, a main ConstraintLayout, a
 * loading indicator, a label and a transaction fee value. inflate builds the layout and passes its
 * root to bind. bind looks up eight IDs in order and throws a NullPointerException with the name
 * of the first one missing. The fields are final and are set once by the private constructor.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.boxbash.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

public final class SelectPaymentModeBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocoButton addMoneyButton;

  @NonNull
  public final RecyclerView disabledPaymentModeList;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView paymentModeList;

  @NonNull
  public final LoadingIndicatorView progressLoader;

  /**
   * Bound from the textView14 ID.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView txnFeeValue;

  private SelectPaymentModeBinding(@NonNull ScrollView rootView,
      @NonNull LocoButton addMoneyButton, @NonNull RecyclerView disabledPaymentModeList,
      @NonNull TextView errorMessage, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView paymentModeList, @NonNull LoadingIndicatorView progressLoader,
      @NonNull TextView label, @NonNull TextView txnFeeValue) {
    this.rootView = rootView;
    this.addMoneyButton = addMoneyButton;
    this.disabledPaymentModeList = disabledPaymentModeList;
    this.errorMessage = errorMessage;
    this.mainLayout = mainLayout;
    this.paymentModeList = paymentModeList;
    this.progressLoader = progressLoader;
    this.label = label;
    this.txnFeeValue = txnFeeValue;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with com.ixlevio.R because the imported R is com.boxbash.R.
    View root = inflater.inflate(com.ixlevio.R.layout.select_payment_mode_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentModeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // Unqualified R means com.boxbash.R here; addMoneyButton and txnFeeValueTv are the two IDs
      // read from it, and the other six come from com.ixlevio.R.
      id = R.id.addMoneyButton;
      LocoButton addMoneyButton = rootView.findViewById(id);
      if (addMoneyButton == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.disabledPaymentModeRv;
      RecyclerView disabledPaymentModeList = rootView.findViewById(id);
      if (disabledPaymentModeList == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.errorMsgTv;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.mainCl;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.paymentModeRv;
      RecyclerView paymentModeList = rootView.findViewById(id);
      if (paymentModeList == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.progressLoader;
      // findViewById returns a generic type, so a view with this ID of another class throws
      // ClassCastException at this assignment.
      LoadingIndicatorView progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.textView14;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txnFeeValueTv;
      TextView txnFeeValue = rootView.findViewById(id);
      if (txnFeeValue == null) {
        break missingId;
      }

      // The root cast to ScrollView happens only after all eight lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new SelectPaymentModeBinding((ScrollView) rootView, addMoneyButton,
          disabledPaymentModeList, errorMessage, mainLayout, paymentModeList, progressLoader,
          label, txnFeeValue);
    }
    // Names only the first missing ID in the check order above, since the block exits at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
