/*
 * Binds one row of an existing-issue list, rooted in a ConstraintLayout, to typed fields for its
 * title, description, ticket number, status, report date and time, chat icon, a horizontally
 * scrolling attachments container and a divider. inflate creates a row and adds it to the parent
 * only on request. bind resolves each of the ten child ids in order and throws on the first
 * missing one.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

public final class ItemExistingIssueBinding {
  private final ConstraintLayout rootView;

  /**
   * The scroll view and llAttachments are each resolved by their own ids. The binding therefore
   * holds a direct reference to each, and neither has to be reached through the other.
   */
  public final HorizontalScrollView horizontalScrollView;

  public final ImageView ivChat;

  public final LinearLayout llAttachments;

  public final TextView tvIssueDesc;

  public final TextView tvReportedAt;

  public final TextView tvReportedDate;

  public final TextView tvStatus;

  public final TextView tvTicketNo;

  public final TextView tvTitle;

  public final View viewDivider;

  private ItemExistingIssueBinding(ConstraintLayout rootView,
      HorizontalScrollView horizontalScrollView, ImageView ivChat,
      LinearLayout llAttachments, TextView tvIssueDesc,
      TextView tvReportedAt, TextView tvReportedDate, TextView tvStatus,
      TextView tvTicketNo, TextView tvTitle, View viewDivider) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.ivChat = ivChat;
    this.llAttachments = llAttachments;
    this.tvIssueDesc = tvIssueDesc;
    this.tvReportedAt = tvReportedAt;
    this.tvReportedDate = tvReportedDate;
    this.tvStatus = tvStatus;
    this.tvTicketNo = tvTicketNo;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemExistingIssueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the list's parent with attachToParent false gives the root layout params built for
   * that parent without adding it. Attachment is then left to whoever owns the parent.
   */
  public static ItemExistingIssueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_existing_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemExistingIssueBinding bind(View rootView) {
    int id;
    // Suppose tv_status is absent. The six lookups before it succeed, id is left at tv_status, and
    // the break carries control to the throw that reports that id's resource name.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout llAttachments = rootView.findViewById(id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.tv_issue_desc;
      TextView tvIssueDesc = rootView.findViewById(id);
      if (tvIssueDesc == null) {
        break missingId;
      }

      id = R.id.tv_reported_at;
      TextView tvReportedAt = rootView.findViewById(id);
      if (tvReportedAt == null) {
        break missingId;
      }

      id = R.id.tv_reported_date;
      TextView tvReportedDate = rootView.findViewById(id);
      if (tvReportedDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket_no;
      TextView tvTicketNo = rootView.findViewById(id);
      if (tvTicketNo == null) {
        break missingId;
      }

      id = com.boxbash.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all ten views were found, and only then is the root cast to
      // ConstraintLayout.
      return new ItemExistingIssueBinding((ConstraintLayout) rootView, horizontalScrollView, ivChat,
          llAttachments, tvIssueDesc, tvReportedAt, tvReportedDate, tvStatus, tvTicketNo, tvTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
