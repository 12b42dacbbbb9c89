/*
 * Base data-binding class for an in-app notification card. It exposes the card, button,
 * brand-coloured text, content area, title, icon, date and time views as final fields. Subclasses
 * pass the views found in the layout to the protected constructor. The static inflate methods go
 * through ViewDataBinding.inflateInternal, which builds the layout and returns its binding
 * instance.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

public abstract class InAppNotificationFragmentBinding extends ViewDataBinding {
  public final CardView cardView;

  public final LocoButton actionButton;

  public final LocoBrandColorTextView brandColorTextView;

  public final RelativeLayout contentLayout;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView dateText;

  public final TextView timeText;

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many observable fields the subclass
   * can track.
   */
  protected InAppNotificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LocoButton actionButton, LocoBrandColorTextView brandColorTextView,
      RelativeLayout contentLayout, TextView titleText, ImageView iconImage, TextView dateText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.brandColorTextView = brandColorTextView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  public static InAppNotificationFragmentBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InAppNotificationFragmentBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates with no parent and no attachment. The cast assumes the binding created for this
    // layout extends this class; otherwise it throws ClassCastException.
    return (InAppNotificationFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        com.ixlevio.R.layout.in_app_notification_fragment, null, false, _bindingComponent);
  }
}
