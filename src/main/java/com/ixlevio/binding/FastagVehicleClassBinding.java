/*
 * Abstract data-binding base for the fragment_fastag_vehicle_class layout, exposing its button,
 * container and RecyclerView. Instances come from the data-binding runtime through
 * inflateInternal.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public abstract class FastagVehicleClassBinding extends ViewDataBinding {
  public final LocoButton button;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  protected FastagVehicleClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoButton button, LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default DataBindingComponent, so callers that never set one still get a binding.
   */
  public static FastagVehicleClassBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_fastag_vehicle_class through the runtime and casts the result; the cast
   * relies on that layout mapping to a subclass of this type.
   */
  @Deprecated
  public static FastagVehicleClassBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FastagVehicleClassBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fastag_vehicle_class, root, attachToRoot, component);
  }
}
