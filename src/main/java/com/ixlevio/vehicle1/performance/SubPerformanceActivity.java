/*
 * Shows one asset report screen, fuel or temperature, chosen from the launching Intent; each is an
 * AssetReportFragment. Once the layout is bound, onViewBound binds the views and builds the tab
 * set. It then takes the tab that matches the Intent, sets the toolbar title from that tab and
 * shows it in the report frame.
 */
package com.ixlevio.vehicle1.performance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.base.BaseLocoActivity;
import com.ixlevio.common.controller.FragmentSwitcher;
import com.ixlevio.reports.asset.fragment.AssetReportFragment;

public class SubPerformanceActivity extends BaseLocoActivity {
    private FragmentSwitcher fragmentSwitcher;

    private void bindButterKnife(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    private void setupReports(final Intent intent) {
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), "engine_report");
        // Each tab's fragment comes from a supplier that reads a long extra stored under the tab's
        // own key, or 0 when it is absent. An Intent carrying fuel_report=42 yields
        // AssetReportFragment.newInstance(42, "fuel_report").
        fragmentSwitcher.addTab("fuel_report", R.string.title_fuel_report, () -> AssetReportFragment.newInstance(intent.getLongExtra("fuel_report", 0), "fuel_report"));
        fragmentSwitcher.addTab("temperature_report", R.string.title_temperature_report, () -> AssetReportFragment.newInstance(intent.getLongExtra("temperature_report", 0), "temperature_report"));
        FragmentSwitcher.FragmentTab fragmentTab = fragmentSwitcher.getTab(intent);
        // The title comes from the chosen tab, so the toolbar always names the report being shown.
        setupToolbar(getString(fragmentTab.getTitleRes()), true);
        fragmentTab.show(R.id.subreport_frame_layout, false);
    }

    @Override
    protected void onViewBound(View rootView) {
        bindButterKnife(rootView);
        setupReports(getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndBind(R.layout.activity_sub_performance, R.id.parent_coordinator_layout);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
