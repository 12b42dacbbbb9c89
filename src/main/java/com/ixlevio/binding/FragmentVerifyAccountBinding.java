/*
 * Gives the account verification screen typed fields for its eleven child views plus the
 * ConstraintLayout root. inflate builds the layout detached from the parent, attaches it only when
 * asked, and hands the root to bind. bind looks up each child by id in a fixed order and, at the
 * first null, throws a NullPointerException naming that id. A binding is therefore only returned
 * with every field non-null.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoImageView;
import com.ixlevio.common.widget.PinEntryEditText;

public final class FragmentVerifyAccountBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final ImageView backArrow;

  /**
   * Field names differ from their layout ids here; for example, this field is found by
   * button_verify and otpInput by et_otp, so search by id when editing the layout.
   */
  public final LocoButton verifyButton;

  public final PinEntryEditText otpInput;

  public final LocoImageView forgotPasswordIcon;

  public final TextView identityText;

  public final LinearLayoutCompat otpMessageLayout;

  public final TextView otpTimer;

  /**
   * Typed as LoadingIndicatorView, so the view with this id in the layout must be of that class or
   * the cast in bind throws ClassCastException.
   */
  public final LoadingIndicatorView progressBar;

  public final TextView resendSms;

  public final TextView resendText;

  public final TextView verifyAccHeading;

  private FragmentVerifyAccountBinding(ConstraintLayout rootView,
      ImageView backArrow, LocoButton verifyButton,
      PinEntryEditText otpInput, LocoImageView forgotPasswordIcon,
      TextView identityText, LinearLayoutCompat otpMessageLayout,
      TextView otpTimer, LoadingIndicatorView progressBar,
      TextView resendSms, TextView resendText, TextView verifyAccHeading) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.verifyButton = verifyButton;
    this.otpInput = otpInput;
    this.forgotPasswordIcon = forgotPasswordIcon;
    this.identityText = identityText;
    this.otpMessageLayout = otpMessageLayout;
    this.otpTimer = otpTimer;
    this.progressBar = progressBar;
    this.resendSms = resendSms;
    this.resendText = resendText;
    this.verifyAccHeading = verifyAccHeading;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here, so callers always pass a parent or null; a null
   * parent with attachToParent true throws at addView.
   */
  public static FragmentVerifyAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false so the returned view is the layout root, which bind
    // later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVerifyAccountBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run in this order; when several views are absent, only the first one decides which
      // id the exception names.
      id = R.id.back_arrow_iv;
      ImageView backArrow = (ImageView) rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.button_verify;
      LocoButton verifyButton = (LocoButton) rootView.findViewById(id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.et_otp;
      PinEntryEditText otpInput = (PinEntryEditText) rootView.findViewById(id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_icon;
      LocoImageView forgotPasswordIcon = (LocoImageView) rootView.findViewById(id);
      if (forgotPasswordIcon == null) {
        break missingId;
      }

      id = R.id.identity_text;
      TextView identityText = (TextView) rootView.findViewById(id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.otp_message_ll;
      LinearLayoutCompat otpMessageLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (otpMessageLayout == null) {
        break missingId;
      }

      id = R.id.otp_timer;
      TextView otpTimer = (TextView) rootView.findViewById(id);
      if (otpTimer == null) {
        break missingId;
      }

      // This id is taken from another package's R class, unlike the rest of this layout's ids.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = (LoadingIndicatorView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_sms;
      TextView resendSms = (TextView) rootView.findViewById(id);
      if (resendSms == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText = (TextView) rootView.findViewById(id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.verify_acc_heading;
      TextView verifyAccHeading = (TextView) rootView.findViewById(id);
      if (verifyAccHeading == null) {
        break missingId;
      }

      return new FragmentVerifyAccountBinding((ConstraintLayout) rootView, backArrow, verifyButton,
          otpInput, forgotPasswordIcon, identityText, otpMessageLayout, otpTimer, progressBar,
          resendSms, resendText, verifyAccHeading);
    }
    // Reached only through a break, so id holds the last id assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
