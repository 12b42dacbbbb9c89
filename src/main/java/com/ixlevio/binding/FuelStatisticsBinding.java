/*
 * Declares the typed view fields and the view-model slot for a data-bound fuel statistics screen,
 * while a concrete subclass supplies the binding logic and implements setViewModel. The protected
 * constructor passes the binding component, root and observable field count to ViewDataBinding. It
 * then stores each included-layout binding and plain view once, so subclasses must supply all of
 * them at construction.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public abstract class FuelStatisticsBinding extends ViewDataBinding {

	@NonNull
	public final IncludedTextsBinding summaryLayout;
	@NonNull
	public final SummaryBaseBinding chartLayout;
	@NonNull
	public final ChartLayoutBinding emptyStateLayout;
	@NonNull
	public final TimeIntervalSpinnerBinding timeIntervalSpinner;
	@NonNull
	public final LoaderBinding progressLayout;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final CardView cardView;
	@NonNull
	public final AppBarBinding tableLayout;
	@NonNull
	public final View dividerView;
	// variables
	protected FuelStatisticsViewModel mViewModel;
	/**
	 * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
	 * remaining arguments are stored unchanged in the final fields.
	 */
	protected FuelStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                IncludedTextsBinding summaryLayout,
	                                SummaryBaseBinding chartLayout,
	                                ChartLayoutBinding emptyStateLayout,
	                                TimeIntervalSpinnerBinding timeIntervalSpinner,
	                                LoaderBinding progressLayout, ScrollView scrollView,
	                                CardView cardView, AppBarBinding tableLayout,
	                                View dividerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.summaryLayout = summaryLayout;
		this.chartLayout = chartLayout;
		this.emptyStateLayout = emptyStateLayout;
		this.timeIntervalSpinner = timeIntervalSpinner;
		this.progressLayout = progressLayout;
		this.scrollView = scrollView;
		this.cardView = cardView;
		this.tableLayout = tableLayout;
		this.dividerView = dividerView;
	}

	/**
	 * Returns the field as the subclass last assigned it; the field is null unless the subclass
	 * has set it.
	 */
	public FuelStatisticsViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Implemented by the subclass; the annotation allows null, so implementations must handle the
	 * model being cleared.
	 */
	public abstract void setViewModel(@Nullable FuelStatisticsViewModel viewModel);
}
