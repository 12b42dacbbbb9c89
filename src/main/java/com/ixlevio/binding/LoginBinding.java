/*
 * Gives typed access to every view of the login screen: the username and password inputs and their
 * show-password toggle, the login and mobile-number buttons, the call and email contact rows, a
 * language palette and the consent text. The class offers only bind, so the view tree must already
 * exist. bind looks up all seventeen required views in a fixed order and wraps the language
 * sub-layout in its own binding. It throws on the first id it cannot find, naming that id.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.ixlevio.common.widget.LocoTextViewBorderButton;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;

public final class LoginBinding {
  private final RelativeLayout rootView;

  public final TextView actionCall;

  public final TextView actionCallValue;

  public final TextView actionEmail;

  public final TextView actionEmailValue;

  public final AppCompatTextView forgotPassword;

  public final FrameLayout frameContainer;

  public final ImageView showPassIcon;

  public final LocoTextInputLayout usernameLayout;

  /**
   * A nested binding built from the ll_language view rather than a raw view, so its own children
   * are resolved within that sub-view.
   */
  public final LanguagePaletteBinding languageLayout;

  public final LocoButton loginButton;

  public final CardView loginBox;

  public final ImageView logoIcon;

  public final LocoTextViewBorderButton openMobileNumberButton;

  public final LocoTextInputEditText passwordInput;

  public final RelativeLayout showPasswordLayout;

  public final ConsentAgreementsCustomTextView termsAndConditionsText;

  public final LocoTextInputEditText usernameInput;

  private LoginBinding(RelativeLayout rootView, TextView actionCall,
      TextView actionCallValue, TextView actionEmail,
      TextView actionEmailValue, AppCompatTextView forgotPassword,
      FrameLayout frameContainer, ImageView showPassIcon,
      LocoTextInputLayout usernameLayout, LanguagePaletteBinding languageLayout,
      LocoButton loginButton, CardView loginBox, ImageView logoIcon,
      LocoTextViewBorderButton openMobileNumberButton,
      LocoTextInputEditText passwordInput, RelativeLayout showPasswordLayout,
      ConsentAgreementsCustomTextView termsAndConditionsText,
      LocoTextInputEditText usernameInput) {
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionCallValue = actionCallValue;
    this.actionEmail = actionEmail;
    this.actionEmailValue = actionEmailValue;
    this.forgotPassword = forgotPassword;
    this.frameContainer = frameContainer;
    this.showPassIcon = showPassIcon;
    this.usernameLayout = usernameLayout;
    this.languageLayout = languageLayout;
    this.loginButton = loginButton;
    this.loginBox = loginBox;
    this.logoIcon = logoIcon;
    this.openMobileNumberButton = openMobileNumberButton;
    this.passwordInput = passwordInput;
    this.showPasswordLayout = showPasswordLayout;
    this.termsAndConditionsText = termsAndConditionsText;
    this.usernameInput = usernameInput;
  }

  /**
   * All lookups search below rootView. The returned object holds references only, and any views
   * that are absent are reported one at a time, starting with the first in this order.
   */
  public static LoginBinding bind(View rootView) {
    int id;
    // Each null result breaks out of this labeled block. id still holds the id just tried, so the
    // error below names exactly that view; for example, a missing password view is reported even
    // if later views are also missing.
    missingId: {
      id = R.id.action_call;
      TextView actionCall = rootView.findViewById(id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.action_call_value;
      TextView actionCallValue = rootView.findViewById(id);
      if (actionCallValue == null) {
        break missingId;
      }

      id = R.id.action_email;
      TextView actionEmail = rootView.findViewById(id);
      if (actionEmail == null) {
        break missingId;
      }

      id = R.id.action_email_value;
      TextView actionEmailValue = rootView.findViewById(id);
      if (actionEmailValue == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      AppCompatTextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // The icon and the RelativeLayout bound from show_password are separate views. Both must be
      // present even if only one is handled by callers.
      id = R.id.img_show_pass;
      ImageView showPassIcon = rootView.findViewById(id);
      if (showPassIcon == null) {
        break missingId;
      }

      // This is the wrapping text input layout; the editable username field is bound separately
      // from the username id further down.
      id = R.id.input_layout_username;
      LocoTextInputLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.ll_language;
      View _ll_language = rootView.findViewById(id);
      if (_ll_language == null) {
        break missingId;
      }
      // Lookup of the language palette's own children happens inside LanguagePaletteBinding.bind,
      // which may fail with its own missing-id error.
      LanguagePaletteBinding languageLayout = LanguagePaletteBinding.bind(_ll_language);

      id = R.id.login;
      LocoButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_box;
      CardView loginBox = rootView.findViewById(id);
      if (loginBox == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIcon = rootView.findViewById(id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.open_mobile_number;
      LocoTextViewBorderButton openMobileNumberButton = rootView.findViewById(id);
      if (openMobileNumberButton == null) {
        break missingId;
      }

      // The password edit text uses the same LocoTextInputEditText type as the username input.
      id = R.id.password;
      LocoTextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.show_password;
      RelativeLayout showPasswordLayout = rootView.findViewById(id);
      if (showPasswordLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_tv;
      ConsentAgreementsCustomTextView termsAndConditionsText = rootView.findViewById(id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.username;
      LocoTextInputEditText usernameInput = rootView.findViewById(id);
      if (usernameInput == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LoginBinding((RelativeLayout) rootView, actionCall, actionCallValue, actionEmail,
          actionEmailValue, forgotPassword, frameContainer, showPassIcon, usernameLayout,
          languageLayout, loginButton, loginBox, logoIcon, openMobileNumberButton, passwordInput,
          showPasswordLayout, termsAndConditionsText, usernameInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
