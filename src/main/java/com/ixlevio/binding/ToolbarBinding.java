/*
 * Abstract data-binding base for the toolbar layout, holding its container, title, done button,
 * left and right icons, inner root layout and LocoToolbar view. Its static inflate methods build
 * the layout through ViewDataBinding with no parent and cast the result to this type.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final ConstraintLayout rootLayout;

  public final LocoToolbar toolbar;

  public final Button tvDone;

  public final AppCompatTextView tvTitle;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      ConstraintLayout rootLayout, LocoToolbar toolbar, Button tvDone, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  public static ToolbarBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // inflateInternal is called with a null parent and attach false, so the result is a detached
    // tree with no parent-derived layout params.
    return (ToolbarBinding)inflateInternal(inflater, com.ixlevio.R.layout.toolbar, null, false, bindingComponent);
  }
}
