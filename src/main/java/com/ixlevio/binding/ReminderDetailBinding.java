/*
 * Builds a view holder for the dialog_reminder_detail layout. Plain views are found by id. Four
 * included layouts (button bar, conditions, progress view and task chips) are found as container
 * views and wrapped by the bind methods of their own binding classes. inflate inflates the layout
 * and passes the root to bind, which checks fourteen ids in a fixed order and throws on the first
 * one missing, so each instance has every field set. getRoot returns the ScrollView root.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class ReminderDetailBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View conditionSeparator;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Wraps the view found at R.id.layout_button_bar; bind builds it rather than looking it up
   * directly.
   */
  @NonNull
  public final BottomBarBinding buttonBarBinding;

  @NonNull
  public final ReminderConditionsBinding conditionsBinding;

  @NonNull
  public final LoaderBinding progressViewBinding;

  @NonNull
  public final CardView reminderButtonBarCard;

  @NonNull
  public final TextView reminderTitleText;

  /**
   * reminderTitleTv and reminderTitleText are separate views with different ids, as are
   * vehicleNumberTv and vehicleNumberText.
   */
  @NonNull
  public final TextView reminderTitleTv;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView serviceTasksText;

  @NonNull
  public final TasksChipsBinding tasksChipGroupBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vehicleNumberText;

  @NonNull
  public final TextView vehicleNumberTv;

  private ReminderDetailBinding(@NonNull ScrollView rootView, @NonNull View conditionSeparator,
      @NonNull AppCompatImageView closeIcon, @NonNull BottomBarBinding buttonBarBinding,
      @NonNull ReminderConditionsBinding conditionsBinding,
      @NonNull LoaderBinding progressViewBinding, @NonNull CardView reminderButtonBarCard,
      @NonNull TextView reminderTitleText, @NonNull TextView reminderTitleTv,
      @NonNull View separator, @NonNull TextView serviceTasksText,
      @NonNull TasksChipsBinding tasksChipGroupBinding, @NonNull TextView titleText,
      @NonNull TextView vehicleNumberText, @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.conditionSeparator = conditionSeparator;
    this.closeIcon = closeIcon;
    this.buttonBarBinding = buttonBarBinding;
    this.conditionsBinding = conditionsBinding;
    this.progressViewBinding = progressViewBinding;
    this.reminderButtonBarCard = reminderButtonBarCard;
    this.reminderTitleText = reminderTitleText;
    this.reminderTitleTv = reminderTitleTv;
    this.separator = separator;
    this.serviceTasksText = serviceTasksText;
    this.tasksChipGroupBinding = tasksChipGroupBinding;
    this.titleText = titleText;
    this.vehicleNumberText = vehicleNumberText;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent: the root is created without container
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the layout's own ScrollView; passing
    // parent only supplies its layout params.
    View root =
        inflater.inflate(R.layout.dialog_reminder_detail, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
      return bind(root);
  }

  @NonNull
  public static ReminderDetailBinding bind(@NonNull View rootView) {
    // id names the view being looked up, for the exception below.
    int id;
    // id is updated before each lookup so that a break leaves it naming the missing view. For
    // example, if only R.id.separator is absent, all earlier lookups succeed and the exception
    // reports separator.
    missingId: {
      id = R.id.condition_seprator;
      View conditionSeparator = rootView.findViewById(R.id.condition_seprator);
      if (conditionSeparator == null) {
        break missingId;
      }

      // The close icon and tv_title ids come from com.boxbash.R, while the rest use this module's
      // R. findViewById searches the whole tree under rootView either way.
      id = com.boxbash.R.id.iv_close;
      AppCompatImageView closeIcon = rootView.findViewById(com.boxbash.R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layout_button_bar;
      View layoutButtonBar = rootView.findViewById(R.id.layout_button_bar);
      if (layoutButtonBar == null) {
        break missingId;
      }
      // The nested bind runs only after the container is found. Any exception it throws is not
      // caught here, so it leaves bind directly, without the message built below.
      BottomBarBinding buttonBarBinding = BottomBarBinding.bind(layoutButtonBar);

      id = R.id.layout_conditions;
      View layoutConditions = rootView.findViewById(R.id.layout_conditions);
      if (layoutConditions == null) {
        break missingId;
      }
      ReminderConditionsBinding conditionsBinding = ReminderConditionsBinding.bind(layoutConditions);

      id = R.id.progress_view;
      View progressView = rootView.findViewById(R.id.progress_view);
      if (progressView == null) {
        break missingId;
      }
      LoaderBinding progressViewBinding = LoaderBinding.bind(progressView);

      id = R.id.reminder_button_bar_cv;
      CardView reminderButtonBarCard = rootView.findViewById(R.id.reminder_button_bar_cv);
      if (reminderButtonBarCard == null) {
        break missingId;
      }

      id = R.id.reminder_title_text;
      TextView reminderTitleText = rootView.findViewById(R.id.reminder_title_text);
      if (reminderTitleText == null) {
        break missingId;
      }

      id = R.id.reminder_title_tv;
      TextView reminderTitleTv = rootView.findViewById(R.id.reminder_title_tv);
      if (reminderTitleTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.service_tasks_text;
      TextView serviceTasksText = rootView.findViewById(R.id.service_tasks_text);
      if (serviceTasksText == null) {
        break missingId;
      }

      id = R.id.tasks_chip_group_layout;
      View tasksChipGroupLayout = rootView.findViewById(R.id.tasks_chip_group_layout);
      if (tasksChipGroupLayout == null) {
        break missingId;
      }
      // TasksChipsBinding.bind receives the container at R.id.tasks_chip_group_layout, the last
      // included layout checked before the remaining plain text views.
      TasksChipsBinding tasksChipGroupBinding = TasksChipsBinding.bind(tasksChipGroupLayout);

      id = com.boxbash.R.id.tv_title;
      TextView titleText = rootView.findViewById(com.boxbash.R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vehicle_number_text;
      TextView vehicleNumberText = rootView.findViewById(R.id.vehicle_number_text);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(R.id.vehicle_number_tv);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if bind was given another root type; this
      // happens only after all fourteen lookups pass.
      return new ReminderDetailBinding((ScrollView) rootView, conditionSeparator, closeIcon,
          buttonBarBinding, conditionsBinding, progressViewBinding, reminderButtonBarCard,
          reminderTitleText, reminderTitleTv, separator, serviceTasksText, tasksChipGroupBinding,
          titleText, vehicleNumberText, vehicleNumberTv);
    }
    // Reached only through a break; getResourceName converts the stored id to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
