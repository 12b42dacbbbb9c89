/*
 * Concrete data binding for a confirmation layout with cancel and confirm controls and a loader
 * row. The public constructor maps the tagged views into an array and hands the typed children to
 * BottomBarBinding. The layout binds no values, so the binding keeps only a dirty flag:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

public class ProceedDialogBinding extends BottomBarBinding    {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Maps each view ID to its slot in the array that mapBindings returns; slot 0 is the root,
	 * giving four slots in all.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds.put(com.boxbash.R.id.tv_cancel, 1);
		sViewsWithIds.put(com.boxbash.R.id.tv_confirm, 2);
		sViewsWithIds.put(com.boxbash.R.id.ll_proceed_loader, 3);
	}

	/**
	 * Any nonzero value means a rebind is pending; the field starts at -1, and invalidateAll sets
	 * it to 1 during construction.
	 */
	private long dirtyFlags = -1;
	public ProceedDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
				4 /* total_items */, sIncludes, sViewsWithIds));
	}
	private ProceedDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
	                             @NonNull Object[] bindings) {
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[3]
				, (LocoBrandColorTextView) bindings[1]
				, (LocoButton) bindings[2]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the root layout's tag after mapBindings has read it; setRootTag then stores this
		// binding on root so it can be found from the view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets the flag under the lock before requesting a rebind, so hasPendingBindings already
	 * reports true when the rebind is scheduled.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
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

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any ID and stores nothing.
    return true;
  }
}
