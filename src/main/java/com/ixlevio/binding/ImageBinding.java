/*
 * Abstract data-binding base for a layout that holds one ImageView; a subclass passes the found
 * ImageView, together with the binding component, root and observable field count, to this
 * constructor.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
