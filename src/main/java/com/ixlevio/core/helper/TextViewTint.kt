/*
 * Recolors the text cursor, the selection handles and a TextInputLayout's floating hint. On
 * Android 10 and later the cursor and handles are replaced by new GradientDrawable shapes through
 * public setters. On older releases the code reads and writes private fields of TextView and its
 * editor by reflection, loading the stock drawables from their resource ids and tinting them
 * through tintDrawable. Each reflective path catches its own failure, so a missing field ends the
 * change quietly instead of throwing.
 */
package com.ixlevio.core.helper

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RotateDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.material.textfield.TextInputLayout
import com.ixlevio.core.ui.spToPx

import kotlin.math.sqrt

/**
 * Sets the caret color. From Android 10 it installs a new solid bar; below that it tints the
 * cursor drawable whose resource id TextView keeps, and stores it on the editor object, or on the
 * TextView itself when no editor field is found.
 */
fun TextView.setCursorColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(color, color)
        ).apply {
            // A gradient with the same color at both ends is solid. Width is 2sp in pixels; height
            // is textSize, which is already in pixels.
            setSize(
                2.0F.spToPx().toInt(),
                textSize.toInt()
            )
        }.also {
            textCursorDrawable = it
        }
        return
    }
    // This is null when the field cannot be found or opened, and the code below then looks for the
    // cursor fields on TextView instead.
    val editorField = try {
        TextView::class.java.getDeclaredField("mEditor").apply { isAccessible = true }
    } catch (e: Throwable) {
        null
    }
    try {
        val editor = editorField?.get(this) ?: this
        val editorClass = if (editorField == null) TextView::class.java else editor.javaClass
        // Get the drawable and set a color filter
        val drawableResField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
        drawableResField.isAccessible = true
        val drawableRes = drawableResField.getInt(this)
        ContextCompat.getDrawable(context, drawableRes)?.let {
            val wrappedDrawable = tintDrawable(it, color)

            // From Android 9 the editor holds one cursor drawable; earlier it holds an array,
            // filled here with the same tinted drawable twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val field = editorClass.getDeclaredField("mDrawableForCursor")
                field.isAccessible = true
                field.set(editor, wrappedDrawable)
            } else {
                val drawables = arrayOf(wrappedDrawable, wrappedDrawable)
                val field = editorClass.getDeclaredField("mCursorDrawable")
                field.isAccessible = true
                field.set(editor, drawables)
            }
        }
    } catch (throwable: Throwable) {
        // the failure text is built but not reported anywhere
        "setCursorDrawableColor " + throwable
    }

}

/**
 * Recolors the left, right and middle selection handles, with new drawables from Android 10 and
 * reflective tinting below it.
 */
