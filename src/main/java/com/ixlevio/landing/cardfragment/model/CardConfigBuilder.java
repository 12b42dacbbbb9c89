/*
 * Mutable holder for the same scalar card fields as CardConfig, with no passbook or
 * action-in-progress. It can be filled by chained setters that each return this, or all at once
 * through the twelve-argument constructor. doesSearchPresent is fixed to false, so a builder never
 * matches any search key.
 */
package com.ixlevio.landing.cardfragment.model;

import com.ixlevio.common.base.SearchStateProvider;

public class CardConfigBuilder implements SearchStateProvider {
  private Long id;
  private String cardNumber;
  private Long vehicleIdList;
  private Double balance;
  private int cardType;
  private Long transactionLimit;
  private Long createdTs;
  private Long lastTxnTs;
  private Double lastTxnAmount;
  private int state;
  private boolean blocked;
  private String notifyingNumber;

  public CardConfigBuilder() {
  }

  /**
   * Takes a primitive double and boxes it into the Double field, so this setter cannot store null.
   */
  public CardConfigBuilder setBalance(double balance) {
    this.balance = balance;
    return this;
  }

  /**
   * The Boolean argument is unboxed into the primitive field, so passing null throws
   * NullPointerException.
   */
  public CardConfigBuilder setBlocked(Boolean blocked) {
    this.blocked = blocked;
    return this;
  }

  public CardConfigBuilder setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
    return this;
  }

  public CardConfigBuilder setCardType(int cardType) {
    this.cardType = cardType;
    return this;
  }

  public CardConfigBuilder setCreatedTs(Long createdTs) {
    this.createdTs = createdTs;
    return this;
  }

  public CardConfigBuilder setId(long id) {
    this.id = id;
    return this;
  }

  public CardConfigBuilder setLastTxnAmount(Double lastTxnAmount) {
    this.lastTxnAmount = lastTxnAmount;
    return this;
  }

  public CardConfigBuilder setLastTxnTs(Long lastTxnTs) {
    this.lastTxnTs = lastTxnTs;
    return this;
  }

  public CardConfigBuilder setNotifyingNumber(String notifyingNumber) {
    this.notifyingNumber = notifyingNumber;
    return this;
  }

  /**
   * Writes the state field; the name differs from CardConfig's setState.
   */
  public CardConfigBuilder setStatus(int state) {
    this.state = state;
    return this;
  }

  public CardConfigBuilder setTransactionLimit(Long transactionLimit) {
    this.transactionLimit = transactionLimit;
    return this;
  }

  public CardConfigBuilder setVehicleIdList(Long vehicleIdList) {
    this.vehicleIdList = vehicleIdList;
    return this;
  }

  /**
   * Argument order differs from field order: id, number, type, the two timestamps, last amount,
   * state, blocked, limit, then balance tenth, vehicle id eleventh and notifying number last.
   * Swapping the neighbouring Long or Double arguments still compiles but stores wrong values.
   */
  public CardConfigBuilder(long id, String cardNumber, int cardType, Long createdTs,
      Long lastTxnTs, Double lastTxnAmount, int state, boolean blocked, Long transactionLimit,
      Double balance, Long vehicleIdList, String notifyingNumber) {
    this.id = id;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.createdTs = createdTs;
    this.lastTxnTs = lastTxnTs;
    this.lastTxnAmount = lastTxnAmount;
    this.state = state;
    this.blocked = blocked;
    this.transactionLimit = transactionLimit;
    this.balance = balance;
    this.vehicleIdList = vehicleIdList;
    this.notifyingNumber = notifyingNumber;
  }

  @Override
  public boolean doesSearchPresent(String key) {
    // Always false, so builder entries drop out of every filtered list.
    return false;
  }
}
