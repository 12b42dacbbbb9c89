/*
 * Abstract data-binding base that holds a header view and four text views (title, subtitle,
 * description, action). A subclass passes in all of these views, along with the number of observed
 * fields, when it is constructed.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {
  public final View header;

  public final TextView title;

  public final TextView subtitle;

  public final TextView description;

  public final TextView action;

  /**
   * Stores the views exactly as passed and never looks any of them up.
   */
  protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, TextView title, TextView subtitle, TextView description, TextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.action = action;
  }
}
