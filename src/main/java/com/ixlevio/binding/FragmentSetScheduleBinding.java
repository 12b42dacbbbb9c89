/*
 * Binds the views of the fragment_add_schedule_set_schedule layout, whose root is a ScrollView. It
 * holds two radio-style buttons with their labels, a continue button, an editable Group, a
 * non-editable text and two included schedule layouts. Only the three-argument inflate is offered,
 * so callers always state the parent and whether to attach. bind finds each child in a fixed
 * order, wraps the two included layouts in AddConditionBinding and RecurringScheduleBinding, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextViewRadioButton;

public final class FragmentSetScheduleBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocoButton continueBtn;

  @NonNull
  public final LocoTextViewRadioButton customRadioButton;

  @NonNull
  public final TextView customText;

  /**
   * A ConstraintLayout Group: changing its visibility affects the views it references, not a
   * subtree of its own.
   */
  @NonNull
  public final Group editableGroup;

  /**
   * Nested binding for the include with id layout_custom_schedule; its inner views are reached
   * through this object.
   */
  @NonNull
  public final AddConditionBinding layoutCustomSchedule;

  @NonNull
  public final RecurringScheduleBinding layoutRecurringSchedule;

  @NonNull
  public final TextView nonEditableTv;

  @NonNull
  public final ConstraintLayout radioContainerConstraintLayout;

  @NonNull
  public final LocoTextViewRadioButton recurringRadioButton;

  @NonNull
  public final TextView recurringText;

  @NonNull
  public final TextView setServiceScheduleText;

  private FragmentSetScheduleBinding(@NonNull ScrollView rootView,
      @NonNull LocoButton continueBtn, @NonNull LocoTextViewRadioButton customRadioButton,
      @NonNull TextView customText, @NonNull Group editableGroup,
      @NonNull AddConditionBinding layoutCustomSchedule,
      @NonNull RecurringScheduleBinding layoutRecurringSchedule, @NonNull TextView nonEditableTv,
      @NonNull ConstraintLayout radioContainerConstraintLayout,
      @NonNull LocoTextViewRadioButton recurringRadioButton, @NonNull TextView recurringText,
      @NonNull TextView setServiceScheduleText) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.customRadioButton = customRadioButton;
    this.customText = customText;
    this.editableGroup = editableGroup;
    this.layoutCustomSchedule = layoutCustomSchedule;
    this.layoutRecurringSchedule = layoutRecurringSchedule;
    this.nonEditableTv = nonEditableTv;
    this.radioContainerConstraintLayout = radioContainerConstraintLayout;
    this.recurringRadioButton = recurringRadioButton;
    this.recurringText = recurringText;
    this.setServiceScheduleText = setServiceScheduleText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here; pass null and false to get a detached view.
   */
  @NonNull
  public static FragmentSetScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_schedule_set_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves the missing id for the error after
    // the block.
    missingId: {
      id = R.id.continue_btn;
      LocoButton continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.custom_radio_button;
      LocoTextViewRadioButton customRadioButton = rootView.findViewById(id);
      if (customRadioButton == null) {
        break missingId;
      }

      id = R.id.custom_text;
      TextView customText = rootView.findViewById(id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.editable_group;
      Group editableGroup = rootView.findViewById(id);
      if (editableGroup == null) {
        break missingId;
      }

      id = R.id.layout_custom_schedule;
      View layoutCustomSchedule = rootView.findViewById(id);
      if (layoutCustomSchedule == null) {
        break missingId;
      }
      // The include is found by its own id and then bound by AddConditionBinding, which checks the
      // included layout's children and can throw its own missing-id error.
      AddConditionBinding binding_layoutCustomSchedule = AddConditionBinding.bind(layoutCustomSchedule);

      id = R.id.layout_recurring_schedule;
      View layoutRecurringSchedule = rootView.findViewById(id);
      if (layoutRecurringSchedule == null) {
        break missingId;
      }
      // Same pattern for the recurring-schedule include, bound before the remaining plain views
      // are looked up.
      RecurringScheduleBinding binding_layoutRecurringSchedule = RecurringScheduleBinding.bind(layoutRecurringSchedule);

      id = R.id.non_editable_tv;
      TextView nonEditableTv = rootView.findViewById(id);
      if (nonEditableTv == null) {
        break missingId;
      }

      id = R.id.radio_container_constraint_layout;
      ConstraintLayout radioContainerConstraintLayout = rootView.findViewById(id);
      if (radioContainerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recurring_radio_button;
      LocoTextViewRadioButton recurringRadioButton = rootView.findViewById(id);
      if (recurringRadioButton == null) {
        break missingId;
      }

      id = R.id.recurring_text;
      TextView recurringText = rootView.findViewById(id);
      if (recurringText == null) {
        break missingId;
      }

      id = R.id.set_service_schedule_text;
      TextView setServiceScheduleText = rootView.findViewById(id);
      if (setServiceScheduleText == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every lookup succeeded; any other root
      // type throws ClassCastException.
      return new FragmentSetScheduleBinding((ScrollView) rootView, continueBtn, customRadioButton,
          customText, editableGroup, binding_layoutCustomSchedule, binding_layoutRecurringSchedule,
          nonEditableTv, radioContainerConstraintLayout, recurringRadioButton, recurringText,
          setServiceScheduleText);
    }
    // Reached only by a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
