/*
 * Binds the controller's recycler view by id on top of the bindings of its base holder class.
 * Unbind clears this field first and then runs the base unbind. A second unbind throws
 * IllegalStateException before touching either.
 */
package com.ixlevio.dashboard.performance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.boxbash.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder_ViewBinding;

public class PerformanceController_ViewBinding extends SwipeRefreshBaseViewHolder_ViewBinding {
    private PerformanceController controller;

    public PerformanceController_ViewBinding(PerformanceController controller, View source) {
        super(controller, source);

        this.controller = controller;

        controller.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PerformanceController controller = this.controller;
        if (controller == null) throw new IllegalStateException("Bindings already cleared.");
        this.controller = null;

        controller.recyclerView = null;

        super.unbind();
    }
}
