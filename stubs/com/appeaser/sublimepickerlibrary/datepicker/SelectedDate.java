// Stand-in for SublimePicker (not served): a picked date or date range.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar startDate, endDate;

    public SelectedDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Calendar getStartDate() { return startDate; }

    public Calendar getEndDate() { return endDate; }
}
