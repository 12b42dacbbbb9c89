/*
 * Typed view holder for the add-money dialog layout. inflate builds the layout. bind then finds
 * each required child by id, wraps the included button area in its own binding and returns the
 * holder. If any view is missing, bind fails with that id's resource name.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

public final class DialogAddMoneyBinding {
  public final PartialTransactMoneyButtonBinding buttonLayout;

  public final LocoTextInputEditText creditAmountInput;

  public final TextView headingText;

  public final LocoTextInputEditText notesInput;

  private final RelativeLayout root;

  private DialogAddMoneyBinding(RelativeLayout root,
      PartialTransactMoneyButtonBinding buttonLayout, LocoTextInputEditText creditAmountInput,
      TextView headingText, LocoTextInputEditText notesInput) {
    this.root = root;
    this.buttonLayout = buttonLayout;
    this.creditAmountInput = creditAmountInput;
    this.headingText = headingText;
    this.notesInput = notesInput;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static DialogAddMoneyBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not checked against any container.
    return inflate(inflater, null, false);
  }

  public static DialogAddMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand. That way bind gets
    // the layout's own root and not the parent. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAddMoneyBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. For example, if dialog_heading is absent, id still
    // holds R.id.dialog_heading when the block is left, and the message names that view.
    missingId: {
      id = R.id.dialog_button_layout;
      View dialogButtonLayout = rootView.findViewById(R.id.dialog_button_layout);
      if (dialogButtonLayout == null) {
        break missingId;
      }
      // The included button layout is bound only after its root view has been found.
      PartialTransactMoneyButtonBinding binding_dialogButtonLayout = PartialTransactMoneyButtonBinding.bind(dialogButtonLayout);

      id = R.id.dialog_credit_amount;
      LocoTextInputEditText dialogCreditAmount = rootView.findViewById(R.id.dialog_credit_amount);
      if (dialogCreditAmount == null) {
        break missingId;
      }

      id = R.id.dialog_heading;
      TextView dialogHeading = rootView.findViewById(R.id.dialog_heading);
      if (dialogHeading == null) {
        break missingId;
      }

      id = R.id.notes;
      LocoTextInputEditText notes = rootView.findViewById(R.id.notes);
      if (notes == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. Any other root type throws ClassCastException here.
      return new DialogAddMoneyBinding((RelativeLayout) rootView, binding_dialogButtonLayout,
          dialogCreditAmount, dialogHeading, notes);
    }
    // getResourceName returns the "package:type/entry" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
