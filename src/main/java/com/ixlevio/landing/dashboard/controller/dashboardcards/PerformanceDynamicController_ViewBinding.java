/*
 * Looks up a performance card's title, unit, view-more layout and RecyclerView by id under the
 * source view and stores them in the controller. unbind nulls all four fields and forgets the
 * target, so the controller's views are no longer referenced from here.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PerformanceDynamicController_ViewBinding implements Unbinder {
    private PerformanceDynamicController target;

    public PerformanceDynamicController_ViewBinding(PerformanceDynamicController target, View source) {
        this.target = target;
        // Each lookup fails if its id is missing or the view has another type, so the layout given
        // to the controller must contain all four views.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
        target.viewMoreLayout = Utils.findRequiredViewAsType(source, R.id.view_more_layout, "field 'viewMoreLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PerformanceDynamicController target = this.target;
        // The first unbind nulls target, so calling unbind a second time throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.title = null;
        target.unit = null;
        target.viewMoreLayout = null;
        target.recyclerView = null;
    }
}
