/*
 * Gson model of one card transaction: when it happened, the amount, an int type, a reference id
 * and a status string. The int constants CREDIT and DEBIT are the values transactionType is
 * compared against, unlike the string action names in ActionInProgress.
 */
package com.ixlevio.landing.cardfragment.model;

import com.google.gson.annotations.SerializedName;

public class CardTransaction {

  public static final int CREDIT = 0;
  public static final int DEBIT = 1;

  @SerializedName("transacted_at")
  private Long transaction_ts;
  @SerializedName("transaction_amount")
  private double amount;
  /**
   * A missing transaction_type leaves the default 0, which equals CREDIT.
   */
  @SerializedName("transaction_type")
  private int transactionType;
  @SerializedName("reference_id")
  private String refrenceId;
  @SerializedName("transaction_status")
  private String transactionStatus;

  public double getAmount() {
    return amount;
  }

  public String getRefrenceId() {
    return refrenceId;
  }

  public String getTransactionStatus() {
    return transactionStatus;
  }

  public int getTransactionType() {
    return transactionType;
  }

  public Long getTransaction_ts() {
    return transaction_ts;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setRefrenceId(String refrenceId) {
    this.refrenceId = refrenceId;
  }

  public void setTransactionStatus(String transactionStatus) {
    this.transactionStatus = transactionStatus;
  }

  public void setTransactionType(int transactionType) {
    this.transactionType = transactionType;
  }

  public void setTransaction_ts(Long transaction_ts) {
    this.transaction_ts = transaction_ts;
  }

}
