/*
 * Binds VehicleSettingFragment's mobilizerLayout to the parent_mobilizer view, and clears that
 * field on unbind.
 */
package com.ixlevio.vehicle1.setting;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class VehicleSettingFragment_ViewBinding implements Unbinder {
  private VehicleSettingFragment target;

  public VehicleSettingFragment_ViewBinding(VehicleSettingFragment target, View source) {
    this.target = target;

    // Throws if source lacks the view, with the field description in the message.
    target.mobilizerLayout = Utils.findRequiredViewAsType(source, R.id.parent_mobilizer, "field 'mobilizerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VehicleSettingFragment target = this.target;
    // Because target is set to null, a second unbind throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobilizerLayout = null;
  }
}
