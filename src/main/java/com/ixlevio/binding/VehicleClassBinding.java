/*
 * Concrete data-binding class for the vehicle class item. mapBindings finds the layout's root
 * ConstraintLayout, image and title text, and the image and text are handed to
 * ImageTextItemBinding2. It declares no variables or observed fields, so its binding cycle only
 * manages the dirty flags. invalidateAll marks the binding dirty and requests a rebind.
 * executeBindings clears the flags without touching any view, and hasPendingBindings reports
 * whether any flags remain set.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VehicleClassBinding extends ImageTextItemBinding2  {

          /**
           * Null because the layout has no included layouts to map.
           */
          private static final ViewDataBinding.IncludedLayouts includes = null;
          private static final SparseIntArray sViewsWithIds;
          static {
                    sViewsWithIds = new SparseIntArray();
                    // Indices 1 and 2 are the array slots the private constructor reads; slot 0 is
                    // left for the root.
                    sViewsWithIds.put(com.ixlevio.R.id.vehicle_class_iv, 1);
                    sViewsWithIds.put(com.ixlevio.R.id.vehicle_class_title_tv, 2);
    }
  // views
  private final ConstraintLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings returns true from construction until
     * executeBindings first runs.
     */
    private long dirtyFlags = -1;
    public VehicleClassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots: the root at index 0 plus the two ids registered above,
        // which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
      }
        @Override
        public void invalidateAll() {
          synchronized(this) {
              // The flag is written under the object's lock so that it stays consistent with the
              // reads in hasPendingBindings and the reset in executeBindings.
              dirtyFlags = 0x1L;
          }
          requestRebind();
      }

        @Override
        protected void executeBindings() {
          synchronized(this) {
              // Clears the flags only; no view values are set, since there are no variables to
              // apply.
              dirtyFlags = 0;
          }
      }
      @Override
      public boolean hasPendingBindings() {
          synchronized(this) {
              if (dirtyFlags != 0) {
                  return true;
              }
          }
          return false;
      }

    private VehicleClassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // bindings[0] is the root found by mapBindings; the cast requires the layout's top view to
        // be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root so
        // the library can find it from the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // runs the bindings
        invalidateAll();
    }

          @Override
          protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Returns false because the binding observes no fields, matching the zero passed to
            // super.
            return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as handled without storing the value.
    return true;
  }
}
