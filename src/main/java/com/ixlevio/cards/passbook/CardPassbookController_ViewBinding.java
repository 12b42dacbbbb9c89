package com.ixlevio.cards.passbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

// ButterKnife's binding of CardPassbookController's @BindView fields (the first commit lacks it)
public class CardPassbookController_ViewBinding implements Unbinder {
    private CardPassbookController target;

    public CardPassbookController_ViewBinding(CardPassbookController target, View source) {
        this.target = target;

        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CardPassbookController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorLayout = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
