package com.ixlevio.cards.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSwitchCompat;

// ButterKnife's binding of CardSettingController's @BindView fields (the first commit lacks it)
public class CardSettingController_ViewBinding implements Unbinder {
    private CardSettingController target;

    public CardSettingController_ViewBinding(CardSettingController target, View source) {
        this.target = target;

        target.blockLayout = Utils.findRequiredViewAsType(source, R.id.blockLayout, "field 'blockLayout'", LinearLayout.class);
        target.blockTv = Utils.findRequiredViewAsType(source, R.id.blockTv, "field 'blockTv'", TextView.class);
        target.unblockTv = Utils.findRequiredViewAsType(source, R.id.unblockTv, "field 'unblockTv'", TextView.class);
        target.blockUnblockSwitch = Utils.findRequiredViewAsType(source, R.id.blockUnblockSwitch, "field 'blockUnblockSwitch'", LocoSwitchCompat.class);
        target.notifyingNumberText = Utils.findRequiredViewAsType(source, R.id.notifyingNumberText, "field 'notifyingNumberText'", TextView.class);
        target.changeNumberButton = Utils.findRequiredViewAsType(source, R.id.changeNumberButton, "field 'changeNumberButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CardSettingController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blockLayout = null;
        target.blockTv = null;
        target.unblockTv = null;
        target.blockUnblockSwitch = null;
        target.notifyingNumberText = null;
        target.changeNumberButton = null;
    }
}
