/*
 * Row holder for one prepaid card. bind looks up the linked vehicle, then either shows the balance
 * with the last-use time or shows a state label. It applies a grey theme for blocked cards and a
 * black one otherwise, fills the texts and remembers the card. setUp makes the whole row
 * clickable; a click posts an ErrorMessageException on the default EventBus carrying the card's
 * unique id.
 */
package com.ixlevio.fuel;

import javax.inject.Inject;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.ixlevio.R;
import com.ixlevio.constants.DateFormats;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.holder.BindingViewHolder;
import com.ixlevio.core.ui.AmountFormatter;
import com.ixlevio.core.ui.TimeUtils;
import com.ixlevio.dashboard.search.errors.ErrorMessageException;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;
import com.ixlevio.reports.adapter.Vehicle2;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PrepaidCardViewHolder extends BindingViewHolder<PrepaidCard> {

    @Inject
    RequestOptions glideRequestManager;
    @BindView(R.id.card_image)
    ImageView cardImage;
    @BindView(R.id.card_number)
    TextView cardNumber;
    @BindView(R.id.vehicle_img)
    ImageView vehicleImage;
    @BindView(R.id.vehicle_number)
    TextView vehicleNumber;
    @BindView(R.id.card_balance)
    TextView cardBalance;
    @BindView(R.id.last_txn_time)
    TextView lastTxnTime;
    @BindView(R.id.card_state)
    TextView cardState;
    @BindView(R.id.group_card_balance)
    Group groupCardBalance;
    /**
     * Written at the end of bind and read by openCardDetail, so a row must be bound before a click
     * is handled.
     */
    private PrepaidCard item;

    public PrepaidCardViewHolder(View itemView, boolean isEnabled) {
        super(itemView);
        AppComponentHolder.getInstance().getAppComponent().inject(this);

    }

    private void openCardDetail(View view) {
        EventBus.getDefault().post(new ErrorMessageException("open_card_detail_fragment", item.getUniqueId()));
    }

    private void applyGreyTheme() {
        vehicleImage.setImageResource(R.drawable.ic_truck_icon_grey);
        cardImage.setImageResource(R.drawable.ic_prepaid_grey);
        vehicleNumber.setTextColor(vehicleNumber.getResources().getColor(R.color.smalltext_lightgrey));
        cardNumber.setTextColor(cardNumber.getResources().getColor(R.color.smalltext_lightgrey));
        cardBalance.setTextColor(cardNumber.getResources().getColor(R.color.smalltext_lightgrey));
    }

    private void applyBlackTheme() {
        vehicleImage.setImageResource(R.drawable.ic_truck_icon_black);
        cardImage.setImageResource(R.drawable.ic_prepaid_black);
        vehicleNumber.setTextColor(vehicleNumber.getResources().getColor(R.color.listprimary_black));
        cardNumber.setTextColor(cardNumber.getResources().getColor(R.color.listprimary_black));
        cardBalance.setTextColor(cardNumber.getResources().getColor(R.color.listprimary_black));
    }

    @Override
    public void setUp() {
        itemView.setOnClickListener(this::openCardDetail);
    }

    @Override
    public void bind(PrepaidCard item) {

        Context context = itemView.getContext();
        Double balance = item.getBalance();
        Long vehicleId = item.getVehicleIdList();
        Vehicle2 vehicle = null;
        // Both a null id and an id the manager cannot find lead to the no_vehicle label.
        if (vehicleId != null)
            vehicle = VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId);
        String number = vehicle != null ? vehicle.getVehicleNumber() : context.getString(R.string.no_vehicle);
        String lastTxnText = "";
        // Only a positive timestamp counts as used. Then the balance group shows, the state label
        // hides, and the text becomes last_used, the time, a newline and the ordinal date. Zero or
        // a negative value shows no_transactions in black instead.
        if (item.getLastTxnTs() > 0L) {
            lastTxnText = context.getString(R.string.last_used) + " " + DateFormats.INSTANCE.timeFormatAlt().format(new Date(item.getLastTxnTs())) + "\n" + TimeUtils.formatOrdinalDate(item.getLastTxnTs());
            groupCardBalance.setVisibility(View.VISIBLE);
            cardState.setVisibility(View.GONE);
        } else {
            groupCardBalance.setVisibility(View.GONE);
            cardState.setVisibility(View.VISIBLE);
            cardState.setText(R.string.no_transactions);
            cardState.setTextColor(context.getResources().getColor(R.color.listprimary_black));
        }
        // Checked after the transaction branch so a blocked card wins: the state label is shown
        // again in red even while the balance group is visible.
        if (item.isBlocked()) {
            applyGreyTheme();
            cardState.setVisibility(View.VISIBLE);
            cardState.setText(R.string.blocked_text);
            cardState.setTextColor(context.getResources().getColor(R.color.cherry_red));

        } else {
            applyBlackTheme();
        }
        // Runs after the theme, so the truck icon follows the presence of a vehicle id, not the
        // blocked state. For example, an unblocked card with no id gets a grey truck and a grey
        // vehicle number, while its card number and balance stay black.
        int resId;
        if (vehicleId != null)
            resId = R.drawable.ic_truck_icon_black;
        else {
            resId = R.drawable.ic_truck_icon_grey;
            vehicleNumber.setTextColor(vehicleNumber.getResources().getColor(R.color.smalltext_lightgrey));
        }
        vehicleImage.setImageResource(resId);
        cardNumber.setText(item.getCardNumber());
        vehicleNumber.setText(number);
        cardBalance.setText(String.format(context.getString(R.string.price_format), AmountFormatter.formatAmount(balance)));
        // Always made visible; for a card with no transactions its text is empty.
        lastTxnTime.setVisibility(View.VISIBLE);
        lastTxnTime.setText(lastTxnText);
        this.item = item;

    }


}
