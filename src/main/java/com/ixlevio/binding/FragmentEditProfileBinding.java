/*
 * Binds the edit-profile layout, rooted in a RelativeLayout, to typed fields for its header, name,
 * username and email inputs, login id text and an included button layout. The inflate overloads
 * build the tree and pass its root to bind. bind resolves each required child in turn and stops at
 * the first missing one with an exception naming that id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentEditProfileBinding {
  private final RelativeLayout rootView;

  public final ItemButtonBinding buttonLayout;

  public final TextView companyName;

  public final LinearLayout heading;

  public final LocoTextInputLayout inputLayoutEmail;

  public final LocoTextInputEditText inputName;

  public final LocoTextInputEditText inputUsername;

  public final TextView loginId;

  private FragmentEditProfileBinding(RelativeLayout rootView,
      ItemButtonBinding buttonLayout, TextView companyName,
      LinearLayout heading, LocoTextInputLayout inputLayoutEmail,
      LocoTextInputEditText inputName, LocoTextInputEditText inputUsername,
      TextView loginId) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.companyName = companyName;
    this.heading = heading;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputName = inputName;
    this.inputUsername = inputUsername;
    this.loginId = loginId;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout params are not built against any container, and nothing
   * is attached.
   */
  public static FragmentEditProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps the returned view equal to the layout
    // root, which bind casts to RelativeLayout. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_layout;
      View buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }
      // Any exception from ItemButtonBinding.bind propagates out of this method unchanged, before
      // the later ids are checked.
      ItemButtonBinding binding_buttonLayout = ItemButtonBinding.bind(buttonLayout);

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = com.boxbash.R.id.heading;
      LinearLayout heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      LocoTextInputLayout inputLayoutEmail = rootView.findViewById(id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      LocoTextInputEditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_username;
      LocoTextInputEditText inputUsername = rootView.findViewById(id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.login_id;
      TextView loginId = rootView.findViewById(id);
      if (loginId == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a missing id is reported before
      // a wrong root type could raise ClassCastException.
      return new FragmentEditProfileBinding((RelativeLayout) rootView, binding_buttonLayout,
          companyName, heading, inputLayoutEmail, inputName, inputUsername, loginId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
