/*
 * A fuel card record that Gson maps from JSON by the serialized field names, kept as an expiring
 * cache entry and searchable within a list. It holds the card's id, number, type, timestamps, last
 * transaction amount, state, blocked flag, transaction limit, balance, assigned vehicle id,
 * notifying number, passbook and any action in progress. doesSearchPresent lower-cases the query
 * and matches it against the balance text, the lower-cased card number, or the number of the
 * vehicle that VehicleFragmentDataManager finds for the assigned id. equals and hashCode cover
 * every mapped field, and getUniqueId returns the id as text.
 */
package com.ixlevio.fuel.widget;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.cache2.ExpiringCacheEntry;
import com.ixlevio.cards.model.CardPassbook;
import com.ixlevio.common.base.SearchStateProvider;
import com.ixlevio.core.helper.ViewExtensionsKt;
import com.ixlevio.landing.cardfragment.model.ActionInProgress;
import com.ixlevio.reports.adapter.Vehicle2;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;

public class FuelCard extends ExpiringCacheEntry implements SearchStateProvider {
    @SerializedName("id")
    private Long id;
    @SerializedName("number")
    private String cardNumber;
    @SerializedName("type")
    private int cardType;
    @SerializedName("created_at")
    private Long createdTs;
    @SerializedName("last_transaction_ts")
    private Long lastTxnTs;
    @SerializedName("last_transaction_amount")
    private double lastTxnAmount;
    @SerializedName("state")
    private int state;
    @SerializedName("blocked")
    private boolean blocked;
    @SerializedName("transaction_limits")
    private Long transactionLimit;
    @SerializedName("balance")
    private double balance;
    /**
     * Holds one Long read from assigned_to; doesVehicleNumberMatches passes it to getVehicleById
     * as a single vehicle id.
     */
    @SerializedName("assigned_to")
    private Long vehicleIdList;
    @SerializedName("notifying_msisdn")
    private String notifyingNumber;
    @SerializedName("action_in_progress")
    private ActionInProgress actionInProgress;

    @SerializedName("passbook")
    private CardPassbook passbook;


