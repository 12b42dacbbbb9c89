/*
 * Wraps an inflated phone-number layout in a data-binding object that has no variables, so binding
 * only tracks a dirty flag. The public constructor asks mapBindings to collect the root and ten
 * ID-tagged views into an eleven-slot array. The private constructor hands those slots, cast to
 * their widget types, to the superclass. invalidateAll marks the binding dirty and requests a
 * rebind, executeBindings clears the flag, and hasPendingBindings reports it.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddPhoneNumberBinding extends WidgetPhoneNumberBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.ixlevio.R.id.add_phone_no_layout, 1);
    sViewsWithIds.put(com.boxbash.R.id.ll_country_code, 2);
    sViewsWithIds.put(com.boxbash.R.id.tv_flag, 3);
    sViewsWithIds.put(com.boxbash.R.id.country_code, 4);
    sViewsWithIds.put(com.boxbash.R.id.iv_down_arrow, 5);
    sViewsWithIds.put(com.boxbash.R.id.number_input_textfield, 6);
    sViewsWithIds.put(com.boxbash.R.id.et_number, 7);
    sViewsWithIds.put(com.ixlevio.R.id.contacts_iv, 8);
    sViewsWithIds.put(com.boxbash.R.id.ll_progress, 9);
    sViewsWithIds.put(com.boxbash.R.id.tv_invalid_phone, 10);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending before invalidateAll first
   * runs. Every later read and write is guarded by this instance's monitor.
   */
  private long mDirtyFlags = -1;

  public AddPhoneNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  private AddPhoneNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot 1 holds an included layout, so it is wrapped with LocoButtonBinding.bind when present
    // and passed as null otherwise. The other slots are cast straight to the types the superclass
    // expects.
    super(bindingComponent, root, 0
        , bindings[1] != null ? LocoButtonBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (com.ixlevio.common.widget.LocoTextInputEditText) bindings[7]
        , (com.ixlevio.common.widget.LocoImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (com.ixlevio.common.widget.LocoTextInputLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        );
    this.rootLayout.setTag(null);
    // Tags the root view with this binding before invalidateAll schedules the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
