/*
 * Looks up four required text views under a ConstraintLayout root and holds them, with the root,
 * in final fields for callers to fill. Only bind creates instances; the constructor is private and
 * does no checks.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ConditionBinding2 {
  private final ConstraintLayout rootView;

  public final TextView conditionMessageTv;

  public final TextView conditionNameTv;

  public final TextView conditionTv;

  public final TextView orTv;

  private ConditionBinding2(ConstraintLayout rootView, TextView conditionMessageTv,
      TextView conditionNameTv, TextView conditionTv, TextView orTv) {
    this.rootView = rootView;
    this.conditionMessageTv = conditionMessageTv;
    this.conditionNameTv = conditionNameTv;
    this.conditionTv = conditionTv;
    this.orTv = orTv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the four ids in a fixed order and stops at the first miss. If both the name view and
   * the or view are absent, the message names only the name view's id. The root must itself be a
   * ConstraintLayout, or the cast at the end throws.
   */
  public static ConditionBinding2 bind(View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.condition_message_tv;
      TextView conditionMessageTv = rootView.findViewById(id);
      if (conditionMessageTv == null) {
        break missingId;
      }

      id = R.id.condition_name_tv;
      TextView conditionNameTv = rootView.findViewById(id);
      if (conditionNameTv == null) {
        break missingId;
      }

      id = R.id.condition_tv;
      TextView conditionTv = rootView.findViewById(id);
      if (conditionTv == null) {
        break missingId;
      }

      id = R.id.or_tv;
      TextView orTv = rootView.findViewById(id);
      if (orTv == null) {
        break missingId;
      }

      return new ConditionBinding2((ConstraintLayout) rootView, conditionMessageTv,
          conditionNameTv, conditionTv, orTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
