/*
 * Wraps a continue button row: bind finds the button inside the given view and records that view,
 * cast to LinearLayout, as both rootView and container.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class ContinueButtonBinding {

    private final LinearLayout rootView;

    public final LocoButton continueButton;

    public final LinearLayout container;

    private ContinueButtonBinding(LinearLayout rootView, LocoButton continueButton, LinearLayout container) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.container = container;
    }


    public static ContinueButtonBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.continue_button;
            LocoButton continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }

            // The root doubles as the container, so container and rootView always refer to the
            // same object; a root of another type fails here with ClassCastException before
            // construction.
            LinearLayout linearLayout = (LinearLayout) rootView;

            return new ContinueButtonBinding((LinearLayout) rootView, continueButton, linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
