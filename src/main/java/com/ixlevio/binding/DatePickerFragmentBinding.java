/*
 * Holds typed references to the date picker layout, whose root is a CardView holding one spinner.
 * inflate builds the view tree and hands it to bind, which looks up the spinner by id and either
 * returns the holder or throws a NullPointerException naming the missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

public final class DatePickerFragmentBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatSpinner dateSpinner;

  private DatePickerFragmentBinding(@NonNull CardView rootView,
      @NonNull AppCompatSpinner dateSpinner) {
    this.rootView = rootView;
    this.dateSpinner = dateSpinner;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because the attach flag is false here.
    // Attaching happens through addView below, and only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.date_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_spinner;
      AppCompatSpinner dateSpinner = rootView.findViewById(id);
      if (dateSpinner == null) {
        break missingId;
      }

      return new DatePickerFragmentBinding((CardView) rootView, dateSpinner);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
