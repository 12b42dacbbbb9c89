/*
 * Builds a dialog around a subclass's content view and then styles its window. onCreateDialog
 * wraps createContentView in a plain, untitled Dialog. onActivityCreated then either makes the
 * window full screen and transparent without dimming, or gives it an animation with full width and
 * wrapped height. Last, it applies the subclass's cancelable setting.
 */
package com.ixlevio.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.ixlevio.R

/**
 * Base DialogFragment2 to be extended by all dialog fragments to follow same styles
 * for all dialogs.
 */
abstract class BaseDialogFragment2 : DialogFragment() {

    private var mDialog: Dialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from super is discarded, and the Dialog built below is the one returned and
        // shown.
        super.onCreateDialog(savedInstanceState)

        // A view is required here. The default createContentView gives null when no activity is
        // attached, and that throws at this point.
        val content = createContentView()!!

        val d = Dialog(content.context)
        mDialog = d

        with(d) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // onActivityCreated later overrides this with isCancelableDialog().
            setCanceledOnTouchOutside(false)
            setContentView(content)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        return d
    }

    open fun createContentView(): View? {
        // Inflating against a throwaway LinearLayout lets the root's XML layout params resolve
        // without attaching the view to any parent.
        return activity?.layoutInflater?.inflate(
            getLayoutResId(), LinearLayout(activity), false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.let { d ->
            d.window?.let { window ->

                if (isFullScreen()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                } else {
                    window.attributes.windowAnimations = R.style.DialogWindowAnimation
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }

            // The same flag controls both back-press cancel and outside-touch cancel, so a dialog
            // cannot allow one and block the other.
            d.setCancelable(isCancelableDialog())
            d.setCanceledOnTouchOutside(isCancelableDialog())
        }
    }

    fun getCurrentDialog(): Dialog? {
        return mDialog
    }

    abstract fun getLayoutResId(): Int
    abstract fun isCancelableDialog(): Boolean
    abstract fun isFullScreen(): Boolean
}
