/*
 * Gives typed access to the views of the load-money request form: balance texts, amount and
 * reference inputs, a mode spinner, a warning row, a progress loader and a proceed button. Two
 * included sub-layouts are held as their own bindings. inflate creates the tree detached, adds it
 * to the parent when asked, then defers to bind. bind resolves twenty-seven ids one after another,
 * takes one further field straight from the root, and builds the object only when nothing is
 * missing.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class LoadMoneyRequestBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout id for this view is accountBalanceTextTv, so the field name and the id differ, and
   * renaming one does not rename the other; the same holds for accountBalanceValue and
   * accountBalanceValueTv.
   */
  @NonNull
  public final TextView accountBalanceText;

  @NonNull
  public final TextView accountBalanceValue;

  /**
   * This wraps the included view with id accountDetailsLl, and its inner views are reached through
   * AccountDetailsBinding's own fields.
   */
  @NonNull
  public final AccountDetailsBinding accountDetails;

  @NonNull
  public final ConstraintLayout addMoneyCl;

  @NonNull
  public final ConstraintLayout addMoneyDividerLayout;

  @NonNull
  public final TextView addMoneyHeadingTv;

  /**
   * amount and amoutEt are two separate input views under different ids, and both are required, so
   * bind fails if either one is absent.
   */
  @NonNull
  public final LocoTextInputEditText amount;

  @NonNull
  public final LocoTextInputEditText amoutEt;

  @NonNull
  public final LocoTextInputLayout enterAmountLayout;

  @NonNull
  public final LinearLayout formLayout;

  /**
   * This refers to the same FrameLayout as the private root returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  /**
   * This is bound from the view with id layout_item_button, so the field name does not match the
   * id.
   */
  @NonNull
  public final ItemButtonBinding itemButton;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final AppCompatSpinner modeSpinner;

  @NonNull
  public final RelativeLayout orRl;

  @NonNull
  public final LocoButton proceedMoneyButton;

  /**
   * The layout element under progressLoader must be a LoadingIndicatorView or a subclass of it, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingIndicatorView progressLoader;

  @NonNull
  public final LocoTextInputEditText refrenceNumber;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView text;

  @NonNull
  public final RelativeLayout topFormLayout;

  @NonNull
  public final LocoTextInputEditText transactedDate;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView viewMoreLink;

  @NonNull
  public final ImageView walletIv;

  @NonNull
  public final AppCompatImageView warningIv;

  @NonNull
  public final RelativeLayout warningRl;

  @NonNull
  public final TextView warningTv;

  /**
   * Arguments are stored in the order bind passes them. Two parameters of the same type, such as
   * amount and amoutEt or separator and view2, would compile if swapped, so the call in bind must
   * keep this order.
   */
  private LoadMoneyRequestBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountBalanceText, @NonNull TextView accountBalanceValue,
      @NonNull AccountDetailsBinding accountDetails, @NonNull ConstraintLayout addMoneyCl,
      @NonNull ConstraintLayout addMoneyDividerLayout, @NonNull TextView addMoneyHeadingTv,
      @NonNull LocoTextInputEditText amount, @NonNull LocoTextInputEditText amoutEt,
      @NonNull LocoTextInputLayout enterAmountLayout, @NonNull LinearLayout formLayout,
      @NonNull FrameLayout rootFrameLayout, @NonNull ItemButtonBinding itemButton,
      @NonNull ConstraintLayout mainCl, @NonNull AppCompatSpinner modeSpinner,
      @NonNull RelativeLayout orRl, @NonNull LocoButton proceedMoneyButton,
      @NonNull LoadingIndicatorView progressLoader, @NonNull LocoTextInputEditText refrenceNumber,
      @NonNull View separator, @NonNull TextView text, @NonNull RelativeLayout topFormLayout,
      @NonNull LocoTextInputEditText transactedDate, @NonNull View view2,
      @NonNull TextView viewMoreLink, @NonNull ImageView walletIv,
      @NonNull AppCompatImageView warningIv, @NonNull RelativeLayout warningRl,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.accountBalanceText = accountBalanceText;
    this.accountBalanceValue = accountBalanceValue;
    this.accountDetails = accountDetails;
    this.addMoneyCl = addMoneyCl;
    this.addMoneyDividerLayout = addMoneyDividerLayout;
    this.addMoneyHeadingTv = addMoneyHeadingTv;
    this.amount = amount;
    this.amoutEt = amoutEt;
    this.enterAmountLayout = enterAmountLayout;
    this.formLayout = formLayout;
    this.rootFrameLayout = rootFrameLayout;
    this.itemButton = itemButton;
    this.mainCl = mainCl;
    this.modeSpinner = modeSpinner;
    this.orRl = orRl;
    this.proceedMoneyButton = proceedMoneyButton;
    this.progressLoader = progressLoader;
    this.refrenceNumber = refrenceNumber;
    this.separator = separator;
    this.text = text;
    this.topFormLayout = topFormLayout;
    this.transactedDate = transactedDate;
    this.view2 = view2;
    this.viewMoreLink = viewMoreLink;
    this.walletIv = walletIv;
    this.warningIv = warningIv;
    this.warningRl = warningRl;
    this.warningTv = warningTv;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoneyRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached, with the parent supplying layout params, and attached below
    // only on request. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_load_money_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoneyRequestBinding bind(@NonNull View rootView) {
    int id;
    // Every break from this block reaches the error path with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.accountBalanceTextTv;
      TextView accountBalanceText = (TextView) rootView.findViewById(id);
      if (accountBalanceText == null) {
        break missingId;
      }

      id = R.id.accountBalanceValueTv;
      TextView accountBalanceValue = (TextView) rootView.findViewById(id);
      if (accountBalanceValue == null) {
        break missingId;
      }

      id = R.id.accountDetailsLl;
      // The included view is kept as a plain View because only AccountDetailsBinding needs its
      // concrete contents.
      View accountDetails = rootView.findViewById(id);
      if (accountDetails == null) {
        break missingId;
      }
      // The child binding is created right after the null check, so it never receives null, and it
      // exists before the later lookups run.
      AccountDetailsBinding binding_accountDetails = AccountDetailsBinding.bind(accountDetails);

      id = R.id.addMoneyCl;
      ConstraintLayout addMoneyCl = (ConstraintLayout) rootView.findViewById(id);
      if (addMoneyCl == null) {
        break missingId;
      }

      id = R.id.addMoneyDividerLayout;
      ConstraintLayout addMoneyDividerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (addMoneyDividerLayout == null) {
        break missingId;
      }

      id = R.id.addMoneyHeadingTv;
      TextView addMoneyHeadingTv = (TextView) rootView.findViewById(id);
      if (addMoneyHeadingTv == null) {
        break missingId;
      }

      // The amount id, and the refrence_number id further down, come from the fully named resource
      // class rather than the imported R.
      id = com.boxbash.R.id.amount;
      LocoTextInputEditText amount = (LocoTextInputEditText) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amoutEt;
      LocoTextInputEditText amoutEt = (LocoTextInputEditText) rootView.findViewById(id);
      if (amoutEt == null) {
        break missingId;
      }

      id = R.id.enterAmountLayout;
      LocoTextInputLayout enterAmountLayout = (LocoTextInputLayout) rootView.findViewById(id);
      if (enterAmountLayout == null) {
        break missingId;
      }

      id = R.id.form_layout;
      LinearLayout formLayout = (LinearLayout) rootView.findViewById(id);
      if (formLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a FrameLayout throws
      // ClassCastException before layout_item_button is checked.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      id = R.id.layout_item_button;
      View layoutItemButton = rootView.findViewById(id);
      if (layoutItemButton == null) {
        break missingId;
      }
      // Like accountDetails, the included button layout is wrapped in its own binding instead of
      // being stored as a view.
      ItemButtonBinding binding_layoutItemButton = ItemButtonBinding.bind(layoutItemButton);

      id = R.id.mainCl;
      ConstraintLayout mainCl = (ConstraintLayout) rootView.findViewById(id);
      if (mainCl == null) {
        break missingId;
      }

      id = R.id.modeSpinner;
      AppCompatSpinner modeSpinner = (AppCompatSpinner) rootView.findViewById(id);
      if (modeSpinner == null) {
        break missingId;
      }

      id = R.id.orRl;
      RelativeLayout orRl = (RelativeLayout) rootView.findViewById(id);
      if (orRl == null) {
        break missingId;
      }

      id = R.id.proceedMoneyButton;
      LocoButton proceedMoneyButton = (LocoButton) rootView.findViewById(id);
      if (proceedMoneyButton == null) {
        break missingId;
      }

      id = R.id.progressLoader;
      LoadingIndicatorView progressLoader = (LoadingIndicatorView) rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = com.boxbash.R.id.refrence_number;
      LocoTextInputEditText refrenceNumber = (LocoTextInputEditText) rootView.findViewById(id);
      if (refrenceNumber == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top_form_layout;
      RelativeLayout topFormLayout = (RelativeLayout) rootView.findViewById(id);
      if (topFormLayout == null) {
        break missingId;
      }

      id = R.id.transacted_date;
      LocoTextInputEditText transactedDate = (LocoTextInputEditText) rootView.findViewById(id);
      if (transactedDate == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_more_link;
      TextView viewMoreLink = (TextView) rootView.findViewById(id);
      if (viewMoreLink == null) {
        break missingId;
      }

      id = R.id.walletIv;
      ImageView walletIv = (ImageView) rootView.findViewById(id);
      if (walletIv == null) {
        break missingId;
      }

      id = R.id.warningIv;
      AppCompatImageView warningIv = (AppCompatImageView) rootView.findViewById(id);
      if (warningIv == null) {
        break missingId;
      }

      id = R.id.warningRl;
      RelativeLayout warningRl = (RelativeLayout) rootView.findViewById(id);
      if (warningRl == null) {
        break missingId;
      }

      id = R.id.warningTv;
      TextView warningTv = (TextView) rootView.findViewById(id);
      if (warningTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time for the private field. It is the same object
      // as rootFrameLayout, so that cast cannot fail once the earlier one has passed.
      return new LoadMoneyRequestBinding((FrameLayout) rootView, accountBalanceText,
          accountBalanceValue, binding_accountDetails, addMoneyCl, addMoneyDividerLayout,
          addMoneyHeadingTv, amount, amoutEt, enterAmountLayout, formLayout, rootFrameLayout,
          binding_layoutItemButton, mainCl, modeSpinner, orRl, proceedMoneyButton, progressLoader,
          refrenceNumber, separator, text, topFormLayout, transactedDate, view2, viewMoreLink,
          walletIv, warningIv, warningRl, warningTv);
    }
    // For example, if warningTv is the only absent view, all twenty-six earlier checks pass, id
    // ends as R.id.warningTv, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
