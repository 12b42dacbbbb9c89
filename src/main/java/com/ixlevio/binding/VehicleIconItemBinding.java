/*
 * Wraps one selectable vehicle icon card: inflate creates item_vehicle_icon, and bind finds the
 * icon, the radio button and the inner ConstraintLayout inside the CardView root.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class VehicleIconItemBinding {

    private final CardView rootView;

    public final ImageView icon;

    public final AppCompatRadioButton radioButton;

    public final ConstraintLayout vehicleLayout;

    private VehicleIconItemBinding(CardView rootView, ImageView icon, AppCompatRadioButton radioButton, ConstraintLayout vehicleLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.radioButton = radioButton;
        this.vehicleLayout = vehicleLayout;
    }


    public CardView getRoot() {
        return rootView;
    }


    /**
     * attachToParent true adds the card through addView and so needs a non-null parent; with false
     * the parent only informs layout parameters during inflation.
     */
    public static VehicleIconItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vehicle_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VehicleIconItemBinding bind(View rootView) {

        int id;
        // Lookups run icon, radio button, then layout, with id updated first each time, so the
        // exception always names the earliest missing view; if the radio button is absent, the
        // message names radio_button even when vehicle_cl is missing too.
        missingId:
        {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.radio_button;
            AppCompatRadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.vehicle_cl;
            ConstraintLayout vehicleCl = rootView.findViewById(id);
            if (vehicleCl == null) {
                break missingId;
            }

            // The CardView cast is checked only here, after all three children are found.
            return new VehicleIconItemBinding((CardView) rootView, icon, radioButton, vehicleCl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
