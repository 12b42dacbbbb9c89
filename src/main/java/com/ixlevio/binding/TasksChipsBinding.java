/*
 * Binds a tasks chip section: an ExpandableChipGroup and a view-all TextView under a
 * ConstraintLayout. Only bind is offered; it looks up both ids and returns the holder, or throws
 * with the name of the first missing id.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.ExpandableChipGroup;

/**
 * No inflate method exists, so callers inflate the layout themselves and hand its root to bind.
 */
public final class TasksChipsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandableChipGroup chipGroup;

    @NonNull
    public final TextView viewAllTv;

    private TasksChipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandableChipGroup chipGroup, @NonNull TextView viewAllTv) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.viewAllTv = viewAllTv;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * chipGroup is checked before view_all_tv; the first null one is reported.
     */
    @NonNull
    public static TasksChipsBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // A break keeps id at the failing view's id for the message built after the block.
        missingId: {
            id = R.id.chipGroup;
            ExpandableChipGroup chipGroup = rootView.findViewById(id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.view_all_tv;
            TextView viewAllTv = rootView.findViewById(id);
            if (viewAllTv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed; another root
            // type throws ClassCastException here.
            return new TasksChipsBinding((ConstraintLayout) rootView, chipGroup, viewAllTv);
        }
        // Example: a missing view_all_tv leaves id at R.id.view_all_tv, and its resource name ends
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
