/*
 * Holds typed references into fragment_select_icon: an included continue-button layout, a
 * RecyclerView and an included loader. Both inflate overloads inflate detached and then call bind.
 * bind checks each view in turn and throws a NullPointerException naming the first id it cannot
 * find. Included roots are wrapped in their own bindings before the holder is built.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public final class SelectIconBinding {
  private final ConstraintLayout rootView;

  public final ContinueButtonBinding continueButtonLayout;

  public final RecyclerView iconsRv;

  public final LoaderBinding progressView;

  private SelectIconBinding(ConstraintLayout rootView,
      ContinueButtonBinding continueButtonLayout, RecyclerView iconsRv,
      LoaderBinding progressView) {
    this.rootView = rootView;
    this.continueButtonLayout = continueButtonLayout;
    this.iconsRv = iconsRv;
    this.progressView = progressView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless variant: nothing is attached, and the root's XML layout parameters have no
   * container to be resolved against.
   */
  public static SelectIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectIconBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.continue_button_layout;
      View continueButtonLayout = rootView.findViewById(id);
      if (continueButtonLayout == null) {
        break missingId;
      }
      // The null check above covers only the include root; ContinueButtonBinding.bind then
      // receives that root to bind the views inside it.
      ContinueButtonBinding binding_continueButtonLayout = ContinueButtonBinding.bind(continueButtonLayout);

      id = R.id.icons_rv;
      RecyclerView iconsRv = rootView.findViewById(id);
      if (iconsRv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      LoaderBinding binding_progressView = LoaderBinding.bind(progressView);

      return new SelectIconBinding((ConstraintLayout) rootView, binding_continueButtonLayout,
          iconsRv, binding_progressView);
    }
    // Turns the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
