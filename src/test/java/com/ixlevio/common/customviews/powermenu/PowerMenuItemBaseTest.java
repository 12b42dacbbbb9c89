package com.ixlevio.common.customviews.powermenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Without write permission the edit/delete menu items are added unchecked: shown, but not clickable. */
@RunWith(RobolectricTestRunner.class)
public class PowerMenuItemBaseTest {

  private static class Adapter extends PowerMenuItemBase<String> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      return convertView;
    }
  }

  @Test
  public void uncheckedItemsShowButCannotBeClicked() {
    Adapter adapter = new Adapter();
    adapter.addItem("details");
    adapter.addItemUnchecked("edit");
    assertEquals(2, adapter.getCount());
    assertTrue(adapter.isEnabled(0));
    assertFalse(adapter.isEnabled(1));
    assertFalse(adapter.areAllItemsEnabled());

    adapter.clearItems();
    adapter.addItem("edit");
    assertTrue(adapter.isEnabled(0));
  }
}
