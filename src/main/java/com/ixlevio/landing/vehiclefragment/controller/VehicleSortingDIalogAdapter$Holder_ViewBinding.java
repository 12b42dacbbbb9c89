/*
 * Binds and unbinds the title view of one row in the sorting dialog. The constructor looks up
 * tv_title in the row view and stores it in the holder's text field; the lookup fails if the view
 * is missing or is not a TextView.
 */
package com.ixlevio.landing.vehiclefragment.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boxbash.R;

public class VehicleSortingDIalogAdapter$Holder_ViewBinding implements Unbinder {
  private VehicleSortingDIalogAdapter.Holder target;

  public VehicleSortingDIalogAdapter$Holder_ViewBinding(VehicleSortingDIalogAdapter.Holder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleSortingDIalogAdapter.Holder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
