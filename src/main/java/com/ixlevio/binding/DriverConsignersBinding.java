/*
 * Holds typed references to the fifteen required child views of the driver consigners layout,
 * whose root is a ConstraintLayout. inflate creates the view tree from the layout resource and
 * hands its root to bind. bind resolves each child by id, throws on the first absent one and
 * passes all of them to the private constructor. Instances are plain holders with no listeners or
 * state beyond the final view fields, so callers set text, visibility and click handling on the
 * fields directly.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoImageButton;
import com.ixlevio.common.widget.LocoTextView;

public final class DriverConsignersBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view that was passed to bind.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout driverConsignerLayout;

  public final LocoTextView endDutyTv;

  public final LocoImageButton ibCallDriver;

  public final LocoImageButton ibChangeDriver;

  public final ImageButton ibExpandCollapse;

  public final RelativeLayout rlAssignDriverActive;

  public final RelativeLayout rlAssignDutyActive;

  public final TextView tvAssignDriverInactive;

  public final TextView tvAssignDuty;

  public final TextView tvAssignDutyInactive;

  public final TextView tvCompanyName;

  public final TextView tvDriveConsigner;

  public final TextView tvDriver;

  public final TextView tvDriverName;

  public final View viewDriverConsignerDivider;

  private DriverConsignersBinding(ConstraintLayout rootView,
      ConstraintLayout driverConsignerLayout, LocoTextView endDutyTv,
      LocoImageButton ibCallDriver, LocoImageButton ibChangeDriver, ImageButton ibExpandCollapse,
      RelativeLayout rlAssignDriverActive, RelativeLayout rlAssignDutyActive,
      TextView tvAssignDriverInactive, TextView tvAssignDuty, TextView tvAssignDutyInactive,
      TextView tvCompanyName, TextView tvDriveConsigner, TextView tvDriver, TextView tvDriverName,
      View viewDriverConsignerDivider) {
    this.rootView = rootView;
    this.driverConsignerLayout = driverConsignerLayout;
    this.endDutyTv = endDutyTv;
    this.ibCallDriver = ibCallDriver;
    this.ibChangeDriver = ibChangeDriver;
    this.ibExpandCollapse = ibExpandCollapse;
    this.rlAssignDriverActive = rlAssignDriverActive;
    this.rlAssignDutyActive = rlAssignDutyActive;
    this.tvAssignDriverInactive = tvAssignDriverInactive;
    this.tvAssignDuty = tvAssignDuty;
    this.tvAssignDutyInactive = tvAssignDutyInactive;
    this.tvCompanyName = tvCompanyName;
    this.tvDriveConsigner = tvDriveConsigner;
    this.tvDriver = tvDriver;
    this.tvDriverName = tvDriverName;
    this.viewDriverConsignerDivider = viewDriverConsignerDivider;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so layout attributes that need a
   * parent to be read are not applied to the root.
   */
  public static DriverConsignersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach, so the returned view is always the layout's own root rather
   * than parent; parent still supplies layout params. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  public static DriverConsignersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_driver_consigners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in declaration order and stops at the first null. If both ib_call_driver and
   * tv_driver are absent, id still holds ib_call_driver's value at the break, so only that name
   * appears in the message.
   */
  public static DriverConsignersBinding bind(View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.cl_driver_consigner_layout;
      ConstraintLayout driverConsignerLayout = rootView.findViewById(id);
      if (driverConsignerLayout == null) {
        break missingId;
      }

      id = R.id.end_duty_tv;
      LocoTextView endDutyTv = rootView.findViewById(id);
      if (endDutyTv == null) {
        break missingId;
      }

      id = R.id.ib_call_driver;
      LocoImageButton ibCallDriver = rootView.findViewById(id);
      if (ibCallDriver == null) {
        break missingId;
      }

      id = R.id.ib_change_driver;
      LocoImageButton ibChangeDriver = rootView.findViewById(id);
      if (ibChangeDriver == null) {
        break missingId;
      }

      id = R.id.ib_expand_collapse;
      ImageButton ibExpandCollapse = rootView.findViewById(id);
      if (ibExpandCollapse == null) {
        break missingId;
      }

      id = R.id.rl_assign_driver_active;
      RelativeLayout rlAssignDriverActive = rootView.findViewById(id);
      if (rlAssignDriverActive == null) {
        break missingId;
      }

      id = R.id.rl_assign_duty_active;
      RelativeLayout rlAssignDutyActive = rootView.findViewById(id);
      if (rlAssignDutyActive == null) {
        break missingId;
      }

      id = R.id.tv_assign_driver_inactive;
      TextView tvAssignDriverInactive = rootView.findViewById(id);
      if (tvAssignDriverInactive == null) {
        break missingId;
      }

      id = R.id.tv_assign_duty;
      TextView tvAssignDuty = rootView.findViewById(id);
      if (tvAssignDuty == null) {
        break missingId;
      }

      id = R.id.tv_assign_duty_inactive;
      TextView tvAssignDutyInactive = rootView.findViewById(id);
      if (tvAssignDutyInactive == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_drive_consigner;
      TextView tvDriveConsigner = rootView.findViewById(id);
      if (tvDriveConsigner == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = rootView.findViewById(id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any kind of view carrying this id passes the
      // check.
      id = R.id.view_driver_consigner_divider;
      View viewDriverConsignerDivider = rootView.findViewById(id);
      if (viewDriverConsignerDivider == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new DriverConsignersBinding((ConstraintLayout) rootView, driverConsignerLayout,
          endDutyTv, ibCallDriver, ibChangeDriver, ibExpandCollapse, rlAssignDriverActive,
          rlAssignDutyActive, tvAssignDriverInactive, tvAssignDuty, tvAssignDutyInactive,
          tvCompanyName, tvDriveConsigner, tvDriver, tvDriverName, viewDriverConsignerDivider);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
