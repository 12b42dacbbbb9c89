/*
 * Binds a list-item layout whose root is itself a single TextView, so no id lookups are needed.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevio.R;

import java.util.Objects;

public final class ItemPassbookFilterBinding {
  private final TextView rootView;

  public final TextView filterText;

  private ItemPassbookFilterBinding(TextView rootView, TextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static ItemPassbookFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_passbook_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPassbookFilterBinding bind(View rootView) {
    // A null root fails here with a message naming rootView, before the cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    // Root and filterText are the same TextView instance.
    return new ItemPassbookFilterBinding(textView, textView);
  }
}
