/*
 * Inflates and binds a spinner item row with two text views under a ConstraintLayout root. inflate
 * always passes false to the inflater and attaches by hand, then bind finds name and then
 * obd_interval_name, throwing a NullPointerException that names whichever id is absent first.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ObdSpinnerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView obdIntervalNameText;

  private ObdSpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView obdIntervalNameText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.obdIntervalNameText = obdIntervalNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; attachToParent true requires a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static ObdSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_obd_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdSpinnerItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // For a row missing only obd_interval_name, id moves on from name and the error reports
      // obd_interval_name.
      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.obd_interval_name;
      TextView obdIntervalNameText = rootView.findViewById(id);
      if (obdIntervalNameText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after both children are found.
      return new ObdSpinnerItemBinding((ConstraintLayout) rootView, nameText, obdIntervalNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
