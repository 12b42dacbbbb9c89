/*
 * Holds typed references into a condition layout: a LinearLayout, a plain View, a TextView, a
 * switch, and two instances of the same included condition layout. bind looks the views up in a
 * fixed order and stops at the first missing one, throwing a NullPointerException that names it.
 * Otherwise it casts the root to ConstraintLayout and builds the holder. There is no inflate
 * method, so the root must come from a layout inflated elsewhere.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSwitchCompat;

public final class ConditionBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout addConditionLayout;

  public final View bottomLineView;

  public final TextView byConditionTv;

  public final LocoSwitchCompat conditionSwitch;

  /**
   * Both nested fields are ConditionLayoutBinding, each built over its own include root, so the
   * two copies of the layout keep separate view references.
   */
  public final ConditionLayoutBinding layoutCondition;

  public final ConditionLayoutBinding layoutInAdvCondition;

  private ConditionBinding(ConstraintLayout rootView,
      LinearLayout addConditionLayout, View bottomLineView,
      TextView byConditionTv, LocoSwitchCompat conditionSwitch,
      ConditionLayoutBinding layoutCondition,
      ConditionLayoutBinding layoutInAdvCondition) {
    this.rootView = rootView;
    this.addConditionLayout = addConditionLayout;
    this.bottomLineView = bottomLineView;
    this.byConditionTv = byConditionTv;
    this.conditionSwitch = conditionSwitch;
    this.layoutCondition = layoutCondition;
    this.layoutInAdvCondition = layoutInAdvCondition;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step records the id before searching, so a null lookup leaves id pointing at the missing
   * view when the labeled block is exited. For example, a missing condition_switch yields a
   * message ending in that id's resource name.
   */
  public static ConditionBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_condition_layout;
      LinearLayout addConditionLayout = rootView.findViewById(id);
      if (addConditionLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line_view;
      View bottomLineView = rootView.findViewById(id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.by_condition_tv;
      TextView byConditionTv = rootView.findViewById(id);
      if (byConditionTv == null) {
        break missingId;
      }

      id = R.id.condition_switch;
      LocoSwitchCompat conditionSwitch = rootView.findViewById(id);
      if (conditionSwitch == null) {
        break missingId;
      }

      id = R.id.layout_condition;
      View layoutCondition = rootView.findViewById(id);
      if (layoutCondition == null) {
        break missingId;
      }
      ConditionLayoutBinding binding_layoutCondition = ConditionLayoutBinding.bind(layoutCondition);

      id = R.id.layout_in_adv_condition;
      View layoutInAdvCondition = rootView.findViewById(id);
      if (layoutInAdvCondition == null) {
        break missingId;
      }
      ConditionLayoutBinding binding_layoutInAdvCondition = ConditionLayoutBinding.bind(layoutInAdvCondition);

      return new ConditionBinding((ConstraintLayout) rootView, addConditionLayout, bottomLineView,
          byConditionTv, conditionSwitch, binding_layoutCondition, binding_layoutInAdvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
