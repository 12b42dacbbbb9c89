package com.ixlevio.core.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.ixlevio.common.application.LocoApplication

object DeviceUtils {

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun getDisplayWidth(context: Context): Float = context.resources.displayMetrics.widthPixels.toFloat()

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Height of the whole display, the navigation bar included. */
    @JvmStatic
    fun getScreenHeightWithNav(context: Context): Int {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(LocoApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The installed app's version code (the server compares it for updates). */
    @JvmStatic
    fun getRequestCode(): Int {
        val context = LocoApplication.getInstance()
        @Suppress("DEPRECATION")
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    /** A white-label build: installed under another application id than the product's own. */
    @JvmStatic
    fun isFeatureEnabled(): Boolean = LocoApplication.getInstance().packageName != "com.ixlevio"

    @JvmStatic
    fun isPreLollipop(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP

    @JvmStatic
    fun openAppStore(activity: Activity?) {
        val context = activity ?: return
        val packageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    @JvmStatic
    fun createMarkerIcon(drawableRes: Int): BitmapDescriptor = BitmapDescriptorFactory.fromResource(drawableRes)

    /** "IN" -> the flag emoji made of its two regional indicator symbols. */
    @JvmStatic
    fun countryCodeToFlagEmoji(countryCode: String?): String {
        if (countryCode == null || countryCode.length != 2) return ""
        val code = countryCode.uppercase()
        return String(Character.toChars(0x1F1E6 + code[0].code - 'A'.code)) +
            String(Character.toChars(0x1F1E6 + code[1].code - 'A'.code))
    }

    @JvmStatic
    fun getBrand(): String = Build.BRAND

    @JvmStatic
    fun getProduct(): String = Build.PRODUCT

    @JvmStatic
    fun getModel(): String = Build.MODEL

    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER
}
