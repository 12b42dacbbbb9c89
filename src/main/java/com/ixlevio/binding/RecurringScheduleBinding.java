/*
 * Wraps an existing recurring schedule view tree with references to its condition layout, service
 * date edit field and schedule date input layout. There is no inflate method, so the caller
 * supplies a root it has already inflated. bind checks the three children in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class RecurringScheduleBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout conditionLayout;

  public final LocoTextInputEditText serviceDateEdit;

  public final LocoTextInputLayout scheduleDateLayout;

  private RecurringScheduleBinding(ConstraintLayout rootView, LinearLayout conditionLayout,
      LocoTextInputEditText serviceDateEdit, LocoTextInputLayout scheduleDateLayout) {
    this.rootView = rootView;
    this.conditionLayout = conditionLayout;
    this.serviceDateEdit = serviceDateEdit;
    this.scheduleDateLayout = scheduleDateLayout;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static RecurringScheduleBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.conditionLl;
      LinearLayout conditionLayout = rootView.findViewById(id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.et_service_date;
      LocoTextInputEditText serviceDateEdit = rootView.findViewById(id);
      if (serviceDateEdit == null) {
        break missingId;
      }

      id = R.id.input_schedule_date;
      LocoTextInputLayout scheduleDateLayout = rootView.findViewById(id);
      if (scheduleDateLayout == null) {
        break missingId;
      }

      return new RecurringScheduleBinding((ConstraintLayout) rootView, conditionLayout,
          serviceDateEdit, scheduleDateLayout);
    }
    // getResourceName receives the id left from the failed lookup; for example, it gets
    // R.id.et_service_date if only the edit field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
