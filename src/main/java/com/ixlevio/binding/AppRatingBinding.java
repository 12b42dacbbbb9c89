/*
 * Wraps the app-rating layout, whose root FrameLayout is the only view it exposes; inflate
 * produces the tree and bind only casts the root.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

import java.util.Objects;

public final class AppRatingBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  private AppRatingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static AppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView". No child ids
    // are looked up, so no missing-view error can occur.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout contentLayout = (FrameLayout) rootView;

    // The same FrameLayout fills both rootView and contentLayout.
    return new AppRatingBinding(contentLayout, contentLayout);
  }
}
