/*
 * Holds the views of an attachment thumbnail item: a ConstraintLayout root with a remove icon and
 * a shaped thumbnail image. inflate creates the item_attachment_thumb layout and passes its root
 * to bind. bind looks up each child by id and either builds the binding or throws with the name of
 * the first missing id.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.R;

/**
 * Plain view holder with no data binding state; getRoot returns the same root that bind received.
 */
public final class AttachmentThumbBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final ShapeableImageView ivThumb;

    private AttachmentThumbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRemove,
            @NonNull ShapeableImageView ivThumb) {
        this.rootView = rootView;
        this.ivRemove = ivRemove;
        this.ivThumb = ivThumb;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentThumbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, so layout parameters come from parent while adding
        // stays under this method's control. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.item_attachment_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order iv_remove, then iv_thumb, and the first one that returns null ends
     * the search.
     */
    @NonNull
    public static AttachmentThumbBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported.
        int id;
        // Breaking out of the labelled block skips the return and leaves id holding the resource
        // id that failed.
        missingId: {
            id = R.id.iv_remove;
            ImageView ivRemove = rootView.findViewById(id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ShapeableImageView ivThumb = rootView.findViewById(id);
            if (ivThumb == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException even when both children were found.
            return new AttachmentThumbBinding((ConstraintLayout) rootView, ivRemove, ivThumb);
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
