package com.ixlevio.common.widget.date_time_picker;

import android.content.res.Resources;
import com.ixlevio.R;
import com.ixlevio.callback.DateRangePair;
import com.ixlevio.reports.datepicker.DateInterval;
import com.ixlevio.reports.datepicker.DateTimeFilterManager;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;

/**
 * The date picker's choices: preset ranges from the filter manager, a "custom range" choice that opens the
 * range picker (from the filter manager's start time to now, at most maxRange days), and the picked custom range.
 * A chosen range is posted as a TimeSelectedEvent for the picker's host type.
 */
public class DatePickerPresenter {
    public static final int TYPE_PRESET = 0;
    public static final int TYPE_PICK_CUSTOM = 1;
    /** DatePickerAdapter shows an interval of this type by its range instead of its label. */
    public static final int TYPE_CUSTOM_RANGE = -1;

    @Inject
    DateTimeFilterManager filterManager;

    private final DateTimePickerHost host;
    private final Resources resources;
    private final List<DateInterval> intervals = new ArrayList<>();
    private DatePickerFragment.ReportType hostType;
    private int selectedPosition = -1;

    public DatePickerPresenter(DateTimePickerHost host, DateTimeFilterManager filterManager, Resources resources) {
        this.host = host;
        this.filterManager = filterManager;
        this.resources = resources;
    }

    public void setHostType(DatePickerFragment.ReportType hostType) {
        this.hostType = hostType;
        intervals.clear();
        intervals.add(preset(R.string.today, filterManager.getTodayRange()));
        intervals.add(preset(R.string.last_24_hours, filterManager.getLastDayRange()));
        intervals.add(preset(R.string.last_7_days, filterManager.getLastWeekRange()));
        intervals.add(preset(R.string.last_30_days, filterManager.getLastThirtyDaysRange()));
        intervals.add(preset(R.string.last_month, filterManager.getPreviousMonthLocalRange()));
        intervals.add(new DateInterval(TYPE_PICK_CUSTOM, resources.getString(R.string.custom_range), null, null, null));
        selectedPosition = -1;
        host.showIntervals(intervals);
    }

    /**
     * Puts the named timeframe ("yesterday", "week") first, so that the spinner's first selection posts it; another
     * name ("today" is the first preset already) leaves the presets as they are.
     */
    public void startWith(String timeframe, String label) {
        DateRangePair<Long, Long> today = filterManager.getTodayRange();
        DateRangePair<Long, Long> range;
        switch (timeframe) {
            case "yesterday":
                range = new DateRangePair<>(today.getFirstParam() - TimeUnit.DAYS.toMillis(1), today.getFirstParam() - 1);
                break;
            case "week": range = filterManager.getCurrentWeekRange(); break;
            default: return;
        }
        intervals.add(0, new DateInterval(TYPE_PRESET, label, range, timeframe, null));
        host.showIntervals(intervals);
    }

    private DateInterval preset(int label, DateRangePair<Long, Long> range) {
        return new DateInterval(TYPE_PRESET, resources.getString(label), range, null, null);
    }

    public List<DateInterval> getIntervals() {
        return intervals;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** A choice in the spinner: a range is posted, the custom choice opens the range picker. */
    public void onIntervalSelected(int position) {
        if (position == selectedPosition || position < 0 || position >= intervals.size()) return;
        DateInterval interval = intervals.get(position);
        if (interval.getType() == TYPE_PICK_CUSTOM) {
            DateRangePair<Long, Long> current = selectedPosition >= 0 ? intervals.get(selectedPosition).getRange() : null;
            host.openRangePicker(filterManager.getStartTime().getMillis(), System.currentTimeMillis(),
                DateTimeFilterManager.Companion.getMaxRange(),
                current == null ? null : current.getFirstParam(), current == null ? null : current.getSecondParam());
            return;
        }
        selectedPosition = position;
        EventBus.getDefault().post(new TimeSelectedEvent(TimeSelectedEvent.ITEM_SELECTED, interval.getRange(), hostType));
    }

    /** The range picker's result: shown as the custom range and posted. */
    public void onCustomRangePicked(long start, long end) {
        DateRangePair<Long, Long> range = new DateRangePair<>(start, end);
        updateCustomRange(range);
        EventBus.getDefault().post(new TimeSelectedEvent(TimeSelectedEvent.ITEM_SELECTED, range, hostType));
    }

    /** Shows [range] as the selected custom range (before the custom choice) without posting it. */
    public int updateCustomRange(DateRangePair<Long, Long> range) {
        int customPosition = intervals.size() - 1;
        if (customPosition > 0 && intervals.get(customPosition - 1).getType() == TYPE_CUSTOM_RANGE) {
            intervals.get(customPosition - 1).setRange(range);
            customPosition--;
        } else {
            intervals.add(customPosition, new DateInterval(TYPE_CUSTOM_RANGE, null, range, null, null));
        }
        selectedPosition = customPosition;
        host.showIntervals(intervals);
        return customPosition;
    }
}
