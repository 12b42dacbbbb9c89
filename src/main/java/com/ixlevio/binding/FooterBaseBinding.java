/*
 * Abstract data-binding base for a footer layout. It forwards the binding component, the root view
 * and the count of observed local fields to ViewDataBinding. It keeps the button, text and divider
 * views supplied by a concrete subclass as final fields.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;

public abstract class FooterBaseBinding extends ViewDataBinding {

    public final LocoButton footerButton;

    public final android.widget.TextView footerText;

    public final android.view.View footerDivider;

    protected FooterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ixlevio.common.widget.LocoButton footerButton
            , android.widget.TextView footerText
            , android.view.View footerDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerButton = footerButton;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }

}
