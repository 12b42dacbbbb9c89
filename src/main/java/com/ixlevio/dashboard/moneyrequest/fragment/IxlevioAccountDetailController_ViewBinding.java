/*
 * Looks up every view the controller needs in the given root view and stores it in the matching
 * field; unbind clears those fields again. Each lookup uses Utils.findRequiredViewAsType, which
 * throws if the id is missing or the view has another type, naming the field in the message.
 * unbind may run only once: it drops its own target reference first, so a second call throws
 * IllegalStateException.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class IxlevioAccountDetailController_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private IxlevioAccountDetailController target;

  public IxlevioAccountDetailController_ViewBinding(IxlevioAccountDetailController target,
      View source) {
    this.target = target;

    // The string argument only feeds the error message, naming the field that failed.
    target.accountNameTitle = Utils.findRequiredViewAsType(source, R.id.account_name_title, "field 'accountNameTitle'", TextView.class);
    target.accountDetailLayout = Utils.findRequiredViewAsType(source, R.id.accountDetailsLl, "field 'accountDetailLayout'", LinearLayout.class);
    target.progressLoader = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'progressLoader'", ProgressBar.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.accountNameLink = Utils.findRequiredViewAsType(source, R.id.copyAccountNameIv, "field 'accountNameLink'", ImageView.class);
    target.accountTypeTitle = Utils.findRequiredViewAsType(source, R.id.account_type_title, "field 'accountTypeTitle'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", TextView.class);
    target.accountTypeLink = Utils.findRequiredViewAsType(source, R.id.copyAccountTypeIv, "field 'accountTypeLink'", ImageView.class);
    target.accountNumberTitle = Utils.findRequiredViewAsType(source, R.id.account_number_title, "field 'accountNumberTitle'", TextView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", TextView.class);
    target.accountNumberLink = Utils.findRequiredViewAsType(source, R.id.copyAccountNumberIv, "field 'accountNumberLink'", ImageView.class);
    target.bank_nameTitle = Utils.findRequiredViewAsType(source, R.id.bank_name_title, "field 'bank_nameTitle'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankNameLink = Utils.findRequiredViewAsType(source, R.id.copyBankNameIv, "field 'bankNameLink'", ImageView.class);
    target.ifscCodeTitle = Utils.findRequiredViewAsType(source, R.id.bank_ifsc_code_title, "field 'ifscCodeTitle'", TextView.class);
    target.ifscCode = Utils.findRequiredViewAsType(source, R.id.ifsc_code, "field 'ifscCode'", TextView.class);
    target.ifscCodeLink = Utils.findRequiredViewAsType(source, R.id.copyIfscCodeIv, "field 'ifscCodeLink'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareButton'", TextView.class);
    target.cancelButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_cancel_ll, "field 'cancelButtonLayout'", LinearLayout.class);
    // The id R.id.button_add_money_ll goes into copyAllLayout; the id and field names differ, so
    // renaming either must keep this pair together.
    target.copyAllLayout = Utils.findRequiredViewAsType(source, R.id.button_add_money_ll, "field 'copyAllLayout'", LinearLayout.class);
    target.copyAllTv = Utils.findRequiredViewAsType(source, R.id.copyAllTv, "field 'copyAllTv'", TextView.class);
    // R.id.fuel_progress_bar fills progressBar, which is a separate view from progressLoader
    // above.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fuel_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the views can still be nulled after
    // the binding is marked released.
    IxlevioAccountDetailController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the controller must not touch its views. Nulling them lets the views be collected
    // even if the controller outlives its layout.
    target.accountNameTitle = null;
    target.accountDetailLayout = null;
    target.progressLoader = null;
    target.accountName = null;
    target.accountNameLink = null;
    target.accountTypeTitle = null;
    target.accountType = null;
    target.accountTypeLink = null;
    target.accountNumberTitle = null;
    target.accountNumber = null;
    target.accountNumberLink = null;
    target.bank_nameTitle = null;
    target.bankName = null;
    target.bankNameLink = null;
    target.ifscCodeTitle = null;
    target.ifscCode = null;
    target.ifscCodeLink = null;
    target.shareButton = null;
    target.cancelButtonLayout = null;
    target.copyAllLayout = null;
    target.copyAllTv = null;
    target.progressBar = null;
    target.info = null;
    target.buttonLayout = null;
    target.form = null;
  }
}