    public void setId(Long id) {
        this.id = id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardPassbook(CardPassbook passbook) {
        this.passbook = passbook;
    }

    public void setActionInProgress(ActionInProgress actionInProgress) {
        this.actionInProgress = actionInProgress;
    }

    public int getCardType() {
        return cardType;
    }

    public Long getLastTxnTs() {
        return lastTxnTs;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public ActionInProgress getActionInProgress() {
        return actionInProgress;
    }

    public double getBalance() {
        return balance;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public Long getVehicleIdList() {
        return vehicleIdList;
    }

    public void setVehicleIdList(Long vehicleIdList) {
        this.vehicleIdList = vehicleIdList;
    }

    public String getNotifyingNumber() {
        return this.notifyingNumber;
    }

    public void setTransactionLimit(Long transactionLimit) {
        this.transactionLimit = transactionLimit;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public boolean isPrepaidCard() {
        // Types 1 and 3 count as prepaid; type 2, or any other value, returns false.
        return getCardType() == 1 || getCardType() == 3;
    }

    public void setLastTxnTs(Long lastTxnTs) {
        this.lastTxnTs = lastTxnTs;
    }

    public void setNotifyingNumber(String notifyingNumber) {
        this.notifyingNumber = notifyingNumber;
    }

    public void setLastTxnAmount(double lastTxnAmount) {
        this.lastTxnAmount = lastTxnAmount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    private boolean doesBalanceMatches(String search) {
        // Matches against the default double text, so a balance of 1500.0 becomes "1500.0", which
        // matches "1500" and "500.0" but not "1,500".
        String balance = String.valueOf(getBalance());
        return balance.contains(search);
    }

    private boolean doesCardNumberMatches(String search) {
        // The query arrives already lower-cased from doesSearchPresent, so lower-casing the card
        // number makes this match case-insensitive.
        String cardNumber = ViewExtensionsKt.lowerCaseLocale(getCardNumber());
        return cardNumber.contains(search);
    }

    private boolean doesVehicleNumberMatches(String search) {
        // Resolves the assigned id through the shared VehicleFragmentDataManager instance; with no
        // id, or with no vehicle found for it, the card does not match on vehicle number.
        VehicleFragmentDataManager manager = VehicleFragmentDataManager.getInstance();
        Vehicle2 vehicle = manager.getVehicleById(getVehicleIdList());
        if (getVehicleIdList() != null && vehicle != null) {
            String vehicleNumber = ViewExtensionsKt.lowerCaseLocale(vehicle.getVehicleNumber());
            return vehicleNumber.contains(search);
        }
        return false;
    }

    @Override
    public boolean doesSearchPresent(String search) {
        // The query is lower-cased once here so every helper compares against the same text; the
        // helpers run in order and stop at the first match.
        search = ViewExtensionsKt.lowerCaseLocale(search);
        return doesBalanceMatches(search) || doesCardNumberMatches(search) || doesVehicleNumberMatches(search);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a plain FuelCard.
        if (o == null || getClass() != o.getClass()) return false;

        FuelCard fuelCard = (FuelCard) o;

        if (cardType != fuelCard.cardType) return false;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which keeps equals consistent with the doubleToLongBits values used in hashCode.
        if (Double.compare(fuelCard.lastTxnAmount, lastTxnAmount) != 0) return false;
        if (state != fuelCard.state) return false;
        if (blocked != fuelCard.blocked) return false;
        if (Double.compare(fuelCard.balance, balance) != 0) return false;
        if (id != null ? !id.equals(fuelCard.id) : fuelCard.id != null) return false;
        if (cardNumber != null ? !cardNumber.equals(fuelCard.cardNumber) : fuelCard.cardNumber != null)
            return false;
        if (createdTs != null ? !createdTs.equals(fuelCard.createdTs) : fuelCard.createdTs != null)
            return false;
        if (lastTxnTs != null ? !lastTxnTs.equals(fuelCard.lastTxnTs) : fuelCard.lastTxnTs != null)
            return false;
        if (transactionLimit != null ? !transactionLimit.equals(fuelCard.transactionLimit) : fuelCard.transactionLimit != null)
            return false;
        if (vehicleIdList != null ? !vehicleIdList.equals(fuelCard.vehicleIdList) : fuelCard.vehicleIdList != null)
            return false;
        if (notifyingNumber != null ? !notifyingNumber.equals(fuelCard.notifyingNumber) : fuelCard.notifyingNumber != null)
            return false;
        if (passbook != null ? !passbook.equals(fuelCard.passbook) : fuelCard.passbook != null)
            return false;
        return actionInProgress != null ? actionInProgress.equals(fuelCard.actionInProgress) : fuelCard.actionInProgress == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each of the fourteen fields compared in equals is folded in with the multiplier 31, so
        // equal cards always give equal hashes.
        result = (id != null ? id.hashCode() : 0);
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        result = 31 * result + cardType;
        result = 31 * result + (createdTs != null ? createdTs.hashCode() : 0);
        result = 31 * result + (lastTxnTs != null ? lastTxnTs.hashCode() : 0);
        temp = Double.doubleToLongBits(lastTxnAmount);
        // Folds the 64-bit pattern into an int by XORing its upper and lower halves, the same way
        // Double.hashCode does.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + state;
        result = 31 * result + (blocked ? 1 : 0);
        result = 31 * result + (transactionLimit != null ? transactionLimit.hashCode() : 0);
        temp = Double.doubleToLongBits(balance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (vehicleIdList != null ? vehicleIdList.hashCode() : 0);
        result = 31 * result + (notifyingNumber != null ? notifyingNumber.hashCode() : 0);
        result = 31 * result + (passbook != null ? passbook.hashCode() : 0);
        result = 31 * result + (actionInProgress != null ? actionInProgress.hashCode() : 0);
        return result;
    }

    @Override
    public String getUniqueId() {
        // Requires a non-null id; a card without one throws NullPointerException here.
        return this.id.toString();
    }
}
