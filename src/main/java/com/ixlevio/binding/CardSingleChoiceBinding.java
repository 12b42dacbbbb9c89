/*
 * Data-binding implementation for a card whose content is an included item_single_choice layout,
 * bound as a LocoRadioItemBinding. The constructor maps the card and include, passes them to
 * CardLayoutBinding, links the child and schedules a first bind. Bit 0x1 of dirtyFlags records a
 * change reported by the included binding, and bit 0x2 records a full invalidation.
 * executeBindings clears both and forwards execution to the child.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class CardSingleChoiceBinding extends CardLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(2);

  private static final SparseIntArray sViewsWithIds;
  static {
    // View slot 0, the card root, includes item_single_choice, and its binding goes into slot 1 of
    // the array that mapBindings builds.
    includedLayouts.setIncludes(0, 
        new String[] {"item_single_choice"},
        new int[] {1},
        new int[] {R.layout.item_single_choice});
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set, so the binding reads as pending before invalidateAll first runs.
   */
  private long dirtyFlags = -1L;

  public CardSingleChoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }
  private CardSingleChoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (CardView) bindings[0]
      , (com.ixlevio.binding.LocoRadioItemBinding) bindings[1]
      );
    this.cardView.setTag(null);
    setContainedBinding(includedBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts, so waiting for idle bindings also waits for
    // the child.
    if (includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the included binding, matching the local field count of 1 passed to the
      // superclass.
      case 0 :
        return onChangeItemSingleChoice((com.ixlevio.binding.LocoRadioItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemSingleChoice(com.ixlevio.binding.LocoRadioItemBinding ItemSingleChoice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(includedBinding);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
