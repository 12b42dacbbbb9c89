/*
 * Concrete data binding for a shimmer placeholder of a sensor row: a name text, an info icon and a
 * value text inside a ShimmerFrameLayout root. Construction maps the tagged views, passes them to
 * ImageTextBinding in that class's parameter order and requests a first rebind. No values are
 * bound, so a binding pass only clears a dirty flag.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class SensorShimmerBinding extends ImageTextBinding    {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * The slots are 1 for the name text, 2 for the icon and 3 for the value text; the constructor
	 * reorders them as icon, name, value for the superclass.
	 */
	@Nullable
	private static final SparseIntArray sensorViewIds = new SparseIntArray();

	// views
	@NonNull
	private final ShimmerFrameLayout shimmerLayout;

	static {
		sensorViewIds.put(com.ixlevio.R.id.sensor_name_shimmer_tv, 1);
		sensorViewIds.put(com.ixlevio.R.id.sensor_info_shimmer_icon_iv, 2);
		sensorViewIds.put(com.ixlevio.R.id.sensor_value_shimmer_tv, 3);
	}

	private long dirtyFlags = -1;
	public SensorShimmerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
				4 /* total_items */, sIncludes, sensorViewIds));
	}
	private SensorShimmerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
	                             @NonNull Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[2]
				, (TextView) bindings[1]
				, (TextView) bindings[3]
		);
		this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
		this.shimmerLayout.setTag(null);
		setRootTag(root);
		// Runs last, after the superclass and root fields are set, so the first rebind it requests
		// finds the binding fully built.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any nonzero value marks the binding dirty, because hasPendingBindings only tests for
			// nonzero.
			dirtyFlags = 0x2L;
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

	/**
	 * No observable fields are tracked, and returning false means no change ever triggers a
	 * rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
