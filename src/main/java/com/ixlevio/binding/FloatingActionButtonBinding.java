/*
 * Wraps a layout whose root is itself the floating action button, so rootView and actionButton
 * hold the same object and no child lookup is done. bind rejects a null root with a
 * NullPointerException and a root of another type with a ClassCastException.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlevio.common.widget.LocoFloatingActionButton;

public final class FloatingActionButtonBinding {
  @NonNull
  private final LocoFloatingActionButton rootView;

  @NonNull
  public final LocoFloatingActionButton actionButton;

  private FloatingActionButtonBinding(@NonNull LocoFloatingActionButton rootView,
      @NonNull LocoFloatingActionButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @NonNull
  public static FloatingActionButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LocoFloatingActionButton actionButton = (LocoFloatingActionButton) rootView;

    return new FloatingActionButtonBinding((LocoFloatingActionButton) rootView, actionButton);
  }
}
