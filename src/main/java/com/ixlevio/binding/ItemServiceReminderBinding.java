/*
 * Binds one service reminder card: a vehicle name, a title, task text and count, an options button
 * and an included conditions section. inflate creates the card, and bind fetches the views by id
 * in order. The conditions view is found first and passed to ReminderConditionsBinding.bind, which
 * checks its own required children before any of this card's other lookups run. Any null lookup
 * ends the chain with a NullPointerException naming the id being sought at that moment.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class ItemServiceReminderBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding for the included conditions layout, giving access to that section's own views.
   */
  @NonNull
  public final ReminderConditionsBinding conditionsLayout;

  @NonNull
  public final AppCompatImageButton optionMenuButton;

  @NonNull
  public final TextView reminderTitleText;

  @NonNull
  public final TextView taskCountText;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView vehicleNameText;

  private ItemServiceReminderBinding(@NonNull CardView rootView,
      @NonNull ReminderConditionsBinding conditionsLayout,
      @NonNull AppCompatImageButton optionMenuButton, @NonNull TextView reminderTitleText,
      @NonNull TextView taskCountText, @NonNull TextView taskText,
      @NonNull TextView vehicleNameText) {
    this.rootView = rootView;
    this.conditionsLayout = conditionsLayout;
    this.optionMenuButton = optionMenuButton;
    this.reminderTitleText = reminderTitleText;
    this.taskCountText = taskCountText;
    this.taskText = taskText;
    this.vehicleNameText = vehicleNameText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the card root; if attachToParent is true, the root is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.item_service_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_conditions;
      View layoutConditions = rootView.findViewById(id);
      if (layoutConditions == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, the NullPointerException comes from
      // ReminderConditionsBinding.bind, and this method's error path is never reached.
      ReminderConditionsBinding binding_layoutConditions = ReminderConditionsBinding.bind(layoutConditions);

      id = R.id.option_menu_button;
      AppCompatImageButton optionMenuButton = rootView.findViewById(id);
      if (optionMenuButton == null) {
        break missingId;
      }

      id = R.id.reminder_title_tv;
      TextView reminderTitleText = rootView.findViewById(id);
      if (reminderTitleText == null) {
        break missingId;
      }

      id = R.id.service_task_count_tv;
      TextView taskCountText = rootView.findViewById(id);
      if (taskCountText == null) {
        break missingId;
      }

      id = R.id.service_task_text;
      TextView taskText = rootView.findViewById(id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      TextView vehicleNameText = rootView.findViewById(id);
      if (vehicleNameText == null) {
        break missingId;
      }

      // The root must be a CardView; any other root element throws ClassCastException.
      return new ItemServiceReminderBinding((CardView) rootView, binding_layoutConditions,
          optionMenuButton, reminderTitleText, taskCountText, taskText, vehicleNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
