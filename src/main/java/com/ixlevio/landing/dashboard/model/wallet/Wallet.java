/*
 * Holds a wallet's balance, type, last-transaction details and nested WalletMeta as decoded by
 * Gson, and joins the ExpiringCacheEntry hierarchy through getUniqueId. The int constants name the
 * type values 0, 1 and 2, plus one more value 0 named CREDIT, and WALLET_TYPE is a string
 * constant.
 */
package com.ixlevio.landing.dashboard.model.wallet;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.cache2.ExpiringCacheEntry;

public class Wallet extends ExpiringCacheEntry {

	@SerializedName("balance") private double balance;
	@SerializedName("type") private int type;
	@SerializedName("last_txn_type") private int transactionType;
	@SerializedName("meta") private WalletMeta walletMeta;
	public static final int FUEL_WALLET = 0;
	public static final int PREPAID_WALLET = 1;
	public static final int YES_WALLET = 2;
	public static final String WALLET_TYPE = "wallet_type";
	public static final int CREDIT = 0;
	@SerializedName("last_txn_ts") private long lastTxnTs;
	@SerializedName("last_txn_amount") private double lastTxnAmount;

	@Override
	public String getUniqueId() {
		return String.valueOf(type);
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public WalletMeta getWalletMeta() {
		return walletMeta;
	}

	public void setWalletMeta(WalletMeta walletMeta) {
		this.walletMeta = walletMeta;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	public long getLastTxnTs() {
		return lastTxnTs;
	}

	public void setLastTxnTs(long lastTxnTs) {
		this.lastTxnTs = lastTxnTs;
	}

	public double getLastTxnAmount() {
		return lastTxnAmount;
	}

	public void setLastTxnAmount(double lastTxnAmount) {
		this.lastTxnAmount = lastTxnAmount;
	}
}
