/*
 * Builds a typed holder for the add-fuel-capacity dialog layout. inflate creates the tree, then
 * bind finds each required view by id in a fixed order. If any lookup returns null, bind throws a
 * NullPointerException naming the missing id. The holder is immutable once built, and getRoot
 * returns the ConstraintLayout it was built around.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class DialogAddFuelCapacityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCapacityLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView saveChangesText;

  private DialogAddFuelCapacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCapacityLayout, @NonNull TextView cancelText,
      @NonNull TextView descriptionText, @NonNull TextView headingText,
      @NonNull TextView saveChangesText) {
    this.rootView = rootView;
    this.addCapacityLayout = addCapacityLayout;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
    this.saveChangesText = saveChangesText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFuelCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFuelCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind can run before any addView. Attaching, when requested, happens
    // only after the view tree exists.
    View root = inflater.inflate(R.layout.dialog_add_fuel_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFuelCapacityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides which id is reported when several are absent. For example, if both
    // tv_cancel and tv_heading are missing, the message names tv_cancel, because that check comes
    // first.
    missingId: {
      id = R.id.add_capacity_ll;
      LinearLayout addCapacityLayout = rootView.findViewById(id);
      if (addCapacityLayout == null) {
        break missingId;
      }

      // This id is read from com.boxbash.R rather than com.ixlevio.R. Like every other id here, it
      // must be present in the inflated tree or bind throws.
      id = com.boxbash.R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView headingText = rootView.findViewById(id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.tv_save_changes;
      TextView saveChangesText = rootView.findViewById(id);
      if (saveChangesText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed. A root of
      // another type throws ClassCastException at this point.
      return new DialogAddFuelCapacityBinding((ConstraintLayout) rootView, addCapacityLayout,
          cancelText, descriptionText, headingText, saveChangesText);
    }
    // Turns the numeric id of the first missing view into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
