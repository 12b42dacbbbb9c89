/*
 * Collects stateless top-level helpers that the rest of the app calls on views, strings, spans,
 * bitmaps and the default EventBus. The expand and collapse helpers share one path: expandView or
 * collapseView picks start and end heights, and animateHeight drives updateHeight on each frame,
 * then fixes the final height and visibility when it ends. Image helpers hand a trimmed URL
 * wrapped in CleanGlideUrl to Glide. Locale-aware case helpers all read LocaleHelper.getLocale(),
 * so normalizeText, capitalize and setHighlightedText follow the app's chosen locale rather than
 * the system one.
 */
@file:JvmName("ViewExtensionsKt")

package com.ixlevio.core.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.core.CleanGlideUrl
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.LocaleHelper
import com.phrase.android.sdk.Phrase
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * A null activity or window makes both calls no-ops; the force-not-fullscreen flag is added before
 * the fullscreen flag is cleared.
 */
fun exitFullscreen(activity: Activity?) {
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun enterFullscreen(activity: Activity?) {
    activity?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun ImageView.loadImage(imageUrl: String?) {
    Glide.with(context).load(imageUrl).into(this)
}

fun ImageView.loadImageWithListener(
    url: String,
    resId: Int = 0,
    requestListener: com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>? = null
) {
    // Surrounding whitespace is trimmed before the URL is wrapped in CleanGlideUrl, so " a.png "
    // and "a.png" load the same resource.
    val glideUrl = CleanGlideUrl(url.trim())
    Glide.with(context).load(glideUrl).placeholder(resId).listener(requestListener).into(this)
}

fun String.dashToUnderscore(): String {
    // The contains check only skips the replace; the result is the same either way, for example
    // "en-US" becomes "en_US".
    return if (this.contains("-")) this.replace("-", "_") else this
}

fun String.underscoreToDash(): String {
    return if (this.contains("_")) this.replace("_", "-") else this
}

fun ImageView.loadImageWithPlaceholder(imageUrl: String?, placeholderResId: Int) {
    Glide.with(context).load(imageUrl).placeholder(placeholderResId).into(this)
}


fun View.applyLayoutDirection() {
    // Despite its name, this only hides the soft keyboard for this view through KeyboardUtils; it
    // does not change layout direction.
    KeyboardUtils.hideKeyboard(this, this.context)
}

fun ConstraintLayout.setConstraintBias(id: Int, bias: Float) {
    // Cloning copies every current constraint of this layout, so applyTo writes back only the
    // changed horizontal bias of the view with this id.
    val set = ConstraintSet()
    set.clone(this)
    set.setHorizontalBias(id, bias)
    set.applyTo(this)
}

fun View.setClickEnabled(isEnabled: Boolean, listener: View.OnClickListener?) {
    // The listener is attached even when disabled; only the alpha, 1 or 0.5, signals the state.
    this.isEnabled = isEnabled
    this.setOnClickListener(listener)
    this.alpha = if (isEnabled) 1f else 0.5f
}

fun ViewGroup.setChildrenEnabled(enabled: Boolean) {
    // Only direct children change; grandchildren and this ViewGroup itself keep their enabled
    // state.
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        child.isEnabled = enabled
    }
}

fun String.lowerCaseLocale(): String {
    return this.lowercase(LocaleHelper.getLocale())
}

/** For searching: lower case, without blanks. */
fun String.normalizeText(): String = lowerCaseLocale().replace(Regex("\\s+"), "")

fun String.upperCaseLocale(): String {
    return this.uppercase(LocaleHelper.getLocale())
}

fun SearchView.styleSearchView() {
    // setTextSize(float) takes scaled pixels, so this is 14sp.
    this.getSearchEditText().setTextSize(14f)

    this.getSearchEditText().setTextColor(
        ContextCompat.getColor(
            this.getSearchEditText().getContext(),
            R.color.listprimary_black
        )
    )
}

// Walks the SearchView's internal layout down to its text field
fun SearchView.getSearchEditText(): AutoCompleteTextView {
    // The fixed child indices 0, 2, 1, 0 must match the SearchView's internal layout; any other
    // structure makes a cast fail and throws.
    val linearLayout1 = getChildAt(0) as LinearLayout
    val linearLayout2 = linearLayout1.getChildAt(2) as LinearLayout
    val linearLayout3 = linearLayout2.getChildAt(1) as LinearLayout
    return linearLayout3.getChildAt(0) as AutoCompleteTextView
}

fun ViewGroup.disableParentAnimation() {
    // Requires a non-null layoutTransition, which exists only when the ViewGroup animates layout
    // changes.
    layoutTransition.setAnimateParentHierarchy(false)
}

fun String.capitalize(): String {
    // The receiver must be non-empty because substring(0, 1) is taken; "hELLO" becomes "Hello"
    // under the app locale.
    return this.substring(0, 1).upperCaseLocale() + this.substring(1).lowerCaseLocale()
}

fun View.animateRotation(startValue: Float, endValue: Float) {
    // Rotation is in degrees and runs for 150 ms with the default interpolator.
    val rotation = ObjectAnimator.ofFloat(this, "rotation", startValue, endValue)
    rotation.duration = 150
    rotation.start()
}

fun View.animateExpand(isExpand: Boolean) {
    if (isExpand) expandView(this) else collapseView(this)
}

private fun collapseView(view: View) {
    // Starts from the last measured height, so a collapsed view animates down to 0 and is then set
    // to GONE in onAnimationEnd.
    animateHeight(view, view.measuredHeight, 0)
}

private fun expandView(view: View) {
    val parent = view.parent as View
    // Width is fixed to the parent's width and height is unconstrained, so measuredHeight becomes
    // the wrap-content height the view would need at that width.
    val matchParentMeasureSpec: Int =
        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
    val wrapContentMeasureSpec: Int =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
    val targetHeight: Int = view.measuredHeight
    // Height is set to 1 before show(), and the animation then starts from view.height, the height
    // from the last layout pass.
    view.layoutParams.height = 1
    view.show()
    animateHeight(view, view.height, targetHeight)
}

private fun animateHeight(view: View, startY: Int, endY: Int) {
    // Each frame's integer value becomes the layout height in updateHeight; 150 ms with
    // deceleration.
    val valueAnimator = ValueAnimator.ofInt(startY, endY)
    valueAnimator.addUpdateListener { updateHeight(view, it) }
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Unused
        }

        override fun onAnimationEnd(animation: Animator) {
            // Setting endY explicitly leaves the exact target height after the last frame; a
            // target of 0 also removes the view from layout with GONE.
            view.layoutParams.height = endY
            if (endY == 0) view.hide() else view.show()
        }

        override fun onAnimationCancel(animation: Animator) {
            // Unused
        }

        override fun onAnimationRepeat(animation: Animator) {
            // Unused
        }
    })
    valueAnimator.duration = 150
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.start()
}

