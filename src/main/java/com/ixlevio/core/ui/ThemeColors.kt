/*
 * Supplies colors, drawables and color state lists resolved against the application instance. An
 * optional brand color, used only when DeviceUtils.isFeatureEnabled() is true, is parsed from a
 * non-deleting SharedPrefs entry on first read and cached in memory; setBrandColor replaces both
 * cache and stored value, and the getters fall back to resource colors when no brand color
 * applies. The remaining helpers build state-dependent colors and backgrounds for views.
 */
package com.ixlevio.core.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.preferences.SharedPrefs
import com.richpath.RichPathView

object ThemeColors {
    /**
     *   Here we have defined all the colors utility, which we'll be using in the app.
     */

    private val transparentColor = ContextCompat.getColor(LocoApplication.getInstance(), R.color.transparent)
    /**
     * Both colors are resolved once, when the object is first used, so the application instance
     * must exist by then.
     */
    private val dotColor = ContextCompat.getColor(LocoApplication.getInstance(), R.color.dot_color)
    /**
     * Null means not yet read from preferences; once set it is reused until setBrandColor replaces
     * it.
     */
    private var cachedBrandColor: Int? = null

    @JvmStatic
    fun getBrandColorOr(defaultColor: Int): Int {
        return getBrandColor() ?: defaultColor
    }

    @JvmStatic
    fun getPrimaryColor(): Int = getBrandColorOr(getColor(R.color.colorPrimary))

    @JvmStatic
    fun getBrandColor(): Int? {
        if (!DeviceUtils.isFeatureEnabled()) return null

        var setColor = cachedBrandColor
        if (setColor == null) {
            // Falls back to "#004681" when nothing is stored; Color.parseColor throws
            // IllegalArgumentException on an unparseable code, so nothing is cached then.
            setColor = Color.parseColor(SharedPrefs.getNonDeletingInstance().getString("WLP_BRAND_COLOR_CODE", "#004681"))
            cachedBrandColor = setColor
        }

        return setColor
    }

    @JvmStatic
    fun getColorOrBrand(colorRes: Int): Int {
        val brandColor = getBrandColor() ?: return ContextCompat.getColor(LocoApplication.getInstance(), colorRes)
        // brand color at 20% alpha
        return blendColor(brandColor, 51)
    }

    fun getColor(colorRes: Int): Int {
        return ContextCompat.getColor(LocoApplication.getInstance(), colorRes)
    }

    @JvmStatic
    fun blendColor(color: Int, alpha: Int): Int {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha)
    }

    @JvmStatic
    fun getDrawable(drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(LocoApplication.getInstance(), drawableRes)
    }

    @JvmStatic
    fun buildBadgeDrawable(icon: Int, selected: Boolean, color: Int): Drawable? {
        // Paths named badge_inside and badge_border are looked up in the vector; a missing one is
        // skipped. Selected fills the inside with dotColor and strokes the border with color,
        // otherwise every fill and stroke is transparent.
        val richPathView = RichPathView(LocoApplication.getInstance())
        richPathView.setVectorDrawable(icon)
        val richPath = richPathView.findRichPathByName("badge_inside")
        val richPath2 = richPathView.findRichPathByName("badge_border")
        if (selected) {

           richPath?.setFillColor(dotColor)
           richPath?.setStrokeColor(transparentColor)
           richPath2?.setFillColor(transparentColor)
           richPath2?.setStrokeColor(color)
        } else {
            richPath?.setFillColor(transparentColor)
            richPath?.setStrokeColor(transparentColor)
            richPath2?.setFillColor(transparentColor)
            richPath2?.setStrokeColor(transparentColor)
        }
        return richPathView.drawable
    }

    fun pressedColorStateList(color: Int): ColorStateList {
        // Holds a single entry that matches any state without pressed.
        val statesForColor = arrayOf(intArrayOf(-android.R.attr.state_pressed))
        val colorFinal = intArrayOf(
            color
        )
        val sl = ColorStateList(statesForColor, colorFinal)
        return sl
    }

    fun checkedColorStateList(colorNormal: Int, colorSelected: Int): ColorStateList {
        // ColorStateList uses the first matching spec; here the two specs are exclusive, so each
        // state gets exactly one color.
        val states = arrayOf(
            intArrayOf(
                -android.R.attr.state_checked // not selected
            ),
            intArrayOf(
                android.R.attr.state_checked // selected
            )
        )
        val colors = intArrayOf(
            colorNormal,
            colorSelected
        )

        return ColorStateList(states, colors)
    }

    fun selectedColorStateList(colorNormal: Int, colorSelected: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(
                -android.R.attr.state_selected // not selected
            ),
            intArrayOf(
                android.R.attr.state_selected // selected
            )
        )
        val colors = intArrayOf(
            colorNormal,
            colorSelected
        )
        val sl = ColorStateList(states, colors)
        return sl
    }

    fun focusedColorStateList(colorNormal: Int, colorSelected: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(
                -android.R.attr.state_focused // not focused
            ),
            intArrayOf(
                android.R.attr.state_focused // focused
            )
        )
        val colors = intArrayOf(
            colorNormal,
            colorSelected
        )
        return ColorStateList(states, colors)
    }

    private fun createRoundRectDrawable(color: Int): Drawable {
        // Eight zero radii, one x/y pair per corner.
        val outerRadii = FloatArray(8) // no rounded corners
        val roundRectShape = RoundRectShape(outerRadii, null, null)
        val shapeDrawable = ShapeDrawable(roundRectShape)
        shapeDrawable.paint.color = color
        return shapeDrawable
    }

    private fun createStateListDrawable(color: Int, rippleColor: Int): StateListDrawable {
        // StateListDrawable takes the first state that matches, so the empty catch-all spec must
        // be added last or it would hide the pressed, focused and activated entries.
        val sld = StateListDrawable()
        sld.addState(
            intArrayOf(android.R.attr.state_pressed),
            ColorDrawable(rippleColor)
        )
        sld.addState(
            intArrayOf(android.R.attr.state_focused),
            ColorDrawable(rippleColor)
        )
        sld.addState(
            intArrayOf(android.R.attr.state_activated),
            ColorDrawable(rippleColor)
        )
        sld.addState(
            intArrayOf(),
            ColorDrawable(color)
        )
        return sld
    }

    fun rippleOrStateDrawable(color: Int, rippleColor: Int): Drawable {
        // RippleDrawable exists from API 21; older devices get the state list that swaps to
        // rippleColor while pressed, focused or activated.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                null,
                createRoundRectDrawable(color)
            )
        } else {
            createStateListDrawable(color, rippleColor)
        }
    }

    @JvmStatic
    fun setBrandColor(brandColor: String) {
        if (!DeviceUtils.isFeatureEnabled()) return

        // Parsing happens before saving, so an invalid code throws and is neither cached nor
        // stored; with the feature off the call does nothing.
        cachedBrandColor = Color.parseColor(brandColor)
        SharedPrefs.getNonDeletingInstance().putString("WLP_BRAND_COLOR_CODE", brandColor)
    }
}
