package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

class LocoExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.expandableListViewStyle
) : ExpandableListView(context, attrs, defStyleAttr)
