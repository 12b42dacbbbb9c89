/*
 * Typed holder for a ConstraintLayout root with an add-condition text view and a LinearLayout of
 * conditions, created only through bind after the layout has been inflated.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class AddConditionBinding {
  private final ConstraintLayout rootView;

  public final TextView addConditionTv;

  public final LinearLayout conditionLl;

  private AddConditionBinding(ConstraintLayout rootView, TextView addConditionTv,
      LinearLayout conditionLl) {
    this.rootView = rootView;
    this.addConditionTv = addConditionTv;
    this.conditionLl = conditionLl;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up two ids in order; a null on either one skips the return, and the throw reports the id
   * that was tried last, so when both are absent only add_condition_tv is named.
   */
  public static AddConditionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.add_condition_tv;
      TextView addConditionTv = rootView.findViewById(id);
      if (addConditionTv == null) {
        break missingId;
      }

      id = R.id.conditionLl;
      LinearLayout conditionLl = rootView.findViewById(id);
      if (conditionLl == null) {
        break missingId;
      }

      return new AddConditionBinding((ConstraintLayout) rootView, addConditionTv, conditionLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
