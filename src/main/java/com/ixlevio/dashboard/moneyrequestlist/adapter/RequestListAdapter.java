/*
 * Shows money-load requests in a RecyclerView, one row per RequesList item. onCreateViewHolder
 * inflates a row layout and wraps it in a Holder. onBindViewHolder passes the item at that
 * position to Holder.bind, which turns the numeric mode and status codes into localized text and a
 * status colour. setItems swaps the whole list and redraws every row.
 */
package com.ixlevio.dashboard.moneyrequestlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.adapter.BaseListAdapter;
import com.ixlevio.constants.DateFormats;
import com.ixlevio.dashboard.moneyrequestlist.model.RequesList;

import java.util.List;

public class RequestListAdapter extends BaseListAdapter<RequestListAdapter.Holder, RequesList> {

  /**
   * Read by every Holder for string lookups, which works because Holder is an inner class of this
   * adapter.
   */
  private Context context;

  public RequestListAdapter(Context context, List<RequesList> itemsPojos) {
    this.context = context;
    // The list is kept by reference. getItemCount and onBindViewHolder read it directly, so it
    // must not be null.
    this.items = itemsPojos;

  }

  @Override
  public void setItems(List<RequesList> items) {
    this.items = items;
    // No per-item changes are computed, so every visible row is rebound.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(Holder holder, int i) {
    holder.bind(items.get(i));
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.item_request_list, viewGroup, false);
    return new Holder(view);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  class Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.mode)
    TextView mode;

    @BindView(R.id.refrence_number)
    TextView refereneceNumber;

    @BindView(R.id.status)
    TextView statusView;

    @BindView(R.id.time)
    TextView time;

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(RequesList requesList) {

      String text = "";

      amount.setText("₹" + requesList.getAmount());

      // Code 0 picks neft_caps, 1 rtgs_caps and 2 imps_caps. Any other value, say 3, yields an
      // empty suffix, so the row shows only the mode_text label.
      String modeString =
          requesList.getMode() == 1 ? context.getString(R.string.rtgs_caps)
              : (requesList.getMode() == 0
                  ? context.getString(R.string.neft_caps)
                  : (requesList.getMode() == 2 ? context.getString(R.string.imps_caps) : ""));

      modeString = context.getString(R.string.mode_text) + modeString;

      mode.setText(modeString);

      refereneceNumber.setText(context.getString(R.string.ref_no) + requesList.getRefrenceNUmber());

      // Grey is the default, so status 0 (pending) keeps it. An unknown status, say 5, also stays
      // grey and leaves the status text empty.
      int color = R.color.smalltext_lightgrey;

      if (requesList.getStatus() == 0) {
        text = context.getString(R.string.pending_status);
      } else if (requesList.getStatus() == 2) {
        color = R.color.errortext_red;
        text = context.getString(R.string.rejected);
      } else if (requesList.getStatus() == 1) {
        color = R.color.successtext_green;
        text = context.getString(R.string.approved_status);
      }

      statusView.setText(text);

      statusView.setTextColor(itemView.getContext().getResources().getColor(color));

      // Both parts come from the same timestamp: the time first, then " , ", then the date.
      text = DateFormats.INSTANCE.timeFormatAlt().format(requesList.getTransactionTs()) + " , "
          + DateFormats.INSTANCE.slashDateFormatAlt().format(requesList.getTransactionTs());

      time.setText(text);
    }
  }
}
