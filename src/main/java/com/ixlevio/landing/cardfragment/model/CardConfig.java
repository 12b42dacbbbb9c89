/*
 * Gson model of one card, stored as an expiring cache entry and filterable by free-text search.
 * doesSearchPresent lowercases the key once, then ORs four matchers: the balance text, the
 * lowercased card number, a type word ("fuel" or "prepaid"), and the number of the assigned
 * vehicle. The vehicle is looked up through the VehicleFragmentDataManager singleton, so a search
 * result also depends on that shared state. getUniqueId gives the cache key as the id's text.
 */
package com.ixlevio.landing.cardfragment.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.cache2.ExpiringCacheEntry;
import com.ixlevio.cards.model.CardPassbook;
import com.ixlevio.common.base.SearchStateProvider;
import com.ixlevio.core.helper.ViewExtensionsKt;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;

public class CardConfig extends ExpiringCacheEntry implements SearchStateProvider {

  /**
   * Card type codes stored in cardType; isPrepaidCard treats 1 and 3 as prepaid and every other
   * code as fuel for search.
   */
  public static final int CARD_TYPE_FUEL = 0;
  public static final int CARD_TYPE_ITZCASH = 1;
  public static final int CARD_TYPE_HPCL_FUEL = 2;
  public static final int CARD_TYPE_TRANSERV = 3;
  public static final int CARD_FASTAG = 5;
  public static final int CARD_LOCO_CARD = 6;

  public static final int CARD_STATE_ASSIGNED = 0;
  public static final int CARD_STATE_UNASSIGNED = 1;

  @SerializedName("id")
  private Long id;
  @SerializedName("number")
  private String cardNumber;
  /**
   * Holds one vehicle id, not a list; doesVehicleNumberMatches uses it as the lookup key and
   * treats null as "no vehicle".
   */
  @SerializedName("assigned_to")
  private Long vehicleIdList;
  @SerializedName("balance")
  private Double balance;
  @SerializedName("blocked")
  private boolean blocked;
  @SerializedName("type")
  private int cardType;
  @SerializedName("transaction_limits")
  private Long transactionLimit;
  @SerializedName("created_at")
  private Long createdTs;
  @SerializedName("last_transaction_ts")
  private Long lastTxnTs;
  @SerializedName("last_transaction_amount")
  private Double lastTxnAmount;
  @SerializedName("state")
  private int state;
  @SerializedName("notifying_msisdn")
  private String notifyingNumber;
  @SerializedName("passbook")
  private CardPassbook cardPassbook;
  @SerializedName("action_in_progress")
  private ActionInProgress actionInProgress;

  public ActionInProgress getActionInProgress() {
    return actionInProgress;
  }

  public Double getBalance() {
    return balance;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public CardPassbook getCardPassbook() {
    return cardPassbook;
  }

  public int getCardType() {
    return cardType;
  }

  public Long getCreatedTs() {
    return createdTs;
  }

  public Long getId() {
    return id;
  }

  public Double getLastTxnAmount() {
    return lastTxnAmount;
  }

  public Long getLastTxnTs() {
    return lastTxnTs;
  }

  public String getNotifyingNumber() {
    return notifyingNumber;
  }

  public int getState() {
    return state;
  }

  public Long getTransactionLimit() {
    return transactionLimit;
  }

  @Override
  public String getUniqueId() {
    // String.valueOf on a boxed Long, so a null id yields the text "null".
    return String.valueOf(id);
  }

  public Long getVehicleIdList() {
    return vehicleIdList;
  }

  public boolean isBlocked() {

    return blocked;
  }

  /**
   * Example: cardType 3 gives true, and cardType 0 or 5 gives false.
   */
  public boolean isPrepaidCard() {
    return getCardType() == 1 || getCardType() == 3;
  }

  public void setActionInProgress(ActionInProgress actionInProgress) {
    this.actionInProgress = actionInProgress;
  }

  public void setBalance(Double balance) {
    this.balance = balance;
  }

  public void setBlocked(boolean blocked) {
    this.blocked = blocked;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setCardPassbook(CardPassbook cardPassbook) {
    this.cardPassbook = cardPassbook;
  }

  public void setCardType(int cardType) {
    this.cardType = cardType;
  }

  public void setCreatedTs(Long createdTs) {
    this.createdTs = createdTs;
  }

  public void setLastTxnAmount(Double lastTxnAmount) {
    this.lastTxnAmount = lastTxnAmount;
  }

  public void setLastTxnTs(Long lastTxnTs) {
    this.lastTxnTs = lastTxnTs;
  }

  public void setNotifyingNumber(String notifyingNumber) {
    this.notifyingNumber = notifyingNumber;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setTransactionLimit(Long transactionLimit) {
    this.transactionLimit = transactionLimit;
  }

  public void setVehicleIdList(Long vehicleIdList) {
    this.vehicleIdList = vehicleIdList;
  }

  @Override
  public boolean doesSearchPresent(String key){
    // The key is lowercased here once, and each text matcher lowercases its own side, so matching
    // ignores case.
    key = ViewExtensionsKt.lowerCaseLocale(key);

    return (doesBalanceMatches(key) || doesCardNumberMatches(key)
        || doesCardTypeMatches(key) || doesVehicleNumberMatches(key));
  }

  private boolean doesBalanceMatches(String key) {
    // Matches on the Double's decimal text; for example, balance 1250.5 becomes "1250.5", so the
    // key "250" matches, and a null balance becomes "null".
    return String.valueOf(balance).contains(key);
  }

  private boolean doesCardNumberMatches(String key) {
    return ViewExtensionsKt.lowerCaseLocale(cardNumber).contains(key);
  }

  private boolean doesCardTypeMatches(String key) {
    // The check is reversed: it asks whether the fixed word contains the key, so partial keys such
    // as "fu" or "pre" match. An empty key is contained in both words, so it matches every card.
    final String FUEL = "fuel";
    final String PREPAID = "prepaid";
    return ((FUEL.contains(key) && !isPrepaidCard()) ||
        (PREPAID.contains(key) && isPrepaidCard()));
  }

  private boolean doesVehicleNumberMatches(String key) {
    // Returns false before any lookup when no vehicle is assigned; the lookup then runs twice, and
    // the second call reads the vehicle number only after the first has confirmed the vehicle
    // exists.
    if (vehicleIdList == null) return false;
    VehicleFragmentDataManager.Companion companion = VehicleFragmentDataManager.Companion;
    if (companion.getInstance().getVehicleById(vehicleIdList) == null) {
      return false;
    } else {
      return (ViewExtensionsKt.lowerCaseLocale(
          companion.getInstance().getVehicleById(vehicleIdList)
              .getVehicleNumber()).contains(key));
    }
  }
}
