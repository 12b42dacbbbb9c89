/*
 * Data binding for a fuel chart layout that holds a combined chart with its axis labels, a legend
 * row and a change-view text. The constructor maps the views into a six-slot array, passes five of
 * them to the parent, marks the binding dirty and requests a rebind. The layout declares no
 * variables, so executeBindings only clears the flag and setVariable accepts any id without
 * storing anything.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.VerticalTextView;

public class FuelChartBinding extends ChartLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slot numbers 1 to 5 decide which array entry each parent field receives; slot 0 is the root.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(com.ixlevio.R.id.fuel_chart_legend_ll, 1);
    viewsWithIds.put(com.ixlevio.R.id.fuel_chart_y_axis_label_tv, 2);
    viewsWithIds.put(com.ixlevio.R.id.fuelChart, 3);
    viewsWithIds.put(com.ixlevio.R.id.fuel_chart_x_axis_label_tv, 4);
    viewsWithIds.put(com.ixlevio.R.id.change_view_tv, 5);
  }
  // views
  private final ConstraintLayout mboundView0;

  public FuelChartBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private FuelChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor, not slot order: slot 5 goes first, then 3, 1,
    // 4 and 2.
    super(bindingComponent, root, 0
      , (LocoBrandColorTextView) bindings[5]
      , (CombinedChart) bindings[3]
      , (LinearLayout) bindings[1]
      , (TextView) bindings[4]
      , (VerticalTextView) bindings[2]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared after mapping, before setRootTag records this binding on
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, because the flag starts as all ones
    // and invalidateAll leaves it at 0x1.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, nothing can mark the binding dirty again except invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
