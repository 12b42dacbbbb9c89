/*
 * Wraps the views of the add-service schedule screen: a ConstraintLayout root holding a fragment
 * host, a stepper progress widget and a card, plus two included layouts that are each wrapped in
 * their own binding. The inflate methods build the view tree and hand it to bind. bind looks up
 * each view by id and throws with the name of the first missing one; only when every view is found
 * does it build the holder. Callers read the public final fields directly and use getRoot to place
 * the tree.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.stepperProgress.StepperProgressView;

public final class AddServiceScheduleNavigationBinding {
  /**
   * Private, so callers reach the tree only through getRoot. bind casts the root to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final StepperProgressView progressStepper;

  /**
   * The included loader layout, reached through its own binding rather than as a bare view.
   */
  @NonNull
  public final LoaderBinding progressView;

  @NonNull
  public final CardView stepperCv;

  @NonNull
  public final AppBarBinding tool;

  private AddServiceScheduleNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull StepperProgressView progressStepper,
      @NonNull LoaderBinding progressView, @NonNull CardView stepperCv,
      @NonNull AppBarBinding tool) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.progressStepper = progressStepper;
    this.progressView = progressView;
    this.stepperCv = stepperCv;
    this.tool = tool;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddServiceScheduleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddServiceScheduleNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params, and the view is
    // then added by hand. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_service_schedule_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddServiceScheduleNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is set before each one, so a break leaves id holding the
    // missing view's id. For example, a missing progress_stepper stops the block with id equal to
    // R.id.progress_stepper, and every later lookup is skipped.
    missingId: {
      id = R.id.nav_host_add_service_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progress_stepper;
      StepperProgressView progressStepper = rootView.findViewById(id);
      if (progressStepper == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included view and can throw for ids
      // missing there.
      LoaderBinding binding_progressView = LoaderBinding.bind(progressView);

      id = R.id.stepper_cv;
      CardView stepperCv = rootView.findViewById(id);
      if (stepperCv == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      AppBarBinding binding_tool = AppBarBinding.bind(tool);

      return new AddServiceScheduleNavigationBinding((ConstraintLayout) rootView, navHostFragment,
          progressStepper, binding_progressView, stepperCv, binding_tool);
    }
    // getResourceName turns the stored integer into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
