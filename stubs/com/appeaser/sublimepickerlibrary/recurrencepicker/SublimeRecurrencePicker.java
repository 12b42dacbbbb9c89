// Stand-in for SublimePicker (not served): holds the recurrence options type.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption { DOES_NOT_REPEAT }
}
