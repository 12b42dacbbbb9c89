/*
 * Finds and holds the views of the activity_landing layout: a coordinator root with a swipe
 * container, a progress indicator, error text, a request card and buttons, plus two included
 * sections that are wrapped in their own binding classes. inflate builds the view tree and passes
 * it to bind. bind looks up every required child, stops at the first one that is absent, and
 * throws an exception naming its resource. The included bar and toolbar are bound by handing their
 * root views to BottomBarBinding.bind and AppBarTabBinding.bind, so a failure inside them surfaces
 * from those methods. IDs are read from two R classes, com.ixlevio.R and com.boxbash.R.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoFloatingActionButton;
import com.ixlevio.common.widget.LocoTextView;

public final class DashboardBinding {
    /**
     * Same object as coordinatorLayout, because bind passes the root for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout addDocumentContainer;

    @NonNull
    public final LocoButton buyFastagButton;

    @NonNull
    public final CardView cvRequestFastag;

    /**
     * Binding of the included bar found under R.id.layout_button_bar, not the view itself.
     */
    @NonNull
    public final BottomBarBinding layoutButtonBar;

    @NonNull
    public final LocoFloatingActionButton mapOpenButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LoadingIndicatorView progressBar;

    @NonNull
    public final CardView serviceButtonBarCv;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final LocoTextView textErrorString;

    /**
     * Bound from the view with ID tool.
     */
    @NonNull
    public final AppBarTabBinding toolbar;

    @NonNull
    public final LocoBrandColorTextView tvReqFastag;

    private DashboardBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout addDocumentContainer, @NonNull LocoButton buyFastagButton,
            @NonNull CardView cvRequestFastag, @NonNull BottomBarBinding layoutButtonBar,
            @NonNull LocoFloatingActionButton mapOpenButton,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull LoadingIndicatorView progressBar,
            @NonNull CardView serviceButtonBarCv, @NonNull SwipeRefreshLayout swipeContainer,
            @NonNull LocoTextView textErrorString, @NonNull AppBarTabBinding toolbar,
            @NonNull LocoBrandColorTextView tvReqFastag) {
        this.rootView = rootView;
        this.addDocumentContainer = addDocumentContainer;
        this.buyFastagButton = buyFastagButton;
        this.cvRequestFastag = cvRequestFastag;
        this.layoutButtonBar = layoutButtonBar;
        this.mapOpenButton = mapOpenButton;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.serviceButtonBarCv = serviceButtonBarCv;
        this.swipeContainer = swipeContainer;
        this.textErrorString = textErrorString;
        this.toolbar = toolbar;
        this.tvReqFastag = tvReqFastag;
    }

    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false even when attachToParent is true, so parent
        // only supplies layout params here and the explicit addView below does the attaching. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break out of the labelled block, it
        // still holds the ID that was not found. Checks run in field order, so when two views are
        // missing only the first is reported.
        int id;
        missingId: {
            id = R.id.add_document_container;
            FrameLayout addDocumentContainer = rootView.findViewById(id);
            if (addDocumentContainer == null) {
                break missingId;
            }

            id = com.boxbash.R.id.buy_fastag_button;
            LocoButton buyFastagButton = rootView.findViewById(id);
            if (buyFastagButton == null) {
                break missingId;
            }

            id = com.boxbash.R.id.cv_request_fastag;
            CardView cvRequestFastag = rootView.findViewById(id);
            if (cvRequestFastag == null) {
                break missingId;
            }

            // This step only checks that the included root exists. Its own children are verified
            // by BottomBarBinding.bind, which runs before the remaining lookups.
            id = R.id.layout_button_bar;
            View layoutButtonBar = rootView.findViewById(id);
            if (layoutButtonBar == null) {
                break missingId;
            }
            BottomBarBinding binding_layoutButtonBar = BottomBarBinding.bind(layoutButtonBar);

            id = com.boxbash.R.id.map_open;
            LocoFloatingActionButton mapOpenButton = rootView.findViewById(id);
            if (mapOpenButton == null) {
                break missingId;
            }

            // The root itself is exposed as this field. The cast throws ClassCastException if the
            // inflated root is not a CoordinatorLayout.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = com.boxbash.R.id.progress_bar;
            LoadingIndicatorView progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.boxbash.R.id.service_button_bar_cv;
            CardView serviceButtonBarCv = rootView.findViewById(id);
            if (serviceButtonBarCv == null) {
                break missingId;
            }

            id = com.boxbash.R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.text_error_string;
            LocoTextView textErrorString = rootView.findViewById(id);
            if (textErrorString == null) {
                break missingId;
            }

            // Same pattern as the bar: the view found under R.id.tool is passed to
            // AppBarTabBinding.bind.
            id = R.id.tool;
            View tool = rootView.findViewById(id);
            if (tool == null) {
                break missingId;
            }
            AppBarTabBinding binding_toolbar = AppBarTabBinding.bind(tool);

            id = com.boxbash.R.id.tv_req_fastag;
            LocoBrandColorTextView tvReqFastag = rootView.findViewById(id);
            if (tvReqFastag == null) {
                break missingId;
            }

            return new DashboardBinding((CoordinatorLayout) rootView, addDocumentContainer,
                    buyFastagButton, cvRequestFastag, binding_layoutButtonBar, mapOpenButton,
                    coordinatorLayout, progressBar, serviceButtonBarCv, swipeContainer,
                    textErrorString, binding_toolbar, tvReqFastag);
        }
        // Reached only through a break. getResourceName gives the ID's package:type/entry name,
        // and Resources throws NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
