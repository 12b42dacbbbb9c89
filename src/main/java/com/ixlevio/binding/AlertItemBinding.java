/*
 * Declares the data binding type for an alert list item with a divider and three text views. Every
 * factory method inflates or binds the item_fuel_event layout, either through the default
 * DataBindingComponent or through one the caller supplies.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base; the library supplies the concrete subclass that inflateInternal and bind return.
 */
public abstract class AlertItemBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Only stores the four views after the superclass setup; it does no lookups or null checks of
     * its own.
     */
    protected AlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TextView timeText, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.timeText = timeText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static AlertItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here decides which concrete binding the library creates; the
        // unchecked result is typed by the explicit type argument.
        return ViewDataBinding.<AlertItemBinding>inflateInternal(inflater, com.ixlevio.R.layout.item_fuel_event, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static AlertItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_fuel_event; a root from another layout
        // does not yield this type.
        return (AlertItemBinding) ViewDataBinding.bind(component, view, com.ixlevio.R.layout.item_fuel_event);
    }
}
