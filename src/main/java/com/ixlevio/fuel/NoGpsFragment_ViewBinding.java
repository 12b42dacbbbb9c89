package com.ixlevio.fuel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.c.a;

import com.boxbash.R;

public class NoGpsFragment_ViewBinding implements Unbinder {
    private NoGpsFragment target;

    public NoGpsFragment_ViewBinding(NoGpsFragment target, View source) {
        this.target = target;

        target.placeholder = a.d(source, R.id.placeholder, "field 'placeholder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NoGpsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placeholder = null;
    }
}
