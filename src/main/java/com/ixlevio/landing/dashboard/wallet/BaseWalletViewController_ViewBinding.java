/*
 * Looks up the controller's ten bound views in the source view and assigns each to its field, then
 * clears them on unbind. Each lookup fails with an exception when the id is absent or the view has
 * another type, so the layout must contain all ten.
 */
package com.ixlevio.landing.dashboard.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boxbash.R;

public class BaseWalletViewController_ViewBinding implements Unbinder {
  private BaseWalletViewController target;

  /**
   * Keeps the target so unbind can later clear the same controller's fields.
   */
  public BaseWalletViewController_ViewBinding(BaseWalletViewController target, View source) {
    this.target = target;

    // The load_money and progress_bar ids resolve through the imported R class; the others use
    // com.ixlevio.R by full name.
    target.loadMoneyButton = Utils.findRequiredViewAsType(source, R.id.load_money, "field 'loadMoneyButton'", CardView.class);
    target.walletMark = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.iv_wallet_mark, "field 'walletMark'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.walletName = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.wallet_name, "field 'walletName'", TextView.class);
    target.minimumAccountBalanceTv = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.mabValueTv, "field 'minimumAccountBalanceTv'", TextView.class);
    target.warningTv = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.warningTv, "field 'warningTv'", TextView.class);
    target.lastTxnTime = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.last_txn_time, "field 'lastTxnTime'", TextView.class);
    target.lastTxnInfo = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.last_txn_info, "field 'lastTxnInfo'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'refreshView'", ImageView.class);
    target.loadMoneyButtonText = Utils.findRequiredViewAsType(source, com.ixlevio.R.id.load_money_button_text, "field 'loadMoneyButtonText'", TextView.class);
  }

  /**
   * Single use: target is nulled first, so a second call throws; afterwards every bound field on
   * the controller reads null.
   */
  @Override public void unbind() {
    BaseWalletViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoneyButton = null;
    target.walletMark = null;
    target.tvBalance = null;
    target.walletName = null;
    target.minimumAccountBalanceTv = null;
    target.warningTv = null;
    target.lastTxnTime = null;
    target.lastTxnInfo = null;
    target.refreshView = null;
    target.loadMoneyButtonText = null;
  }
}
