// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served): a plain view that
// keeps the options and the listener it is initialised with.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;

public class SublimePicker extends FrameLayout {
    private SublimeOptions options;
    private SublimeListenerAdapter listener;

    public SublimePicker(Context context) { super(context); }

    public SublimePicker(Context context, AttributeSet attrs) { super(context, attrs); }

    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        this.options = options == null ? new SublimeOptions() : options;
        this.listener = listener;
    }
}
