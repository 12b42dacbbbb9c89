package com.ixlevio.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixlevio.fastag.model.FasTag;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My FASTags: the status filters and the sorts of the FASTag list. */
@RunWith(RobolectricTestRunner.class)
public class FasTagFilterSortTest {

  private static FasTag tag(int status, long lastUpdated) {
    FasTag t = new FasTag();
    t.setStatus(status);
    t.setLastUpdated(lastUpdated);
    return t;
  }

  @Test
  public void filtersMatchTheirStatuses() {
    assertTrue(new ActiveTagFilter().matches(tag(11, 0)));
    assertTrue(new InProgressTagFilter().matches(tag(6, 0)));
    assertTrue(new BlockedFasTagFilter().matches(tag(7, 0)));
    assertTrue(new FasTagActiveOrPendingFilter().matches(tag(0, 0)));
    assertTrue(new InactiveTagFilter().matches(tag(7, 0)));
    assertFalse(new InactiveTagFilter().matches(tag(12, 0)));
    assertFalse(new InactiveTagFilter().matches(null));
  }

  @Test
  public void sortsByStatusThenLastUpdateAndDescendingReverses() {
    List<FasTag> tags = new ArrayList<>(Arrays.asList(tag(11, 5), tag(3, 9), tag(11, 2)));
    new FasTagSorterType().sortList(tags, true);
    assertEquals(Arrays.asList(3, 11, 11), Arrays.asList(tags.get(0).getStatus(), tags.get(1).getStatus(), tags.get(2).getStatus()));
    assertEquals(2L, (long) tags.get(1).getLastUpdated());
    new FasTagSorterPrimary().sortList(tags, false);
    assertEquals(9L, (long) tags.get(0).getLastUpdated());
  }
}
