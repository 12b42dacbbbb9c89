/*
 * Caches the views of the service-schedule detail header plus three sub-layouts, each wrapped in
 * its own binding: reminder conditions, subscription renewal and task chips. inflate reads
 * item_service_schedule_detail_header and passes the tree to bind. bind checks every required view
 * in a fixed order, binds each sub-layout as soon as it is found, and casts the root to
 * ConstraintLayout. The first missing view stops the process and is named in a
 * NullPointerException built from its resource name.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ServiceScheduleHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View conditionSeparator;

  @NonNull
  public final View conditionSeparator2;

  /**
   * Found under the layout_conditions ID. It is held as a nested binding, so its children are
   * reached through it.
   */
  @NonNull
  public final ReminderConditionsBinding conditionsLayout;

  @NonNull
  public final RenewSubscriptionBinding renewLayout;

  @NonNull
  public final TextView scheduleHeadingTv;

  @NonNull
  public final TextView scheduleTypeTv;

  @NonNull
  public final TextView serviceReminderTv;

  @NonNull
  public final TextView serviceTasksHeadingTv;

  @NonNull
  public final TasksChipsBinding tasksChipGroupLayout;

  @NonNull
  public final TextView vehicleNumberHeadingTv;

  @NonNull
  public final TextView vehicleNumberTv;

  private ServiceScheduleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View conditionSeparator, @NonNull View conditionSeparator2,
      @NonNull ReminderConditionsBinding conditionsLayout,
      @NonNull RenewSubscriptionBinding renewLayout, @NonNull TextView scheduleHeadingTv,
      @NonNull TextView scheduleTypeTv, @NonNull TextView serviceReminderTv,
      @NonNull TextView serviceTasksHeadingTv, @NonNull TasksChipsBinding tasksChipGroupLayout,
      @NonNull TextView vehicleNumberHeadingTv, @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.conditionSeparator = conditionSeparator;
    this.conditionSeparator2 = conditionSeparator2;
    this.conditionsLayout = conditionsLayout;
    this.renewLayout = renewLayout;
    this.scheduleHeadingTv = scheduleHeadingTv;
    this.scheduleTypeTv = scheduleTypeTv;
    this.serviceReminderTv = serviceReminderTv;
    this.serviceTasksHeadingTv = serviceTasksHeadingTv;
    this.tasksChipGroupLayout = tasksChipGroupLayout;
    this.vehicleNumberHeadingTv = vehicleNumberHeadingTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters. With attachToParent true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_service_schedule_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceScheduleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the throw after this block always names the view
    // whose lookup failed. Lookups stop at the first failure: with both schedule_type_tv and
    // vehicle_number_tv missing, only schedule_type_tv is reported.
    missingId: {
      id = R.id.condition_separator;
      View conditionSeparator = rootView.findViewById(R.id.condition_separator);
      if (conditionSeparator == null) {
        break missingId;
      }

      id = R.id.condition_separator_2;
      View conditionSeparator2 = rootView.findViewById(R.id.condition_separator_2);
      if (conditionSeparator2 == null) {
        break missingId;
      }

      id = R.id.layout_conditions;
      View layoutConditions = rootView.findViewById(R.id.layout_conditions);
      if (layoutConditions == null) {
        break missingId;
      }
      // Each sub-layout is bound right after it is found, before the lookups that follow. The
      // constructor receives the binding, not the raw view.
      ReminderConditionsBinding binding_layoutConditions = ReminderConditionsBinding.bind(layoutConditions);

      id = R.id.renew_layout;
      View renewLayout = rootView.findViewById(R.id.renew_layout);
      if (renewLayout == null) {
        break missingId;
      }
      RenewSubscriptionBinding binding_renewLayout = RenewSubscriptionBinding.bind(renewLayout);

      id = R.id.schedule_heading_tv;
      TextView scheduleHeadingTv = rootView.findViewById(R.id.schedule_heading_tv);
      if (scheduleHeadingTv == null) {
        break missingId;
      }

      id = R.id.schedule_type_tv;
      TextView scheduleTypeTv = rootView.findViewById(R.id.schedule_type_tv);
      if (scheduleTypeTv == null) {
        break missingId;
      }

      id = R.id.service_reminder_tv;
      TextView serviceReminderTv = rootView.findViewById(R.id.service_reminder_tv);
      if (serviceReminderTv == null) {
        break missingId;
      }

      id = R.id.service_tasks_heading_tv;
      TextView serviceTasksHeadingTv = rootView.findViewById(R.id.service_tasks_heading_tv);
      if (serviceTasksHeadingTv == null) {
        break missingId;
      }

      id = R.id.tasks_chip_group_layout;
      View tasksChipGroupLayout = rootView.findViewById(R.id.tasks_chip_group_layout);
      if (tasksChipGroupLayout == null) {
        break missingId;
      }
      TasksChipsBinding binding_tasksChipGroupLayout = TasksChipsBinding.bind(tasksChipGroupLayout);

      id = R.id.vehicle_number_heading_tv;
      TextView vehicleNumberHeadingTv = rootView.findViewById(R.id.vehicle_number_heading_tv);
      if (vehicleNumberHeadingTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(R.id.vehicle_number_tv);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      return new ServiceScheduleHeaderBinding((ConstraintLayout) rootView, conditionSeparator,
          conditionSeparator2, binding_layoutConditions, binding_renewLayout, scheduleHeadingTv,
          scheduleTypeTv, serviceReminderTv, serviceTasksHeadingTv, binding_tasksChipGroupLayout,
          vehicleNumberHeadingTv, vehicleNumberTv);
    }
    // getResourceName renders the failed ID as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
