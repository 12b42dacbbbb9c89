/*
 * Butter Knife binding for PrepaidCardViewHolder. The constructor looks up each of the eight row
 * views by id in the source view and assigns it to the matching holder field. unbind sets all
 * eight fields back to null.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PrepaidCardViewHolder_ViewBinding implements Unbinder {
    private PrepaidCardViewHolder target;

    public PrepaidCardViewHolder_ViewBinding(PrepaidCardViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of the wrong type, makes
        // findRequiredViewAsType throw with the field name in its message.
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
        target.vehicleImage = Utils.findRequiredViewAsType(source, R.id.vehicle_img, "field 'vehicleImage'", ImageView.class);
        target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", TextView.class);
        target.cardBalance = Utils.findRequiredViewAsType(source, R.id.card_balance, "field 'cardBalance'", TextView.class);
        target.lastTxnTime = Utils.findRequiredViewAsType(source, R.id.last_txn_time, "field 'lastTxnTime'", TextView.class);
        target.cardState = Utils.findRequiredViewAsType(source, R.id.card_state, "field 'cardState'", TextView.class);
        target.groupCardBalance = Utils.findRequiredViewAsType(source, R.id.group_card_balance, "field 'groupCardBalance'", Group.class);
    }

    @Override
    public void unbind() {
        PrepaidCardViewHolder target = this.target;
        // Clearing target before nulling the fields makes unbind single-use; a second call sees
        // null and throws instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardImage = null;
        target.cardNumber = null;
        target.vehicleImage = null;
        target.vehicleNumber = null;
        target.cardBalance = null;
        target.lastTxnTime = null;
        target.cardState = null;
        target.groupCardBalance = null;
    }
}
