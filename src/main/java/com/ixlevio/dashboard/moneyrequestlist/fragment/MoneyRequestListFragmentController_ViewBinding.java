/*
 * Binds the controller's recyclerView and progressBar to views in its root layout, on top of the
 * bindings the base class makes, and clears them again on unbind.
 */
package com.ixlevio.dashboard.moneyrequestlist.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.boxbash.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder_ViewBinding;

public class MoneyRequestListFragmentController_ViewBinding extends SwipeRefreshBaseViewHolder_ViewBinding {
  private MoneyRequestListFragmentController target;

  public MoneyRequestListFragmentController_ViewBinding(MoneyRequestListFragmentController target,
      View source) {
    // The base binding runs first, so the inherited fields are set before these two are looked up.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoneyRequestListFragmentController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class's own fields are cleared before super.unbind. A repeated unbind throws at the
    // check above before reaching the base class.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;

    super.unbind();
  }
}
