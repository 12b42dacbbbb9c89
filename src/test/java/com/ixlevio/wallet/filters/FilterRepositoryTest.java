package com.ixlevio.wallet.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import com.ixlevio.wallet.model.FilterModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet passbook's transaction filters: the groups offered, the default (nothing picked) and reset. */
@RunWith(RobolectricTestRunner.class)
public class FilterRepositoryTest {

  private final Resources res = RuntimeEnvironment.getApplication().getResources();
  private final FilterRepository repository = new FilterRepository();

  private static List<String> codes(List<FilterModel> models) {
    List<String> out = new ArrayList<>();
    for (FilterModel m : models) out.add(m.getCode());
    return out;
  }

  @Test
  public void offersDebitThenCreditTypesEachStartingWithAll() {
    HashMap<FilterModel, ArrayList<FilterModel>> map = repository.buildFilterMap(res);
    List<FilterModel> groups = new ArrayList<>(map.keySet());
    assertEquals(List.of("debit_filters", "credit_filters"), codes(groups));
    assertEquals(List.of("all", "nfc", "wrong_vc_mapping", "settlement"), codes(map.get(groups.get(0))));
    assertEquals(List.of("all", "e_collect", "npci_cashback", "dd_reversal", "lcnv_cashback"),
        codes(map.get(groups.get(1))));
  }

  @Test
  public void defaultsPickNothingAndResetClearsPicks() {
    HashMap<FilterModel, ArrayList<FilterModel>> selected = repository.getDefaultFilters(res);
    assertEquals(List.of("credit_filters", "debit_filters"), codes(new ArrayList<>(selected.keySet())));
    for (ArrayList<FilterModel> picks : selected.values()) assertTrue(picks.isEmpty());

    HashMap<FilterModel, ArrayList<FilterModel>> offered = repository.buildFilterMap(res);
    for (FilterModel group : selected.keySet()) selected.get(group).addAll(offered.get(group));
    assertEquals(5, selected.get(new FilterModel(res.getString(com.ixlevio.R.string.credit), "credit_filters")).size());
    repository.resetFilters(selected);
    for (ArrayList<FilterModel> picks : selected.values()) assertTrue(picks.isEmpty());
  }
}
