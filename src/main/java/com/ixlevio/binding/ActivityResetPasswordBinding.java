/*
 * Gives typed access to the views of the reset-password activity layout. inflate builds the view
 * tree and passes it to bind, which looks up the frame container by id and wraps the root. The
 * root view also serves as the container field, so it must be a RelativeLayout or the cast throws
 * ClassCastException.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class ActivityResetPasswordBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout container;

  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.container = container;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind works on the detached root. Passing parent still lets
    // the inflater build layout params for it. Attaching is done afterwards by addView, and only
    // when asked.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. The code after the
    // block then still has id naming the view that was not found.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // No lookup happens here. The root itself fills both rootView and container, so both fields
      // hold the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ActivityResetPasswordBinding((RelativeLayout) rootView, frameContainer, container);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
