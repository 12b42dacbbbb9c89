package com.ixlevio.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet passbook and performance lists page in: a row after the items shows loading or retry. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

  private static class Adapter extends BaseRecyclerAdapter<String> {
    @Override
    public int getItemLayout(int viewType) {
      return android.R.layout.simple_list_item_1;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(int type, View view) {
      return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
  }

  @Test
  public void aPageWithItemsAddsTheLoadingRowAnEmptyPageEndsIt() {
    Adapter adapter = new Adapter();
    assertEquals(0, adapter.getItemCount());
    adapter.addItems(Arrays.asList("a", "b"));
    assertEquals(3, adapter.getItemCount());
    assertEquals(0, adapter.getItemViewType(1));
    assertEquals(1, adapter.getItemViewType(2));
    assertEquals("b", adapter.getItem(1));
    assertFalse(adapter.isRetryVisible());
    adapter.addItems(Collections.<String>emptyList());
    assertEquals(2, adapter.getItemCount());
  }

  @Test
  public void aFailedPageShowsRetryUntilTheNextPageOrAClear() {
    Adapter adapter = new Adapter();
    adapter.addItems(Collections.singletonList("a"));
    adapter.refreshRetry(true);
    assertTrue(adapter.isRetryVisible());
    assertEquals(2, adapter.getItemCount());
    adapter.addItems(Collections.singletonList("b"));
    assertFalse(adapter.isRetryVisible());
    adapter.refreshRetry(true);
    adapter.clearItems();
    assertFalse(adapter.isRetryVisible());
    assertEquals(0, adapter.getItemCount());
  }
}
