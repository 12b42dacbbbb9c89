/*
 * Fills the dialog's recyclerView and title fields from the inflated view; each lookup fails if
 * the id is missing or the view has the wrong type. unbind clears both fields.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boxbash.R;

public class VehicleSortingDialog_ViewBinding implements Unbinder {
  private VehicleSortingDialog target;

  public VehicleSortingDialog_ViewBinding(VehicleSortingDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleSortingDialog target = this.target;
    // The first unbind nulls target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
  }
}
