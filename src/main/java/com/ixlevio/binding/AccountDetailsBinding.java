/*
 * Wraps an already-inflated ConstraintLayout tree and exposes its account, bank, IFSC and UPI text
 * views, copy icons, progress bar and containers as typed fields. The static bind method looks up
 * each child id in a fixed order. It stops at the first id that is not found and throws an
 * exception that names that id; otherwise it hands every found view to the private constructor.
 * Callers must pass a view whose root is a ConstraintLayout, keep the returned object to reach the
 * children, and use getRoot to attach or show the tree.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoImageView;
import com.ixlevio.common.widget.LocoProgressBar;

/**
 * Instances come only from bind, because the constructor is private; after that the object is a
 * fixed set of references and does no work of its own.
 */
public final class AccountDetailsBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in container as
   * well.
   */
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null: the only constructor call is in bind, which checks
   * each lookup for null before reaching it.
   */
  public final TextView accountName;

  public final TextView accountNameLink;

  public final TextView accountNameTitle;

  public final TextView accountNumber;

  public final TextView accountNumberLink;

  public final TextView accountNumberTitle;

  public final TextView accountType;

  public final TextView accountTypeLink;

  public final TextView accountTypeTitle;

  public final TextView bankIfscCodeTitle;

  public final TextView bankName;

  public final TextView bankNameLink;

  public final TextView bankNameTitle;

  public final LocoImageView copyAccountNameIv;

  public final LocoImageView copyAccountNumberIv;

  public final LocoImageView copyAccountTypeIv;

  public final TextView copyAllTv;

  public final LocoImageView copyBankNameIv;

  public final LocoImageView copyIfscCodeIv;

  public final LocoImageView copyUpiAddress;

  /**
   * Not looked up by id: bind passes the cast root here, so container and getRoot() return the
   * same ConstraintLayout.
   */
  public final ConstraintLayout container;

  public final LocoProgressBar fuelProgressBar;

  public final TextView ifscCode;

  public final TextView ifscCodeLink;

  public final LinearLayout info;

  public final View lowerBond;

  public final TextView shareTv;

  public final TextView transferFundsHeadingTv;

  public final TextView upiAddressTitle;

  public final TextView upiAddressTv;

  public final ConstraintLayout upiCl;

  public final TextView upiDetailsTitleTv;

  public final View upiDivider;

  /**
   * Stores the arguments in the order bind passes them; many neighbouring parameters share a type,
   * so a swapped pair would still compile but wire the wrong view to a field.
   */
  private AccountDetailsBinding(ConstraintLayout rootView, TextView accountName,
      TextView accountNameLink, TextView accountNameTitle, TextView accountNumber,
      TextView accountNumberLink, TextView accountNumberTitle, TextView accountType,
      TextView accountTypeLink, TextView accountTypeTitle, TextView bankIfscCodeTitle,
      TextView bankName, TextView bankNameLink, TextView bankNameTitle,
      LocoImageView copyAccountNameIv, LocoImageView copyAccountNumberIv,
      LocoImageView copyAccountTypeIv, TextView copyAllTv, LocoImageView copyBankNameIv,
      LocoImageView copyIfscCodeIv, LocoImageView copyUpiAddress, ConstraintLayout container,
      LocoProgressBar fuelProgressBar, TextView ifscCode, TextView ifscCodeLink, LinearLayout info,
      View lowerBond, TextView shareTv, TextView transferFundsHeadingTv, TextView upiAddressTitle,
      TextView upiAddressTv, ConstraintLayout upiCl, TextView upiDetailsTitleTv, View upiDivider) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameLink = accountNameLink;
    this.accountNameTitle = accountNameTitle;
    this.accountNumber = accountNumber;
    this.accountNumberLink = accountNumberLink;
    this.accountNumberTitle = accountNumberTitle;
    this.accountType = accountType;
    this.accountTypeLink = accountTypeLink;
    this.accountTypeTitle = accountTypeTitle;
    this.bankIfscCodeTitle = bankIfscCodeTitle;
    this.bankName = bankName;
    this.bankNameLink = bankNameLink;
    this.bankNameTitle = bankNameTitle;
    this.copyAccountNameIv = copyAccountNameIv;
    this.copyAccountNumberIv = copyAccountNumberIv;
    this.copyAccountTypeIv = copyAccountTypeIv;
    this.copyAllTv = copyAllTv;
    this.copyBankNameIv = copyBankNameIv;
    this.copyIfscCodeIv = copyIfscCodeIv;
    this.copyUpiAddress = copyUpiAddress;
    this.container = container;
    this.fuelProgressBar = fuelProgressBar;
    this.ifscCode = ifscCode;
    this.ifscCodeLink = ifscCodeLink;
    this.info = info;
    this.lowerBond = lowerBond;
    this.shareTv = shareTv;
    this.transferFundsHeadingTv = transferFundsHeadingTv;
    this.upiAddressTitle = upiAddressTitle;
    this.upiAddressTv = upiAddressTv;
    this.upiCl = upiCl;
    this.upiDetailsTitleTv = upiDetailsTitleTv;
    this.upiDivider = upiDivider;
  }

  /**
   * Returns the ConstraintLayout given to bind, the same object held in container.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Walks the required ids one after another inside the labelled block; findViewById searches the
   * root and all its descendants, so a child may sit at any depth. Any null result breaks out of
   * the block, skipping the return, and control falls through to the throw below.
   */
  public static AccountDetailsBinding bind(View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    missingId: {
      // Checks run in this order, so only the first absent id is reported; for example, if
      // bank_name is absent, the ten earlier lookups succeed, id holds R.id.bank_name, and no
      // later id is tried.
      id = R.id.account_name;
      // findViewById casts to the declared type, so a view with this id that is not a TextView
      // raises ClassCastException instead of taking the break.
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_link;
      TextView accountNameLink = rootView.findViewById(id);
      if (accountNameLink == null) {
        break missingId;
      }

      id = R.id.account_name_title;
      TextView accountNameTitle = rootView.findViewById(id);
      if (accountNameTitle == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_link;
      TextView accountNumberLink = rootView.findViewById(id);
      if (accountNumberLink == null) {
        break missingId;
      }

      id = R.id.account_number_title;
      TextView accountNumberTitle = rootView.findViewById(id);
      if (accountNumberTitle == null) {
        break missingId;
      }

      id = R.id.account_type;
      TextView accountType = rootView.findViewById(id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_type_link;
      TextView accountTypeLink = rootView.findViewById(id);
      if (accountTypeLink == null) {
        break missingId;
      }

      id = R.id.account_type_title;
      TextView accountTypeTitle = rootView.findViewById(id);
      if (accountTypeTitle == null) {
        break missingId;
      }

      id = R.id.bank_ifsc_code_title;
      TextView bankIfscCodeTitle = rootView.findViewById(id);
      if (bankIfscCodeTitle == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_link;
      TextView bankNameLink = rootView.findViewById(id);
      if (bankNameLink == null) {
        break missingId;
      }

      id = R.id.bank_name_title;
      TextView bankNameTitle = rootView.findViewById(id);
      if (bankNameTitle == null) {
        break missingId;
      }

      id = R.id.copyAccountNameIv;
      LocoImageView copyAccountNameIv = rootView.findViewById(id);
      if (copyAccountNameIv == null) {
        break missingId;
      }

      id = R.id.copyAccountNumberIv;
      LocoImageView copyAccountNumberIv = rootView.findViewById(id);
      if (copyAccountNumberIv == null) {
        break missingId;
      }

      id = R.id.copyAccountTypeIv;
      LocoImageView copyAccountTypeIv = rootView.findViewById(id);
      if (copyAccountTypeIv == null) {
        break missingId;
      }

      id = R.id.copyAllTv;
      TextView copyAllTv = rootView.findViewById(id);
      if (copyAllTv == null) {
        break missingId;
      }

      id = R.id.copyBankNameIv;
      LocoImageView copyBankNameIv = rootView.findViewById(id);
      if (copyBankNameIv == null) {
        break missingId;
      }

      id = R.id.copyIfscCodeIv;
      LocoImageView copyIfscCodeIv = rootView.findViewById(id);
      if (copyIfscCodeIv == null) {
        break missingId;
      }

      id = R.id.copyUpiAddress;
      LocoImageView copyUpiAddress = rootView.findViewById(id);
      if (copyUpiAddress == null) {
        break missingId;
      }

      // The root cast sits between lookups: if the root is not a ConstraintLayout, a
      // ClassCastException is thrown here, after the twenty lookups above have passed, rather than
      // the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.fuel_progress_bar;
      LocoProgressBar fuelProgressBar = rootView.findViewById(id);
      if (fuelProgressBar == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      TextView ifscCode = rootView.findViewById(id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.ifsc_code_link;
      TextView ifscCodeLink = rootView.findViewById(id);
      if (ifscCodeLink == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = rootView.findViewById(id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.transferFundsHeadingTv;
      TextView transferFundsHeadingTv = rootView.findViewById(id);
      if (transferFundsHeadingTv == null) {
        break missingId;
      }

      id = R.id.upi_address_title;
      TextView upiAddressTitle = rootView.findViewById(id);
      if (upiAddressTitle == null) {
        break missingId;
      }

      id = R.id.upi_address_tv;
      TextView upiAddressTv = rootView.findViewById(id);
      if (upiAddressTv == null) {
        break missingId;
      }

      id = R.id.upiCl;
      ConstraintLayout upiCl = rootView.findViewById(id);
      if (upiCl == null) {
        break missingId;
      }

      id = R.id.upiDetailsTitleTv;
      TextView upiDetailsTitleTv = rootView.findViewById(id);
      if (upiDetailsTitleTv == null) {
        break missingId;
      }

      id = R.id.upiDivider;
      View upiDivider = rootView.findViewById(id);
      if (upiDivider == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; rootView is cast again for the root
      // slot, and root fills the container slot.
      return new AccountDetailsBinding((ConstraintLayout) rootView, accountName, accountNameLink,
          accountNameTitle, accountNumber, accountNumberLink, accountNumberTitle, accountType,
          accountTypeLink, accountTypeTitle, bankIfscCodeTitle, bankName, bankNameLink, bankNameTitle,
          copyAccountNameIv, copyAccountNumberIv, copyAccountTypeIv, copyAllTv, copyBankNameIv,
          copyIfscCodeIv, copyUpiAddress, root, fuelProgressBar, ifscCode, ifscCodeLink, info,
          lowerBond, shareTv, transferFundsHeadingTv, upiAddressTitle, upiAddressTv, upiCl,
          upiDetailsTitleTv, upiDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in a readable name such as id/bank_name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers must catch
    // this type to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
