/*
 * Wraps a view that is itself a LocoButton, with no child lookups and no inflate method.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlevio.common.widget.LocoButton;

import java.util.Objects;

public final class LocoButtonBinding {
  @NonNull
  private final LocoButton rootView;

  @NonNull
  public final LocoButton button;

  private LocoButtonBinding(@NonNull LocoButton rootView, @NonNull LocoButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public static LocoButtonBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root is the button, so no id search is needed; any other view type throws
    // ClassCastException.
    LocoButton button = (LocoButton) rootView;

    return new LocoButtonBinding((LocoButton) rootView, button);
  }
}
