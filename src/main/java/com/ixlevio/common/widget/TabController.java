/*
 * Builds a row of tabs of two kinds inside a container: clickable filter tabs and spinner tabs
 * that hold a dropdown. Tabs are made with createFilterTab or createSpinnerTab, set up through
 * chained setters, then added with addFilterTab or addSpinnerTab, which inflate their views and
 * attach listeners. Clicks and dropdown picks pass through optional interceptors into the select
 * methods, which keep one selection across both kinds, notify per-tab listeners and post
 * SpinnerSelectedEvent on the default EventBus.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixlevio.R;
import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.core.ui.DeviceUtils;
import com.ixlevio.u.h.event.SpinnerSelectedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class TabController {
  private Context context;
  private LayoutInflater inflater;
  private ViewGroup container;
  private SpinnerTab selectedSpinnerTab;
  private FilterTab selectedFilterTab;
  /**
   * Keyed by tab id in insertion order; adding a second tab with the same id replaces the map
   * entry, but the earlier view stays in the container.
   */
  private LinkedHashMap<Integer, FilterTab> filterTabs;
  private HashMap<Integer, SpinnerTab> spinnerTabs;
  private SpinnerTabInterceptor spinnerTabInterceptor;
  private FilterTabInterceptor filterTabInterceptor;

  // guard against re-entrant selection while a selection is in progress
  private boolean filterSelecting = false;
  private boolean spinnerSelecting = false;

  public TabController(Context context, ViewGroup container) {
    this.context = context;
    this.container = container;
    this.filterTabs = new LinkedHashMap<>();
    this.spinnerTabs = new HashMap<>();
    this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * The tab is read back from the view tag set in addFilterTab; selection goes ahead when there is
   * no interceptor or its canSelect returns false.
   */
  View.OnClickListener filterClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      FilterTab tab = (FilterTab) v.getTag();
      if (filterTabInterceptor == null || !filterTabInterceptor.canSelect(tab)) {
        selectFilterTab(tab);
      }
    }
  };

  /**
   * Position 0 is never treated as a pick, so the first item that applyAdapter selects does not
   * select the tab. The selected view is cast to ConstraintLayout and its first child becomes the
   * tab view. A canSelect result of true suppresses the selection and the event.
   */
  AdapterView.OnItemSelectedListener spinnerItemListener = new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      SpinnerTab tab = (SpinnerTab) parent.getTag();
      if ((spinnerTabInterceptor != null && spinnerTabInterceptor.canSelect(tab)) ||
          position == 0) {
      } else {
        selectSpinnerTab(tab, ((ConstraintLayout) view).getChildAt(0), (ActionableTab) parent.getItemAtPosition(position));
        EventBus.getDefault().post(new SpinnerSelectedEvent("spinner_item_selected",((ActionableTab) parent.getItemAtPosition(position)).getId()));
      }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
  };

  private void scrollToView(View view) {
    ViewParent parent = container.getParent();
    if (parent instanceof HorizontalScrollView) {
      final HorizontalScrollView hsv = (HorizontalScrollView) parent;
      // The target leaves one and a half tab widths before the tab, e.g. left 600 and right 700
      // give 600 - 150 = 450; posting defers the scroll until the scroll view has processed
      // pending work.
      hsv.post(() -> hsv.smoothScrollTo((int) (view.getLeft() - ((view.getRight() - view.getLeft()) * 1.5)), 0));
    }
  }

  /**
   * Picking an item whose id equals the current spinner tab view's id only fires
   * onSpinnerTabSelected. Otherwise the filter selection is cleared, the new tab stores the item
   * view and chosen item, gets onSpinnerTabAttached, and the previous spinner tab is deselected
   * afterwards.
   */
  private void selectSpinnerTab(SpinnerTab tab, View view, ActionableTab btab) {
    if (view == null) {
      return;
    }
    if (spinnerSelecting) {
      return;
    }
    spinnerSelecting = true;
    if (selectedSpinnerTab != null && selectedSpinnerTab.getTabView() != null && selectedSpinnerTab.getTabView().getId() == btab.getId()) {
      tab.notifySelected();
    } else {
      clearFilterTab();
      SpinnerTab prevTab = null;
      View tabView = null;
      if (selectedSpinnerTab != null) {
        prevTab = selectedSpinnerTab;
        tabView = selectedSpinnerTab.getTabView();
      }
      selectedSpinnerTab = tab;
      selectedSpinnerTab.setTabView(view);
      selectedSpinnerTab.setTab(btab);
      selectedSpinnerTab.notifyAttached();
      // Another item picked in the same spinner keeps the same SpinnerTab, so no deselect is sent
      // in that case.
      if (tabView != null && prevTab != null && prevTab != selectedSpinnerTab) {
        prevTab.notifyDeselected();
      }
    }
    spinnerSelecting = false;
  }

  /**
   * Requires the view's background to be a GradientDrawable, or the cast throws
   * ClassCastException.
   */
  private void tintBackground(View view, int color) {
    GradientDrawable drawable = (GradientDrawable) view.getBackground();
    drawable.setColor(ContextCompat.getColor(context, color));
  }

  private void setStrokeColor(View view, int color) {
    GradientDrawable drawable = (GradientDrawable) view.getBackground();
    // The stroke is 1dp wide, converted to pixels for the current display.
    drawable.setStroke((int) DeviceUtils.dpToPx(1f, this.context), ContextCompat.getColor(context, color));
  }

  /**
   * Posts the unselected event with id -1 on every call, even when no spinner tab was selected.
   */
  private void clearSpinnerTab() {
    if (selectedSpinnerTab != null) {
      selectedSpinnerTab.notifyDeselected();
    }
    selectedSpinnerTab = null;
    EventBus.getDefault().post(new SpinnerSelectedEvent("spinner_item_unselected", -1));
  }

  /**
   * The tag lets the item listener find the tab again, and the tab id doubles as the view id; the
   * dropdown width is 350 pixels. getSpinner inflates the container that is then added.
   */
  public void addSpinnerTab(SpinnerTab tab) {
    Spinner spinner = tab.getSpinner();
    this.spinnerTabs.put(tab.getId(), tab);
    spinner.setTag(tab);
    spinner.setId(tab.getId());
    spinner.setContentDescription("Spinner"+tab.getId());
    spinner.setOnItemSelectedListener(spinnerItemListener);
    spinner.setDropDownWidth(350);
    this.container.addView(tab.getContainer());
  }

  /**
   * Mirrors addSpinnerTab: the tag lets the click listener find the tab, and the content
   * description appends the id to a string resource.
   */
  public void addFilterTab(FilterTab tab) {
    View tabView = tab.getView();
    this.filterTabs.put(tab.getId(), tab);
    this.container.addView(tabView);
    tabView.setTag(tab);
    tabView.setId(tab.getId());
    tabView.setContentDescription(context.getResources().getString(R.string.cont_desc_home_tabs)+tab.getId());
    tabView.setOnClickListener(filterClickListener);
  }

  public LinkedHashMap<Integer, FilterTab> getFilterTabs() {
    return filterTabs;
  }

  /**
   * Returns -1 when no filter tab is selected.
   */
  public int getSelectedFilterTabId() {
    return selectedFilterTab == null ? -1 : selectedFilterTab.getId();
  }

  public FilterTab getFilterTab(int tabId) {
    return filterTabs.get(tabId);
  }

  public SpinnerTab createSpinnerTab(int id) {
    return new SpinnerTab(id);
  }

  public FilterTab createFilterTab(int id) {
    return new FilterTab(id, false);
  }

  /**
   * Notifies the old tab before dropping it; with no selection this does nothing.
   */
  public void clearFilterTab() {
    if (selectedFilterTab != null) {
      selectedFilterTab.notifyDeselectedTab();
      selectedFilterTab = null;
    }
  }

  /**
   * inflateView returns the already inflated root view, so this scrolls to the tab as it sits in
   * the row.
   */
  public void scrollToFilterTab(FilterTab tab) {
    View view = tab.inflateView();
    scrollToView(view);
  }

  /**
   * An unknown id yields null, which selectFilterTab ignores.
   */
  public void selectFilterTabById(int id) {
    this.selectFilterTab(this.filterTabs.get(id));
  }

  public void selectFilterTab(FilterTab tab) {
    if (tab == null) {
      return;
    }

    if (filterSelecting) {
      return;
    }
    filterSelecting = true;


    // Tapping the tab that is already selected only fires onTabTapped and changes no state.
    if (selectedFilterTab != null && selectedFilterTab.getId() == tab.getId()) {
      tab.notifyTapped();
    } else {
      // Clearing the spinner posts the unselected event, and clearing the filter tab deselects the
      // old tab before the new one is marked selected.
      clearSpinnerTab();
      clearFilterTab();
      FilterTab prevTab = selectedFilterTab;
      selectedFilterTab = tab;
      tab.notifySelectedTab();
      if (prevTab != null) {
        prevTab.notifyDeselectedTab();
      }

    }

    filterSelecting = false;
  }

  /**
   * Dropdown tab whose spinner and surrounding container are inflated on first access; tabView and
   * tab hold the view and item of the current pick.
   */
  public class SpinnerTab {
    private SpinnerTabListener listener;
    private Spinner spinner;

    private View container;
    private View tabView;
    private int id;
    private ActionableTab tab;
    private ArrayAdapter adapter;

    SpinnerTab(int id) {
      this.id = id;
    }

    private Spinner inflateSpinner() {
      if (spinner == null) {
        // Inflated without attaching, because addSpinnerTab adds the container itself;
        // markUnselected gives it the default style at once.
        this.container = inflater.inflate(R.layout.item_spinner, TabController.this.container, false);
        this.spinner = container.findViewById(R.id.spinner);
        markUnselected();
      }
      return spinner;
    }

    private void setBackgroundRes(int colorId) {
      getSpinner().setBackground(context.getResources().getDrawable(colorId));
    }

    private void setTextColorRes(int colorId) {
      if (tabView == null) {
        return;
      }
      ((TextView) tabView).setTextColor(context.getResources().getColor(colorId));
    }

    public View getTabView() {
      return tabView;
    }

    public int getId() {
      return id;
    }

    public ActionableTab getTab() {
      return tab;
    }

    public View getContainer() {
      return container;
    }

    public Spinner getSpinner() {
      return spinner == null ? inflateSpinner() : spinner;
    }

    /**
     * setAdapter must be called first. Selecting position 0 right away shows the first item, which
     * the item listener ignores as a pick.
     */
    public SpinnerTab applyAdapter() {
      getSpinner().setAdapter(adapter);
      spinner.setSelection(0, true);
      return this;
    }

    public void notifySelected() {
      if (listener != null) {
        listener.onSpinnerTabSelected(this);
      }
    }

    public void notifyAttached() {
      if (listener != null) {
        listener.onSpinnerTabAttached(this);
      }
    }

    /**
     * Requires the spinner to be inflated already, since the field is used directly.
     */
    public void selectPosition(int position) {
      spinner.setSelection(position);
    }

    public SpinnerTab setAdapter(ArrayAdapter adapter) {
      this.adapter = adapter;
      return this;
    }

    public void setTabView(View tabView) {
      this.tabView = tabView;
    }

    public SpinnerTab setListener(SpinnerTabListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * The shape drawable is set before the stroke and tint, because those two change whatever
     * background the container currently has.
     */
    public void markSelected() {
      this.container.setBackground(context.getResources().getDrawable(R.drawable.round_filled_1dp));
      setStrokeColor(this.container, R.color.set_selected_color);
      tintBackground(this.container, R.color.set_selected_color);
      setTextColorRes(R.color.white);
      setBackgroundRes(R.drawable.bg_spinner_white);
      scrollToView(this.container);
    }

    public void setTab(ActionableTab tab) {
      this.tab = tab;
    }

    public void markUnselected() {
      container.setBackground(context.getResources().getDrawable(R.drawable.round_corner_1dp));
      setStrokeColor(this.container, R.color.black_alpha_50);
      setTextColorRes(R.color.listprimary_black);
      setBackgroundRes(R.drawable.bg_spinner_black);
    }

    public void notifyDeselected() {
      if (listener != null) {
        listener.onSpinnerTabDeselected(this);
      }
    }
  }

  /**
   * Clickable tab with a name, an optional subname and a color; its view is inflated on first use
   * and restyled through applySelectedStyle and applyDefaultStyle.
   */
  public class FilterTab {
    private boolean selectable;
    private View rootView;
    private TextView nameView;
    private TextView subnameView;
    private CharSequence name;
    private CharSequence subname;
    private int nameResId;
    private int colorRes;
    private int id;
    private FilterTabListener listener;
    private View cachedView;

    FilterTab(int id, boolean selectable) {
      this.id = id;
      this.selectable = selectable;
    }

    private void applyStyle(Drawable background, int nameColorId, int subnameColorId, int strokeColorId) {
      rootView.setBackground(background);
      setNameColor(nameColorId);
      setSubnameColor(subnameColorId);
      setStrokeColor(rootView, strokeColorId);
    }

    /**
     * Name and subname are read only at first inflation, so setName or setSubname afterwards do
     * not change the shown text. An empty subname is made INVISIBLE rather than GONE, so its space
     * is kept.
     */
    private View inflateView() {
      if (rootView == null) {
        rootView = inflater.inflate(R.layout.item_filter_tab, container, false);
        nameView = rootView.findViewById(R.id.name);
        nameView.setText(getName());
        subnameView = rootView.findViewById(R.id.subname);
        if (TextUtils.isEmpty(getSubname())) {
          subnameView.setVisibility(View.INVISIBLE);
        } else {
          subnameView.setVisibility(View.VISIBLE);
          subnameView.setText(getSubname());
        }
        applyDefaultStyle();
      }
      return rootView;
    }

    /**
     * Returns the inflated root view, inflating it on first use.
     */
    private View getView() {
      return cachedView == null ? inflateView() : cachedView;
    }

    private void notifyTapped() {
      if (listener != null) {
        listener.onTabTapped(this);
      }
    }

    private void notifySelectedTab() {
      ((ViewGroup) getView()).dispatchSetSelected(true);
      if (listener != null) {
        listener.onTabSelected(this);
      }
    }

    private void notifyDeselectedTab() {
      ((ViewGroup) getView()).dispatchSetSelected(false);
      if (listener != null) {
        listener.onTabDeselected(this);
      }
    }

    /**
     * Zero means no color was set; the default is then stored and returned on later calls too.
     */
    public int getColorRes() {
      if (this.colorRes == 0) {
        return this.colorRes = R.color.black_alpha_50;
      } else {
        return this.colorRes;
      }
    }

    public int getId() {
      return id;
    }

    /**
     * An explicit name takes precedence over the resource id; with neither the result is null.
     */
    public CharSequence getName() {
      if (name != null) {
        return name;
      }
      if (nameResId > 0) {
        return context.getString(nameResId);
      }
      return null;
    }

    public CharSequence getSubname() {
      return subname;
    }

    public FilterTab setColorRes(int colorRes) {
      this.colorRes = colorRes;
      return this;
    }

    public FilterTab setListener(FilterTabListener listener) {
      this.listener = listener;
      return this;
    }

    public FilterTab setName(CharSequence name) {
      this.name = name;
      return this;
    }

    /**
     * Needs the view inflated and changes only the text, so a subname hidden at inflation stays
     * invisible.
     */
    public void setSubnameText(String tab) {
      subnameView.setText(tab);
    }


    /**
     * Filled shape with white text, with the stroke and fill both in the tab color.
     */
    public void applySelectedStyle() {
      this.applyStyle(ContextCompat.getDrawable(context, R.drawable.round_filled_1dp), R.color.white, R.color.white, this.getColorRes());
      tintBackground(this.rootView, this.getColorRes());
    }

    public FilterTab setSubname(CharSequence subname) {
      this.subname = subname;
      return this;
    }

    public void setSubnameColor(int colorId) {

      subnameView.setTextColor(rootView.getContext().getResources().getColor(colorId));

    }

    public void setNameColor(int colorId) {
      nameView.setTextColor(rootView.getContext().getResources().getColor(colorId));
    }

    /**
     * Outlined shape with the text, subname and stroke all in the tab color.
     */
    public void applyDefaultStyle() {
      this.applyStyle(ContextCompat.getDrawable(context, R.drawable.round_corner_1dp),
          this.getColorRes(), this.getColorRes(), this.getColorRes());
    }
  }

  /**
   * Returning true from canSelect stops the spinner selection.
   */
  public interface SpinnerTabInterceptor {
    boolean canSelect(SpinnerTab tab);
  }

  public interface SpinnerTabListener {
    void onSpinnerTabSelected(SpinnerTab tab);

    void onSpinnerTabAttached(SpinnerTab tab);

    void onSpinnerTabDeselected(SpinnerTab tab);
  }

  /**
   * Returning true from canSelect stops the filter tab selection.
   */
  public interface FilterTabInterceptor {
    boolean canSelect(FilterTab tab);
  }

  public interface FilterTabListener {
    void onTabTapped(FilterTab tab);

    void onTabDeselected(FilterTab tab);

    void onTabSelected(FilterTab tab);
  }
}
