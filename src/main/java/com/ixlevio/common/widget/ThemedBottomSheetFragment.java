package com.ixlevio.common.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixlevio.R;

public abstract class ThemedBottomSheetFragment extends BottomSheetDialogFragment {
  protected View view;

  @LayoutRes
  public abstract int getLayoutId();

  public abstract void initViews();

  public abstract void bindListeners();

  @Override
  public int getTheme() {
    return R.style.LocoBottomSheetDialogTheme;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    view = inflater.inflate(getLayoutId(), container, false);
    initViews();
    bindListeners();
    return view;
  }

  public void setView(View view) {
    this.view = view;
  }

  // the view a subclass sets in its own onCreateView is the fragment's view, also before onCreateView returns
  @Nullable
  @Override
  public View getView() {
    View shown = super.getView();
    return shown != null ? shown : view;
  }
}
