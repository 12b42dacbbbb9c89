/*
 * Shows a performance card screen for one PerformanceSection taken from the arguments bundle. Data
 * loading, search and sorting go to a PerformanceController created in setupController. onResume
 * registers the controller for events and onPause unregisters it, and search expand, collapse and
 * the toolbar search view are wired to it. onStart and onStop time the visit to log the time
 * spent. For non-idling cards opened over a minute with data loaded, onStop also records the
 * screen for rating. Type 1 is an idling card, and any other type is a mileage card.
 */
package com.ixlevio.dashboard.performance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.ixlevio.R;
import com.ixlevio.common.base.LegacyBaseFragment;
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;
import com.ixlevio.analytics.AnalyticsEvents;
import com.ixlevio.analytics.AnalyticsHub;
import com.ixlevio.analytics.AnalyticsKeys;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.analytics.EventProperties;
import com.ixlevio.core.helper.ThemeTintKt;
import com.ixlevio.initialiser.RatingManager;
import com.ixlevio.core.ui.TimeUtils;
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection;

import java.util.List;

public class PerformanceFragment extends LegacyBaseFragment {

    private PerformanceController performanceController;
    private PerformanceSection assetModel;

    /**
     * setupController and onOptionsItemSelected read the section back under this same key.
     */
    public static PerformanceFragment newInstance(PerformanceSection assetModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("performance_asset_model", assetModel);
        PerformanceFragment fragment = new PerformanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getScreenName() {
        // Falls back to the mileage name when assetModel is null, for example after onDestroyView.
        return assetModel != null && assetModel.getType() == 1 ? "Idling_card" : "Mileage_card";
    }

    @Override
    public void initSearch(SearchView searchView) {
        // Does nothing until setupController has created the controller.
        if (performanceController != null)
            performanceController.attachSearchView(searchView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each activity result to every child fragment, such as the embedded date picker.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return setupUI(inflater, container, R.layout.fragment_dashboard_performance);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        assetModel = null;
        performanceController = null;
    }

    @Override
    public void onMenuItemActionCollapse() {
        ThemeTintKt.onSearchCollapsed((AppCompatActivity) getActivity());
        // Collapsing search clears the query and reloads the unfiltered list.
        performanceController.onSearchCleared();
    }

    @Override
    public void onMenuItemActionExpand() {
        ThemeTintKt.onSearchExpanded((AppCompatActivity) getActivity());
    }

    /**
     * Treats the selected item's action view as a SearchView. It widens it to full width, swaps
     * the close icon, removes the search icon and logs a search event for the section in the
     * arguments.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SearchView searchView;
        searchView = (SearchView) item.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        AppCompatImageView closeButton = (AppCompatImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_close_black));
        searchView.setIconifiedByDefault(false);

        PerformanceSection asset = getArguments().getParcelable("performance_asset_model");
        AnalyticsLogger.logPerformanceSearch(asset);

        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        searchButton.setImageDrawable(null);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so the controller gets events only while the fragment
        // is resumed.
        performanceController.unregister();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the verify_driver item from the shared menu on this screen.
        MenuItem item = menu.findItem(R.id.verify_driver);
        item.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        performanceController.register();
    }

    private long screenStartTime;

    @Override
    public void onStart() {
        super.onStart();
        // Start of the visit, used in onStop for both the rating check and the time-spent event.
        screenStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // For example, a mileage card open 70 s with 5 rows is recorded, while 50 s or 0 rows is
        // not.
        if (assetModel.getType() != 1 && performanceController.itemCount > 0
                && System.currentTimeMillis() - screenStartTime > TimeUtils.ONE_MINUTE) {
            RatingManager.Companion.recordScreen("LANDING");
        }
        logTimeSpent();
    }

    /**
     * Chooses the idling or mileage event and label by card type. It logs the elapsed milliseconds
     * under the current user identifier, then replaces that identifier with the label, so later
     * events carry Idling or Mileage.
     */
    private void logTimeSpent() {
        String event_name;
        String user_type;
        if (assetModel.getType() == 1) {
            event_name = AnalyticsKeys.AnalyticsConstants.getIdlingTimeSpentEvent();
            user_type = "Idling";

        } else {
            event_name = AnalyticsKeys.AnalyticsConstants.getMileageTimeSpentEvent();
            user_type = "Mileage";
        }
        AnalyticsEvents.Companion.logEventWithOptionalProps(event_name, AnalyticsHub.instance.getUserIdentifier(),
                new EventProperties().
                        putLong(AnalyticsKeys.AnalyticsConstants.getTimeSpentKey(), System.currentTimeMillis() - screenStartTime));
        AnalyticsHub.instance.setUserIdentifier(user_type);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The picker is looked up in the child fragment manager and, when present, told that it
        // serves a performance report.
        DatePickerFragment dateTimePicker = (DatePickerFragment) getChildFragmentManager().findFragmentById(R.id.date_time_picker);
        if (dateTimePicker != null) {
            dateTimePicker.setHostType(DatePickerFragment.ReportType.PERFORMANCE);
        }
    }

    @Override
    protected void setupController(View view) {
        // Without a section no controller is created; initSearch checks for that case, while the
        // other lifecycle methods call the controller directly.
        assetModel = this.getArguments().getParcelable("performance_asset_model");
        super.setupController(view);
        if (assetModel != null) {
            setTitle(assetModel.getTitle());
            performanceController = new PerformanceController(assetModel, view, getChildFragmentManager(), getLayoutInflater());
        }
    }
}
