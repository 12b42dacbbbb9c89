/*
 * Binds the wallet passbook layout, rooted in a CoordinatorLayout, to eighteen typed fields. They
 * cover the balance and credit/debit texts, filter controls, a swipe-to-refresh list, progress and
 * error views and a load-money button. inflate builds the tree and bind resolves every child in
 * order, so a caller gets either a binding with all fields non-null or an exception naming the
 * first id not found. In this file the unqualified R is the imported class, while the layout and
 * many ids are named through com.ixlevio.R.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.boxbash.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

public final class FragmentWalletPassbookBinding {
  private final CoordinatorLayout rootView;

  public final TextView amount;

  public final TextView balanceText;

  public final TextView creditAmount;

  public final TextView creditAmountTitle;

  public final TextView debitAmountTitle;

  /**
   * An ImageView, not a Button, so click handling is set on it as a plain view.
   */
  public final ImageView downloadButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View filterDivider;

  public final ConstraintLayout filterLayout;

  public final TextView filtersCount;

  public final ConstraintLayout netAmountLayout;

  public final ImageView passbookFilterIcon;

  public final LoadingIndicatorView progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeContainer;

  public final TextView tvError;

  /**
   * Typed as LocoButton although its name suggests text, so that class's button API applies.
   */
  public final LocoButton txtLoadMoney;

  public final TextView txtWallet;

  public final LinearLayout vehicleSelectionContainer;

  private FragmentWalletPassbookBinding(CoordinatorLayout rootView,
      TextView amount, TextView balanceText, TextView creditAmount,
      TextView creditAmountTitle, TextView debitAmountTitle,
      ImageView downloadButton, View filterDivider,
      ConstraintLayout filterLayout, TextView filtersCount,
      ConstraintLayout netAmountLayout, ImageView passbookFilterIcon,
      LoadingIndicatorView progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer, TextView tvError,
      LocoButton txtLoadMoney, TextView txtWallet,
      LinearLayout vehicleSelectionContainer) {
    this.rootView = rootView;
    this.amount = amount;
    this.balanceText = balanceText;
    this.creditAmount = creditAmount;
    this.creditAmountTitle = creditAmountTitle;
    this.debitAmountTitle = debitAmountTitle;
    this.downloadButton = downloadButton;
    this.filterDivider = filterDivider;
    this.filterLayout = filterLayout;
    this.filtersCount = filtersCount;
    this.netAmountLayout = netAmountLayout;
    this.passbookFilterIcon = passbookFilterIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tvError = tvError;
    this.txtLoadMoney = txtLoadMoney;
    this.txtWallet = txtWallet;
    this.vehicleSelectionContainer = vehicleSelectionContainer;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no parent-derived layout params until the
   * caller adds it somewhere.
   */
  public static FragmentWalletPassbookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWalletPassbookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned view the CoordinatorLayout
    // root that bind casts. Passing the parent still lets the root's layout params be generated
    // for it. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(com.ixlevio.R.layout.fragment_wallet_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWalletPassbookBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id still naming
    // that view. For example, if filter_layout is absent, the seven earlier lookups succeed, id
    // holds filter_layout, and the message after the block carries its resource name.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.balance_text;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.credit_amount;
      TextView creditAmount = rootView.findViewById(id);
      if (creditAmount == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.credit_amount_title;
      TextView creditAmountTitle = rootView.findViewById(id);
      if (creditAmountTitle == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.debit_amount_title;
      TextView debitAmountTitle = rootView.findViewById(id);
      if (debitAmountTitle == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.downloadButton;
      ImageView downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.filter_divider;
      View filterDivider = rootView.findViewById(id);
      if (filterDivider == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.filter_layout;
      ConstraintLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.filters_count_tv;
      TextView filtersCount = rootView.findViewById(id);
      if (filtersCount == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.net_amount_layout;
      ConstraintLayout netAmountLayout = rootView.findViewById(id);
      if (netAmountLayout == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.passbook_filter_iv;
      ImageView passbookFilterIcon = rootView.findViewById(id);
      if (passbookFilterIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.text_error_string;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.text_load_money;
      LocoButton txtLoadMoney = rootView.findViewById(id);
      if (txtLoadMoney == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.text_wallet_type;
      TextView txtWallet = rootView.findViewById(id);
      if (txtWallet == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.vehicle_selection_container;
      LinearLayout vehicleSelectionContainer = rootView.findViewById(id);
      if (vehicleSelectionContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all eighteen lookups succeed. A view of
      // another root type therefore fails here with ClassCastException, not with the missing-id
      // message.
      return new FragmentWalletPassbookBinding((CoordinatorLayout) rootView, amount, balanceText,
          creditAmount, creditAmountTitle, debitAmountTitle, downloadButton, filterDivider,
          filterLayout, filtersCount, netAmountLayout, passbookFilterIcon, progressBar, recyclerView,
          swipeContainer, tvError, txtLoadMoney, txtWallet, vehicleSelectionContainer);
    }
    // getResourceName throws Resources.NotFoundException when the id has no resource name, and
    // that exception then surfaces instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
