/*
 * Butter Knife binding for NoGpsFragment. The constructor finds the required placeholder
 * LinearLayout in the source view and throws if it is missing. unbind clears that field once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boxbash.R;

public class NoGpsFragment_ViewBinding implements Unbinder {
    private NoGpsFragment target;

    public NoGpsFragment_ViewBinding(NoGpsFragment target, View source) {
        this.target = target;

        target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NoGpsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeholder = null;
    }
}
