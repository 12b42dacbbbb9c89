/*
 * Binds a list item whose whole layout is a single TextView, so the root and the textView field
 * are the same object and no child lookup can fail.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevio.R;

import java.util.Objects;

public final class ItemMoreSensorBinding {
  private final TextView rootView;

  public final TextView textView;

  private ItemMoreSensorBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static ItemMoreSensorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMoreSensorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMoreSensorBinding bind(View rootView) {
    // Rejects a null root up front with the message "rootView" instead of failing later at the
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // The root must itself be a TextView; any other view type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemMoreSensorBinding(textView, textView);
  }
}