fun TextView.setSelectHandlesColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val size = 22.0F.spToPx().toInt()
        val handleRadius: Float = size.toFloat() / 2
        val offsetPixels: Int = 10.0F.spToPx().toInt()

        GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(color, color)
        ).apply {
            setSize(size, size)
            // cornerRadii takes x,y pairs for top-left, top-right, bottom-right and bottom-left.
            // Zeroing the top-right pair leaves only that corner square.
            cornerRadii = floatArrayOf(
                handleRadius, handleRadius,
                0F, 0F,
                handleRadius, handleRadius,
                handleRadius, handleRadius
            )
        }.let {
            // The inset leaves offsetPixels of space on the left, right and bottom, and none on
            // top.
            InsetDrawable(
                it, offsetPixels, 0, offsetPixels, offsetPixels
            )
        }.also {
            textSelectHandleLeft = it
        }

        GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(color, color)
        ).apply {
            setSize(size, size)
            cornerRadii = floatArrayOf(
                0F, 0F,
                handleRadius, handleRadius,
                handleRadius, handleRadius,
                handleRadius, handleRadius
            )
        }.let {
            InsetDrawable(
                it, offsetPixels, 0, offsetPixels, offsetPixels
            )
        }.also {
            textSelectHandleRight = it
        }

        GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(color, color)
        ).apply {
            setSize(size, size)
            cornerRadii = floatArrayOf(
                0F, 0F,
                handleRadius, handleRadius,
                handleRadius, handleRadius,
                handleRadius, handleRadius
            )
        }.let {
            // Rotating the square by 45 degrees moves its corners from radius to radius times sqrt
            // 2 from the center, so insetting by the difference keeps them inside the bounds. With
            // a 22 pixel handle, radius 11 gives 15.55 minus 11, truncated to 4.
            val offset =
                ((sqrt(2.0).toFloat() * handleRadius - handleRadius).toInt())
            InsetDrawable(it, offset, offset, offset, offset)
        }.let {
            RotateDrawable().also { rotateDrawable ->
                rotateDrawable.drawable = it
                rotateDrawable.toDegrees = 45F
                // Level 10000 is the top of the level range, so the full toDegrees rotation
                // applies and the square top-left corner ends up pointing straight up.
                rotateDrawable.level = 10000
            }
        }.also {
            textSelectHandle = it
        }
        return
    }

    /**
     * For versions below android 10
     */
    val editorField = try {
        TextView::class.java.getDeclaredField("mEditor").apply {
            if (!isAccessible) isAccessible = true
        }
    } catch (error: Throwable) {
        null
    }

    try {
        val editor = if (editorField == null) this else editorField.get(this)
        val editorClass = if (editorField == null) TextView::class.java else editor!!.javaClass
        // The two arrays are matched by index: each handle field pairs with the TextView field
        // that holds its resource id.
        val drawablesFieldNames = arrayOf(
            "mSelectHandleLeft",
            "mSelectHandleRight",
            "mSelectHandleCenter"
        )
        val drawableResField = arrayOf(
            "mTextSelectHandleLeftRes",
            "mTextSelectHandleRightRes",
            "mTextSelectHandleRes"
        )

        for (fieldName in drawablesFieldNames.indices) {

                val field = editorClass.getDeclaredField(drawablesFieldNames[fieldName])
                field.isAccessible = true


                // A handle that has not been created yet is null, so its default drawable is
                // loaded from the resource id. If that also gives null, the handle is skipped.
                val drawable = field.get(editor) as? Drawable ?: let {
                    val resIdField = TextView::class.java.getDeclaredField(drawableResField[fieldName])
                    resIdField.isAccessible = true

                    ContextCompat.getDrawable(context, resIdField.getInt(this))
                }
                if (drawable != null)
                    field.set(editor, tintDrawable(drawable, color))

            }


    } catch (exception : Exception) {
        // the failure text is built but not reported anywhere
        "setHandlesColor " + exception
    }

}

/**
 * Sets the hint color for the focused and unfocused states. Each ColorStateList has one empty
 * state set, so it matches every state. Afterwards the private updateLabelState is called with
 * true to refresh the label with these colors.
 */
fun TextInputLayout.setUpperHintColor(focusedColor : Int, defaultColor : Int){
    try {
        val focusedTextField = TextInputLayout::class.java.getDeclaredField("focusedTextColor")
        focusedTextField.isAccessible = true
        val defaultValue = ColorStateList(arrayOf(intArrayOf()), intArrayOf(focusedColor))
        focusedTextField.set(this, defaultValue)

        val defaultTextField = TextInputLayout::class.java.getDeclaredField("defaultHintTextColor")
        defaultTextField.isAccessible = true
        defaultTextField.set(this, ColorStateList(arrayOf(intArrayOf()), intArrayOf(defaultColor)))


       val  updateLabelState = TextInputLayout::class.java.getDeclaredMethod("updateLabelState", Boolean::class.java)
        updateLabelState.isAccessible = true
        updateLabelState.invoke(this, true)
    } catch (exception: Exception){
        // the failure text is built but not reported anywhere
        "setUpperHintColor Exception " + exception
    }
}

/**
 * Vector drawables are given a tint list directly and returned as they are. Any other drawable is
 * wrapped, tinted and unwrapped, so the caller gets the underlying drawable, not the wrapper.
 */
fun tintDrawable(drawable: Drawable, color : Int) : Drawable{


    return if (drawable is VectorDrawableCompat) {
        drawable.setTintList(ColorStateList.valueOf(color))
        drawable
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable is VectorDrawable) {
        drawable.setTintList(ColorStateList.valueOf(color))
        drawable
    } else {
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrappedDrawable, color)
        DrawableCompat.unwrap(wrappedDrawable)
    }
}
