/*
 * Wraps the views of the activity_sub_login layout. inflate builds the view tree from that layout
 * and hands it to bind. bind looks up each required child by id and packs them, with nested
 * bindings for the included app bar and loader, into one immutable holder. A missing child ends
 * binding with a NullPointerException naming that id, so callers get either every field filled or
 * no object at all.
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

public final class ActivitySubLoginBinding {
  /**
   * Same object as container; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppBarBinding tool;

  @NonNull
  public final LoaderBinding viewLoader;

  private ActivitySubLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull RelativeLayout container,
      @NonNull AppBarBinding tool, @NonNull LoaderBinding viewLoader) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.container = container;
    this.tool = tool;
    this.viewLoader = viewLoader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. The view is
    // added by hand below when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sub_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id pointing at the first
    // missing view and the code after the block can report it.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root itself serves as container. The cast runs before the remaining lookups, so a root
      // of another type fails with ClassCastException rather than a missing-id error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // tool is an included layout, so its children are bound by AppBarBinding, which can fail on
      // its own missing ids.
      AppBarBinding binding_tool = AppBarBinding.bind(tool);

      id = R.id.view_loader;
      View viewLoader = rootView.findViewById(id);
      if (viewLoader == null) {
        break missingId;
      }
      LoaderBinding binding_viewLoader = LoaderBinding.bind(viewLoader);

      return new ActivitySubLoginBinding((RelativeLayout) rootView, frameContainer, container,
          binding_tool, binding_viewLoader);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
