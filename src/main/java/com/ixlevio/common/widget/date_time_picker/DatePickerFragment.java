package com.ixlevio.common.widget.date_time_picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.ixlevio.R;
import com.ixlevio.binding.DatePickerFragmentBinding;
import com.ixlevio.callback.DateRangePair;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.core.ui.TimeUtils;
import com.ixlevio.datetimepicker.DateTimeRangePickerActivity;
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel;
import com.ixlevio.landing.dashboard.model.performance.PerformanceItem;
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection;
import com.ixlevio.reports.datepicker.DateInterval;
import com.ixlevio.reports.datepicker.DatePickerAdapter;
import com.ixlevio.reports.datepicker.DateTimeFilterManager;
import java.util.List;
import java.util.TimeZone;
import javax.inject.Inject;

/** The reports' date range spinner; its host screen sets its report type, chosen ranges go out as TimeSelectedEvent. */
public class DatePickerFragment extends Fragment implements DateTimePickerHost {

    public enum ReportType {
        MOVEMENTS, SPEED_REPORT, HOURLY_REPORTS, INPUT_REPORTS, FUEL_STATISTICS, HISTORY, PERFORMANCE, WALLET_PASSBOOK
    }

    @Inject
    DateTimeFilterManager pickerFactory;

    private DatePickerPresenter presenter;
    private DatePickerFragmentBinding binding;
    private ReportType hostType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        presenter = new DatePickerPresenter(this, pickerFactory, getResources());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DatePickerFragmentBinding.inflate(inflater, container, false);
        binding.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onIntervalSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        showIntervalsFor(hostType);
        return binding.getRoot();
    }

    public ReportType getHostType() {
        return hostType;
    }

    public void setHostType(ReportType hostType) {
        this.hostType = hostType;
        if (binding != null) showIntervalsFor(hostType);
    }

    /** The performance screen's picker starts on the timeframe of the card it was opened from. */
    private void showIntervalsFor(ReportType type) {
        presenter.setHostType(type);
        Fragment host = getParentFragment();
        if (type != ReportType.PERFORMANCE || host == null || host.getArguments() == null) return;
        PerformanceSection card = host.getArguments().getParcelable("performance_asset_model");
        if (card == null || card.getAllTimeframes() == null) return;
        for (PerformanceItem timeframe : card.getAllTimeframes()) {
            if (timeframe.getItemId().equals(card.getTimeframe())) {
                presenter.startWith(timeframe.getItemId(), timeframe.getItemValue());
            }
        }
    }

    public void updateCustomRange(DateRangePair<Long, Long> range) {
        if (binding != null) presenter.updateCustomRange(range);
    }

    @Override
    public void showIntervals(List<DateInterval> intervals) {
        binding.dateSpinner.setAdapter(new DatePickerAdapter(requireContext(), intervals, getLayoutInflater(),
            R.layout.item_text_spninner, R.id.name));
        if (presenter.getSelectedPosition() >= 0) binding.dateSpinner.setSelection(presenter.getSelectedPosition());
    }

    @Override
    public void openRangePicker(long minDateInMillis, long maxDateInMillis, int maxDayRange,
                                Long startInMillis, Long endInMillis) {
        startActivityForResult(DateTimeRangePickerActivity.Companion.newIntent(requireContext(),
                TimeZone.getTimeZone(TimeUtils.getUserTimeZone()), startInMillis, endInMillis,
                minDateInMillis, maxDateInMillis, maxDayRange, true),
            DateTimeRangePickerActivity.RQC_PICK_DATE_TIME_RANGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != DateTimeRangePickerActivity.RQC_PICK_DATE_TIME_RANGE) return;
        if (resultCode == Activity.RESULT_OK && data != null) {
            presenter.onCustomRangePicked(
                data.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_START_TIME_IN_MILLIS, 0L),
                data.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_END_TIME_IN_MILLIS, 0L));
        } else if (presenter.getSelectedPosition() >= 0) {
            binding.dateSpinner.setSelection(presenter.getSelectedPosition());
        }
    }
}
