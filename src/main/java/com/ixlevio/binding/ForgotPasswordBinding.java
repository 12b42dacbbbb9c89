/*
 * Collects the views of the forgot password layout, including an embedded phone number widget,
 * into final fields under a ConstraintLayout root. inflate builds the tree from the layout
 * resource and passes its root to bind. bind finds each required view in a fixed order, wraps the
 * phone widget in its own binding, and throws on the first view it cannot find. Callers read the
 * fields to wire input, buttons and the loading indicator.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoImageView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.ixlevio.common.widget.LocoTextViewBorderButton;

public final class ForgotPasswordBinding {
  private final ConstraintLayout rootView;

  public final ImageView backArrowIv;

  public final LocoButton buttonContinue;

  public final LocoTextInputEditText etEmail;

  public final LocoImageView forgotPasswordIcon;

  public final TextView forgotPwdHeading;

  public final TextView identityText;

  public final LocoTextInputLayout inputLayout;

  public final View line1;

  public final View line2;

  public final CardView orCard;

  /**
   * Holds a binding built by WidgetPhoneNumberBinding.bind from the view found under phone_layout,
   * not the view itself.
   */
  public final WidgetPhoneNumberBinding phoneLayout;

  public final LocoTextViewBorderButton proceedWithOther;

  public final LoadingIndicatorView progressBar;

  private ForgotPasswordBinding(ConstraintLayout rootView, ImageView backArrowIv,
      LocoButton buttonContinue, LocoTextInputEditText etEmail, LocoImageView forgotPasswordIcon,
      TextView forgotPwdHeading, TextView identityText, LocoTextInputLayout inputLayout, View line1,
      View line2, CardView orCard, WidgetPhoneNumberBinding phoneLayout,
      LocoTextViewBorderButton proceedWithOther, LoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.buttonContinue = buttonContinue;
    this.etEmail = etEmail;
    this.forgotPasswordIcon = forgotPasswordIcon;
    this.forgotPwdHeading = forgotPwdHeading;
    this.identityText = identityText;
    this.inputLayout = inputLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.orCard = orCard;
    this.phoneLayout = phoneLayout;
    this.proceedWithOther = proceedWithOther;
    this.progressBar = progressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here. The inflater never attaches, so the result is
   * always the layout root, and with attachToParent true, parent must be non-null for addView.
   */
  public static ForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first absent id in check order. With both et_email and or_card missing, the
   * message names et_email, because the break happens before or_card is looked up.
   */
  public static ForgotPasswordBinding bind(View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrowIv = rootView.findViewById(id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.button_continue;
      LocoButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.et_email;
      LocoTextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.forgot_password_icon;
      LocoImageView forgotPasswordIcon = rootView.findViewById(id);
      if (forgotPasswordIcon == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_heading;
      TextView forgotPwdHeading = rootView.findViewById(id);
      if (forgotPwdHeading == null) {
        break missingId;
      }

      id = R.id.identity_text;
      TextView identityText = rootView.findViewById(id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LocoTextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.or_card;
      CardView orCard = rootView.findViewById(id);
      if (orCard == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      // Looked up as a plain View, because the field stores a binding of this view's contents
      // rather than the view.
      View phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }
      // Runs before proceed_with_other and progress_bar are checked, so any exception from this
      // nested bind propagates before those later lookups happen.
      WidgetPhoneNumberBinding binding_phoneLayout = WidgetPhoneNumberBinding.bind(phoneLayout);

      id = R.id.proceed_with_other;
      LocoTextViewBorderButton proceedWithOther = rootView.findViewById(id);
      if (proceedWithOther == null) {
        break missingId;
      }

      // This id is read from a different resource class than the other ids in this method, yet it
      // is searched under the same root.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens last, after every lookup has succeeded.
      return new ForgotPasswordBinding((ConstraintLayout) rootView, backArrowIv, buttonContinue,
          etEmail, forgotPasswordIcon, forgotPwdHeading, identityText, inputLayout, line1, line2,
          orCard, binding_phoneLayout, proceedWithOther, progressBar);
    }
    // id always holds the value that failed, because each step assigns it before searching; it is
    // turned into a readable resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
