/*
 * Wraps an already inflated condition layout whose root is a ConstraintLayout, looking up its
 * spinner card, title, text input and time interval spinner once so callers can use typed fields
 * instead of repeated findViewById calls. The static bind method is the only way to build an
 * instance. It checks each required view in turn and throws if any is absent, so every field of a
 * returned binding is non-null.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSpinner;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ConditionLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView conditionSpinnerCv;

  @NonNull
  public final TextView conditionTitleTv;

  @NonNull
  public final LocoTextInputEditText etCondition;

  @NonNull
  public final LocoTextInputLayout inputCondition;

  @NonNull
  public final ConstraintLayout layoutConditions;

  @NonNull
  public final LocoSpinner spinnerTimeInterval;

  private ConditionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView conditionSpinnerCv, @NonNull TextView conditionTitleTv,
      @NonNull LocoTextInputEditText etCondition, @NonNull LocoTextInputLayout inputCondition,
      @NonNull ConstraintLayout layoutConditions, @NonNull LocoSpinner spinnerTimeInterval) {
    this.rootView = rootView;
    this.conditionSpinnerCv = conditionSpinnerCv;
    this.conditionTitleTv = conditionTitleTv;
    this.etCondition = etCondition;
    this.inputCondition = inputCondition;
    this.layoutConditions = layoutConditions;
    this.spinnerTimeInterval = spinnerTimeInterval;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a check breaks out of the labelled block the
    // error still names the view that was missing, for example R.id.et_condition if the edit text
    // is absent.
    int id;
    missingId: {
      id = R.id.condition_spinner_cv;
      CardView conditionSpinnerCv = rootView.findViewById(id);
      if (conditionSpinnerCv == null) {
        break missingId;
      }

      id = R.id.condition_title_tv;
      TextView conditionTitleTv = rootView.findViewById(id);
      if (conditionTitleTv == null) {
        break missingId;
      }

      id = R.id.et_condition;
      LocoTextInputEditText etCondition = rootView.findViewById(id);
      if (etCondition == null) {
        break missingId;
      }

      id = R.id.input_condition;
      LocoTextInputLayout inputCondition = rootView.findViewById(id);
      if (inputCondition == null) {
        break missingId;
      }

      // The root itself serves as the conditions layout, so rootView and layoutConditions refer to
      // the same object; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      ConstraintLayout layoutConditions = (ConstraintLayout) rootView;

      id = R.id.spinner_time_interval;
      LocoSpinner spinnerTimeInterval = rootView.findViewById(id);
      if (spinnerTimeInterval == null) {
        break missingId;
      }

      return new ConditionLayoutBinding(layoutConditions, conditionSpinnerCv,
          conditionTitleTv, etCondition, inputCondition, layoutConditions, spinnerTimeInterval);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
