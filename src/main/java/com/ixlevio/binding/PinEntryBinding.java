/*
 * Abstract data-binding base for a PIN entry screen that holds five text views, the PIN field and
 * a loading indicator as final fields. A subclass finds the views and passes them to the
 * constructor with the binding component, root and observable field count; the constructor
 * forwards those three values to ViewDataBinding.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.PinEntryEditText;

public abstract class PinEntryBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final PinEntryEditText pinEntry;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LoadingIndicatorView progressIndicator;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    /**
     * Views are stored as passed; the NonNull markers are not checked here, so a subclass must
     * supply every view.
     */
    protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView firstText, PinEntryEditText pinEntry, TextView secondText,
            LoadingIndicatorView progressIndicator,
            TextView thirdText, TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.pinEntry = pinEntry;
        this.secondText = secondText;
        this.progressIndicator = progressIndicator;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

}
