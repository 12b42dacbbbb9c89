/*
 * Holds the views of one selectable vehicle-class card: a radio button, price and title texts, an
 * icon and the inner layout. inflate builds item_vehicle_class against the given parent and bind
 * resolves the five children in a fixed order. If a child is absent, bind throws with the resource
 * name of the first one it could not find. Fields are final and set only in the private
 * constructor, so an instance always matches the tree it was bound from.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class FastagVehicleClassItemBinding {

    private final CardView rootView;

    public final AppCompatRadioButton radioButton;

    public final TextView fastagPriceText;

    public final ImageView vehicleClassIcon;

    public final TextView vehicleTitleText;

    public final ConstraintLayout vehicleItemLayout;

    private FastagVehicleClassItemBinding(CardView rootView, AppCompatRadioButton radioButton, TextView fastagPriceText,
                                          ImageView vehicleClassIcon, TextView vehicleTitleText, ConstraintLayout vehicleItemLayout) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.fastagPriceText = fastagPriceText;
        this.vehicleClassIcon = vehicleClassIcon;
        this.vehicleTitleText = vehicleTitleText;
        this.vehicleItemLayout = vehicleItemLayout;
    }


    public CardView getRoot() {
        return rootView;
    }


    /**
     * Passing the parent with attach set to false lets the card take layout parameters from it;
     * when attachToParent is true the card is added afterwards, which needs a non-null parent.
     */
    public static FastagVehicleClassItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fastag_vehicle_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FastagVehicleClassItemBinding bind(View rootView) {

        // id is reassigned before each findViewById so the error after the block names the lookup
        // that failed; e.g. if vehicle_class_iv is absent, the radio and price lookups pass and
        // the message names the icon's resource.
        int id;
        missingId:
        {
            id = R.id.radio_button;
            AppCompatRadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.vehicle_class_fastag_price_tv;
            TextView vehicleClassFastagPriceTv = rootView.findViewById(id);
            if (vehicleClassFastagPriceTv == null) {
                break missingId;
            }

            id = R.id.vehicle_class_iv;
            ImageView vehicleClassIv = rootView.findViewById(id);
            if (vehicleClassIv == null) {
                break missingId;
            }

            id = R.id.vehicle_class_title_tv;
            TextView vehicleClassTitleTv = rootView.findViewById(id);
            if (vehicleClassTitleTv == null) {
                break missingId;
            }

            id = R.id.vehicle_item_cl;
            ConstraintLayout vehicleItemCl = rootView.findViewById(id);
            if (vehicleItemCl == null) {
                break missingId;
            }

            // The root must be a CardView; another root type throws ClassCastException here, after
            // all five child lookups have succeeded.
            return new FastagVehicleClassItemBinding((CardView) rootView, radioButton, vehicleClassFastagPriceTv,
                    vehicleClassIv, vehicleClassTitleTv, vehicleItemCl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
