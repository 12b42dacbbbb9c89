/*
 * Declares an abstract data-binding class for the content_language_palette layout, holding two
 * text views and a LinearLayout container. The static bind methods let the data-binding library
 * map an existing view to the concrete subclass for that layout.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixlevio.R;

public abstract class LanguagePaletteBinding extends ViewDataBinding {
  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final LinearLayout container;

  protected LanguagePaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textPrimary, TextView textSecondary, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.container = container;
  }

  @NonNull
  public static LanguagePaletteBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguagePaletteBinding bind(@NonNull View view, @Nullable Object component) {
    return (LanguagePaletteBinding)ViewDataBinding.bind(component, view, R.layout.content_language_palette);
  }
}
