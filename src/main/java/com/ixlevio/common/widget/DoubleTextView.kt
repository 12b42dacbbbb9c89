/*
 * Inflates a layout with two text views into this LinearLayout, then sets each view's text, text
 * appearance and id from the DoubleTextView styleable attributes. Afterwards the setters pass text
 * and visibility to the two views, and do nothing if a view was not found.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.ixlevio.R
import java.util.Random

class DoubleTextView : LinearLayout {

    lateinit var mContext: Context

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        // With attachToRoot true, inflate returns this view, so layout refers to this
        // DoubleTextView itself.
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        layout = inflater!!.inflate(R.layout.custom_double_text, this, true) as LinearLayout
        upTextView = layout?.findViewById(R.id.text_up)
        downTextView = layout?.findViewById(R.id.text_down)
        val styleableAttr =
            context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView)
        // A resource id of 0 means no string was given, and the view then shows empty text.
        val upText: String? = styleableAttr.getResourceId(
            4,
            0
        ).takeIf { it != 0 }?.let { context.getString(it) }
        val downText: String? = styleableAttr.getResourceId(
            0,
            0
        ).takeIf { it != 0 }?.let { context.getString(it) }
        val upTextStyle =
            styleableAttr.getResourceId(3,
                R.style.ListOtherLightInfo)
        val downTextStyle =
            styleableAttr.getResourceId(2,
                R.style.ListOtherLightInfo)
        // Without an id attribute, each view gets a random integer as its id, so code that finds
        // these views by id needs the id set in XML.
        val topViewId = styleableAttr.getResourceId(5, Random().nextInt())
        val downViewId = styleableAttr.getResourceId(1, Random().nextInt())
        upTextView?.apply {
            TextViewCompat.setTextAppearance(this, upTextStyle)
            text = upText ?: ""
            id = topViewId
        }
        downTextView?.apply {
            TextViewCompat.setTextAppearance(this, downTextStyle)
            text = downText ?: ""
            id = downViewId
        }
        styleableAttr.recycle()
    }

    /**
     * These initializers run before the secondary constructor body, so they do not reset the
     * values assigned there to null.
     */
    var layout: LinearLayout? = null
    var upTextView: TextView? = null
    var downTextView: TextView? = null

    fun setTopText(text: String?) {
        upTextView?.text = text
    }

    fun setDownText(text: String?) {
        downTextView?.text = text
    }

    fun setTopTextVisibility(visibility: Int) {
        upTextView?.visibility = visibility
    }

    fun setDownTextVisibility(visibility: Int) {
        downTextView?.visibility = visibility
    }
}
