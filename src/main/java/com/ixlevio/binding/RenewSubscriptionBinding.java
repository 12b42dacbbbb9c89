/*
 * View binding that wraps an already inflated renew-subscription layout. It has no inflate method,
 * so callers must pass a root they inflated themselves. bind looks up three text views in order
 * and throws a NullPointerException named after the first missing ID. It reuses the root itself as
 * renewSubscriptionContainer.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class RenewSubscriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editSchedule;

  @NonNull
  public final TextView renewHeading;

  @NonNull
  public final ConstraintLayout renewSubscriptionContainer;

  @NonNull
  public final TextView renewSubscription;

  private RenewSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editSchedule, @NonNull TextView renewHeading,
      @NonNull ConstraintLayout renewSubscriptionContainer,
      @NonNull TextView renewSubscription) {
    this.rootView = rootView;
    this.editSchedule = editSchedule;
    this.renewHeading = renewHeading;
    this.renewSubscriptionContainer = renewSubscriptionContainer;
    this.renewSubscription = renewSubscription;
  }

  @NonNull
  public static RenewSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names drop the _tv suffix of their IDs.
      id = R.id.edit_schedule_tv;
      TextView editSchedule = (TextView) rootView.findViewById(id);
      if (editSchedule == null) {
        break missingId;
      }

      id = R.id.renew_heading_tv;
      TextView renewHeading = (TextView) rootView.findViewById(id);
      if (renewHeading == null) {
        break missingId;
      }

      // This is not looked up: the root itself serves as the container, so this step cannot fail
      // and the field holds the same object as rootView.
      ConstraintLayout renewSubscriptionContainer = (ConstraintLayout) rootView;

      id = R.id.renew_subscription_tv;
      TextView renewSubscription = (TextView) rootView.findViewById(id);
      if (renewSubscription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for both this cast and the one above.
      return new RenewSubscriptionBinding((ConstraintLayout) rootView, editSchedule,
          renewHeading, renewSubscriptionContainer, renewSubscription);
    }
    // This is reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
