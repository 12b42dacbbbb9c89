/*
 * Inflates or binds a schedule-conditions layout: three included condition rows, each wrapped by
 * the same ConditionBinding type, plus a status text, a no-GPS text and a remove-condition frame.
 * inflate inflates detached, optionally adds the root to the parent, and then calls bind. bind
 * checks each id in order and throws an exception naming the first one missing. Each nested row is
 * bound as soon as its root is found, so those binds run before later ids are checked.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ScheduleConditionsBinding {
  private final ConstraintLayout rootView;

  public final ConditionBinding conditionByEngineHours;

  public final ConditionBinding conditionByMileage;

  public final ConditionBinding conditionByTime;

  public final TextView conditionStatusTv;

  public final TextView noGpsText;

  public final FrameLayout removeConditionFl;

  private ScheduleConditionsBinding(ConstraintLayout rootView,
      ConditionBinding conditionByEngineHours, ConditionBinding conditionByMileage,
      ConditionBinding conditionByTime, TextView conditionStatusTv, TextView noGpsText,
      FrameLayout removeConditionFl) {
    this.rootView = rootView;
    this.conditionByEngineHours = conditionByEngineHours;
    this.conditionByMileage = conditionByMileage;
    this.conditionByTime = conditionByTime;
    this.conditionStatusTv = conditionStatusTv;
    this.noGpsText = noGpsText;
    this.removeConditionFl = removeConditionFl;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScheduleConditionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScheduleConditionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false; when the flag is true the root is added
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_schedule_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScheduleConditionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.condition_by_engine_hours;
      View conditionByEngineHours = rootView.findViewById(id);
      if (conditionByEngineHours == null) {
        break missingId;
      }
      // Each row gets its own ConditionBinding instance from its own included root, so the three
      // rows share a type but no views; the engine-hours row, for example, is bound before
      // condition_by_mileage is even looked up.
      ConditionBinding binding_conditionByEngineHours = ConditionBinding.bind(conditionByEngineHours);

      id = R.id.condition_by_mileage;
      View conditionByMileage = rootView.findViewById(id);
      if (conditionByMileage == null) {
        break missingId;
      }
      ConditionBinding binding_conditionByMileage = ConditionBinding.bind(conditionByMileage);

      id = R.id.condition_by_time;
      View conditionByTime = rootView.findViewById(id);
      if (conditionByTime == null) {
        break missingId;
      }
      ConditionBinding binding_conditionByTime = ConditionBinding.bind(conditionByTime);

      id = R.id.condition_status_tv;
      TextView conditionStatusTv = rootView.findViewById(id);
      if (conditionStatusTv == null) {
        break missingId;
      }

      id = R.id.no_gps_text;
      TextView noGpsText = rootView.findViewById(id);
      if (noGpsText == null) {
        break missingId;
      }

      id = R.id.remove_condition_fl;
      FrameLayout removeConditionFl = rootView.findViewById(id);
      if (removeConditionFl == null) {
        break missingId;
      }

      // Rows are passed in engine-hours, mileage, time order, which must match the constructor
      // because all three share a type.
      return new ScheduleConditionsBinding((ConstraintLayout) rootView, binding_conditionByEngineHours,
          binding_conditionByMileage, binding_conditionByTime, conditionStatusTv, noGpsText, removeConditionFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
