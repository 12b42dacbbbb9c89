/*
 * Holds the views of the fragment_add_schedule_select_service screen: a continue button, the
 * service-title input and its layout, a name container, and a task card with two text views. Three
 * included sub-layouts are each wrapped in their own binding type. bind looks up each id under the
 * ScrollView root in a fixed order and records the id before each lookup, so a missing view can be
 * named. The two vehicle layouts and the task chip group are bound as soon as each is found, so
 * their nested binding runs before the outer lookups that follow.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentAddScheduleSelectServiceBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final LocoTextInputEditText serviceTitleEdit;

  @NonNull
  public final LocoTextInputLayout serviceTitleLayout;

  /**
   * A wrapper for the included layout_editable_vehicle view, not a plain view; its child views are
   * reached through this binding.
   */
  @NonNull
  public final SelectVehicleBinding editableVehicle;

  /**
   * Wraps layout_non_editable_vehicle the same way. Both vehicle layouts must exist in the screen
   * for bind to succeed.
   */
  @NonNull
  public final SelectedVehicleBinding nonEditableVehicle;

  @NonNull
  public final FrameLayout scheduleNameContainer;

  @NonNull
  public final CardView selectServiceTaskCard;

  @NonNull
  public final TextView selectServiceTaskText;

  @NonNull
  public final TextView selectServiceTaskLabel;

  /**
   * Wraps the included tasks_cg view, so chip-group children are reached through
   * TasksChipsBinding.
   */
  @NonNull
  public final TasksChipsBinding tasksGroup;

  private FragmentAddScheduleSelectServiceBinding(@NonNull ScrollView rootView,
      @NonNull LocoButton continueButton, @NonNull LocoTextInputEditText serviceTitleEdit,
      @NonNull LocoTextInputLayout serviceTitleLayout, @NonNull SelectVehicleBinding editableVehicle,
      @NonNull SelectedVehicleBinding nonEditableVehicle,
      @NonNull FrameLayout scheduleNameContainer, @NonNull CardView selectServiceTaskCard,
      @NonNull TextView selectServiceTaskText, @NonNull TextView selectServiceTaskLabel,
      @NonNull TasksChipsBinding tasksGroup) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.serviceTitleEdit = serviceTitleEdit;
    this.serviceTitleLayout = serviceTitleLayout;
    this.editableVehicle = editableVehicle;
    this.nonEditableVehicle = nonEditableVehicle;
    this.scheduleNameContainer = scheduleNameContainer;
    this.selectServiceTaskCard = selectServiceTaskCard;
    this.selectServiceTaskText = selectServiceTaskText;
    this.selectServiceTaskLabel = selectServiceTaskLabel;
    this.tasksGroup = tasksGroup;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddScheduleSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always yields the layout root, which is what bind expects. Attaching
    // happens afterwards through addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_schedule_select_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddScheduleSelectServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.continue_btn;
      LocoButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.et_service_title;
      LocoTextInputEditText serviceTitleEdit = rootView.findViewById(id);
      if (serviceTitleEdit == null) {
        break missingId;
      }

      id = R.id.input_service_title;
      LocoTextInputLayout serviceTitleLayout = rootView.findViewById(id);
      if (serviceTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_editable_vehicle;
      View editableVehicle = rootView.findViewById(id);
      if (editableVehicle == null) {
        break missingId;
      }
      // The nested bind runs straight away, so any exception from SelectVehicleBinding.bind
      // propagates here before layout_non_editable_vehicle is looked up.
      SelectVehicleBinding binding_editableVehicle = SelectVehicleBinding.bind(editableVehicle);

      id = R.id.layout_non_editable_vehicle;
      View nonEditableVehicle = rootView.findViewById(id);
      if (nonEditableVehicle == null) {
        break missingId;
      }
      // Both vehicle wrappers are built on every call to bind, whichever one the screen later
      // shows.
      SelectedVehicleBinding binding_nonEditableVehicle = SelectedVehicleBinding.bind(nonEditableVehicle);

      id = R.id.schedule_name_fl;
      FrameLayout scheduleNameContainer = rootView.findViewById(id);
      if (scheduleNameContainer == null) {
        break missingId;
      }

      id = R.id.select_service_task_cv;
      CardView selectServiceTaskCard = rootView.findViewById(id);
      if (selectServiceTaskCard == null) {
        break missingId;
      }

      id = R.id.select_service_task_text;
      TextView selectServiceTaskText = rootView.findViewById(id);
      if (selectServiceTaskText == null) {
        break missingId;
      }

      id = R.id.select_service_task_tv;
      TextView selectServiceTaskLabel = rootView.findViewById(id);
      if (selectServiceTaskLabel == null) {
        break missingId;
      }

      id = R.id.tasks_cg;
      View tasksGroup = rootView.findViewById(id);
      if (tasksGroup == null) {
        break missingId;
      }
      // This is the last nested bind; once it returns, all ten parts are ready for the
      // constructor.
      TasksChipsBinding binding_tasksGroup = TasksChipsBinding.bind(tasksGroup);

      // The root must be a ScrollView for this cast to succeed.
      return new FragmentAddScheduleSelectServiceBinding((ScrollView) rootView, continueButton,
          serviceTitleEdit, serviceTitleLayout, binding_editableVehicle, binding_nonEditableVehicle,
          scheduleNameContainer, selectServiceTaskCard, selectServiceTaskText, selectServiceTaskLabel,
          binding_tasksGroup);
    }
    // id names whichever lookup returned null. For example, if et_service_title is absent, the
    // message names it even though continue_btn was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
