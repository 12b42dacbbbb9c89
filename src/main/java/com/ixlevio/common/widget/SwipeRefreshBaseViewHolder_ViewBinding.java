/*
 * Assigns the holder's three views from the source view and clears them again. swipeContainer and
 * progressBar are required and fail the binding if absent, while errorTextview is optional and may
 * stay null. unbind may run once; a second call throws IllegalStateException because target is
 * already cleared.
 */
package com.ixlevio.common.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.boxbash.R;

public class SwipeRefreshBaseViewHolder_ViewBinding implements Unbinder {
  private SwipeRefreshBaseViewHolder target;

  public SwipeRefreshBaseViewHolder_ViewBinding(SwipeRefreshBaseViewHolder target, View source) {
    this.target = target;

    target.swipeContainer =
        Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'",
            SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
        ProgressBar.class);
    target.errorTextview = Utils.findOptionalViewAsType(source,
        com.ixlevio.R.id.text_error_string, "field 'errorTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    SwipeRefreshBaseViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a later unbind call detect the repeat.
    this.target = null;

    target.swipeContainer = null;
    target.progressBar = null;
    target.errorTextview = null;
  }
}
