// Stand-in for sticky-nestedscrollview (me.didik.component, not served): a plain NestedScrollView.
package me.didik.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class StickyNestedScrollView extends NestedScrollView {
    public StickyNestedScrollView(Context context) { super(context); }

    public StickyNestedScrollView(Context context, AttributeSet attrs) { super(context, attrs); }
}
