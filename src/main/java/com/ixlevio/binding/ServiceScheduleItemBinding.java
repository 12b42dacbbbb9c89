/*
 * Binds one service schedule list item with a CardView root. inflate builds it from the item
 * layout and calls bind. bind finds the included conditions layout and four text views by id,
 * wraps the included view in a ReminderConditionsBinding, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class ServiceScheduleItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ReminderConditionsBinding layoutConditions;

  @NonNull
  public final TextView scheduleHeadingTv;

  @NonNull
  public final TextView scheduleTitleTv;

  @NonNull
  public final TextView scheduleTypeTv;

  @NonNull
  public final TextView vehicleNameTv;

  private ServiceScheduleItemBinding(@NonNull CardView rootView,
      @NonNull ReminderConditionsBinding layoutConditions, @NonNull TextView scheduleHeadingTv,
      @NonNull TextView scheduleTitleTv, @NonNull TextView scheduleTypeTv,
      @NonNull TextView vehicleNameTv) {
    this.rootView = rootView;
    this.layoutConditions = layoutConditions;
    this.scheduleHeadingTv = scheduleHeadingTv;
    this.scheduleTitleTv = scheduleTitleTv;
    this.scheduleTypeTv = scheduleTypeTv;
    this.vehicleNameTv = vehicleNameTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the card itself, not the parent, reaches bind; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_service_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceScheduleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress so the error after the block can name it.
      id = R.id.layout_conditions;
      View layoutConditions = rootView.findViewById(id);
      if (layoutConditions == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found and before the four text views
      // are checked, so it is invoked even when one of them later turns out to be missing.
      ReminderConditionsBinding binding__layoutConditions = ReminderConditionsBinding.bind(layoutConditions);

      id = R.id.schedule_heading_tv;
      TextView scheduleHeadingTv = rootView.findViewById(id);
      if (scheduleHeadingTv == null) {
        break missingId;
      }

      id = R.id.schedule_title_tv;
      TextView scheduleTitleTv = rootView.findViewById(id);
      if (scheduleTitleTv == null) {
        break missingId;
      }

      id = R.id.schedule_type_tv;
      TextView scheduleTypeTv = rootView.findViewById(id);
      if (scheduleTypeTv == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      TextView vehicleNameTv = rootView.findViewById(id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      // Casting the root requires a CardView, which is then exposed through getRoot.
      return new ServiceScheduleItemBinding((CardView) rootView, binding__layoutConditions,
          scheduleHeadingTv, scheduleTitleTv, scheduleTypeTv, vehicleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
