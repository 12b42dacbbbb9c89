package com.ixlevio.assetlocator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.R;

// ButterKnife's binding of NearestAssetLocator's @BindView fields (the first commit lacks it)
public class NearestAssetLocator_ViewBinding implements Unbinder {
    private NearestAssetLocator target;

    public NearestAssetLocator_ViewBinding(NearestAssetLocator target, View source) {
        this.target = target;

        target.editLocationParent = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'editLocationParent'", LinearLayout.class);
        target.searchLocation = Utils.findRequiredViewAsType(source, R.id.search_location, "field 'searchLocation'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.noLocationFound = Utils.findRequiredView(source, R.id.no_location_found, "field 'noLocationFound'");
        target.rvNearestVehicles = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvNearestVehicles'", RecyclerView.class);
        target.recenter = Utils.findRequiredViewAsType(source, R.id.recenter, "field 'recenter'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        NearestAssetLocator target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editLocationParent = null;
        target.searchLocation = null;
        target.progressBar = null;
        target.noLocationFound = null;
        target.rvNearestVehicles = null;
        target.recenter = null;
    }
}
