// Stand-in for SublimePicker (not served): the picker options, parcelable to pass in a Bundle.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 0x01;

    public enum Picker { DATE_PICKER }

    private Picker pickerToShow = Picker.DATE_PICKER;
    private int displayOptions = ACTIVATE_DATE_PICKER;
    private boolean canPickDateRange;
    private long dateMillis = -1;

    public SublimeOptions() {}

    public SublimeOptions setPickerToShow(Picker picker) { pickerToShow = picker; return this; }

    public SublimeOptions setDisplayOptions(int options) { displayOptions = options; return this; }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) { this.canPickDateRange = canPickDateRange; return this; }

    public SublimeOptions setDateParams(Calendar date) { dateMillis = date.getTimeInMillis(); return this; }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(pickerToShow.ordinal());
        out.writeInt(displayOptions);
        out.writeInt(canPickDateRange ? 1 : 0);
        out.writeLong(dateMillis);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            SublimeOptions o = new SublimeOptions();
            o.pickerToShow = Picker.values()[in.readInt()];
            o.displayOptions = in.readInt();
            o.canPickDateRange = in.readInt() == 1;
            o.dateMillis = in.readLong();
            return o;
        }

        @Override public SublimeOptions[] newArray(int size) { return new SublimeOptions[size]; }
    };
}
