package com.ixlevio.wallet.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.wallet.filters.FilterRepository;
import com.ixlevio.wallet.model.FilterModel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking passbook transaction types: "All" picks or clears every type and follows the others. */
@RunWith(RobolectricTestRunner.class)
public class SubFilterAdapterTest {

  private final ArrayList<FilterModel> picked = new ArrayList<>();
  private List<FilterModel> offered;
  private RecyclerView list;

  @Before
  public void setUp() {
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    Resources res = context.getResources();
    offered = new FilterRepository().buildFilterMap(res)
        .get(new FilterModel(res.getString(R.string.credit), "credit_filters"));
    list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context));
    list.setAdapter(new SubFilterAdapter(offered, picked));
  }

  private void tap(int position) {
    list.scrollToPosition(position);
    int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
    list.measure(spec, spec);
    list.layout(0, 0, 400, 400);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  @Test
  public void allPicksOrClearsEveryType() {
    tap(0);
    assertEquals(new HashSet<>(offered), new HashSet<>(picked));
    tap(0);
    assertTrue(picked.isEmpty());
  }

  @Test
  public void allFollowsTheOtherTypes() {
    FilterModel all = offered.get(0);
    assertEquals(FilterRepository.Companion.getALL_KEY(), all.getCode());
    tap(1);
    tap(2);
    tap(3);
    assertFalse(picked.contains(all));
    tap(4);
    assertEquals(5, picked.size());
    assertTrue(picked.contains(all));
    tap(2);
    assertEquals(3, picked.size());
    assertFalse(picked.contains(all));
    assertFalse(picked.contains(offered.get(2)));
  }
}
