/*
 * Abstract data binding base for a single-field form with an icon, an upper text, a text input and
 * a save button; a concrete subclass passes the views to the constructor, which stores them in
 * final public fields.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView inputFormIcon;

  @NonNull
  public final LocoButton inputFormSaveButton;

  @NonNull
  public final LocoTextInputEditText inputFormSaveEdit;

  @NonNull
  public final LocoTextInputLayout inputFormSaveInputLayout;

  @NonNull
  public final TextView inputFormUpperText;

  /**
   * The parameter order differs from the field order, with the upper text coming before the save
   * button, so subclasses must pass arguments in this order.
   */
  protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView inputFormIcon, TextView inputFormUpperText, LocoButton inputFormSaveButton,
      LocoTextInputEditText inputFormSaveEdit, LocoTextInputLayout inputFormSaveInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputFormIcon = inputFormIcon;
    this.inputFormSaveButton = inputFormSaveButton;
    this.inputFormSaveEdit = inputFormSaveEdit;
    this.inputFormSaveInputLayout = inputFormSaveInputLayout;
    this.inputFormUpperText = inputFormUpperText;
  }
}
