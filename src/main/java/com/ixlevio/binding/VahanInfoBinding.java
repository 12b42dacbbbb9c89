/*
 * Wraps the fragment_vahan_info layout, whose root is itself a WebView, so rootView and webView
 * refer to the same object. inflate builds the view and optionally adds it to parent; bind only
 * checks for null and casts.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class VahanInfoBinding {
    @NonNull
    private final WebView rootView;

    @NonNull
    public final WebView webView;

    private VahanInfoBinding(@NonNull WebView rootView,
                             @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    public android.webkit.WebView getRootView() {
        return rootView;
    }

    @NonNull
    public static VahanInfoBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_vahan_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VahanInfoBinding bind(@NonNull View rootView) {
        // Checked explicitly even though the parameter is annotated @NonNull, so a null argument
        // fails with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup: the root is cast, and a root that is not a WebView throws
        // ClassCastException.
        WebView __webView = (WebView) rootView;

        return new VahanInfoBinding((WebView) rootView, __webView);
    }
}
