package com.ixlevio.common.controller;

import android.widget.ArrayAdapter;

import com.ixlevio.common.widget.TabController;

import java.util.ArrayList;
import java.util.List;

// Builds the tabs of a TabController from a list: type 2 items head a spinner of the
// getTabSize(item) type 3 items after them, every other item is a filter tab.
public abstract class ListController<T> {
  private List<T> items;
  private final TabController controller;

  public ListController(List<T> items, TabController controller) {
    this.items = items;
    this.controller = controller;
  }

  public abstract int getTabId(T item);

  public abstract String getTabName(T item);

  public abstract byte getTabType(T item);

  public abstract int getTabColor(T item);

  public abstract String getTabSubtitle(T item);

  public abstract ArrayAdapter<T> createAdapter(List<T> items);

  public abstract void bindFilterTab(TabController.FilterTab tab);

  public abstract void bindSpinnerTab(TabController.SpinnerTab tab);

  public int getTabSize(T item) {
    return 0;
  }

  public int defaultPosition(T defaultItem) {
    return items.indexOf(defaultItem);
  }

  public void setupComponent() {
  }

  public void clearTabs() {
    controller.clearFilterTab();
  }

  public void setUp() {
    setupComponent();
    for (int i = 0; i < items.size(); i++) {
      T item = items.get(i);
      byte type = getTabType(item);
      if (type == 2) {
        int end = Math.min(items.size(), i + 1 + getTabSize(item));
        addSpinnerTab(item, items.subList(i, end));
        i = end - 1;
      } else if (type != 3) {
        addFilterTab(item);
      }
    }
    selectDefaultFilter();
  }

  private void addFilterTab(T item) {
    TabController.FilterTab tab = controller.createFilterTab(getTabId(item))
        .setName(getTabName(item)).setSubname(getTabSubtitle(item)).setColorRes(getTabColor(item));
    bindFilterTab(tab);
    controller.addFilterTab(tab);
  }

  private void addSpinnerTab(T header, List<T> entries) {
    ArrayAdapter<T> adapter = createAdapter(new ArrayList<>(entries));
    if (adapter == null) {
      return;
    }
    TabController.SpinnerTab tab = controller.createSpinnerTab(getTabId(header)).setAdapter(adapter);
    bindSpinnerTab(tab);
    controller.addSpinnerTab(tab);
    tab.applyAdapter();
  }

  protected void selectDefaultFilter() {
    if (items.isEmpty()) {
      return;
    }
    List<TabController.FilterTab> tabs = new ArrayList<>(controller.getFilterTabs().values());
    int position = defaultPosition(items.get(0));
    if (position >= 0 && position < tabs.size()) {
      controller.selectFilterTab(tabs.get(position));
    }
  }

  // New counts for the tabs already shown; tabs not shown yet are added.
  public void updateTabs(List<T> newItems) {
    items = newItems;
    for (T item : newItems) {
      byte type = getTabType(item);
      if (type == 2 || type == 3) {
        continue;
      }
      TabController.FilterTab tab = controller.getFilterTab(getTabId(item));
      if (tab == null) {
        addFilterTab(item);
      } else {
        String subtitle = getTabSubtitle(item);
        tab.setSubname(subtitle);
        tab.setSubnameText(subtitle);
      }
    }
  }

  public void release() {
    clearTabs();
  }
}
