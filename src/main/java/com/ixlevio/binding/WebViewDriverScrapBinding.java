/*
 * Binds a screen that combines a WebView, a loading indicator, an included driver verification
 * layout and a linear layout, all under a CoordinatorLayout root. The inflate overloads pass the
 * inflated root to bind. bind checks the after-scrap layout, the driver verification include, the
 * progress bar and the WebView in that order, and throws a NullPointerException naming the first
 * missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class WebViewDriverScrapBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout afterScrapLayout;

  public final AddDriverBinding driverVerificationBinding;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final LoadingIndicatorView progressBar;

  public final WebView tncWebView;

  private WebViewDriverScrapBinding(CoordinatorLayout rootView, LinearLayout afterScrapLayout,
      AddDriverBinding driverVerificationBinding, CoordinatorLayout coordinatorLayout,
      LoadingIndicatorView progressBar, WebView tncWebView) {
    this.rootView = rootView;
    this.afterScrapLayout = afterScrapLayout;
    this.driverVerificationBinding = driverVerificationBinding;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.tncWebView = tncWebView;
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static WebViewDriverScrapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewDriverScrapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view afterwards keeps bind working on the inflated root; a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.web_view_driver_scrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewDriverScrapBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.after_scrap_view;
      LinearLayout afterScrapLayout = rootView.findViewById(id);
      if (afterScrapLayout == null) {
        break missingId;
      }

      id = R.id.driver_verification_layout;
      View driverVerificationLayout = rootView.findViewById(id);
      if (driverVerificationLayout == null) {
        break missingId;
      }
      // The include's root is passed to AddDriverBinding, which resolves its children before the
      // progress bar and WebView are looked up.
      AddDriverBinding driverVerificationBinding = AddDriverBinding.bind(driverVerificationLayout);

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // These two ids come from another package's R class, so the layout must contain views
      // carrying those library ids.
      id = com.boxbash.R.id.progress_bar;
      LoadingIndicatorView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.boxbash.R.id.web_tnc;
      WebView tncWebView = rootView.findViewById(id);
      if (tncWebView == null) {
        break missingId;
      }

      return new WebViewDriverScrapBinding((CoordinatorLayout) rootView, afterScrapLayout,
          driverVerificationBinding, coordinatorLayout, progressBar, tncWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
