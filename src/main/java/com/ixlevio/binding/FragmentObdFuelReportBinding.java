/*
 * Binds a report fragment made of two included layouts, a time-interval spinner section and a list
 * section. bind resolves each include root by id and wraps it in its own binding, so callers reach
 * the inner views through layoutTimeIntervalSpinner and listDataView.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class FragmentObdFuelReportBinding {
  private final ConstraintLayout rootView;

  public final TimeIntervalSpinnerBinding layoutTimeIntervalSpinner;

  public final ObdReportBinding listDataView;

  private FragmentObdFuelReportBinding(ConstraintLayout rootView,
      TimeIntervalSpinnerBinding layoutTimeIntervalSpinner,
      ObdReportBinding listDataView) {
    this.rootView = rootView;
    this.layoutTimeIntervalSpinner = layoutTimeIntervalSpinner;
    this.listDataView = listDataView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate variant takes a parent. With attachToParent true the parent must be non-null,
   * since addView is called on it.
   */
  public static FragmentObdFuelReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_obd_fuel_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentObdFuelReportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.layout_time_interval_spinner;
      View layoutTimeIntervalSpinner = rootView.findViewById(id);
      if (layoutTimeIntervalSpinner == null) {
        break missingId;
      }
      TimeIntervalSpinnerBinding binding_layoutTimeIntervalSpinner = TimeIntervalSpinnerBinding.bind(layoutTimeIntervalSpinner);

      id = R.id.list_data_view;
      View listDataView = rootView.findViewById(id);
      if (listDataView == null) {
        break missingId;
      }
      // The field named listDataView holds this binding of the list include, not a raw view.
      ObdReportBinding binding_listDataView = ObdReportBinding.bind(listDataView);

      return new FragmentObdFuelReportBinding((ConstraintLayout) rootView,
          binding_layoutTimeIntervalSpinner, binding_listDataView);
    }
    // Resolves the id that failed, either the spinner include or the list include, into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
