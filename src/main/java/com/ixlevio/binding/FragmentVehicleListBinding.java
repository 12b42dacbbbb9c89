/*
 * Data-binding implementation for a vehicle list layout with no variables of its own. The static
 * tables tell mapBindings how to fill a 14-slot array, the private constructor casts those slots
 * into the superclass fields and ten included shimmer bindings, and the lifecycle methods pass
 * each call on to those ten children. Slot 0 is the root, slot 1 the container holding the
 * includes, slots 2 to 11 the included layouts, slot 12 the recycler and slot 13 the continue
 * button. Nothing here is observed, so dirtyFlags only records whether a rebind is due.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public class FragmentVehicleListBinding extends FastagVehicleClassBinding {
  /**
   * Describes the ten layouts included inside the view at slot 1; 14 is the total number of slots.
   */
  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray sViewsWithIds;

  static {
    includedLayouts = new IncludedLayouts(14);
    // Each include gets the slot at the same position in the int array, so the first include goes
    // to slot 2 and the tenth to slot 11.
    includedLayouts.setIncludes(1, new String[] {"item_shimmer_fastag_vehicle_class", "item_shimmer_fastag_vehicle_class", "item_shimmer_fastag_vehicle_class", "item_shimmer_fastag_vehicle_class", "item_shimmer_fastag_vehicle_class", "item_shimmer_fastag_vehicle_class", "item_shimmer_fastag_vehicle_class", "item_shimmer_fastag_vehicle_class", "item_shimmer_fastag_vehicle_class", "item_shimmer_fastag_vehicle_class"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
        new int[] {R.layout.item_shimmer_fastag_vehicle_class, R.layout.item_shimmer_fastag_vehicle_class, R.layout.item_shimmer_fastag_vehicle_class, R.layout.item_shimmer_fastag_vehicle_class, R.layout.item_shimmer_fastag_vehicle_class, R.layout.item_shimmer_fastag_vehicle_class, R.layout.item_shimmer_fastag_vehicle_class, R.layout.item_shimmer_fastag_vehicle_class, R.layout.item_shimmer_fastag_vehicle_class, R.layout.item_shimmer_fastag_vehicle_class});
    sViewsWithIds = new SparseIntArray();
    // Views that have IDs but no expressions still get slots so the constructor can pick them up:
    // the recycler lands in slot 12 and the button in slot 13.
    sViewsWithIds.put(R.id.vehicle_list_recycler, 12);
    sViewsWithIds.put(R.id.continue_button, 13);
  }

  private final ConstraintLayout root;

  private final ImageTextItemBinding shimmer1;

  private final ImageTextItemBinding shimmer10;

  private final ImageTextItemBinding shimmer2;

  private final ImageTextItemBinding shimmer3;

  private final ImageTextItemBinding shimmer4;

  private final ImageTextItemBinding shimmer5;

  private final ImageTextItemBinding shimmer6;

  private final ImageTextItemBinding shimmer7;

  private final ImageTextItemBinding shimmer8;

  private final ImageTextItemBinding shimmer9;

  /**
   * Starts with all bits set; the constructor's invalidateAll then sets it to 1.
   */
  private long dirtyFlags = -1;

  public FragmentVehicleListBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns the 14-slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    // The lock guards the flag, because hasPendingBindings and executeBindings also read or clear
    // it.
    synchronized(this) {
        this.dirtyFlags = 1;
    }
    // Each child is invalidated too, so it reports pending bindings until executeBindings reaches
    // it.
    this.shimmer1.invalidateAll();
    this.shimmer2.invalidateAll();
    this.shimmer3.invalidateAll();
    this.shimmer4.invalidateAll();
    this.shimmer5.invalidateAll();
    this.shimmer6.invalidateAll();
    this.shimmer7.invalidateAll();
    this.shimmer8.invalidateAll();
    this.shimmer9.invalidateAll();
    this.shimmer10.invalidateAll();
    // Schedules executeBindings instead of running it right away.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // This binding has no expressions, so clearing the flag is its only own work; the rest is
        // running each child's pending bindings.
        dirtyFlags = 0;
    }
    executeBindingsOn(shimmer1);
    executeBindingsOn(shimmer2);
    executeBindingsOn(shimmer3);
    executeBindingsOn(shimmer4);
    executeBindingsOn(shimmer5);
    executeBindingsOn(shimmer6);
    executeBindingsOn(shimmer7);
    executeBindingsOn(shimmer8);
    executeBindingsOn(shimmer9);
    executeBindingsOn(shimmer10);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true as soon as this binding or any child has work left, checking the children
        // in order from 1 to 10.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (shimmer1.hasPendingBindings()) {
        return true;
    }
    if (shimmer2.hasPendingBindings()) {
        return true;
    }
    if (shimmer3.hasPendingBindings()) {
        return true;
    }
    if (shimmer4.hasPendingBindings()) {
        return true;
    }
    if (shimmer5.hasPendingBindings()) {
        return true;
    }
    if (shimmer6.hasPendingBindings()) {
        return true;
    }
    if (shimmer7.hasPendingBindings()) {
        return true;
    }
    if (shimmer8.hasPendingBindings()) {
        return true;
    }
    if (shimmer9.hasPendingBindings()) {
        return true;
    }
    if (shimmer10.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so every change is reported as not
    // handled.
    switch (localFieldId) {
      default:
      return false;
    }
  }

  private FragmentVehicleListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Slot 13 is the continue button, slot 1 the container and slot 12 the recycler, in the
      // order the superclass constructor takes them.
      super(bindingComponent, root, 0, (LocoButton) bindings[13]
      , (LinearLayout) bindings[1]
      , (RecyclerView) bindings[12]
      );
    // Clears the tag that mapBindings used to find this view.
    this.container.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.shimmer1 = (ImageTextItemBinding) bindings[2];
    // Registers each child as contained in this binding, in the same slot order.
    setContainedBinding(this.shimmer1);
    this.shimmer2 = (ImageTextItemBinding) bindings[3];
    setContainedBinding(this.shimmer2);
    this.shimmer3 = (ImageTextItemBinding) bindings[4];
    setContainedBinding(this.shimmer3);
    this.shimmer4 = (ImageTextItemBinding) bindings[5];
    setContainedBinding(this.shimmer4);
    this.shimmer5 = (ImageTextItemBinding) bindings[6];
    setContainedBinding(this.shimmer5);
    this.shimmer6 = (ImageTextItemBinding) bindings[7];
    setContainedBinding(this.shimmer6);
    this.shimmer7 = (ImageTextItemBinding) bindings[8];
    setContainedBinding(this.shimmer7);
    this.shimmer8 = (ImageTextItemBinding) bindings[9];
    setContainedBinding(this.shimmer8);
    this.shimmer9 = (ImageTextItemBinding) bindings[10];
    setContainedBinding(this.shimmer9);
    this.shimmer10 = (ImageTextItemBinding) bindings[11];
    setContainedBinding(this.shimmer10);
    setRootTag(root);
    // Marks everything dirty, so the first rebind covers this binding and all ten children.
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable ID, ignores the value and reports it as set.
    return true;
  }
}
