/*
 * Gives typed access to the change-mobile-number dialog. inflate creates the tree from
 * dialog_change_mobile_number, and bind looks up an included button row, a heading and the number
 * input, in that order. The button row is wrapped by PartialTransactMoneyButtonBinding.bind, so
 * its children are checked there and reached through dialogButtonLayoutBinding rather than as
 * direct fields.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

public final class ChangeMobileNumberDialogBinding {

    private final RelativeLayout rootView;

    public final PartialTransactMoneyButtonBinding dialogButtonLayoutBinding;

    public final TextView dialogHeadingText;

    public final LocoTextInputEditText mobileNumberEditText;

    private ChangeMobileNumberDialogBinding(RelativeLayout rootView, PartialTransactMoneyButtonBinding dialogButtonLayoutBinding, TextView dialogHeadingText, LocoTextInputEditText mobileNumberEditText) {
        this.rootView = rootView;
        this.dialogButtonLayoutBinding = dialogButtonLayoutBinding;
        this.dialogHeadingText = dialogHeadingText;
        this.mobileNumberEditText = mobileNumberEditText;
    }


    public RelativeLayout getRoot() {
        return rootView;
    }


    public static ChangeMobileNumberDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false lets a given parent shape the root's layout parameters;
     * attachToParent true then adds the root itself and needs a non-null parent.
     */
    public static ChangeMobileNumberDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_change_mobile_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangeMobileNumberDialogBinding bind(View rootView) {

        int id;
        // Each lookup stores its resource ID in id before searching, so when a break leaves the
        // block, id names exactly the first view that was missing; if the button row is absent,
        // the message names it even when the heading is missing too.
        missingId:
        {
            id = R.id.dialog_button_layout;
            View dialogButtonLayout = rootView.findViewById(id);
            if (dialogButtonLayout == null) {
                break missingId;
            }
            // This runs only after the include root is found; a child missing inside it is
            // reported by the nested bind's own exception, not by the message below.
            PartialTransactMoneyButtonBinding partialTransactMoneyButtonBinding = PartialTransactMoneyButtonBinding.bind(dialogButtonLayout);

            id = R.id.dialog_heading;
            TextView dialogHeading = rootView.findViewById(id);
            if (dialogHeading == null) {
                break missingId;
            }

            id = R.id.mobile_number;
            LocoTextInputEditText mobileNumber = rootView.findViewById(id);
            if (mobileNumber == null) {
                break missingId;
            }

            return new ChangeMobileNumberDialogBinding((RelativeLayout) rootView, partialTransactMoneyButtonBinding,
                    dialogHeading, mobileNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
