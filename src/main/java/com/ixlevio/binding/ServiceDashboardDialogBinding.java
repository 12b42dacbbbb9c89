/*
 * Holds the eleven required views of the dialog_service_dashboard layout under a ConstraintLayout
 * root: two action texts, a divider, close and logo images, a service image and five texts. Both
 * inflate overloads end in bind. The one-argument form passes a null parent and no attach; the
 * three-argument form can add the new root to parent. bind looks each view up below the root in
 * field order and throws NullPointerException naming the first missing ID, so a partly filled
 * binding is never returned.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class ServiceDashboardDialogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LocoBrandColorTextView action1;

    @NonNull
    public final LocoBrandColorTextView action2;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView poweredBy;

    @NonNull
    public final TextView reqStatus;

    @NonNull
    public final ImageView serviceImage;

    @NonNull
    public final TextView subTitle1;

    @NonNull
    public final TextView subTitle2;

    @NonNull
    public final TextView title;

    private ServiceDashboardDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LocoBrandColorTextView action1,
            @NonNull LocoBrandColorTextView action2,
            @NonNull View dividerView,
            @NonNull ImageView closeImage,
            @NonNull ImageView logo,
            @NonNull TextView poweredBy,
            @NonNull TextView reqStatus,
            @NonNull ImageView serviceImage,
            @NonNull TextView subTitle1,
            @NonNull TextView subTitle2,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.action1 = action1;
        this.action2 = action2;
        this.dividerView = dividerView;
        this.closeImage = closeImage;
        this.logo = logo;
        this.poweredBy = poweredBy;
        this.reqStatus = reqStatus;
        this.serviceImage = serviceImage;
        this.subTitle1 = subTitle1;
        this.subTitle2 = subTitle2;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ServiceDashboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceDashboardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for the root from
        // parent. addView then attaches the root when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_service_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDashboardDialogBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so a break leaves the ID that was not found.
        int id;
        missingId: {
            id = R.id.action_1;
            LocoBrandColorTextView action1 = rootView.findViewById(id);
            if (action1 == null) {
                break missingId;
            }

            id = R.id.action_2;
            LocoBrandColorTextView action2 = rootView.findViewById(id);
            if (action2 == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            // The field named closeImage is bound to R.id.img_close.
            id = R.id.img_close;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.powered_by;
            TextView poweredBy = rootView.findViewById(id);
            if (poweredBy == null) {
                break missingId;
            }

            id = R.id.req_status;
            TextView reqStatus = rootView.findViewById(id);
            if (reqStatus == null) {
                break missingId;
            }

            id = R.id.service_image;
            ImageView serviceImage = rootView.findViewById(id);
            if (serviceImage == null) {
                break missingId;
            }

            id = R.id.sub_title_1;
            TextView subTitle1 = rootView.findViewById(id);
            if (subTitle1 == null) {
                break missingId;
            }

            id = R.id.sub_title_2;
            TextView subTitle2 = rootView.findViewById(id);
            if (subTitle2 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ServiceDashboardDialogBinding((ConstraintLayout) rootView, action1, action2,
                    dividerView, closeImage, logo, poweredBy, reqStatus, serviceImage, subTitle1,
                    subTitle2, title);
        }
        // The missing ID's resource name, in package:type/entry form, goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
