/*
 * Wraps an empty-state block: bind looks up a heading and a subheading text inside the given
 * LinearLayout and exposes that same layout as both container and root.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;

public final class NoDataBinding2 {

    private final LinearLayout rootView;

    public final TextView headingText;

    public final TextView subHeadingText;

    public final LinearLayout container;

    private NoDataBinding2(LinearLayout rootView, TextView headingText, TextView subHeadingText, LinearLayout container) {
        this.rootView = rootView;
        this.headingText = headingText;
        this.subHeadingText = subHeadingText;
        this.container = container;
    }


    public LinearLayout getRoot() {
        return rootView;
    }


    public static NoDataBinding2 bind(View rootView) {

        int id;
        // The heading is looked up before the subheading, so if both are absent the exception
        // names only the heading's ID.
        missingId:
        {
            id = R.id.no_data_heading_tv;
            TextView headingTv = rootView.findViewById(id);
            if (headingTv == null) {
                break missingId;
            }

            id = R.id.no_data_sub_heading_tv;
            TextView subHeadingTv = rootView.findViewById(id);
            if (subHeadingTv == null) {
                break missingId;
            }

            // container and rootView end up as the same object; a root that is not a LinearLayout
            // throws ClassCastException here, after both texts are found.
            LinearLayout linearLayout = (LinearLayout) rootView;

            return new NoDataBinding2((LinearLayout) rootView, headingTv, subHeadingTv, linearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
