/*
 * Declares the data-binding base for the limit active screen. It holds typed references to the
 * screen's title, header, card, status, list, progress and footer views. Both inflate overloads go
 * through ViewDataBinding.inflateInternal with the fragment_limit_active layout, which inflates
 * the layout and returns the binding created for it. This abstract class itself only stores the
 * views passed to its constructor.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoProgressBar;

public abstract class LimitActiveFragmentBinding extends ViewDataBinding {

          public final TextView titleView;
          public final TextView subtitleView;
          public final FrameLayout container;
          public final View headerContainer;
          /**
           * Held as a nested binding of type BottomBarBinding rather than a view, so its own
           * fields reach into that included part.
           */
          public final BottomBarBinding headerBinding;
          public final TextView valueView;
          public final CardView cardContainer;
          public final TextView statusView;
          public final RecyclerView itemsList;
          public final LocoProgressBar progressBar;
          public final TextView footerView;
          public final TextView captionView;
          public final TextView badgeView;

  protected LimitActiveFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
      TextView subtitleView, FrameLayout container, View headerContainer,
      BottomBarBinding headerBinding, TextView valueView, CardView cardContainer,
      TextView statusView, RecyclerView itemsList, LocoProgressBar progressBar, TextView footerView,
      TextView captionView, TextView badgeView) {
    // localFieldCount sizes the base class's tracking of observable fields; super has to run
    // before the final fields are assigned.
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.headerContainer = headerContainer;
    this.headerBinding = headerBinding;
    this.valueView = valueView;
    this.cardContainer = cardContainer;
    this.statusView = statusView;
    this.itemsList = itemsList;
    this.progressBar = progressBar;
    this.footerView = footerView;
    this.captionView = captionView;
    this.badgeView = badgeView;
  }

  /**
   * The common entry point. It passes the app-wide default component from DataBindingUtil, so
   * callers need not supply one.
   */
  public static LimitActiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LimitActiveFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through, so the library
    // decides whether to attach. The type argument fixes the returned binding type.
    return ViewDataBinding.<LimitActiveFragmentBinding>inflateInternal(inflater, com.ixlevio.R.layout.fragment_limit_active, root, attachToRoot, component);
  }
}
