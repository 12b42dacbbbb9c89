/*
 * Declares the data binding type for the FASTag vehicle details fragment. It stores thirteen
 * views, four of them included child bindings, passed in by the library-generated subclass. Both
 * inflate overloads resolve to fragment_fastag_vehicle_details, one through the default
 * DataBindingComponent and one through a caller-supplied component.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;

/**
 * Abstract; instances come only from the library's inflateInternal, which creates the concrete
 * subclass for this layout.
 */
public abstract class FastagVehicleDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LocoButton button;

    /**
     * borderButtonList, inputForm, imageTextItem, summary and loader are bindings of included
     * layouts, not plain views, so their own views are reached through them.
     */
    @NonNull
    public final BorderButtonListBinding borderButtonList;

    @NonNull
    public final InputFormBinding inputForm;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageTextItemBinding2 imageTextItem;

    @NonNull
    public final SummaryBinding summary;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final LoaderBinding loader;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView valueText;

    /**
     * The parameter order differs from the field declaration order, so callers must match this
     * signature, not the field list.
     */
    protected FastagVehicleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LocoButton button, BorderButtonListBinding borderButtonList, InputFormBinding inputForm,
            SummaryBinding summary, LoaderBinding loader, NestedScrollView scrollView,
            TextView titleText, ConstraintLayout topLayout, TextView subtitleText,
            TextView footerText, ConstraintLayout bottomLayout, TextView valueText,
            ImageTextItemBinding2 imageTextItem) {
        // The superclass is set up before any field is assigned; the fields themselves are final
        // and set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.borderButtonList = borderButtonList;
        this.inputForm = inputForm;
        this.summary = summary;
        this.loader = loader;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.valueText = valueText;
        this.imageTextItem = imageTextItem;
    }

    /**
     * Uses DataBindingUtil's default component and the same layout as the overload below.
     */
    @NonNull
    public static FastagVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FastagVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here selects the generated binding that is returned; no bind
        // overload is declared for this type.
        return ViewDataBinding.<FastagVehicleDetailsBinding>inflateInternal(inflater, com.ixlevio.R.layout.fragment_fastag_vehicle_details, root, attachToRoot, component);
    }
}
