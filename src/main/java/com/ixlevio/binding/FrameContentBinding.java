/*
 * Abstract data-binding base giving typed access to a FrameLayout content area and an included
 * AppBarBinding; it declares no inflate or bind method of its own.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContentBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final AppBarBinding includedBinding;

  protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, AppBarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.includedBinding = includedBinding;
  }
}
