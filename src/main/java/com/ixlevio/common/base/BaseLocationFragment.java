package com.ixlevio.common.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public abstract class BaseLocationFragment extends LegacyBaseFragment implements OnMapReadyCallback {

    private static final int LOCATION_PERMISSION_REQUEST = 1001;

    private View rootView;

    protected abstract int setViewId();

    protected abstract void setupComponents();

    // hooks for screens that inflate their view here; a screen with its own onCreateView leaves them
    protected void onFragmentViewInflated() {
    }

    protected void bindButterKnife(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setViewId(), container, false);
        setView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (setViewId() == 0) return; // its own onCreateView: the screen runs the hooks itself
        bindButterKnife(view);
        setupComponents();
        onFragmentViewInflated();
    }

    protected void setView(View view) {
        rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    protected FragmentActivity hostActivity() {
        return getActivity();
    }

    protected AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) requireActivity();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        onGoogleMapReady(googleMap);
    }

    protected void onGoogleMapReady(GoogleMap map) {
    }

    // Asks for the location permission unless held; the result comes to the two callbacks below.
    protected void checkPermissionTakePermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationPermissionGranted();
        } else {
            onLocationPermissionDenied();
        }
    }

    protected void onLocationPermissionGranted() {
    }

    protected void onLocationPermissionDenied() {
    }
}
