package com.ixlevio.reminders;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import org.robolectric.RuntimeEnvironment;
import com.ixlevio.R;
import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.common.widget.TabController;
import com.ixlevio.landing.landingdashboard.callback.DashboardCallback;
import com.ixlevio.maintenanceReminders.models.RemindersCountModel;
import com.ixlevio.reminders.tabs.ReminderTabsBuilder;
import com.ixlevio.reportIssue.tabs.IssueTabsAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reminder tabs: all / complete / upcoming / overdue with their counts, built into filter tabs. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTabsTest {

  @Test
  public void tabsCarryTheCountOfEachStatusAndZeroWhenUnknown() {
    List<ActionableTab> tabs = ReminderTabsBuilder.INSTANCE.buildTabs(new RemindersCountModel(9, 4, 3, 2));
    assertEquals(4, tabs.size());
    int[] ids = {1, 2, 3, 4};
    String[] counts = {"9", "4", "3", "2"};
    for (int i = 0; i < 4; i++) {
      assertEquals(ids[i], tabs.get(i).getId());
      assertEquals(counts[i], tabs.get(i).getSubTitle());
    }
    assertEquals(R.color.stopped_color, tabs.get(3).getColor());
    assertEquals("0", ReminderTabsBuilder.INSTANCE.buildTabs(null).get(3).getSubTitle());
  }

  @Test
  public void theTabBarSelectsTheFirstTabAndTakesNewCounts() {
    LinearLayout bar = new LinearLayout(RuntimeEnvironment.getApplication());
    TabController controller = new TabController(bar.getContext(), bar);
    List<Integer> selected = new ArrayList<>();
    DashboardCallback callback = new DashboardCallback() {
      @Override
      public void onProgressChanged(int percentage) {}

      @Override
      public void onUpdateStatus(int position) {
        selected.add(position);
      }
    };
    new IssueTabsAdapter(ReminderTabsBuilder.INSTANCE.buildTabs(new RemindersCountModel(9, 4, 3, 2)),
        controller, callback).updateTabs(ReminderTabsBuilder.INSTANCE.buildTabs(new RemindersCountModel(10, 5, 3, 2)));
    assertEquals(4, bar.getChildCount());
    assertEquals(1, controller.getSelectedFilterTabId());
    assertEquals(List.of(1), selected);
    assertEquals("10", controller.getFilterTab(1).getSubname().toString());
    controller.selectFilterTabById(4);
    assertEquals(List.of(1, 4), selected);
  }
}
