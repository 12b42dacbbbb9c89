/*
 * Binds the views of the input report partial layout: a chart, an expandable list, a swipe-refresh
 * container, an error text and two layouts under a RelativeLayout root. Only bind is provided. It
 * looks up six ids in a fixed order and treats the root itself as rootLayout. It returns the
 * holder or throws with the name of the first missing id.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoExpandableListView;

/**
 * No inflate or getRoot is declared, so callers must inflate the layout themselves and keep their
 * own root reference.
 */
public final class PartialInputReportBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomSheetCardview;

    @NonNull
    public final BarChart inputReportChart;

    @NonNull
    public final LocoExpandableListView inputReportExpandLv;

    @NonNull
    public final RelativeLayout parentLayout;

    /**
     * Always the same object as rootView, because bind takes it from the root rather than by id.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TextView textErrorString;

    private PartialInputReportBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomSheetCardview, @NonNull BarChart inputReportChart,
            @NonNull LocoExpandableListView inputReportExpandLv, @NonNull RelativeLayout parentLayout,
            @NonNull RelativeLayout rootLayout, @NonNull SwipeRefreshLayout swipeContainer,
            @NonNull TextView textErrorString) {
        this.rootView = rootView;
        this.bottomSheetCardview = bottomSheetCardview;
        this.inputReportChart = inputReportChart;
        this.inputReportExpandLv = inputReportExpandLv;
        this.parentLayout = parentLayout;
        this.rootLayout = rootLayout;
        this.swipeContainer = swipeContainer;
        this.textErrorString = textErrorString;
    }

    /**
     * Lookup order: bottom_sheet_cardview, input_report_chart, input_report_expand_lv,
     * parent_layout, swipeContainer, text_error_string.
     */
    @NonNull
    public static PartialInputReportBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // A break leaves id set to the id that failed, which the code after the block turns into
        // its resource name.
        missingId: {
            id = R.id.bottom_sheet_cardview;
            LinearLayout bottomSheetCardview = rootView.findViewById(id);
            if (bottomSheetCardview == null) {
                break missingId;
            }

            id = R.id.input_report_chart;
            BarChart inputReportChart = rootView.findViewById(id);
            if (inputReportChart == null) {
                break missingId;
            }

            id = R.id.input_report_expand_lv;
            LocoExpandableListView inputReportExpandLv = rootView.findViewById(id);
            if (inputReportExpandLv == null) {
                break missingId;
            }

            id = R.id.parent_layout;
            RelativeLayout parentLayout = rootView.findViewById(id);
            if (parentLayout == null) {
                break missingId;
            }

            // Takes the root directly, so it needs no null check; a root that is not a
            // RelativeLayout throws ClassCastException here, before the later lookups.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // This id is read from a fully qualified R class in another package rather than from
            // the imported R.
            id = com.boxbash.R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
            if (swipeContainer == null) {
                break missingId;
            }

            // The last required view; reaching the constructor below means all six lookups
            // returned non-null.
            id = R.id.text_error_string;
            TextView textErrorString = rootView.findViewById(id);
            if (textErrorString == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as rootLayout, so both fields
            // point to the same RelativeLayout.
            return new PartialInputReportBinding((RelativeLayout) rootView, bottomSheetCardview,
                    inputReportChart, inputReportExpandLv, parentLayout, rootLayout,
                    swipeContainer, textErrorString);
        }
        // Example: if parent_layout is absent, the first three lookups succeed, id holds
        // R.id.parent_layout, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
