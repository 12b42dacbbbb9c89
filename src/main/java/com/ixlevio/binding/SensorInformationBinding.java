/*
 * Abstract data-binding base for the sensor information screen, holding its title, content layout,
 * list, swipe-to-refresh container, included app bar binding and empty-state text. The view model
 * is kept in a bindable field that subclasses fill through setViewModel and callers read through
 * getViewModel.
 */
package com.ixlevio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

public abstract class SensorInformationBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Marked Bindable so the layout's expressions can observe it; it is null until a subclass
     * assigns it.
     */
    @Bindable
    protected SensorInformationViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AppBarBinding toolbarBinding;

    @NonNull
    public final TextView emptyText;

    protected SensorInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView titleText, LinearLayout contentLayout, RecyclerView recyclerView,
                            SwipeRefreshLayout swipeRefreshLayout, AppBarBinding toolbarBinding,
                            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarBinding = toolbarBinding;
        this.emptyText = emptyText;
    }
    /**
     * Returns the field as it is, which may be null before a view model is set.
     */
    public SensorInformationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(SensorInformationViewModel viewModel);

}
