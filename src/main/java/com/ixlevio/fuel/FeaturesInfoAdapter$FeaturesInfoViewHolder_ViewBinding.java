/*
 * Binding for FeaturesInfoAdapter$FeaturesInfoViewHolder. Its constructor looks up tv_feature as a
 * required TextView in the source view, which throws if that id is missing or holds another view
 * type.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class FeaturesInfoAdapter$FeaturesInfoViewHolder_ViewBinding implements Unbinder {
    private FeaturesInfoAdapter$FeaturesInfoViewHolder target;

    public FeaturesInfoAdapter$FeaturesInfoViewHolder_ViewBinding(FeaturesInfoAdapter$FeaturesInfoViewHolder target, View source) {
        TextView featureNameView = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'featureName'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        throw null;
    }
}
