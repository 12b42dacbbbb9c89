/*
 * Models one performance section decoded by Gson: a title, unit, timeframe and expand flag, a list
 * of selectable timeframes as PerformanceItem, and per-truck rows as TruckPerformance. It carries
 * the section across Parcels, so writeToParcel and the Parcel constructor must keep one field
 * order: type, title, unit, expand, timeframe, maxEndTime, then the two lists. Each list is
 * rebuilt through its element class's CREATOR.
 */
package com.ixlevio.landing.dashboard.model.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerformanceSection implements Parcelable {

	@SerializedName("type") private Integer type;
	@SerializedName("title") private String title;
	@SerializedName("unit") private String unit;
	@SerializedName("expand") private Boolean expand;
	@SerializedName("timeframe") private String timeframe;
	@SerializedName("max_end_time") private Long maxEndTime;
	@SerializedName("all_timeframes") private List<PerformanceItem> allTimeframes = null;
	@SerializedName("data") private List<TruckPerformance> data;

	/**
	 * Each nullable boxed number is read as a presence byte, followed by the value only when that
	 * byte is nonzero, matching the flag that writeToParcel writes.
	 */
	protected PerformanceSection(Parcel in) {
		if (in.readByte() == 0) {
			type = null;
		} else {
			type = in.readInt();
		}
		title = in.readString();
		unit = in.readString();
		byte tmpExpand = in.readByte();
		// Decodes the three-state byte: 0 gives null, 1 gives true and 2 gives false.
		expand = tmpExpand == 0 ? null : tmpExpand == 1;
		timeframe = in.readString();
		if (in.readByte() == 0) {
			maxEndTime = null;
		} else {
			maxEndTime = in.readLong();
		}
		allTimeframes = in.createTypedArrayList(PerformanceItem.CREATOR);
		data = in.createTypedArrayList(TruckPerformance.CREATOR);
	}

	public static final Creator<PerformanceSection> CREATOR =
			new Creator<PerformanceSection>() {
				@Override
				public PerformanceSection createFromParcel(Parcel in) {
					return new PerformanceSection(in);
				}

				@Override
				public PerformanceSection[] newArray(int size) {
					return new PerformanceSection[size];
				}
			};

	public List<PerformanceItem> getAllTimeframes() {
		return allTimeframes;
	}

	public List<TruckPerformance> getData() {
		return data;
	}

	public Boolean getExpand() {
		return expand;
	}

	public String getTimeframe() {
		return timeframe;
	}

	public String getTitle() {
		return title;
	}

	public Integer getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (type == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(type);
		}
		dest.writeString(title);
		dest.writeString(unit);
		// Packs the nullable Boolean into one byte; for example, Boolean.FALSE becomes 2, which
		// the constructor maps back to false.
		dest.writeByte((byte) (expand == null ? 0 : expand ? 1 : 2));
		dest.writeString(timeframe);
		if (maxEndTime == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeLong(maxEndTime);
		}
		dest.writeTypedList(allTimeframes);
		dest.writeTypedList(data);
	}
}
