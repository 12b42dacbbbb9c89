/*
 * Data-binding implementation for a service booking screen that nests five included layouts:
 * vehicle class, enter vehicle, price breakup, delivery address and a loader. The public
 * constructor maps fifteen views into an array, and the private one passes the needed slots to the
 * base class, links each included binding and calls invalidateAll. A change reported by an
 * included binding sets a dirty bit through onFieldChange, and executeBindings clears the bits and
 * runs each included binding's pending work.
 */
package com.ixlevio.binding;

import android.view.View;

public class ServiceBookingBinding extends FastagVehicleDetailsBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

  private static final android.util.SparseIntArray viewIds;
  static {
    // Fifteen slots match the count passed to mapBindings: slots 0 to 2 are the containers holding
    // includes, 3 to 7 are the included layouts, and 8 to 14 are the id-mapped views.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    // Slot 0 holds the loader include in slot 7; slot 1 holds vehicle class, enter vehicle and
    // delivery address in slots 3, 4 and 6; slot 2 holds the price breakup in slot 5.
    includes.setIncludes(0, new String[]{"view_loader"}, new int[]{7}, new int[]{com.ixlevio.R.layout.view_loader});

    includes.setIncludes(1, new String[]{"layout_vehicle_class", "layout_enter_vehicle", "delivery_address"}, new int[]{3, 4, 6}, new int[]{com.ixlevio.R.layout.layout_vehicle_class, com.ixlevio.R.layout.layout_enter_vehicle, com.ixlevio.R.layout.delivery_address});

    includes.setIncludes(2, new String[]{"layout_price_breakup"}, new int[]{5}, new int[]{com.ixlevio.R.layout.layout_price_breakup});

    viewIds = new android.util.SparseIntArray();
    viewIds.put(com.ixlevio.R.id.scrollable_layout, 8);
    viewIds.put(com.ixlevio.R.id.upload_photo_frag_cl, 9);
    viewIds.put(com.ixlevio.R.id.upload_photo_tv, 10);
    viewIds.put(com.ixlevio.R.id.total_payable_text, 11);
    viewIds.put(com.ixlevio.R.id.total_payable_tv, 12);
    viewIds.put(com.ixlevio.R.id.show_hide_breakup_tv, 13);
    viewIds.put(com.ixlevio.R.id.continue_button, 14);
  }


  private final androidx.constraintlayout.widget.ConstraintLayout vehicleLayout;

  private final androidx.constraintlayout.widget.ConstraintLayout loaderLayout;

  // Bits 0x1-0x10 mark the vehicle class, loader, delivery address, price breakup and
  // enter vehicle bindings as changed.
  private long dirtyFlags = -1L;

  public ServiceBookingBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
  }

  private ServiceBookingBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The 5 is the number of local fields, one per included binding, matching cases 0 to 4 in
    // onFieldChange.
    super(_bindingComponent, _root, 5
        , (com.ixlevio.common.widget.LocoButton) bindings[14], (com.ixlevio.binding.BorderButtonListBinding) bindings[6]
        , (com.ixlevio.binding.InputFormBinding) bindings[4], (com.ixlevio.binding.SummaryBinding) bindings[5]
        , (com.ixlevio.binding.LoaderBinding) bindings[7], (androidx.core.widget.NestedScrollView) bindings[8]
        , (android.widget.TextView) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.TextView) bindings[10]
        , (com.ixlevio.binding.ImageTextItemBinding2) bindings[3]
        );
    // Marking each included binding as contained ties it to this binding, so its rebind requests
    // go through the parent.
    setContainedBinding(this.borderButtonList);
    setContainedBinding(this.inputForm);
    setContainedBinding(this.summary);
    this.loaderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.loaderLayout.setTag(null);
    this.vehicleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.vehicleLayout.setTag(null);
    setContainedBinding(this.loader);
    this.topLayout.setTag(null);
    setContainedBinding(this.imageTextItem);
    setRootTag(_root);
    // This call must run last, because invalidateAll dereferences all five included bindings,
    // which exist only after the super call above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies above the five change bits, so it marks a full rebind without claiming that
        // any one included layout changed.
        dirtyFlags = 0x40L;
    }
    // Each included binding is invalidated too, so a full refresh reaches their views and not only
    // this binding's flags.
    imageTextItem.invalidateAll();
    inputForm.invalidateAll();
    summary.invalidateAll();
    borderButtonList.invalidateAll();
    loader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any included binding counts as pending here; it is checked after this
    // binding's own flags.
    if (imageTextItem.hasPendingBindings()) {
        return true;
    }
    if (inputForm.hasPendingBindings()) {
        return true;
    }
    if (summary.hasPendingBindings()) {
        return true;
    }
    if (borderButtonList.hasPendingBindings()) {
        return true;
    }
    if (loader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId selects the included binding, and only fieldId 0, a change to the whole object,
    // sets a bit and returns true to ask for a rebind. For example, field 3 with fieldId 0 sets
    // 0x8; other field ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeVehicleClass((com.ixlevio.binding.ImageTextItemBinding2) object, fieldId);
      case 1 :
        return onChangeLoader((com.ixlevio.binding.LoaderBinding) object, fieldId);
      case 2 :
        return onChangeDeliveryAddress((com.ixlevio.binding.BorderButtonListBinding) object, fieldId);
      case 3 :
        return onChangePriceBreakup((com.ixlevio.binding.SummaryBinding) object, fieldId);
      case 4 :
        return onChangeEnterVehicle((com.ixlevio.binding.InputFormBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVehicleClass(com.ixlevio.binding.ImageTextItemBinding2 VehicleClass, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoader(com.ixlevio.binding.LoaderBinding Loader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDeliveryAddress(com.ixlevio.binding.BorderButtonListBinding DeliveryAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePriceBreakup(com.ixlevio.binding.SummaryBinding PriceBreakup, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnterVehicle(com.ixlevio.binding.InputFormBinding EnterVehicle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change raised during their bindings sets a
      // new bit instead of being wiped.
      this.dirtyFlags = 0;
    }
    // Each executeBindingsOn call runs that included binding's pending bindings now, in the order
    // vehicle class, enter vehicle, price breakup, delivery address, loader.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.imageTextItem);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.inputForm);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.summary);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.borderButtonList);
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.loader);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
