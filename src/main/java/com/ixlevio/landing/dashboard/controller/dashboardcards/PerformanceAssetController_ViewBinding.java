/*
 * Finds the dashboard_cards LinearLayout under the source view and stores it in the controller's
 * dashboardCards field; unbind clears that field and drops the stored target.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PerformanceAssetController_ViewBinding implements Unbinder {
    private PerformanceAssetController target;

    public PerformanceAssetController_ViewBinding(PerformanceAssetController target, View source) {
        this.target = target;
        // Fails at construction if the source view has no LinearLayout with this id.
        target.dashboardCards = Utils.findRequiredViewAsType(source, R.id.dashboard_cards, "field 'dashboardCards'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PerformanceAssetController target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dashboardCards = null;
    }
}
