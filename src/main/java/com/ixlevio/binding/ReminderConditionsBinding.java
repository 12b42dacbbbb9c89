/*
 * Binds the conditions section of a service reminder, which holds status, expiry and instance
 * texts, two guidelines and three condition rows. Only bind is offered, so the section is reached
 * through a parent that is already inflated, as ItemServiceReminderBinding does with its included
 * layout. bind checks nine ids in a fixed order and wraps each condition row in its own
 * ConditionBinding2. The first null lookup ends the labelled block and is rethrown as a
 * NullPointerException carrying that id's resource name.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixlevio.R;

public final class ReminderConditionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root rather than taken as the root, unlike rootView.
   */
  @NonNull
  public final ConstraintLayout conditionsLayout;

  @NonNull
  public final TextView gpsExpiredText;

  /**
   * Guidelines have no visible content but are required all the same; removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView instancesText;

  /**
   * engineHoursCondition, mileageCondition and timeCondition share one binding type, so all three
   * rows expose the same set of fields.
   */
  @NonNull
  public final ConditionBinding2 engineHoursCondition;

  @NonNull
  public final ConditionBinding2 mileageCondition;

  @NonNull
  public final ConditionBinding2 timeCondition;

  @NonNull
  public final TextView reminderStatusText;

  private ReminderConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conditionsLayout, @NonNull TextView gpsExpiredText,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull TextView instancesText,
      @NonNull ConditionBinding2 engineHoursCondition,
      @NonNull ConditionBinding2 mileageCondition, @NonNull ConditionBinding2 timeCondition,
      @NonNull TextView reminderStatusText) {
    this.rootView = rootView;
    this.conditionsLayout = conditionsLayout;
    this.gpsExpiredText = gpsExpiredText;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.instancesText = instancesText;
    this.engineHoursCondition = engineHoursCondition;
    this.mileageCondition = mileageCondition;
    this.timeCondition = timeCondition;
    this.reminderStatusText = reminderStatusText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conditions_ll;
      ConstraintLayout conditionsLayout = rootView.findViewById(id);
      if (conditionsLayout == null) {
        break missingId;
      }

      id = R.id.gps_expired_tv;
      TextView gpsExpiredText = rootView.findViewById(id);
      if (gpsExpiredText == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.instances_tv;
      TextView instancesText = rootView.findViewById(id);
      if (instancesText == null) {
        break missingId;
      }

      id = R.id.reminder_condition_by_engine_hours;
      View engineHoursCondition = rootView.findViewById(id);
      if (engineHoursCondition == null) {
        break missingId;
      }
      // Each row binding is built as soon as its view is found, so a later missing id can still
      // throw after this step succeeds.
      ConditionBinding2 binding_engineHoursCondition = ConditionBinding2.bind(engineHoursCondition);

      id = R.id.reminder_condition_by_mileage;
      View mileageCondition = rootView.findViewById(id);
      if (mileageCondition == null) {
        break missingId;
      }
      ConditionBinding2 binding_mileageCondition = ConditionBinding2.bind(mileageCondition);

      id = R.id.reminder_condition_by_time;
      View timeCondition = rootView.findViewById(id);
      if (timeCondition == null) {
        break missingId;
      }
      ConditionBinding2 binding_timeCondition = ConditionBinding2.bind(timeCondition);

      id = R.id.reminder_status_tv;
      TextView reminderStatusText = rootView.findViewById(id);
      if (reminderStatusText == null) {
        break missingId;
      }

      return new ReminderConditionsBinding((ConstraintLayout) rootView, conditionsLayout,
          gpsExpiredText, guideline4, guideline5, instancesText, binding_engineHoursCondition,
          binding_mileageCondition, binding_timeCondition, reminderStatusText);
    }
    // If the time row is absent, id holds reminder_condition_by_time here, and the bindings
    // already built for the earlier rows are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
