/*
 * Binds the views of a search result row (two text views, a custom checkbox, a divider line and a
 * reset text view) to typed fields. inflate always creates the row detached and, when asked, adds
 * it to the parent itself before passing it to bind. bind checks each id in a fixed order and
 * builds the object only when every one is found; otherwise it throws, naming the missing id.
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
import com.ixlevio.common.widget.LocoCustomCheckBox;

public final class DocumentSearchItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView entitySubtitleTv;

  @NonNull
  public final TextView entityTitleTv;

  @NonNull
  public final LocoCustomCheckBox ivCheckbox;

  @NonNull
  public final View line;

  /**
   * This is the same ConstraintLayout object as the private root that getRoot returns, exposed
   * here as a public field.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final TextView tvReset;

  private DocumentSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entitySubtitleTv, @NonNull TextView entityTitleTv,
      @NonNull LocoCustomCheckBox ivCheckbox, @NonNull View line,
      @NonNull ConstraintLayout rootCopy, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.entitySubtitleTv = entitySubtitleTv;
    this.entityTitleTv = entityTitleTv;
    this.ivCheckbox = ivCheckbox;
    this.line = line;
    this.rootCopy = rootCopy;
    this.tvReset = tvReset;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, with the parent used only for layout params. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_document_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the id that failed, and that value feeds the error message
    // below.
    missingId: {
      id = R.id.entity_subtitle_tv;
      TextView entitySubtitleTv = (TextView) rootView.findViewById(id);
      if (entitySubtitleTv == null) {
        break missingId;
      }

      id = R.id.entity_title_tv;
      TextView entityTitleTv = (TextView) rootView.findViewById(id);
      if (entityTitleTv == null) {
        break missingId;
      }

      // This id, like the tv_reset id below, comes from the fully named resource class rather than
      // the imported one, so that class must define it for the lookup to match.
      id = com.boxbash.R.id.iv_checkbox;
      LocoCustomCheckBox ivCheckbox = (LocoCustomCheckBox) rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // No lookup is needed here because rootCopy is the root itself, cast. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before tv_reset is even looked
      // up.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      id = com.boxbash.R.id.tv_reset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new DocumentSearchItemBinding((ConstraintLayout) rootView, entitySubtitleTv,
          entityTitleTv, ivCheckbox, line, rootCopy, tvReset);
    }
    // The message is built only on the failure path, so a successful bind does no resource name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
