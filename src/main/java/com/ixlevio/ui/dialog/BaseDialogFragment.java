/*
 * Base dialog that logs open and close analytics events and, when a screen name is given, the
 * current screen. fullScreenState records how the dialog ended: onCreateView resets it to 0,
 * setFullScreen sets it to 1 or 0 and dismisses, and onDestroy reports it with the close event.
 */
package com.ixlevio.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixlevio.R;
import com.ixlevio.analytics.AnalyticsLogger;

public abstract class BaseDialogFragment extends DialogFragment {
  private int fullScreenState;

  public void setFullScreen(boolean value) {
    if (value) {
      fullScreenState = 1;
    } else {
      fullScreenState = 0;
    }
    // Dismissing right after the assignment makes the chosen value the one onDestroy logs.
    super.dismiss();
  }

  protected String getDialogTag() {

    return getClass().getSimpleName();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getDialog().getWindow().getAttributes().windowAnimations =
        R.style.DialogWindowAnimation;
    // Fills the screen width and wraps the height to the content; like the line above, this needs
    // getDialog() to be non-null.
    getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);

  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    fullScreenState = 0;
    AnalyticsLogger.logDialogOpen(getDialogTag());
    // A null screen name skips screen tracking, while the open event is still logged.
    if (getScreenName() != null) {

      AnalyticsLogger.setCurrentScreen(getActivity(), getScreenName(),
          this.getClass().getSimpleName());
    }

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  public abstract String getScreenName();

  @Override public void onDestroy() {
    super.onDestroy();
    AnalyticsLogger.logDialogClose(getDialogTag(), fullScreenState);
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
