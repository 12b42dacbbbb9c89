/*
 * Gives typed access to a tab layout inside an app bar. bind looks the tab layout up by id under
 * the given root, then keeps it together with the root cast to AppBarLayout. A missing tab layout
 * ends in a NullPointerException that names the resource.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.boxbash.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.common.widget.LocoTabLayout;

public final class AppBarTabBinding {
  @NonNull
  private final AppBarLayout appBarLayout;

  @NonNull
  public final LocoTabLayout tabLayout;

  private AppBarTabBinding(@NonNull AppBarLayout appBarLayout, @NonNull LocoTabLayout tabLayout) {
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static AppBarTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tab_layout;
      LocoTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new AppBarTabBinding((AppBarLayout) rootView, tabLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
