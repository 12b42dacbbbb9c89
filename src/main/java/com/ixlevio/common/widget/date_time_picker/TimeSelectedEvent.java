package com.ixlevio.common.widget.date_time_picker;

/** Posted on the EventBus when a date picker's range is chosen; the object is the DateRangePair of millis. */
public class TimeSelectedEvent {
    public static final String ITEM_SELECTED = "item_selected_listener";

    private final String message;
    private final Object object;
    private final DatePickerFragment.ReportType hostType;

    public TimeSelectedEvent(String message, Object object, DatePickerFragment.ReportType hostType) {
        this.message = message;
        this.object = object;
        this.hostType = hostType;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }

    public DatePickerFragment.ReportType getHostType() {
        return hostType;
    }
}
