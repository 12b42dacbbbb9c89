package com.ixlevio.common.customviews.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import java.util.List;

/** A popup menu of the items of a PowerMenuItemBase adapter; an unchecked item shows but can't be clicked. */
public class CustomPowerMenu<T, E extends PowerMenuItemBase<T>> {
  private final Context context;
  private final E adapter;
  private final PopupWindow popup;
  private final MenuPlacement placement;
  private final int marginHorizontal;
  private final int marginVertical;
  private final boolean dismissOnSelect;
  private final boolean showBackground;
  private OnIconMenuItemClickListener<T> listener;

  @SuppressWarnings("unchecked")
  private CustomPowerMenu(Builder<T, E> builder) {
    context = builder.context;
    adapter = builder.adapter;
    placement = builder.placement;
    marginHorizontal = dp(builder.marginHorizontal);
    marginVertical = dp(builder.marginVertical);
    dismissOnSelect = builder.dismissOnSelect;
    showBackground = builder.showBackground;
    listener = builder.listener;
    ListView listView = new ListView(context);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener((parent, view, position, id) -> {
      if (listener != null) {
        listener.onItemClick(position, (T) adapter.getItem(position));
      }
      if (dismissOnSelect) {
        dismiss();
      }
    });
    CardView card = new CardView(context);
    card.setRadius(dp(builder.radius));
    card.setCardElevation(builder.showShadow ? dp(builder.shadow) : 0);
    card.addView(listView);
    popup = new PopupWindow(card, builder.width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popup.setElevation(card.getCardElevation());
  }

  private int dp(float value) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        context.getResources().getDisplayMetrics());
  }

  public List<T> getItems() {
    return adapter.getItemList();
  }

  public void setItems(List<T> items) {
    adapter.setItemList(items);
  }

  public void addItem(T item) {
    adapter.addItem(item);
  }

  public void addItemUnchecked(T item) {
    adapter.addItemUnchecked(item);
  }

  public void removeItem(T item) {
    adapter.removeItem(item);
  }

  public void clearItems() {
    adapter.clearItems();
  }

  public void setOnMenuItemClickListener(OnIconMenuItemClickListener<T> listener) {
    this.listener = listener;
  }

  public View getContentView() {
    return popup.getContentView();
  }

  public boolean isShowing() {
    return popup.isShowing();
  }

  /** Shows the menu in the window of the view, at the corner of the placement. */
  public void showAt(View view) {
    popup.showAtLocation(view, placement.gravity, marginHorizontal, marginVertical);
    dimBehind();
  }

  /** Shows the menu below the anchor, on its side of the placement. */
  public void showAsAnchor(View anchor) {
    popup.showAsDropDown(anchor, marginHorizontal, marginVertical,
        placement.gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    dimBehind();
  }

  public void dismiss() {
    popup.dismiss();
  }

  private void dimBehind() {
    if (!showBackground) {
      return;
    }
    View root = popup.getContentView().getRootView();
    WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
    params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    params.dimAmount = 0.3f;
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
  }

  public static class Builder<T, E extends PowerMenuItemBase<T>> {
    private final Context context;
    private final E adapter;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private MenuPlacement placement = MenuPlacement.SHOWUP_TOP_RIGHT;
    private float marginHorizontal;
    private float marginVertical;
    private float radius;
    private float shadow = 4f;
    private boolean showShadow = true;
    private boolean showBackground = true;
    private boolean dismissOnSelect = true;
    private OnIconMenuItemClickListener<T> listener;

    public Builder(Context context, E adapter) {
      this.context = context;
      this.adapter = adapter;
    }

    public Builder<T, E> addItem(T item) {
      adapter.addItem(item);
      return this;
    }

    public Builder<T, E> setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder<T, E> setPlacement(MenuPlacement placement) {
      this.placement = placement;
      return this;
    }

    public Builder<T, E> setMarginHorizontal(float marginHorizontal) {
      this.marginHorizontal = marginHorizontal;
      return this;
    }

    public Builder<T, E> setMarginVertical(float marginVertical) {
      this.marginVertical = marginVertical;
      return this;
    }

    public Builder<T, E> setMenuRadius(float radius) {
      this.radius = radius;
      return this;
    }

    public Builder<T, E> setMenuShadow(float shadow) {
      this.shadow = shadow;
      return this;
    }

    public Builder<T, E> setShowShadow(boolean showShadow) {
      this.showShadow = showShadow;
      return this;
    }

    public Builder<T, E> setShowBackground(boolean showBackground) {
      this.showBackground = showBackground;
      return this;
    }

    public Builder<T, E> setDismissOnSelect(boolean dismissOnSelect) {
      this.dismissOnSelect = dismissOnSelect;
      return this;
    }

    public Builder<T, E> setOnIconMenuItemClickListener(OnIconMenuItemClickListener<T> listener) {
      this.listener = listener;
      return this;
    }

    public CustomPowerMenu<T, E> build() {
      return new CustomPowerMenu<>(this);
    }
  }
}
