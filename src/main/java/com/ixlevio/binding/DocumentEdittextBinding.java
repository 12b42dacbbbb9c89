/*
 * Holds the three required children of the item_document_edittext layout under a ConstraintLayout
 * root: a help text, an input field and the input layout around it. inflate builds the view tree
 * without attaching it, optionally adds it to parent, and hands it to bind. bind looks each child
 * up in turn and throws NullPointerException naming the first ID it cannot find.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class DocumentEdittextBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final LocoTextInputEditText inputEditText;

    @NonNull
    public final LocoTextInputLayout inputLayout;

    private DocumentEdittextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helpText,
            @NonNull LocoTextInputEditText inputEditText, @NonNull LocoTextInputLayout inputLayout) {
        this.rootView = rootView;
        this.helpText = helpText;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static DocumentEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still gives the root layout params from parent. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_document_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocumentEdittextBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run help text, then input field, then input layout. A break leaves id on the
        // missing one for the message below.
        missingId: {
            id = R.id.help_text_tv;
            TextView helpText = rootView.findViewById(id);
            if (helpText == null) {
                break missingId;
            }

            id = R.id.input_et;
            LocoTextInputEditText inputEditText = rootView.findViewById(id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.input_layout_til;
            LocoTextInputLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new DocumentEdittextBinding((ConstraintLayout) rootView, helpText, inputEditText,
                    inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
