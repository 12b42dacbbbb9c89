/*
 * Represents one passbook subfilter row with a checkbox icon and a name label. inflate builds
 * item_passbook_subfilter and bind resolves the two children. The row's root LinearLayout is
 * exposed twice, as rootView through getRoot and as contentLayout.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoCustomCheckBox;

public final class PassbookSubfilterItemBinding {

    private final LinearLayout rootView;

    public final LocoCustomCheckBox subfilterIcon;

    public final LinearLayout contentLayout;

    public final TextView subfilterNameText;

    private PassbookSubfilterItemBinding(LinearLayout rootView, LocoCustomCheckBox subfilterIcon, LinearLayout contentLayout, TextView subfilterNameText) {
        this.rootView = rootView;
        this.subfilterIcon = subfilterIcon;
        this.contentLayout = contentLayout;
        this.subfilterNameText = subfilterNameText;
    }


    public LinearLayout getRoot() {
        return rootView;
    }


    /**
     * Attaching is left to addView, so the parent only supplies layout parameters during
     * inflation; attachToParent true requires a non-null parent.
     */
    public static PassbookSubfilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_passbook_subfilter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PassbookSubfilterItemBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = R.id.subfilter_icon;
            LocoCustomCheckBox subfilterIcon = rootView.findViewById(id);
            if (subfilterIcon == null) {
                break missingId;
            }

            // The cast sits between the two lookups, so a root that is not a LinearLayout throws
            // ClassCastException before the name label is searched, and a missing icon is reported
            // before either of these.
            LinearLayout linearLayout = (LinearLayout) rootView;

            id = R.id.tv_subfilter_name;
            TextView tvSubfilterName = rootView.findViewById(id);
            if (tvSubfilterName == null) {
                break missingId;
            }

            return new PassbookSubfilterItemBinding((LinearLayout) rootView, subfilterIcon, linearLayout, tvSubfilterName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
