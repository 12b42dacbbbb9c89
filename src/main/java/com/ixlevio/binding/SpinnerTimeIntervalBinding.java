/*
 * Data-binding class for a time interval spinner card. The root CardView sits in slot 0 and the
 * spinner, the only tagged id, sits in slot 1, so mapBindings gets a size of 2. The spinner is
 * passed to TimeIntervalSpinnerBinding. Since no variables exist, invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpinnerTimeIntervalBinding extends TimeIntervalSpinnerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ixlevio.R.id.spinner_time_interval, 1);
  }
  @NonNull
  private final CardView cardView;

  public SpinnerTimeIntervalBinding(@NonNull DataBindingComponent root, @NonNull View rootView) {
    this(root, rootView, mapBindings(root, rootView, 2, sIncludes, sViewsWithIds));
  }
  private SpinnerTimeIntervalBinding(DataBindingComponent root, View rootView, Object[] bindings) {
    super(root, rootView, 0
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
        );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the root card's layout tag before setRootTag records this binding on the root view.
    this.cardView.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }
  /**
   * Starts at -1, which is nonzero, so a rebind is pending from construction.
   */
  private long mDirtyFlags = -1;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // Schedules a binding pass, which runs executeBindings and sets the flag back to 0.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
