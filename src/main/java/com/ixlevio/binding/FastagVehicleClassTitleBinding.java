/*
 * Wraps a layout whose root is itself one TextView, so the binding's root and its textView field
 * are the same object. Callers inflate a new view or bind an existing one, then reach the text
 * through textView or getRoot.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class FastagVehicleClassTitleBinding {
  @NonNull
  private final TextView rootView;

  public final TextView textView;

  private FastagVehicleClassTitleBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FastagVehicleClassTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets bind run on the bare root either way; with
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_fastag_vehicle_class_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastagVehicleClassTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new FastagVehicleClassTitleBinding((TextView) rootView, textView);
  }
}
