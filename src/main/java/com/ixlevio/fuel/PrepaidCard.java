/*
 * A FuelCard built from a CardConfig by passing each config value, unchanged, to the matching
 * inherited setter. The resulting card carries the config's id, balance, blocked flag, state,
 * limits, passbook and vehicle id. cardConfig must not be null, since every line dereferences it.
 */
package com.ixlevio.fuel;

import com.ixlevio.fuel.widget.FuelCard;
import com.ixlevio.landing.cardfragment.model.CardConfig;

public class PrepaidCard extends FuelCard {
    public PrepaidCard(CardConfig cardConfig) {
        setId(cardConfig.getId());
        setDataExpiryTime(cardConfig.getDataExpiryTime());
        setActionInProgress(cardConfig.getActionInProgress());
        setBalance(cardConfig.getBalance());
        setBlocked(cardConfig.isBlocked());
        setCardNumber(cardConfig.getCardNumber());
        setCardPassbook(cardConfig.getCardPassbook());
        setCardType(cardConfig.getCardType());
        setCreatedTs(cardConfig.getCreatedTs());
        setLastTxnAmount(cardConfig.getLastTxnAmount());
        setLastTxnTs(cardConfig.getLastTxnTs());
        setNotifyingNumber(cardConfig.getNotifyingNumber());
        setState(cardConfig.getState());
        setTransactionLimit(cardConfig.getTransactionLimit());
        setVehicleIdList(cardConfig.getVehicleIdList());
    }
}
