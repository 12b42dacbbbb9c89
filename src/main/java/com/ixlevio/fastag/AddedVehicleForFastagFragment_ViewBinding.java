package com.ixlevio.fastag;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

// ButterKnife's binding of AddedVehicleForFastagFragment's @BindView fields (the first commit lacks it)
public class AddedVehicleForFastagFragment_ViewBinding implements Unbinder {
    private AddedVehicleForFastagFragment target;

    public AddedVehicleForFastagFragment_ViewBinding(AddedVehicleForFastagFragment target, View source) {
        this.target = target;

        target.recylerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recylerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AddedVehicleForFastagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recylerView = null;
        target.progressBar = null;
    }
}
