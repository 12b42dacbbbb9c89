package com.ixlevio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 28: the FASTag, wallet and prepaid-card jobs, from the launcher with a session that has all three. */
@RunWith(RobolectricTestRunner.class)
public class FastagJobsTest {
  private AppRun run;
  private Activity landing;

  @Before
  public void start() throws Exception {
    Path data = Paths.get("start-data").toAbsolutePath();
    run = new AppRun(data, null);
    run.logInFrom(data);
    landing = run.launch();
    assertEquals("LandingActivity", landing.getClass().getSimpleName());
  }

  @After
  public void stop() throws Exception {
    run.shutdown();
  }

  private static Fragment fragment(Activity activity, String name) {
    for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      if (f.getClass().getSimpleName().equals(name)) return f;
    }
    throw new AssertionError(name + " not shown");
  }

  /** The cards tab of the landing, selected; its filter tab {@code id} clicked. */
  private View cardsTab(int filter) {
    ((TabLayout) landing.findViewById(R.id.tab_layout)).getTabAt(2).select();
    run.settle();
    View cards = fragment(landing, "CardListFragment").requireView();
    cards.findViewById(R.id.action_widget).findViewById(filter).performClick();
    run.settle();
    return cards;
  }

  @Test
  public void landingListsPrepaidCardsAndFastagsWithTheBanner() {
    View cards = cardsTab(2);
    RecyclerView list = cards.findViewById(R.id.cards_recycler);
    assertEquals(2, list.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, cards.findViewById(R.id.balance_card).getVisibility());
    cards = cardsTab(4);
    assertEquals(5, list.getAdapter().getItemCount()); // four FASTags and the promo banner
    assertEquals(0, list.getAdapter().getItemViewType(3));
    assertNotNull(run.server.last("GET", "/v5/expense_engine/fastags/dashboard"));
  }

  /** The FASTag tab's first row (the most recently updated FASTag, 501), opened. */
  private Activity openFirstFastag() {
    RecyclerView list = cardsTab(4).findViewById(R.id.cards_recycler);
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    Activity detail = run.settle();
    assertEquals("DetailPageActivity", detail.getClass().getSimpleName());
    return detail;
  }

  @Test
  public void fastagDetailListsItsTransactions() {
    Activity detail = openFirstFastag();
    RecyclerView txns = fragment(detail, "FastagDetailFragment").requireView().findViewById(R.id.recyclerView);
    assertEquals(2, txns.getAdapter().getItemCount());
    assertNotNull(run.server.last("GET", "/v2/expense_engine/fastag/501/txns"));
  }
}
