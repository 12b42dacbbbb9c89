/*
 * An abstract data-binding base for a screen with a header image, four cards, a logo, a toolbar
 * and its layout, a loading indicator, title, subtitle and footer texts, and a divider. Subclasses
 * pass in views they have already located. The constructor forwards the component, root and local
 * field count to ViewDataBinding and stores each view in a public final field. The view model slot
 * is left to subclasses, which must implement setViewModel.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoCardView;
import com.ixlevio.vehicledetail.viewmodel.DetailViewModel;

public abstract class ScreenBinding extends ViewDataBinding {

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LocoCardView cardOne;

  @NonNull
  public final LocoCardView cardTwo;

  @NonNull
  public final LocoCardView cardThree;

  @NonNull
  public final LocoCardView cardFour;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  /**
   * Holds the model passed to setViewModel. It starts out null as a field default until a subclass
   * assigns it.
   */
  protected DetailViewModel mViewModel;

  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, ConstraintLayout contentLayout, LocoCardView cardOne,
      LocoCardView cardTwo, LocoCardView cardThree, LocoCardView cardFour, ImageView logoImage,
      RelativeLayout toolbarLayout, LoadingIndicatorView loadingIndicator,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, Toolbar toolbar,
      View divider, TextView footerText) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.contentLayout = contentLayout;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.logoImage = logoImage;
    this.toolbarLayout = toolbarLayout;
    this.loadingIndicator = loadingIndicator;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.divider = divider;
    this.footerText = footerText;
  }

  /**
   * Accepts null, so implementations must handle having no model.
   */
  public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
