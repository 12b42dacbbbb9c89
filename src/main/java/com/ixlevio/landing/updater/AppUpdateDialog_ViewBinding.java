/*
 * Binds the dialog's Later and OK buttons from the source view, failing if either is missing, and
 * nulls both on unbind.
 */
package com.ixlevio.landing.updater;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  public AppUpdateDialog_ViewBinding(AppUpdateDialog target, View source) {
    this.target = target;

    target.laterButton = Utils.findRequiredViewAsType(source, R.id.later_button, "field 'laterButton'", Button.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
  }

  /**
   * A second call throws, because target is cleared before the fields.
   */
  @Override public void unbind() {
    AppUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laterButton = null;
    target.okButton = null;
  }
}
