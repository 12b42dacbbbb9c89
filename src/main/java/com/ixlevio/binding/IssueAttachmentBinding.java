/*
 * Binds the issue attachment item, a layout whose root view is itself the only bound view, the
 * attachment image. inflate builds item_issue_attachment, attaches it when asked and passes the
 * root to bind, which wraps it without any id lookup.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;

public final class IssueAttachmentBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView attachmentImage;

  private IssueAttachmentBinding(@NonNull ImageView rootView, @NonNull ImageView attachmentImage) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_issue_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueAttachmentBinding bind(@NonNull View rootView) {
    // The explicit check gives a named error, because the NonNull annotation is not enforced at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and attachmentImage are the same object. The cast throws ClassCastException if the root
    // is not an ImageView.
    ImageView attachmentImage = (ImageView) rootView;

    return new IssueAttachmentBinding((ImageView) rootView, attachmentImage);
  }
}
