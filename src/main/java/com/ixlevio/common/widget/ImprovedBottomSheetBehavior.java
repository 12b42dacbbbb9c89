package com.ixlevio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ImprovedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

  public ImprovedBottomSheetBehavior() {
    super();
  }

  public ImprovedBottomSheetBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @SuppressWarnings("unchecked")
  public static <V extends View> ImprovedBottomSheetBehavior<V> from(V view) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (!(params instanceof CoordinatorLayout.LayoutParams)) {
      throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
    }
    CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
    if (!(behavior instanceof ImprovedBottomSheetBehavior)) {
      throw new IllegalArgumentException("The view is not associated with ImprovedBottomSheetBehavior");
    }
    return (ImprovedBottomSheetBehavior<V>) behavior;
  }

  public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  }
}
