/*
 * Abstract data-binding base for the consent agreement screen. It holds final, typed references to
 * the screen's views, which a subclass fills in once at construction and callers then read
 * directly. Two fields hold nested bindings for included layouts rather than plain views: the
 * phone number widget and the language palette.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextViewBorderButton;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;

public abstract class ConsentAgreementBaseBinding extends ViewDataBinding {
  public final TextView companyName;

  public final TextView consentOne;

  public final TextView consentSecondLine;

  public final TextView consentThirdLine;

  public final CardView consentsCard;

  /**
   * A binding object for an included layout: its views are reached through its own fields, not
   * directly on this class.
   */
  public final WidgetPhoneNumberBinding consentsPhoneNumber;

  public final LocoButton consentsSubmit;

  public final ImageView imageView;

  public final TextView infoTextView;

  public final LanguagePaletteBinding llMultipleLanguage;

  public final AppCompatImageView logo;

  public final LinearLayout mainLayout;

  public final LoadingIndicatorView progressBar;

  public final ConsentAgreementsCustomTextView textLocoTermsAndCondition;

  public final LocoTextViewBorderButton updateButton;

  /**
   * The first three arguments go straight to ViewDataBinding, with _localFieldCount giving how
   * many observable fields the subclass tracks. Every view argument is stored exactly as passed,
   * with no null check here, so the subclass is responsible for supplying each one.
   */
  protected ConsentAgreementBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyName, TextView consentOne, TextView consentSecondLine,
      TextView consentThirdLine, CardView consentsCard,
      WidgetPhoneNumberBinding consentsPhoneNumber, LocoButton consentsSubmit, ImageView imageView,
      TextView infoTextView, LanguagePaletteBinding llMultipleLanguage, AppCompatImageView logo,
      LinearLayout mainLayout, LoadingIndicatorView progressBar,
      ConsentAgreementsCustomTextView textLocoTermsAndCondition,
      LocoTextViewBorderButton updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.consentOne = consentOne;
    this.consentSecondLine = consentSecondLine;
    this.consentThirdLine = consentThirdLine;
    this.consentsCard = consentsCard;
    this.consentsPhoneNumber = consentsPhoneNumber;
    this.consentsSubmit = consentsSubmit;
    this.imageView = imageView;
    this.infoTextView = infoTextView;
    this.llMultipleLanguage = llMultipleLanguage;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.textLocoTermsAndCondition = textLocoTermsAndCondition;
    this.updateButton = updateButton;
  }
}
