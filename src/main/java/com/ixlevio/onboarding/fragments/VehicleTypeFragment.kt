package com.ixlevio.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.FragmentSelectVehicleTypeBinding
import com.ixlevio.requestform.VehicleType
import com.ixlevio.requestform.VehicleType2
import com.ixlevio.ui.adapter3.FleetTypeAdapter

/** Fleet info, first step: the type of vehicle the fleet runs; a type opens the fleet size (FleetSizeFragment). */
class VehicleTypeFragment : Fragment() {

    companion object {
        fun getInstance() = VehicleTypeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSelectVehicleTypeBinding.inflate(inflater, container, false)
        binding.rvVehicleType.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvVehicleType.adapter = FleetTypeAdapter(vehicleTypes(), parentFragmentManager)
        return binding.root
    }

    private fun vehicleTypes() = arrayListOf(
        VehicleType(getString(R.string.vehicle_name_truck), R.drawable.ic_truck_grey, VehicleType2.TRUCK.num, -1, -1),
        VehicleType(getString(R.string.vehicle_name_bus), R.drawable.ic_bus_grey, VehicleType2.BUS.num, -1, -1),
        VehicleType(getString(R.string.vehicle_name_taxi), R.drawable.ic_taxi_grey, VehicleType2.TAXI.num, -1, -1),
        VehicleType(getString(R.string.vehicle_name_car), R.drawable.ic_car_grey, VehicleType2.CAR.num, -1, -1),
        VehicleType(getString(R.string.vehicle_name_bike), R.drawable.ic_bike_grey, VehicleType2.BIKE.num, -1, -1),
        VehicleType(getString(R.string.others), R.drawable.ic_truck_grey, VehicleType2.OTHER.num, -1, -1)
    )
}