private fun updateHeight(view: View, valueAnimator: ValueAnimator) {
    // requestLayout is needed because changing layoutParams.height alone does not trigger a new
    // layout pass.
    view.layoutParams.height = valueAnimator.animatedValue as Int
    view.requestLayout()
}


/**
 * Sends the string with the multipart form media type, for use as a plain part in multipart
 * requests.
 */
fun String.toRequestBody(): RequestBody = toRequestBody(MultipartBody.FORM)


fun TextView.insertImageSpan(atText: String, drawableId: Int) {
    val spannableStringBuilder = SpannableStringBuilder(this.text)

    // atText must occur in the current text; the span covers its first occurrence only.
    val index = this.text.indexOf(atText)
    spannableStringBuilder.setSpan(
        ImageSpan(this.context, drawableId),
        index,
        index + atText.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    this.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
}

fun View.applyVisibility(visible: Boolean, usePlaceHolder: Boolean = true) {
    // visible shows the view; otherwise the default usePlaceHolder=true gives GONE and false gives
    // INVISIBLE.
    if (visible) show() else if (usePlaceHolder) hide() else invisible()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun Any.getPhrasedString(@StringRes string: Int): String {
    // The receiver is not used; the string always comes from the application instance after Phrase
    // wraps its context.
    return LocoApplication.getInstance().let {
        Phrase.wrapApplicationContext(it)
        it.getString(string)
    }
}

fun loadBitmap(url: String, requestListener: RequestListener<Bitmap>?) {
    // The load is submitted to Glide on the application context, so the bitmap is delivered only
    // through requestListener.
    val glideUrl = CleanGlideUrl(url.trim())
    val requestBuilder: RequestBuilder<android.graphics.Bitmap> =
        Glide.with(LocoApplication.getInstance()).asBitmap().load(glideUrl)
            .listener(requestListener)
    requestBuilder.submit()
}

fun TextView.setClickableLinks(
    links: Array<Pair<String, View.OnClickListener>?>,
    text: String
): SpannableStringBuilder {
    // The link movement method is set on this TextView, but the returned builder is not assigned
    // to it; callers must set it as the text.
    movementMethod = LinkMovementMethod.getInstance()
    val spannableTitle = SpannableStringBuilder(text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Clearing the selection to 0 and invalidating removes the highlight left on the
                // tapped link before the listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link?.second?.onClick(view)
            }
        }
        // Null entries and phrases missing from text are skipped; only the first occurrence of
        // each phrase becomes clickable.
        link ?: continue
        val startIndexOfLink = text.indexOf(link.first)
        if (startIndexOfLink < 0) continue
        spannableTitle.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    return spannableTitle
}

fun TextView.setHighlightedText(fullString: String, filter: String) {
    // Matching runs on lowercased copies while spans go on the original string; the text is
    // replaced only when filter occurs at least once.
    if (fullString.lowerCaseLocale().contains(filter.lowerCaseLocale())) {
        val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(fullString)
        // Pattern.quote makes regex characters in the filter literal, so "a.b" matches only the
        // text "a.b".
        val pattern: Pattern = Pattern.compile(Pattern.quote(filter.lowerCaseLocale()))
        val searchString: Matcher = pattern.matcher(fullString.lowerCaseLocale())
        while (searchString.find()) {
            spannable.setSpan(
                ForegroundColorSpan(Color.GRAY),
                searchString.start(),
                searchString.start() + filter.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text = spannable
    }
}

/**
 * Integer division truncates, so 1999 ms gives 1 s.
 */
fun Long.millisToSeconds(): Long = this / 1000
fun Long.secondsToMillis(): Long = this * 1000

fun Bitmap.scaleBitmap(size: Int): Bitmap? {
    // size is treated as dp and converted to pixels by DeviceUtils.dpToPx; the result is a square
    // of that many pixels whatever the bitmap's aspect ratio.
    val scaledSize: Int = DeviceUtils.dpToPx(
        size.toFloat(),
        LocoApplication.getInstance().applicationContext
    ).toInt()
    return Bitmap.createScaledBitmap(
        this,
        scaledSize,
        scaledSize,
        true
    )
}

// Callers register screens that may receive nothing (FilterDialogFragment): EventBus refuses those, which is harmless here
@JvmName("registerSubscriber")
fun registerEventBus(subscriber: Any) = try {
    subscriber.registerEventBus()
} catch (e: EventBusException) {
}

@JvmName("unregisterSubscriber")
fun unregisterEventBus(subscriber: Any) = subscriber.unregisterEventBus()

fun Any.registerEventBus() {
    // The isRegistered check skips a second register call, which EventBus would reject with an
    // EventBusException.
    EventBus.getDefault().also { eventBus ->
        (if (!eventBus.isRegistered(this)) this else null)?.let {
            eventBus.register(it)
        }
    }
}

fun Any.unregisterEventBus() {
    // Unregistering only when registered makes repeated calls no-ops.
    EventBus.getDefault().also { eventBus ->
        (if (eventBus.isRegistered(this)) this else null)?.let {
            eventBus.unregister(it)
        }
    }
}

fun Spannable.applyTextStyle(
    color: Int,
    textStyleValue: Int,
    textSize: Int,
): CharSequence {
    // Each span covers the whole current length and is added to the receiver itself, which is then
    // returned.
    val foregroundColorSpan = ForegroundColorSpan(color)
    val styleSpan = StyleSpan(textStyleValue)
    val absoluteSize = AbsoluteSizeSpan(textSize)
    setSpan(foregroundColorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(styleSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(absoluteSize, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun Any.isRtlLocale() =
    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

// Triples a private int field of the pager's inner RecyclerView via reflection
fun ViewPager2.increaseSwipeSensitivity() {
    // Both fields are looked up by name through reflection and throw if absent; each call
    // multiplies the current slop again, so 8 becomes 24, then 72.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    touchSlopField.set(recyclerView, touchSlop * 3)
}

fun LocoTextInputEditText.togglePasswordVisibility(
    pwdShowImage: ImageView
) {
    // A null transformation means the password is shown; the icon always shows the action the next
    // tap performs.
    if (transformationMethod == null) {
        transformationMethod = PasswordTransformationMethod()
        pwdShowImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_show_password_black
            )
        )
    } else {
        transformationMethod = null
        pwdShowImage.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_hide_password_black
            )
        )
    }
    // Moves the cursor to the end after the transformation changes, or to 0 when the text is null.
    setSelection(text?.length ?: 0)
}
