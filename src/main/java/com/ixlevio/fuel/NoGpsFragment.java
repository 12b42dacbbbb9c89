/*
 * Placeholder tab for a vehicle without GPS that paints its placeholder with map tiles. While
 * started, it listens on the default EventBus for ObjectError messages. A no_gps_fragment message
 * starts observing the vehicle id from the activity-scoped VehicleDetailTabsViewModel, and any
 * other non-empty message stops that. Each observed id is checked with VehicleFragmentDataManager,
 * and the unusable flag is posted to the view model's progress data.
 */
package com.ixlevio.fuel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.base.BaseLocationFragment;
import com.ixlevio.errors.ObjectError;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;
import com.ixlevio.vehicle1.viewModels.VehicleDetailTabsViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoGpsFragment extends BaseLocationFragment {
    @BindView(com.boxbash.R.id.placeholder)
    LinearLayout placeholder;
    private VehicleDetailTabsViewModel viewModel;
    private LiveData<Long> vehicleIdData;

    @Override
    public int setViewId() {
        return R.layout.no_gps_fragment;
    }

    /**
     * Each step runs only when its input exists and its target is still null, so repeated calls
     * are cheap. Without an activity, both fields stay null.
     */
    private void initViewModel() {
        if (getActivity() != null && viewModel == null) {
            viewModel = new ViewModelProvider(getActivity()).get(VehicleDetailTabsViewModel.class);
        }
        if (vehicleIdData == null && viewModel != null) vehicleIdData = viewModel.getVehicleIdLiveData();
    }

    /**
     * postValue delivers on the main thread whatever thread calls it. viewModel is non-null here,
     * because vehicleIdData only exists once it does.
     */
    private void updateAccess(Long vehicleId) {
        boolean isUnusable = VehicleFragmentDataManager.getInstance().isVehicleUnusable(vehicleId);
        viewModel.getProgressData().postValue(isUnusable);
    }

    public static Fragment newInstance(long vehicleId) {
        NoGpsFragment noGpsFragment = new NoGpsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("vehicle_id", vehicleId);
        noGpsFragment.setArguments(bundle);
        // There is no activity yet at this point, so vehicleIdData stays null and observing only
        // begins on a later no_gps_fragment event.
        noGpsFragment.observeVehicle();
        return noGpsFragment;
    }

    private void observeVehicle() {
        initViewModel();
        if (vehicleIdData == null) return;
        vehicleIdData.observe(this, vehicleId -> updateAccess(vehicleId));
    }

    @Override
    public void bindButterKnife(View inflatedView) {
        ButterKnife.bind(this, inflatedView);
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void setupComponents() {

    }

    @Override
    public void onFragmentViewInflated() {
        placeholder.setBackgroundResource(R.drawable.bg_map_tiles);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void reset(ObjectError eventResult) {
        String message = eventResult.getMessage();
        if (TextUtils.isEmpty(message)) return;
        if (message.equalsIgnoreCase("no_gps_fragment")) {
            // Case-insensitive match; the hasObservers check keeps a second observer from being
            // stacked on the same LiveData.
            if (vehicleIdData == null || !vehicleIdData.hasObservers()) observeVehicle();
        } else {
            if (vehicleIdData != null && vehicleIdData.hasObservers()) vehicleIdData.removeObservers(this);
        }
    }
}
