/*
 * Assigns FastagCardViewHolder's twelve view fields from an item view and clears them on unbind.
 * Every lookup is optional, so an item layout that lacks some of these ids still binds and leaves
 * those fields null. Any of the twelve fields may therefore be null, and unbind sets them all back
 * to null.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class FastagCardViewHolder_ViewBinding implements Unbinder {
    private FastagCardViewHolder target;

    /**
     * findOptionalViewAsType returns null for an absent id, but it still fails when the view found
     * has a different class.
     */
    public FastagCardViewHolder_ViewBinding(final FastagCardViewHolder target, View source) {
        this.target = target;

        target.cardImage = Utils.findOptionalViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
        target.cta = Utils.findOptionalViewAsType(source, R.id.tv_cta, "field 'cta'", TextView.class);
        target.cardFastag = Utils.findOptionalViewAsType(source, R.id.card_fastag, "field 'cardFastag'", CardView.class);
        target.cardNumber = Utils.findOptionalViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
        target.statusMessage = Utils.findOptionalViewAsType(source, R.id.tv_status_msg, "field 'statusMessage'", TextView.class);
        target.vehicleImage = Utils.findOptionalViewAsType(source, R.id.vehicle_img, "field 'vehicleImage'", ImageView.class);
        target.vehicleNumber = Utils.findOptionalViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", TextView.class);
        target.cardBalance = Utils.findOptionalViewAsType(source, R.id.card_balance, "field 'cardBalance'", TextView.class);
        target.lastTxnTime = Utils.findOptionalViewAsType(source, R.id.last_txn_time, "field 'lastTxnTime'", TextView.class);
        target.groupCardBalance = Utils.findOptionalViewAsType(source, R.id.group_card_balance, "field 'groupCardBalance'", Group.class);
        target.cardState = Utils.findOptionalViewAsType(source, R.id.card_state, "field 'cardState'", TextView.class);
        target.buttonApply = Utils.findOptionalViewAsType(source, R.id.button_apply, "field 'buttonApply'", LocoButton.class);
    }

    /**
     * Can be called once. The first call clears target and sets the twelve fields to null; a
     * repeat throws IllegalStateException.
     */
    @Override
    public void unbind() {
        FastagCardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardImage = null;
        target.cta = null;
        target.cardFastag = null;
        target.cardNumber = null;
        target.statusMessage = null;
        target.vehicleImage = null;
        target.vehicleNumber = null;
        target.cardBalance = null;
        target.lastTxnTime = null;
        target.groupCardBalance = null;
        target.cardState = null;
        target.buttonApply = null;
    }
}
