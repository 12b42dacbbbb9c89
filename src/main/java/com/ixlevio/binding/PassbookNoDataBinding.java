/*
 * Declares typed view fields for the passbook no-data layout: a container, a message text, an
 * image and a detail text. Concrete subclasses pass these views to the protected constructor. The
 * static bind methods ask ViewDataBinding to build the binding for layout_passbook_no_data from an
 * existing view and cast the result to this type.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextView;

public abstract class PassbookNoDataBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final LocoTextView messageText;
  @NonNull
  public final ImageView image;
  @NonNull
  public final LocoTextView detailText;


  /**
   * localFieldCount goes to ViewDataBinding unchanged and sets how many observed fields a subclass
   * tracks.
   */
  protected PassbookNoDataBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
      , @NonNull final LinearLayout container
      , @NonNull final LocoTextView messageText
      , @NonNull final ImageView image
      , @NonNull final LocoTextView detailText
  ) {
    super(bindingComponent, root, localFieldCount);

    this.container = container;

    this.messageText = messageText;

    this.image = image;

    this.detailText = detailText;

  }


 @NonNull
 public static PassbookNoDataBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds; this is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PassbookNoDataBinding bind(@NonNull View view,
    @Nullable Object component) {
    // ViewDataBinding picks the binding class from the layout id, and the cast assumes the view
    // was built from layout_passbook_no_data.
    return (PassbookNoDataBinding) ViewDataBinding.bind(component, view, R.layout.layout_passbook_no_data);
  }

}
