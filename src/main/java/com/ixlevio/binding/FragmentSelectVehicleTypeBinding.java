/*
 * Binds the vehicle type picker fragment's views, a RecyclerView and one TextView under a
 * ConstraintLayout. inflate creates fragment_select_vehicle_type and passes its root to bind,
 * which looks up both ids, builds the holder, or throws naming the first missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.boxbash.R;

/**
 * Immutable holder; getRoot returns the view that bind was given.
 */
public final class FragmentSelectVehicleTypeBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvVehicleType;

    @NonNull
    public final TextView textView3;

    private FragmentSelectVehicleTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvVehicleType, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.rvVehicleType = rvVehicleType;
        this.textView3 = textView3;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is taken from the fully qualified com.ixlevio.R, not from the imported R
        // class.
        View root = inflater.inflate(com.ixlevio.R.layout.fragment_select_vehicle_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Only a three-argument inflate exists here, so callers must always pass a parent and
        // attach flag.
        return bind(root);
    }

    /**
     * rv_vehicle_type is checked first, then textView3, and the first failing id is the one
     * reported.
     */
    @NonNull
    public static FragmentSelectVehicleTypeBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // This id comes from the imported R class, a different package from the fully
            // qualified one used for textView3 and the layout.
            id = R.id.rv_vehicle_type;
            RecyclerView rvVehicleType = rootView.findViewById(id);
            if (rvVehicleType == null) {
                break missingId;
            }

            id = com.ixlevio.R.id.textView3;
            TextView textView3 = rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            // Built only after both views are found; a non-ConstraintLayout root throws
            // ClassCastException.
            return new FragmentSelectVehicleTypeBinding((ConstraintLayout) rootView, rvVehicleType,
                    textView3);
        }
        // getResourceName turns the failing id, from whichever R class it came, into the name used
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
