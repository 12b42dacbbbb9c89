/*
 * Holds the views of the service schedule screen: a fragment host and an included app bar, wrapped
 * in its own binding, under a ConstraintLayout root. inflate builds the tree and bind resolves
 * both views by id in order. bind throws a NullPointerException naming the first missing one, or
 * returns a holder whose fields never change.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;

public final class ServiceScheduleNavigationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final AppBarBinding tool;

  private ServiceScheduleNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull AppBarBinding tool) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.tool = tool;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceScheduleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceScheduleNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_schedule_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceScheduleNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If nav_host_service_fragment is missing, the break leaves id at that value and the app bar
    // is never searched.
    missingId: {
      id = R.id.nav_host_service_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The nested bind checks the views inside the included app bar and can throw for them.
      AppBarBinding binding_tool = AppBarBinding.bind(tool);

      return new ServiceScheduleNavigationBinding((ConstraintLayout) rootView, navHostFragment,
          binding_tool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
