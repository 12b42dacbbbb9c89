/*
 * An abstract data-binding base holding a summary layout's six text views and its ConstraintLayout
 * container. Subclasses pass the located views to the constructor. The constructor forwards the
 * component, root and field count to ViewDataBinding and keeps each view in a public final field.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView valueText, TextView detailText,
      ConstraintLayout container, TextView footerText, TextView statusText) {
    // _localFieldCount tells ViewDataBinding how many observed fields this layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.container = container;
    this.footerText = footerText;
    this.statusText = statusText;
  }
}
