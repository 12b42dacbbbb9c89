package com.ixlevio.common.widget.date_time_picker;

import com.ixlevio.reports.datepicker.DateInterval;
import java.util.List;

/** The screen part that shows the picker's intervals and opens the custom range picker for its presenter. */
public interface DateTimePickerHost {
    void showIntervals(List<DateInterval> intervals);

    void openRangePicker(long minDateInMillis, long maxDateInMillis, int maxDayRange,
                         Long startInMillis, Long endInMillis);
}
