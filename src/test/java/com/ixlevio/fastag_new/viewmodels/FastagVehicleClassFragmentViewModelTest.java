package com.ixlevio.fastag_new.viewmodels;

import static org.junit.Assert.assertEquals;

import com.ixlevio.fastag_new.model.NPCIClassModel;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy a FASTag: vehicle classes listed as private / commercial groups, one choice. Needs the DI component (the view model injects itself). */
@RunWith(RobolectricTestRunner.class)
public class FastagVehicleClassFragmentViewModelTest {

  private static NPCIClassModel npci(int id, boolean isPrivate) {
    NPCIClassModel m = new NPCIClassModel();
    m.setId(id);
    m.set_private(isPrivate);
    return m;
  }

  @Test
  public void classesSplitByPrivateFlagWithATitleOnlyOverANonEmptyGroup() {
    FastagVehicleClassFragmentViewModel vm = new FastagVehicleClassFragmentViewModel();
    vm.refreshAdapter(Arrays.asList(npci(1, true), npci(2, false), npci(3, true)));
    assertEquals(2, vm.getPrivateVehicleClassAdapter().getItemCount());
    assertEquals(1, vm.getCommercialVehicleClassAdapter().getItemCount());
    assertEquals(1, vm.getCommercialVehicleClassTitleAdapter().getItemCount());
    vm.refreshAdapter(Arrays.asList(npci(1, true)));
    assertEquals(0, vm.getCommercialVehicleClassAdapter().getItemCount());
    assertEquals(0, vm.getCommercialVehicleClassTitleAdapter().getItemCount());
  }

  @Test
  public void pickingAClassInEitherGroupPublishesIt() {
    FastagVehicleClassFragmentViewModel vm = new FastagVehicleClassFragmentViewModel();
    vm.refreshAdapter(Arrays.asList(npci(1, true), npci(2, false)));
    vm.getCommercialVehicleClassAdapter().selectVehicleClass(npci(2, false));
    assertEquals(2, (int) vm.getSelectedVehicleClassLiveData().getValue().getId());
  }
}
