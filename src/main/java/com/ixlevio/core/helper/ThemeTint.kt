/*
 * Applies the brand color from ThemeColors to drawables, text, images, progress bars, toolbars,
 * the action bar and the status bar, and maps numeric statuses to color resources. Each brand
 * helper reads getBrandColor and does nothing when it is null, except the two action bar
 * functions: one falls back to the plain layered background and the other to no background.
 * onSearchExpanded and onSearchCollapsed switch the action bar between a flat brand color and that
 * layered background.
 */
package com.ixlevio.core.helper

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoToolbar
import com.ixlevio.core.ui.ThemeColors

/**
 * Codes 1, 2, 3, 5 and 6 each pick their own color resource. Null and any other value, such as 4,
 * give dark_sky_blue.
 */
fun statusColor(integer: Int?): Int {
    val application = LocoApplication.getInstance()
    return when (integer) {
        3 -> {
            ContextCompat.getColor(application, R.color.running_color)
        }
        1 -> {
            ContextCompat.getColor(application, R.color.stopped_color)
        }
        2 -> {
            ContextCompat.getColor(application, R.color.black)
        }
        5 -> {
            ContextCompat.getColor(application, R.color.awaiting_data_color)

        }
        6 -> {
            ContextCompat.getColor(application, R.color.device_offline_color)
        }
        else -> {
            ContextCompat.getColor(application, R.color.dark_sky_blue)
        }
    }
}

/**
 * SRC_ATOP paints the color only where the drawable already has pixels and keeps the drawable's
 * alpha.
 */
fun Drawable.applyThemeTint() {
    ThemeColors.getBrandColor()?.let { color ->
        this.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

fun Drawable.applyColorFilter(color: Int) {
    this.apply {
        this.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

fun AppCompatTextView.applyThemeTextColor() {
    ThemeColors.getBrandColor()?.let { color ->
        this.setTextColor(color)
    }
}

fun ProgressBar.applyThemeProgressTint() {
    ThemeColors.getBrandColor()?.let { color ->
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val progressIcon = indeterminateDrawable
            val wrapdrawable =
                DrawableCompat.wrap(
                    progressIcon
                )
            DrawableCompat.setTint(
                wrapdrawable,
                color
            )
            indeterminateDrawable =
                DrawableCompat.unwrap(
                    wrapdrawable
                )
        } else {
            indeterminateTintList =
                ColorStateList.valueOf(color)
        }
    }
}

fun applyThemeActionBarTint(activity: AppCompatActivity?) {
    if (activity == null) {
        return
    }
    ThemeColors.getBrandColor()?.let { color ->
        val layerDrawable =
            ContextCompat.getDrawable(
                activity,
                R.drawable.bg_action_bar
            ) as? LayerDrawable
        (layerDrawable?.findDrawableByLayerId(R.id.border_color) as? GradientDrawable)?.setColor(color)
        // In the bg_action_bar layer list only the border_color layer is recolored, and only when
        // that layer is a GradientDrawable.
        activity.supportActionBar?.setBackgroundDrawable(layerDrawable)
    } ?: run {
        activity.supportActionBar?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.bg_action_bar
            )
        )
    }
}

fun applyThemeStatusBar(activity: Activity?) {
    ThemeColors.getBrandColor()?.let { color ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity?.window ?: return
            // The status bar color is drawn by the app window only while this flag is set. The
            // color used is a darkened form of the brand color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = com.borax12.materialdaterangepicker.Utils.darkenColor(color)
        }
    }
}

/**
 * SRC_IN replaces the image's colors with the brand color inside the image's own shape.
 */
fun AppCompatImageView.applyThemeImageTint() {
    ThemeColors.getBrandColor()?.let { color ->
        this.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

fun AppCompatImageView.tintImageView(color: Int) {
    this.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun ActionBar.applyThemeToActionBar() {
    ThemeColors.getBrandColor()?.let { color ->
        this.setBackgroundDrawable(ColorDrawable(color))
    }
}

fun applyThemeActionBarColor(activity: AppCompatActivity?) {
    if (activity == null) {
        return
    }
    ThemeColors.getBrandColor()?.let { color ->
        (activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(color)))
    } ?: run {
        // Without a brand color, the action bar background is cleared instead of keeping an
        // earlier color.
        activity.supportActionBar?.setBackgroundDrawable(null)
    }
}

fun LocoToolbar.applyThemeToolbar() {
    ThemeColors.getBrandColor()?.let { color ->
        this.setBackgroundColor(color)
    }
}

/**
 * The JVM name is changed because this extension compiles to a static method taking an
 * AppCompatActivity, which is the same signature as the function it calls.
 */
@JvmName("applyThemeActionBarTintOf")
fun AppCompatActivity.applyThemeActionBarTint() = applyThemeActionBarTint(this)

@JvmName("applyThemeActionBarColorOf")
fun AppCompatActivity.applyThemeActionBarColor() = applyThemeActionBarColor(this)

fun onSearchExpanded(activity: AppCompatActivity?) = applyThemeActionBarColor(activity)

fun onSearchCollapsed(activity: AppCompatActivity?) = applyThemeActionBarTint(activity)
