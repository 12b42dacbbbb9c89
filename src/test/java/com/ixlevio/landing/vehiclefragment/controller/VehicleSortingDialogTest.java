package com.ixlevio.landing.vehiclefragment.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.u.h.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The vehicle list's sort dialog offers its orders, marks the current one and posts the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class VehicleSortingDialogTest {
  private final List<Object> picked = new ArrayList<>();

  @Subscribe
  public void onItem(ItemEvent event) {
    if ("on_filter_item_selected".equals(event.getMessage())) picked.add(event.getObject());
  }

  @Test
  public void listsTheThreeOrdersMarksTheCurrentAndPostsTheTappedOne() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    VehicleSortingDialog dialog = new VehicleSortingDialog();
    Bundle args = new Bundle();
    args.putInt("position", 1);
    dialog.setArguments(args);
    dialog.show(activity.getSupportFragmentManager(), "sort");
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView list = dialog.getDialog().findViewById(R.id.recycler_view);
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) list.getAdapter();
    int[] names = {R.string.vn_asc, R.string.vn_desc, R.string.vehicle_state};
    assertEquals(3, adapter.getItemCount());
    EventBus.getDefault().register(this);
    for (int i = 0; i < 3; i++) {
      RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
      adapter.bindViewHolder(holder, i);
      TextView title = holder.itemView.findViewById(R.id.tv_title);
      assertEquals(activity.getString(names[i]), title.getText().toString());
      assertEquals(activity.getColor(i == 1 ? R.color.topheader_blue : R.color.listprimary_black), title.getCurrentTextColor());
      if (i == 2) holder.itemView.performClick();
    }
    EventBus.getDefault().unregister(this);
    assertEquals(List.of(2), picked);
  }
}
