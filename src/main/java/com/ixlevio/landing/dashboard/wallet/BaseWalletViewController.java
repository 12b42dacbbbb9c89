/*
 * Renders one wallet card and refreshes it on demand. The constructor binds the card's views,
 * injects the repository and time formatter, wires the click handlers and paints the wallet, in
 * that order, because painting needs both the views and the formatter. A refresh marks the
 * controller busy, spins the refresh icon and asks the repository to fetch. The result arrives as
 * a DashboardEvent over EventBus, which reloads the wallet from WalletDataManager and repaints.
 * EventBus registration follows the owning lifecycle's create and destroy events, and subclasses
 * supply the name, mark icon, load-money label and click actions.
 */
package com.ixlevio.landing.dashboard.wallet;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.manager.data.WalletDataManager;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.ui.StringUtils;
import com.ixlevio.core.ui.ToastUtils;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;
import com.ixlevio.landing.dashboard.model.wallet.WalletMeta;
import com.ixlevio.dashboard.analytics.AnalyticsLogger.FilterEvents;
import com.ixlevio.common.api.event.DashboardEvent;
import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.dashboard.timestamps.RelativeTimeFormatter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWalletViewController implements LifecycleObserver {

  private View rootView;
  private Context context;
  private Wallet wallet;
  /**
   * True from the start of refresh until a success or failure event arrives; it blocks a second
   * fetch and decides whether the success toast is shown.
   */
  private boolean refreshing;
  /**
   * Codes compared with the meta's balance status: 1 shows the critical warning, 2 the blocked
   * warning, and 0 hides the warning.
   */
  private Integer balanceStatusCritical = 1;
  private Integer balanceStatusBlocked = 2;
  private Integer balanceStatusOk = 0;

  @Inject
  FastagPaymentRepository walletPresenter;
  @Inject
  RelativeTimeFormatter dateFormatter;

  @BindView(R.id.load_money) CardView loadMoneyButton;
  @BindView(R.id.iv_wallet_mark) ImageView walletMark;
  @BindView(R.id.tv_balance) TextView tvBalance;
  @BindView(R.id.wallet_name) TextView walletName;
  @BindView(R.id.mabValueTv) TextView minimumAccountBalanceTv;
  @BindView(R.id.warningTv) TextView warningTv;
  @BindView(R.id.last_txn_time) TextView lastTxnTime;
  @BindView(R.id.last_txn_info) TextView lastTxnInfo;
  @BindView(R.id.progress_bar) ImageView refreshView;
  @BindView(R.id.load_money_button_text) TextView loadMoneyButtonText;

  /**
   * The abstract getters reached through setupClickListeners run inside this constructor, before
   * any subclass field initializers.
   */
  public BaseWalletViewController(View rootView, Wallet wallet) {
    this.rootView = rootView;
    this.wallet = wallet;
    this.context = rootView.getContext();
    bindViews();
    injectDependencies();
    setupClickListeners();
    bindWallet();
  }

  /**
   * Does nothing when the wallet is null, and runs again after each successful refresh to repaint
   * from the reloaded wallet.
   */
  private void bindWallet() {
    if (wallet != null) {
      WalletMeta walletmeta = wallet.getWalletMeta();
      if (walletmeta != null && walletmeta.getBalanceStatus() != null) {
        // Status is compared with equals, so a value other than 0, 1 or 2 leaves the warning and
        // balance colour as they were.
        if (walletmeta.getBalanceStatus().equals(balanceStatusCritical)) {
          showWarning(View.VISIBLE, R.color.alerttext_orange, R.string.mab_critical_warning);
        } else if (walletmeta.getBalanceStatus().equals(balanceStatusBlocked)) {
          showWarning(View.VISIBLE, R.color.errortext_red, R.string.mab_block_warning);
        } else if (walletmeta.getBalanceStatus().equals(balanceStatusOk)) {
          warningTv.setVisibility(View.GONE);
        }
      } else {
        // With no meta or no status, the balance falls back to black and the warning is hidden.
        tvBalance.setTextColor(ContextCompat.getColor(getContext(), R.color.listprimary_black));
        warningTv.setVisibility(View.GONE);
      }

      // Set only when meta exists; otherwise the minimum-balance view keeps its previous text.
      if (walletmeta != null) {
        minimumAccountBalanceTv.setText(String.format(context.getString(R.string.s_colon_s_str_str),
            context.getString(R.string.rupee), walletmeta.getMab()));
      }

      tvBalance.setText(String.format(context.getString(R.string.price_format),
          StringUtils.formatAmount(wallet.getBalance())));
      walletName.setText(getWalletName());

      // Posted on every bind, including the one after each successful refresh.
      EventBus.getDefault().post(new DashboardEvent("update_cards_balance"));

      // An amount of zero or less counts as no transaction: 0 shows the no-transactions text and
      // hides the time view, while 150 shows the formatted amount plus the relative time of
      // getLastTxnTs.
      if (wallet.getLastTxnAmount() > 0) {
        lastTxnInfo.setText(formatLastTxn(wallet));
        lastTxnTime.setText(
            String.format(context.getString(R.string.comma_s_str), dateFormatter.formatRelativeTime(
                wallet.getLastTxnTs())));
      } else {
        lastTxnInfo.setText(context.getString(R.string.no_transactions));
        lastTxnTime.setVisibility(View.GONE);
      }
    }
  }

  private void updateWalletMark() {
    // A resource id of 0 means the subclass has no mark, so the icon is hidden.
    if (getWalletMarkRes() != 0) {
      walletMark.setVisibility(View.VISIBLE);
      walletMark.setImageResource(getWalletMarkRes());
    } else {
      walletMark.setVisibility(View.GONE);
    }
  }

  private void startRefreshAnimation() {
    // Spins the icon about its own centre, one full turn every 500 ms, repeating until
    // stopRefreshAnimation clears it.
    RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    rotate.setInterpolator(new LinearInterpolator());
    rotate.setDuration(500);
    rotate.setRepeatCount(Animation.INFINITE);
    refreshView.startAnimation(rotate);
  }

  private void stopRefreshAnimation() {
    refreshView.clearAnimation();
  }

  private void unregisterEventBus() {
    // Guarded because registration happens only on ON_CREATE; if that never came, there is nothing
    // to unregister.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * The banner background and the balance text share the given colour, so the balance is tinted
   * with its warning.
   */
  private void showWarning(int visibility, int color, int msg) {
    warningTv.setVisibility(visibility);
    warningTv.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    warningTv.setText(getContext().getString(msg));
    tvBalance.setTextColor(ContextCompat.getColor(getContext(), color));
  }

  private void bindViews() {
    ButterKnife.bind(this, rootView);
  }

  /**
   * Besides returning the text, colours the last-transaction view: type 0 is green, any other type
   * red. The string is the rupee sign and formatted amount.
   */
  private String formatLastTxn(Wallet wallet) {
    String signedAmount = "";
    if (wallet.getTransactionType() == 0) {
      lastTxnInfo.setTextColor(context.getResources().getColor(R.color.successtextgreen));
    } else {
      lastTxnInfo.setTextColor(context.getResources().getColor(R.color.errortext_red));
    }
    signedAmount = " ₹ " + StringUtils.formatAmount(wallet.getLastTxnAmount());
    return signedAmount;
  }

  private void setupClickListeners() {
    rootView.setOnClickListener(this::onRootClicked);
    loadMoneyButtonText.setText(getLoadMoneyText());
    loadMoneyButton.setOnClickListener(this::onLoadMoneyClicked);
    refreshView.setOnClickListener(this::onRefreshClicked);
    updateWalletMark();
  }

  private void injectDependencies() {
    AppComponentHolder.getInstance().getAppInjector().injectBaseWalletController(this);
  }

  private void onRootClicked(View view) {
    onRootAction();
  }

  private void onLoadMoneyClicked(View view) {
    onLoadMoneyAction();
  }

  private void onRefreshClicked(View view) {
    refresh();
  }

  private void registerEventBus() {
    EventBus.getDefault().register(this);
  }

  public abstract void onRootAction();

  public abstract void onLoadMoneyAction();

  abstract String getLoadMoneyText();

  public abstract String getWalletName();

  public abstract int getWalletMarkRes();

  public Context getContext() {
    return context;
  }

  public Wallet getWallet() {
    return wallet;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) public void onDestroy() {
    unregisterEventBus();
  }

  /**
   * Every registered controller receives each event, so all cards repaint on success, but only the
   * one whose refresh was pending shows the toast and logs analytics. Other messages are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventReceived(DashboardEvent event) {
    if (event.getMessage().equals("wallet_ui_refresh_success")) {
      WalletDataManager walletDataManager = WalletDataManager.getInstance();
      // Replaces the held wallet with the manager's copy under the same unique id, so the repaint
      // shows fetched data.
      wallet = walletDataManager.getByKey(wallet.getUniqueId());
      if (refreshing) {
        ToastUtils.showShortToast(getWalletName() +
            context.getString(R.string.refreshed_successfully));
        AnalyticsLogger.logDashboardRefresh(wallet.getType());
      }
      refreshing = false;
      bindWallet();
      stopRefreshAnimation();
    } else if (event.getMessage().equals("dashboard_wallet_failure")) {
      refreshing = false;
      stopRefreshAnimation();
    }
  }

  /**
   * Events reach this controller only after it is added as an observer to a lifecycle.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) public void whenParentCreated() {
    registerEventBus();
  }

  /**
   * Taps are ignored while a refresh is pending; only a success or failure event clears the flag
   * and stops the spinner.
   */
  public void refresh() {
    if (!refreshing) {
      refreshing = true;
      startRefreshAnimation();
      walletPresenter.fetchWallet(wallet.getUniqueId());
      FilterEvents.INSTANCE.logFilterCount("Dashboard", wallet.getType());
    }
  }
}
