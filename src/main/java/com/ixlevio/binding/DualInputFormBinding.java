/*
 * Declares the data binding base for a form with two labelled text inputs, a save button and their
 * containers. A concrete subclass passes the looked-up views into the protected constructor, which
 * stores them in final public fields.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public abstract class DualInputFormBinding extends ViewDataBinding {
  @NonNull
  public final LocoButton buttonSave;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LocoTextInputEditText locoTextInputEdit;

  @NonNull
  public final LocoTextInputEditText locoTextInputEdit2;

  @NonNull
  public final LocoTextInputLayout locoTextInputLayout;

  @NonNull
  public final LocoTextInputLayout locoTextInputLayout2;

  protected DualInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoButton buttonSave, FrameLayout container, LinearLayout layoutContainer,
      LocoTextInputEditText locoTextInputEdit, LocoTextInputEditText locoTextInputEdit2,
      LocoTextInputLayout locoTextInputLayout, LocoTextInputLayout locoTextInputLayout2) {
    // The superclass receives the binding component, the root and the observable field count; the
    // view fields below are then assigned once and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.container = container;
    this.layoutContainer = layoutContainer;
    this.locoTextInputEdit = locoTextInputEdit;
    this.locoTextInputEdit2 = locoTextInputEdit2;
    this.locoTextInputLayout = locoTextInputLayout;
    this.locoTextInputLayout2 = locoTextInputLayout2;
  }
}
