/*
 * Vehicle settings screen that hosts a MobilizerController over the mobilizer layout. The vehicle
 * id travels in the arguments set by newInstance. setupComponents reads it back and injects this
 * fragment through a vehicle-scoped injector, and onFragmentViewInflated then builds the
 * controller with that id. Teardown releases the controller and the view bindings in onDestroy,
 * and clears the vehicle cache in onDestroyView.
 */
package com.ixlevio.vehicle1.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.common.base.BaseLocationFragment;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.vehicle1.immoblise.MobilizerController;

public class VehicleSettingFragment extends BaseLocationFragment {


    @BindView(R.id.parent_mobilizer)
    RelativeLayout mobilizerLayout;
    private MobilizerController controller;
    private Unbinder unbinder;
    /**
     * Stays 0 until subscribeToVehicle reads the argument; 0 is also the fallback when the key is
     * missing.
     */
    private long vehicleId = 0;


    public static VehicleSettingFragment newInstance(long id) {
        VehicleSettingFragment fragment = new VehicleSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("vehicle_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void subscribeToVehicle() {
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance or otherwise be given arguments.
        vehicleId = getArguments().getLong("vehicle_id", 0);
        AppComponentHolder.getInstance().createVehicleInjector(vehicleId, getContext()).injectVehicleSetting(this);

    }


    @Override
    public void bindButterKnife(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.release();
        }
        // The null check covers a fragment destroyed before bindButterKnife ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppComponentHolder.getInstance().clearVehicleCache();
    }

    @Override
    public void onFragmentViewInflated() {
        // Uses vehicleId as it stands at this moment; if this runs before setupComponents, the
        // controller gets 0.
        controller = new MobilizerController(mobilizerLayout, vehicleId);
    }

    @Override
    public void setupComponents() {
        subscribeToVehicle();
    }

    @Override
    public String getScreenName() {
        return "Vehicle_item_settings";
    }

    @Override
    public int setViewId() {
        return R.layout.fragment_user_settings;
    }


}
