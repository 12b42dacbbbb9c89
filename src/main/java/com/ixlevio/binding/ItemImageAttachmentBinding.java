/*
 * Wraps a layout whose root is a single ImageView, so the root and attachmentImage are the same
 * view.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class ItemImageAttachmentBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView attachmentImage;

  private ItemImageAttachmentBinding(@NonNull ImageView rootView,
      @NonNull ImageView attachmentImage) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then optionally calls addView; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_image_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAttachmentBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so the only failure checked is a null root; a root that
    // is not an ImageView fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView attachmentImage = (ImageView) rootView;

    return new ItemImageAttachmentBinding((ImageView) rootView, attachmentImage);
  }
}
