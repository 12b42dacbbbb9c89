/*
 * Shows the vehicle sort options in a vertical RecyclerView inside a dialog. onCreateDialog
 * injects dependencies, inflates dialog_sorting, binds the views, and builds a cancelable dialog
 * with no title and a black window background. It then reads the position and type arguments and
 * fills the list. The adapter receives position as the selected id, and the option whose id equals
 * it is drawn in a different colour.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.ui.dialog.BaseDialogFragment;
import com.ixlevio.u.h.cards.VehicleUiProvider;

public class VehicleSortingDialog extends BaseDialogFragment {
    private VehicleSortingDIalogAdapter adapter;

    @Override
    public String getScreenName() {
        return null;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    TextView title;

    private int position;
    private int type;

    private void setupAdapter() {
        title.setText(R.string.sort_by_text);
        // The adapter is created only once; a later call keeps the existing adapter and list.
        if (adapter == null) {
            adapter = new VehicleSortingDIalogAdapter(VehicleUiProvider.INSTANCE.getSortUiItems(requireContext()), position);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    private void setupComponent() {
        AppComponentHolder.getInstance().getLandingInjector().injectVehicleSortingDialog(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setupComponent();
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.dialog_sorting,
                new LinearLayout(getActivity()),
                false);
        // The binding must run before setupAdapter, which uses title and recyclerView.
        ButterKnife.bind(this, view);
        setCancelable(true);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.BLACK));
        }
        dialog.setContentView(view);
        // The arguments bundle must be non-null. A missing key reads as 0, and position is read
        // before setupAdapter because the adapter uses it.
        position = getArguments().getInt("position");
        type = getArguments().getInt("type");
        setupAdapter();
        return dialog;
    }
}
