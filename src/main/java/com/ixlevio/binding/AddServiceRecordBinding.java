/*
 * Wraps the add-service-record screen layout and gives callers typed references to its text
 * fields, input layouts, nested vehicle, task-chip and loader bindings, and submit button. Both
 * inflate overloads end in bind. A caller can also pass an already inflated root straight to bind.
 * bind looks up every required view in a fixed order and stops at the first one it cannot find,
 * reporting that id by resource name in a NullPointerException. When all views are present it
 * builds the holder through the private constructor, which keeps only these final references.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class AddServiceRecordBinding {
  /**
   * bind casts the view it was given to ConstraintLayout after all lookups succeed, so a root of
   * any other type fails with a ClassCastException rather than the missing-view message.
   */
  private final ConstraintLayout rootView;

  public final TextView attachmentHeadingTv;

  public final TextView attachmentViewMoreTv;

  public final LocoTextInputEditText etOdometerReading;

  public final LocoTextInputEditText etServiceDate;

  public final LocoTextInputEditText etServiceExpense;

  public final LocoTextInputEditText etServiceRemarks;

  public final LocoTextInputEditText etServiceTask;

  public final LocoTextInputEditText etServiceTimeTaken;

  public final LocoTextInputEditText etServiceTitle;

  public final LocoTextInputEditText etVendor;

  public final LocoTextInputLayout inputOdometerReading;

  public final LocoTextInputLayout inputServiceDate;

  public final LocoTextInputLayout inputServiceExpense;

  public final LocoTextInputLayout inputServiceRemarks;

  public final LocoTextInputLayout inputServiceTask;

  public final LocoTextInputLayout inputServiceTimeTaken;

  public final LocoTextInputLayout inputServiceTitle;

  public final LocoTextInputLayout inputVendor;

  /**
   * Holds the SelectVehicleBinding built over the included layout_editable_vehicle root, not the
   * raw included view.
   */
  public final SelectVehicleBinding layoutEditableVehicle;

  public final SelectedVehicleBinding layoutNonEditableVehicle;

  public final TasksChipsBinding layoutTasksChips;

  public final LoaderBinding progressView;

  public final FrameLayout recordNameFl;

  public final LocoButton submitButton;

  /**
   * Private, so instances come only from bind, which passes here only references that its lookups
   * found non-null.
   */
  private AddServiceRecordBinding(ConstraintLayout rootView,
      TextView attachmentHeadingTv, TextView attachmentViewMoreTv,
      LocoTextInputEditText etOdometerReading,
      LocoTextInputEditText etServiceDate,
      LocoTextInputEditText etServiceExpense,
      LocoTextInputEditText etServiceRemarks, LocoTextInputEditText etServiceTask,
      LocoTextInputEditText etServiceTimeTaken,
      LocoTextInputEditText etServiceTitle, LocoTextInputEditText etVendor,
      LocoTextInputLayout inputOdometerReading,
      LocoTextInputLayout inputServiceDate,
      LocoTextInputLayout inputServiceExpense,
      LocoTextInputLayout inputServiceRemarks,
      LocoTextInputLayout inputServiceTask,
      LocoTextInputLayout inputServiceTimeTaken,
      LocoTextInputLayout inputServiceTitle, LocoTextInputLayout inputVendor,
      SelectVehicleBinding layoutEditableVehicle,
      SelectedVehicleBinding layoutNonEditableVehicle,
      TasksChipsBinding layoutTasksChips, LoaderBinding progressView,
      FrameLayout recordNameFl, LocoButton submitButton) {
    this.rootView = rootView;
    this.attachmentHeadingTv = attachmentHeadingTv;
    this.attachmentViewMoreTv = attachmentViewMoreTv;
    this.etOdometerReading = etOdometerReading;
    this.etServiceDate = etServiceDate;
    this.etServiceExpense = etServiceExpense;
    this.etServiceRemarks = etServiceRemarks;
    this.etServiceTask = etServiceTask;
    this.etServiceTimeTaken = etServiceTimeTaken;
    this.etServiceTitle = etServiceTitle;
    this.etVendor = etVendor;
    this.inputOdometerReading = inputOdometerReading;
    this.inputServiceDate = inputServiceDate;
    this.inputServiceExpense = inputServiceExpense;
    this.inputServiceRemarks = inputServiceRemarks;
    this.inputServiceTask = inputServiceTask;
    this.inputServiceTimeTaken = inputServiceTimeTaken;
    this.inputServiceTitle = inputServiceTitle;
    this.inputVendor = inputVendor;
    this.layoutEditableVehicle = layoutEditableVehicle;
    this.layoutNonEditableVehicle = layoutNonEditableVehicle;
    this.layoutTasksChips = layoutTasksChips;
    this.progressView = progressView;
    this.recordNameFl = recordNameFl;
    this.submitButton = submitButton;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout; it is the top of the inflated
   * hierarchy.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout parameters have no
   * container to be resolved against.
   */
  public static AddServiceRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root itself, because LayoutInflater.inflate
   * returns the parent rather than the new layout when it attaches. Doing it this way keeps the
   * inflated root as the view passed to bind. Passing attachToParent true with a null parent
   * throws at addView.
   */
  public static AddServiceRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that the root's XML layout parameters are generated for that
    // container type.
    View root = inflater.inflate(R.layout.fragment_add_service_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step first stores the id it is about to look up, then searches the tree. A null result
   * breaks out of the labeled block, so after the block id still holds the id that was missing.
   * Views are checked in the listed order, so only the first missing one is reported.
   */
  public static AddServiceRecordBinding bind(View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: suppose every view before et_vendor is found but et_vendor is absent. Then id is
      // left at R.id.et_vendor and the block is exited. The message becomes "Missing required view
      // with ID: " followed by the name getResourceName returns for that id.
      id = R.id.attachment_heading_tv;
      TextView attachmentHeadingTv = rootView.findViewById(id);
      if (attachmentHeadingTv == null) {
        break missingId;
      }

      id = R.id.attachment_view_more_tv;
      TextView attachmentViewMoreTv = rootView.findViewById(id);
      if (attachmentViewMoreTv == null) {
        break missingId;
      }

      id = R.id.et_odometer_reading;
      LocoTextInputEditText etOdometerReading = rootView.findViewById(id);
      if (etOdometerReading == null) {
        break missingId;
      }

      id = R.id.et_service_date;
      LocoTextInputEditText etServiceDate = rootView.findViewById(id);
      if (etServiceDate == null) {
        break missingId;
      }

      id = R.id.et_service_expense;
      LocoTextInputEditText etServiceExpense = rootView.findViewById(id);
      if (etServiceExpense == null) {
        break missingId;
      }

      id = R.id.et_service_remarks;
      LocoTextInputEditText etServiceRemarks = rootView.findViewById(id);
      if (etServiceRemarks == null) {
        break missingId;
      }

      id = R.id.et_service_task;
      LocoTextInputEditText etServiceTask = rootView.findViewById(id);
      if (etServiceTask == null) {
        break missingId;
      }

      id = R.id.et_service__time_taken;
      LocoTextInputEditText etServiceTimeTaken = rootView.findViewById(id);
      if (etServiceTimeTaken == null) {
        break missingId;
      }

      id = R.id.et_service_title;
      LocoTextInputEditText etServiceTitle = rootView.findViewById(id);
      if (etServiceTitle == null) {
        break missingId;
      }

      id = R.id.et_vendor;
      LocoTextInputEditText etVendor = rootView.findViewById(id);
      if (etVendor == null) {
        break missingId;
      }

      id = R.id.input_odometer_reading;
      LocoTextInputLayout inputOdometerReading = rootView.findViewById(id);
      if (inputOdometerReading == null) {
        break missingId;
      }

      id = R.id.input_service_date;
      LocoTextInputLayout inputServiceDate = rootView.findViewById(id);
      if (inputServiceDate == null) {
        break missingId;
      }

      id = R.id.input_service_expense;
      LocoTextInputLayout inputServiceExpense = rootView.findViewById(id);
      if (inputServiceExpense == null) {
        break missingId;
      }

      id = R.id.input_service_remarks;
      LocoTextInputLayout inputServiceRemarks = rootView.findViewById(id);
      if (inputServiceRemarks == null) {
        break missingId;
      }

      id = R.id.input_service_task;
      LocoTextInputLayout inputServiceTask = rootView.findViewById(id);
      if (inputServiceTask == null) {
        break missingId;
      }

      id = R.id.input_service_time_taken;
      LocoTextInputLayout inputServiceTimeTaken = rootView.findViewById(id);
      if (inputServiceTimeTaken == null) {
        break missingId;
      }

      id = R.id.input_service_title;
      LocoTextInputLayout inputServiceTitle = rootView.findViewById(id);
      if (inputServiceTitle == null) {
        break missingId;
      }

      id = R.id.input_vendor;
      LocoTextInputLayout inputVendor = rootView.findViewById(id);
      if (inputVendor == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views by their include id and only then handed
      // to the child binding's bind. The null check here therefore covers the include root alone,
      // not the views inside it.
      id = R.id.layout_editable_vehicle;
      View layoutEditableVehicle = rootView.findViewById(id);
      if (layoutEditableVehicle == null) {
        break missingId;
      }
      SelectVehicleBinding binding_layoutEditableVehicle = SelectVehicleBinding.bind(layoutEditableVehicle);

      id = R.id.layout_non_editable_vehicle;
      View layoutNonEditableVehicle = rootView.findViewById(id);
      if (layoutNonEditableVehicle == null) {
        break missingId;
      }
      SelectedVehicleBinding binding_layoutNonEditableVehicle = SelectedVehicleBinding.bind(layoutNonEditableVehicle);

      id = R.id.layoutTasksChips;
      View layoutTasksChips = rootView.findViewById(id);
      if (layoutTasksChips == null) {
        break missingId;
      }
      TasksChipsBinding binding_layoutTasksChips = TasksChipsBinding.bind(layoutTasksChips);

      id = R.id.progress_view;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }
      LoaderBinding binding_progressView = LoaderBinding.bind(progressView);

      id = R.id.record_name_fl;
      FrameLayout recordNameFl = rootView.findViewById(id);
      if (recordNameFl == null) {
        break missingId;
      }

      id = R.id.submit_button;
      LocoButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the child bindings, not the raw include roots,
      // are stored.
      return new AddServiceRecordBinding((ConstraintLayout) rootView, attachmentHeadingTv,
          attachmentViewMoreTv, etOdometerReading, etServiceDate, etServiceExpense,
          etServiceRemarks, etServiceTask, etServiceTimeTaken, etServiceTitle, etVendor,
          inputOdometerReading, inputServiceDate, inputServiceExpense, inputServiceRemarks,
          inputServiceTask, inputServiceTimeTaken, inputServiceTitle, inputVendor,
          binding_layoutEditableVehicle, binding_layoutNonEditableVehicle, binding_layoutTasksChips,
          binding_progressView, recordNameFl, submitButton);
    }
    // Converts the numeric id left by the failed step into its resource name. A layout that lacks
    // a required view therefore fails as soon as it is bound, not later through a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
