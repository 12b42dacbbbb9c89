/*
 * Data-binding class for an address form. A static id map and include table tell mapBindings which
 * views fill which of seventeen slots, and the constructor hands those typed views to the
 * superclass. An included loader layout occupies slot 1 and is the only observed field; its
 * changes set a dirty bit, and executeBindings clears the bits and rebinds the inherited
 * contentBinding. No view values are set here, so a rebind only passes work down to that nested
 * binding.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoSpinner;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public class AddAddressBinding extends AddDeliveryAddressBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final ConstraintLayout rootLayout;
  // Bit 0: the included loader changed; bit 1: a full rebind is pending.
  private long mDirtyFlags = -1L;

  static {
    // Seventeen slots in total; the root at slot 0 includes view_loader, whose binding goes to
    // slot 1.
    sIncludes = new IncludedLayouts(17);
    sIncludes.setIncludes(0
        , new String[]{"view_loader"}
        , new int[]{1}
        , new int[]{R.layout.view_loader});
    // Maps child ids to slots 2 to 16, and the constructor reads the slots back by these same
    // numbers, so the two must change together. The tv_title and iv_close ids come from
    // com.boxbash.R.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.boxbash.R.id.tv_title, 2);
    sViewsWithIds.put(com.boxbash.R.id.iv_close, 3);
    sViewsWithIds.put(R.id.separator, 4);
    sViewsWithIds.put(R.id.input_house_no, 5);
    sViewsWithIds.put(R.id.et_house_no, 6);
    sViewsWithIds.put(R.id.input_area, 7);
    sViewsWithIds.put(R.id.et_area, 8);
    sViewsWithIds.put(R.id.input_pincode, 9);
    sViewsWithIds.put(R.id.et_pincode, 10);
    sViewsWithIds.put(R.id.input_city, 11);
    sViewsWithIds.put(R.id.et_city, 12);
    sViewsWithIds.put(R.id.state_tv, 13);
    sViewsWithIds.put(R.id.state_cv, 14);
    sViewsWithIds.put(R.id.spinner_states, 15);
    sViewsWithIds.put(R.id.add_address_button, 16);
  }

  public AddAddressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private AddAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, matching the single observed field, id 0, that onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (LocoButton) bindings[16]
        , (LocoTextInputEditText) bindings[8]
        , (LocoTextInputEditText) bindings[12]
        , (LocoTextInputEditText) bindings[6]
        , (LocoTextInputEditText) bindings[10]
        , (LocoTextInputLayout) bindings[7]
        , (LocoTextInputLayout) bindings[11]
        , (LocoTextInputLayout) bindings[5]
        , (LocoTextInputLayout) bindings[9]
        , (AppCompatImageView) bindings[3]
        , (LoaderBinding) bindings[1]
        , (View) bindings[4]
        , (LocoSpinner) bindings[15]
        , (CardView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears any tag the root carried from the layout; setRootTag then tags the root with this
    // binding.
    this.rootLayout.setTag(null);
    // Registers the nested binding as a child, so its pending state and rebinds run through this
    // binding.
    setContainedBinding(contentBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, so a bit 0 set earlier is folded into the full rebind.
      mDirtyFlags = 2;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending if any of this binding's own bits is set, or if the nested binding has work of its
      // own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewLoader((LoaderBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewLoader(LoaderBinding ViewLoader, int fieldId) {
    // Only field id 0 sets bit 0 and reports a change; any other id leaves the flags untouched and
    // returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared under the lock before the nested binding runs, so a change that arrives
      // during that run sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(contentBinding);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
