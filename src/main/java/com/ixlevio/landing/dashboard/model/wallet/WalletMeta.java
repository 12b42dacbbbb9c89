/*
 * Carries the settings that come with a wallet, all decoded by Gson from snake_case keys. These
 * cover a flag for the add-money control, request details (url, method, parameter name and value),
 * an account number, balance flags, a long mab value, a strip colour and a balance status. It is
 * passed between components as a Parcelable, so writeToParcel and the Parcel constructor must each
 * read exactly what the other writes, in the same order.
 */
package com.ixlevio.landing.dashboard.model.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WalletMeta implements Parcelable {
	@SerializedName("show_load_money_form") private boolean showAddMoneyButton;
	@SerializedName("itzcash_id") private String itzCashId;
	@SerializedName("request_url") private String url;
	@SerializedName("request_method") private String requestMethod;
	@SerializedName("param_name") private String paramName;
	@SerializedName("param_value") private String paramValue;
	@SerializedName("account_number") private String accountNumber;
	/**
	 * Boxed so that a key missing from the JSON stays null, which keeps it distinct from false or
	 * 0.
	 */
	@SerializedName("low_balance") private Boolean lowBalance;
	@SerializedName("mab") private Long mab;
	@SerializedName("show_mab") private Boolean showMab;
	@SerializedName("show_strip") private Boolean showStrip;
	@SerializedName("balance_strip_color") private String balanceStripColor;
	@SerializedName("balance_status") private Integer balanceStatus;

	public Long getMab() {
		return mab;
	}

	public void setMab(Long mab) {
		this.mab = mab;
	}

	public Boolean getLowBalance() {
		return lowBalance;
	}

	public void setLowBalance(Boolean lowBalance) {
		this.lowBalance = lowBalance;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getItzCashId() {
		return itzCashId;
	}

	public void setItzCashId(String itzCashId) {
		this.itzCashId = itzCashId;
	}

	public boolean isShowAddMoneyButton() {
		return showAddMoneyButton;
	}

	public void setShowAddMoneyButton(boolean showLoadMoneyForm) {
		this.showAddMoneyButton = showLoadMoneyForm;
	}

	public Boolean getShowMab() {
		return showMab;
	}

	public void setShowMab(Boolean showMab) {
		this.showMab = showMab;
	}

	public Boolean getShowStrip() {
		return showStrip;
	}

	public void setShowStrip(Boolean showStrip) {
		this.showStrip = showStrip;
	}

	public String getBalanceStripColor() {
		return balanceStripColor;
	}

	public void setBalanceStripColor(String balanceStripColor) {
		this.balanceStripColor = balanceStripColor;
	}

	public Integer getBalanceStatus() {
		return balanceStatus;
	}

	public void setBalanceStatus(Integer balanceStatus) {
		this.balanceStatus = balanceStatus;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	protected WalletMeta(Parcel in) {
		// showAddMoneyButton is a primitive, so it is stored as a plain 1 or 0 byte with no null
		// state.
		showAddMoneyButton = in.readByte() != 0;
		itzCashId = in.readString();
		url = in.readString();
		requestMethod = in.readString();
		paramName = in.readString();
		paramValue = in.readString();
		accountNumber = in.readString();
		byte tmpLowBalance = in.readByte();
		// Three-state decode: byte 0 gives null, 1 gives true and 2 gives false; showStrip below
		// uses the same scheme.
		lowBalance = tmpLowBalance == 0 ? null : tmpLowBalance == 1;
		// mab arrives as a presence byte, followed by a long only when that byte is nonzero.
		if (in.readByte() == 0) {
			mab = null;
		} else {
			mab = in.readLong();
		}
		byte tmpShowStrip = in.readByte();
		showStrip = tmpShowStrip == 0 ? null : tmpShowStrip == 1;
		balanceStripColor = in.readString();
		// balanceStatus is read as a bare int with no presence byte, matching writeToParcel, so it
		// is never null after unparcelling.
		balanceStatus = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (showAddMoneyButton ? 1 : 0));
		dest.writeString(itzCashId);
		dest.writeString(url);
		dest.writeString(requestMethod);
		dest.writeString(paramName);
		dest.writeString(paramValue);
		dest.writeString(accountNumber);
		// Encodes null as 0, true as 1 and false as 2; for example, Boolean.FALSE writes 2, which
		// the constructor turns back into false.
		dest.writeByte((byte) (lowBalance == null ? 0 : lowBalance ? 1 : 2));
		if (mab == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(mab);
		}
		dest.writeByte((byte) (showStrip == null ? 0 : showStrip ? 1 : 2));
		dest.writeString(balanceStripColor);
		// Written as a bare int with no presence byte, and kept last to match the constructor's
		// read order.
		dest.writeInt(balanceStatus);
	}

	public static final Creator<WalletMeta> CREATOR = new Creator<WalletMeta>() {
		@Override
		public WalletMeta createFromParcel(Parcel in) {
			return new WalletMeta(in);
		}

		@Override
		public WalletMeta[] newArray(int size) {
			return new WalletMeta[size];
		}
	};
}
