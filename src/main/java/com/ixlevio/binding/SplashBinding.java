/*
 * Binds activity_splash, whose RelativeLayout root holds an included internet bar, a logo and a
 * splash image. bind finds the include by internet_bar_parent and wraps it with
 * LinearLayoutBinding before checking logo and splash_image. Any id not found ends in an exception
 * that names it.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class SplashBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutBinding internetBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView splashImage;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayoutBinding internetBar,
      @NonNull ImageView logo, @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.internetBar = internetBar;
    this.logo = logo;
    this.splashImage = splashImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the splash root is inflated detached and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.internet_bar_parent;
      View internetBar = rootView.findViewById(id);
      if (internetBar == null) {
        break missingId;
      }
      // The included view is wrapped straight away, so any exception from LinearLayoutBinding.bind
      // propagates before logo is looked up.
      LinearLayoutBinding binding_internetBar = LinearLayoutBinding.bind(internetBar);

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.splash_image;
      ImageView splashImage = rootView.findViewById(id);
      if (splashImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException otherwise.
      return new SplashBinding((RelativeLayout) rootView, binding_internetBar, logo, splashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
