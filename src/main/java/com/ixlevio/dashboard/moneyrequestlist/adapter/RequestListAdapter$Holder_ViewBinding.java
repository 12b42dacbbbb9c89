/*
 * Connects a RequestListAdapter.Holder's five text fields to the views inside one list row, and
 * can later drop those links again.
 */
package com.ixlevio.dashboard.moneyrequestlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boxbash.R;

public class RequestListAdapter$Holder_ViewBinding implements Unbinder {
  private RequestListAdapter.Holder target;

  public RequestListAdapter$Holder_ViewBinding(RequestListAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row has no view with that id or the
    // view is not a TextView. A layout change that breaks a binding therefore fails when the row
    // is created rather than later.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.mode = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.mode, "field 'mode'", TextView.class);
    target.refereneceNumber = Utils.findRequiredViewAsType(source, R.id.refrence_number, "field 'refereneceNumber'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.status, "field 'statusView'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestListAdapter.Holder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call hits this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.mode = null;
    target.refereneceNumber = null;
    target.statusView = null;
    target.time = null;
  }
}
