package com.ixlevio.ui.adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixlevio.fastag_new.model.DeliveryAddressModel;
import com.ixlevio.fastag_new.model.NPCIClassModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 57 (buy a FASTag): the saved vehicle class and delivery address are re-selected by id. */
@RunWith(RobolectricTestRunner.class)
public class FastagChoiceAdaptersTest {

  private static NPCIClassModel npci(int id) {
    NPCIClassModel m = new NPCIClassModel();
    m.setId(id);
    return m;
  }

  @Test
  public void savedVehicleClassIsSelectedByIdAndUnknownOneSelectsNothing() {
    List<NPCIClassModel> picked = new ArrayList<>();
    NPCIClassModel car = npci(4);
    NpciClassAdapter adapter = new NpciClassAdapter(Arrays.asList(npci(3), car), m -> {
      picked.add(m);
      return Unit.INSTANCE;
    });
    adapter.selectVehicleClass(npci(4));
    adapter.selectVehicleClass(npci(9));
    assertEquals(1, picked.size());
    assertSame(car, picked.get(0));
  }

  @Test
  public void addressIsSelectedByIdFromTheRefreshedList() {
    List<DeliveryAddressModel> picked = new ArrayList<>();
    DeliveryAddressAdapter adapter = new DeliveryAddressAdapter(new ArrayList<>(), a -> {
      picked.add(a);
      return Unit.INSTANCE;
    }, edit -> Unit.INSTANCE);
    adapter.selectAddress(new DeliveryAddressModel(7, null, null, null, null, null, null));
    assertTrue(picked.isEmpty());
    DeliveryAddressModel edited = new DeliveryAddressModel(7, "12", "Ring Road", "Pune", "Maharashtra", 411001, null);
    adapter.setItems(Arrays.asList(new DeliveryAddressModel(5, null, null, null, null, null, null), edited));
    adapter.selectAddress(new DeliveryAddressModel(7, null, null, null, null, null, null));
    assertSame(edited, picked.get(0));
  }
}
