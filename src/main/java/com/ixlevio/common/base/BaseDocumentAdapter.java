package com.ixlevio.common.base;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.holder.BindingViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// A list adapter that shows its items through the active filter, search query and sorter,
// handing the shown list to an AsyncListDiffer.
public abstract class BaseDocumentAdapter<T extends SearchStateProvider>
    extends RecyclerView.Adapter<BindingViewHolder<T>> {
  private final List<T> allItems = new ArrayList<>();
  private AsyncListDiffer<T> differ;
  private Filter2<T> filter;
  private Pair<BaseSorter<T>, Boolean> sorting;
  private boolean sortingCreated;
  private boolean searchActive;
  private String searchQuery = "";
  private boolean initialLoad;

  protected BaseDocumentAdapter(List<T> list) {
    allItems.addAll(list);
  }

  public abstract BindingViewHolder<T> createViewHolder(View view, int viewType);

  public abstract int getItemLayout(int viewType);

  public abstract DiffUtil.ItemCallback<T> getDiffCallback();

  public abstract Pair<BaseSorter<T>, Boolean> createSorter();

  public abstract void showLoading(boolean isLoading);

  public void onLoadingChanged(boolean isLoading) {
  }

  public void notifyAddNewEntity(boolean isAdapterEmpty, String searchQuery) {
  }

  public ArrayList<T> filterList(ArrayList<T> finalList) {
    return finalList;
  }

  public List<Filter2<T>> getFilterList() {
    return filter == null ? Collections.emptyList() : Collections.singletonList(filter);
  }

  public String getSearchQuery() {
    return searchQuery;
  }

  public List<T> getCurrentList() {
    if (differ == null) {
      // the first list is what the adapter starts with, not a change: RecyclerView may be asking during a layout
      AdapterListUpdateCallback updates = new AdapterListUpdateCallback(this);
      boolean[] first = {true};
      differ = new AsyncListDiffer<>(new ListUpdateCallback() {
        @Override public void onInserted(int position, int count) {
          if (!first[0]) updates.onInserted(position, count);
        }
        @Override public void onRemoved(int position, int count) {
          updates.onRemoved(position, count);
        }
        @Override public void onMoved(int fromPosition, int toPosition) {
          updates.onMoved(fromPosition, toPosition);
        }
        @Override public void onChanged(int position, int count, Object payload) {
          updates.onChanged(position, count, payload);
        }
      }, new AsyncDifferConfig.Builder<>(getDiffCallback()).build());
      differ.submitList(buildList());
      first[0] = false;
    }
    return differ.getCurrentList();
  }

  private ArrayList<T> buildList() {
    ArrayList<T> list = new ArrayList<>();
    List<Filter2<T>> filters = getFilterList();
    for (T item : allItems) {
      boolean matches = true;
      for (Filter2<T> f : filters) {
        matches &= f.matches(item);
      }
      if (matches && (!searchActive || searchQuery.isEmpty() || item.doesSearchPresent(searchQuery))) {
        list.add(item);
      }
    }
    if (!sortingCreated) {
      sorting = createSorter();
      sortingCreated = true;
    }
    if (sorting != null && sorting.first != null) {
      sorting.first.sortList(list, sorting.second);
    }
    return filterList(list);
  }

  private void refresh() {
    getCurrentList();
    ArrayList<T> list = buildList();
    differ.submitList(list, () -> {
      if (initialLoad) {
        setInitialLoad(false);
      }
      showLoading(false);
      if (searchActive) {
        notifyAddNewEntity(list.isEmpty(), searchQuery);
      }
    });
  }

  public void updateList(List<T> items) {
    allItems.clear();
    allItems.addAll(items);
    refresh();
  }

  public void setInitialLoad(boolean initialLoad) {
    this.initialLoad = initialLoad;
    onLoadingChanged(initialLoad);
  }

  public void applyFilter(Filter2<T> filter) {
    this.filter = filter;
    refresh();
  }

  public void filterAndSort(Filter2<T> filter, Pair<BaseSorter<T>, Boolean> sorting) {
    this.sorting = sorting;
    sortingCreated = true;
    applyFilter(filter);
  }

  public void setSorting(Pair<BaseSorter<T>, Boolean> sorting) {
    this.sorting = sorting;
    sortingCreated = true;
    refresh();
  }

  public void setSearchActive(boolean searchActive) {
    this.searchActive = searchActive;
    if (!searchActive) {
      searchQuery = "";
      refresh();
    }
  }

  public void setSearchQuery(String query) {
    // a query is a search: the entity search sets it without setSearchActive(true)
    searchActive = true;
    searchQuery = query == null ? "" : query;
    refresh();
  }

  @Override
  public int getItemCount() {
    return getCurrentList().size();
  }

  @Override
  public BindingViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
    return createViewHolder(view, viewType);
  }

  @Override
  public void onBindViewHolder(BindingViewHolder<T> holder, int position) {
    holder.bind(getCurrentList().get(position));
  }
}
