/*
 * Declares view fields for a layout with a ConstraintLayout root, a title text, a loader layout
 * and a RecyclerView. Subclasses pass the found views to the protected constructor. The static
 * bind methods ask ViewDataBinding to create the binding for vehicle_details_recyclerview_layout
 * from an existing view and cast the result to this type.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public abstract class VehicleDetailsRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout loaderLayout;
  @NonNull
  public final RecyclerView recyclerView;


  /**
   * The four views arrive already resolved; this constructor passes bindingComponent, root and
   * localFieldCount to ViewDataBinding and only stores the views.
   */
  protected VehicleDetailsRecyclerBinding(@Nullable final Object bindingComponent,
      @NonNull final View root, final int localFieldCount
      , @NonNull final ConstraintLayout rootLayout
      , @NonNull final TextView titleText
      , @NonNull final LinearLayout loaderLayout
      , @NonNull final RecyclerView recyclerView
  ) {
    super(bindingComponent, root, localFieldCount);

    this.rootLayout = rootLayout;

    this.titleText = titleText;

    this.loaderLayout = loaderLayout;

    this.recyclerView = recyclerView;

  }


  @NonNull
  public static VehicleDetailsRecyclerBinding bind(@NonNull View view) {
    // Delegates with the default component held by DataBindingUtil, which is null unless one was
    // registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static VehicleDetailsRecyclerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create; the cast assumes the view came
    // from vehicle_details_recyclerview_layout.
    return (VehicleDetailsRecyclerBinding) ViewDataBinding.bind(component, view,
        R.layout.vehicle_details_recyclerview_layout);
  }

}
