/*
 * Wraps a LinearLayout. bind rejects null with a NullPointerException whose message is rootView,
 * then casts the view and stores that same instance in both fields.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

public final class LinearLayoutBinding2 {
  private final LinearLayout rootView;

  public final LinearLayout rootView2;

  private LinearLayoutBinding2(LinearLayout rootView, LinearLayout rootView2) {
    this.rootView = rootView;
    this.rootView2 = rootView2;
  }

  public static LinearLayoutBinding2 bind(View view) {
    Objects.requireNonNull(view, "rootView");

    LinearLayout rootView2 = (LinearLayout) view;
    return new LinearLayoutBinding2((LinearLayout) view, rootView2);
  }
}
