/*
 * Abstract data-binding holder for an activity layout whose root is a ConstraintLayout. The
 * constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding, then keeps final references to a scroll view and four nested bindings (loader,
 * toolbar, shimmer, toolbar2). A view model slot is declared here, but only the abstract
 * setViewModel deals with it, so concrete subclasses decide how it is stored and rebound.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

public abstract class ActivityVehicleIconDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppBarBinding toolbar;

  @NonNull
  public final ShimmerLayoutBinding shimmer;

  @NonNull
  public final VehicleDetailsRecyclerBinding toolbar2;

  /**
   * The constructor does not set this, so it stays null until a subclass assigns it.
   */
  protected VehicleIconDetailsActivityViewModel mViewModel;

  protected ActivityVehicleIconDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintRoot, LoaderBinding loader,
      ScrollView scrollView, AppBarBinding toolbar, ShimmerLayoutBinding shimmer,
      VehicleDetailsRecyclerBinding toolbar2) {
    // This call must run first; the field count tells the superclass how many observed fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.loader = loader;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.shimmer = shimmer;
    this.toolbar2 = toolbar2;
  }

  /**
   * Marked Nullable, so callers may clear the model by passing null.
   */
  public abstract void setViewModel(@Nullable VehicleIconDetailsActivityViewModel viewModel);
}
