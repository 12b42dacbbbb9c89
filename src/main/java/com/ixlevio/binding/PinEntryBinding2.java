/*
 * Abstract data-binding base for a PIN entry screen that declares thirteen view fields: nine
 * texts, the PIN input, a container, a card and a loading indicator. Subclasses supply the views
 * through the constructor, and localFieldCount goes straight to ViewDataBinding.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.PinEntryEditText;

public abstract class PinEntryBinding2 extends ViewDataBinding {
    public final TextView infoText;

    public final PinEntryEditText pinEntry;

    /**
     * Parameters are matched to fields by position, not by name: textView6 becomes errorText, and
     * textView7 to textView9 become infoText, hintText and footerText. Subclasses must pass the
     * views in exactly this order.
     */
    protected PinEntryBinding2(Object obj, View view, int localFieldCount, TextView textView, TextView textView2,
        TextView textView3, TextView textView4, TextView textView5,
        PinEntryEditText pinEntryEditText,
        LinearLayout linearLayout, CardView cardView, TextView textView6,
        LoadingIndicatorView loadingIndicatorView,
        TextView textView7, TextView textView8, TextView textView9) {
        // The superclass constructor runs first; the fields declared below the constructor are
        // still final and assigned once here.
        super(obj, view, localFieldCount);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.messageText = textView3;
        this.timerText = textView4;
        this.resendText = textView5;
        this.pinEntry = pinEntryEditText;
        this.container = linearLayout;
        this.cardView = cardView;
        this.errorText = textView6;
        this.loadingIndicator = loadingIndicatorView;
        this.infoText = textView7;
        this.hintText = textView8;
        this.footerText = textView9;
    }

    public final TextView errorText;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView messageText;
    public final TextView resendText;
    public final LoadingIndicatorView loadingIndicator;
    public final LinearLayout container;
    public final CardView cardView;
    public final TextView subtitleText;
    public final TextView timerText;
    public final TextView titleText;
}
