package com.ixlevio.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Pair;
import com.ixlevio.documents.adapters.DocumentCardAdapter;
import com.ixlevio.documents.filters.DriverDocumentFilter;
import com.ixlevio.documents.filters.OthersDocumentFilter;
import com.ixlevio.documents.filters.VehicleDocumentFilter;
import com.ixlevio.documents.models.Document;
import com.ixlevio.documents.sorting.ExpiryDateSort;
import com.ixlevio.documents.sorting.LastModifiedSort;
import com.ixlevio.documents.sorting.NameSort;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The documents tab: category filters, the three sort orders, and search within a category. */
@RunWith(RobolectricTestRunner.class)
public class DocumentListTest {

  private static Document doc(int id, String type, String name, Long expiry, Long modified) {
    return new Document(id, "RC", id, 1, type, name, null, expiry, modified, 0L);
  }

  private final Document truckB = doc(1, "vehicle", "beta", 300L, 10L);
  private final Document truckA = doc(2, "vehicle", "Alpha", 100L, 30L);
  private final Document driver = doc(3, "driver", "gamma", 200L, 20L);
  private final Document other = doc(4, "others", "delta", null, null);

  private static List<Integer> ids(List<Document> docs) {
    List<Integer> out = new ArrayList<>();
    for (Document d : docs) {
      out.add(d.getId());
    }
    return out;
  }

  @Test
  public void eachCategoryFilterTakesOnlyItsEntityType() {
    assertTrue(new VehicleDocumentFilter().matches(truckA));
    assertFalse(new VehicleDocumentFilter().matches(driver));
    assertTrue(new DriverDocumentFilter().matches(driver));
    assertTrue(new OthersDocumentFilter().matches(other));
    assertFalse(new OthersDocumentFilter().matches(truckB));
  }

  @Test
  public void sortsByNameIgnoringCaseNewestChangeAndLatestExpiry() {
    List<Document> list = new ArrayList<>(Arrays.asList(truckB, driver, truckA));
    new NameSort().sortList(list, true);
    assertEquals(Arrays.asList(2, 1, 3), ids(list));
    new LastModifiedSort().sortList(list, true);
    assertEquals(Arrays.asList(2, 3, 1), ids(list));
    new ExpiryDateSort().sortList(list, true);
    assertEquals(Arrays.asList(1, 3, 2), ids(list));
    new ExpiryDateSort().sortList(list, false);
    assertEquals(Arrays.asList(2, 3, 1), ids(list));
    // a document with no dates goes after those that have them, wherever it stood
    list = new ArrayList<>(Arrays.asList(truckB, other, truckA));
    new LastModifiedSort().sortList(list, true);
    assertEquals(Arrays.asList(2, 1, 4), ids(list));
  }

  private static void await(DocumentCardAdapter adapter, List<Integer> expected) throws Exception {
    for (int i = 0; i < 200 && !expected.equals(ids(adapter.getCurrentList())); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(expected, ids(adapter.getCurrentList()));
  }

  @Test
  public void theCardListShowsTheChosenCategorySortedAndSearched() throws Exception {
    List<Boolean> loader = new ArrayList<>();
    DocumentCardAdapter adapter = new DocumentCardAdapter(
        Arrays.asList(truckB, driver, truckA, other), loader::add, null, id -> Unit.INSTANCE);
    assertEquals(4, adapter.getItemCount());
    adapter.applyFilter(new VehicleDocumentFilter());
    await(adapter, Arrays.asList(1, 2));
    adapter.setSorting(new Pair<>(new NameSort(), true));
    await(adapter, Arrays.asList(2, 1));
    adapter.setSearchActive(true);
    adapter.setSearchQuery("BET");
    await(adapter, Arrays.asList(1));
    adapter.setSearchActive(false);
    await(adapter, Arrays.asList(2, 1));
    assertFalse(loader.isEmpty());
    assertFalse(loader.get(loader.size() - 1));
  }
}
