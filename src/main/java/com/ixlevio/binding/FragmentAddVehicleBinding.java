/*
 * Binds the add-vehicle fragment's views: two text input fields with their layouts, a button, and
 * two included layouts that are wrapped in their own bindings. inflate creates
 * fragment_add_vehicle and passes its root to bind. bind looks up seven ids in a fixed order,
 * turns the two includes into child bindings, and either returns the holder or throws with the
 * first missing id's name.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * Plain holder with no observable state; every field is final and set only through bind.
 */
public final class FragmentAddVehicleBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LocoButton addVehicleButton;

    /**
     * Holds a binding, not a view; its views are reached through iconLayout's own fields.
     */
    @NonNull
    public final VehicleDetailsRecyclerBinding iconLayout;

    @NonNull
    public final LoaderBinding progressView;

    @NonNull
    public final LocoTextInputEditText vehicleDisplayNameEt;

    @NonNull
    public final LocoTextInputLayout vehicleDisplayNameTil;

    @NonNull
    public final LocoTextInputEditText vehicleNumberEt;

    @NonNull
    public final LocoTextInputLayout vehicleNumberTil;

    private FragmentAddVehicleBinding(@NonNull ConstraintLayout rootView,
            @NonNull LocoButton addVehicleButton, @NonNull VehicleDetailsRecyclerBinding iconLayout,
            @NonNull LoaderBinding progressView, @NonNull LocoTextInputEditText vehicleDisplayNameEt,
            @NonNull LocoTextInputLayout vehicleDisplayNameTil,
            @NonNull LocoTextInputEditText vehicleNumberEt,
            @NonNull LocoTextInputLayout vehicleNumberTil) {
        this.rootView = rootView;
        this.addVehicleButton = addVehicleButton;
        this.iconLayout = iconLayout;
        this.progressView = progressView;
        this.vehicleDisplayNameEt = vehicleDisplayNameEt;
        this.vehicleDisplayNameTil = vehicleDisplayNameTil;
        this.vehicleNumberEt = vehicleNumberEt;
        this.vehicleNumberTil = vehicleNumberTil;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, leaving the root detached.
     */
    @NonNull
    public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added by hand only when attachToParent is true, which
     * then requires a non-null parent.
     */
    @NonNull
    public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required ids, in lookup order: add_vehicle_button, icon_layout, progress_view,
     * vehicle_display_name_et, vehicle_display_name_til, vehicle_number_et, vehicle_number_til.
     */
    @NonNull
    public static FragmentAddVehicleBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // A null from any lookup breaks out with id naming that view; later lookups are not tried.
        missingId: {
            id = R.id.add_vehicle_button;
            LocoButton addVehicleButton = rootView.findViewById(id);
            if (addVehicleButton == null) {
                break missingId;
            }

            // Looked up as a plain View because it is the root of an included layout and gets its
            // own binding next.
            id = R.id.icon_layout;
            View iconLayout = rootView.findViewById(id);
            if (iconLayout == null) {
                break missingId;
            }
            // The included view is wrapped in its binding as soon as it is found, before the
            // remaining lookups run.
            VehicleDetailsRecyclerBinding binding_iconLayout = VehicleDetailsRecyclerBinding.bind(iconLayout);

            id = R.id.progress_view;
            View progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }
            // Same treatment as icon_layout: find the include's root, then bind it to produce the
            // loader binding.
            LoaderBinding binding_progressView = LoaderBinding.bind(progressView);

            id = R.id.vehicle_display_name_et;
            LocoTextInputEditText vehicleDisplayNameEt = rootView.findViewById(id);
            if (vehicleDisplayNameEt == null) {
                break missingId;
            }

            id = R.id.vehicle_display_name_til;
            LocoTextInputLayout vehicleDisplayNameTil = rootView.findViewById(id);
            if (vehicleDisplayNameTil == null) {
                break missingId;
            }

            id = R.id.vehicle_number_et;
            LocoTextInputEditText vehicleNumberEt = rootView.findViewById(id);
            if (vehicleNumberEt == null) {
                break missingId;
            }

            id = R.id.vehicle_number_til;
            LocoTextInputLayout vehicleNumberTil = rootView.findViewById(id);
            if (vehicleNumberTil == null) {
                break missingId;
            }

            // The two child bindings, not the raw included views, are stored, and the root must be
            // a ConstraintLayout or the cast throws.
            return new FragmentAddVehicleBinding((ConstraintLayout) rootView, addVehicleButton,
                    binding_iconLayout, binding_progressView, vehicleDisplayNameEt,
                    vehicleDisplayNameTil, vehicleNumberEt, vehicleNumberTil);
        }
        // Example: with vehicle_number_et missing, the first five lookups succeed, id holds
        // R.id.vehicle_number_et, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
