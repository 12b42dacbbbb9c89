/*
 * Holds the eight required views of the layout_vehicle_control layout under a ConstraintLayout
 * root: an image button, a linear layout, a progress bar, a switch, two texts and two divider
 * views. inflate either uses no parent, or inflates against the given parent and adds the root
 * when asked, then calls bind. bind finds each view below the root in field order and throws
 * NullPointerException with the resource name of the first absent ID. progress_bar is the only ID
 * resolved from com.boxbash.R; the rest come from com.ixlevio.R.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.common.widget.LocoSwitchCompat;

public final class VehicleControlBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton expandCollapseButton;

    @NonNull
    public final LinearLayout immobiliseLayout;

    @NonNull
    public final LocoProgressBar progressBar;

    @NonNull
    public final LocoSwitchCompat switchOnOff;

    @NonNull
    public final TextView immobiliserText;

    @NonNull
    public final TextView vehicleControlText;

    @NonNull
    public final View immobiliseDivider;

    @NonNull
    public final View topDivider;

    private VehicleControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton expandCollapseButton,
            @NonNull LinearLayout immobiliseLayout,
            @NonNull LocoProgressBar progressBar,
            @NonNull LocoSwitchCompat switchOnOff,
            @NonNull TextView immobiliserText,
            @NonNull TextView vehicleControlText,
            @NonNull View immobiliseDivider,
            @NonNull View topDivider) {
        this.rootView = rootView;
        this.expandCollapseButton = expandCollapseButton;
        this.immobiliseLayout = immobiliseLayout;
        this.progressBar = progressBar;
        this.switchOnOff = switchOnOff;
        this.immobiliserText = immobiliserText;
        this.vehicleControlText = vehicleControlText;
        this.immobiliseDivider = immobiliseDivider;
        this.topDivider = topDivider;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static VehicleControlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes in the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so addView below does any attaching. A null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_vehicle_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleControlBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.ib_expand_collapse;
            ImageButton expandCollapseButton = rootView.findViewById(id);
            if (expandCollapseButton == null) {
                break missingId;
            }

            id = R.id.ll_immobilise;
            LinearLayout immobiliseLayout = rootView.findViewById(id);
            if (immobiliseLayout == null) {
                break missingId;
            }

            // Resolved from com.boxbash.R, unlike the other IDs in this method.
            id = com.boxbash.R.id.progress_bar;
            LocoProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.switch_on_off;
            LocoSwitchCompat switchOnOff = rootView.findViewById(id);
            if (switchOnOff == null) {
                break missingId;
            }

            id = R.id.tv_immobiliser;
            TextView immobiliserText = rootView.findViewById(id);
            if (immobiliserText == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_control;
            TextView vehicleControlText = rootView.findViewById(id);
            if (vehicleControlText == null) {
                break missingId;
            }

            id = R.id.view_immobilise_divider;
            View immobiliseDivider = rootView.findViewById(id);
            if (immobiliseDivider == null) {
                break missingId;
            }

            id = R.id.view_top_divider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }

            // Built only when all eight lookups succeed; the cast throws ClassCastException for
            // any other root type.
            return new VehicleControlBinding((ConstraintLayout) rootView, expandCollapseButton,
                    immobiliseLayout, progressBar, switchOnOff, immobiliserText, vehicleControlText,
                    immobiliseDivider, topDivider);
        }
        // Resources.getResourceName throws NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
