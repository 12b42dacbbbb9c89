package com.ixlevio.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.binding.ScreenBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.onboarding.model.OnboardRequest
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.requestform.VehicleType
import com.ixlevio.vehicledetail.viewmodel.DetailViewModel
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Fleet info, second step: the size of the fleet for the vehicle type picked before. The choice is sent to the
 * server (POST v2/onboard); once it is saved the app goes on from the splash screen (the next onboarding step).
 */
class FleetSizeFragment : Fragment() {

    companion object {
        fun newInstance(transitionName: String, vehicleType: VehicleType) = FleetSizeFragment().apply {
            arguments = Bundle().apply {
                putString("transition_name", transitionName)
                putParcelable("vehicle_type", vehicleType)
            }
        }
    }

    @Inject
    lateinit var httpApiService: ApiService

    @Inject
    lateinit var activityNavigator: IntentNavigator

    private val viewModel: DetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.getInstance().getAppInjector().injectFleetFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ScreenBinding>(inflater, R.layout.fragment_select_fleet_size, container, false)
        binding.setViewModel(viewModel)
        val type: VehicleType = requireArguments().getParcelable("vehicle_type")!!
        binding.root.findViewById<ImageView>(R.id.iv_vehicle).apply {
            transitionName = requireArguments().getString("transition_name")
            setImageResource(type.vehicleIconId)
        }
        binding.root.findViewById<TextView>(R.id.tv_vehicle_name).text = type.vehicleName
        viewModel.headerClickEvent.observe(viewLifecycleOwner) { parentFragmentManager.popBackStack() }
        viewModel.cardClickEvent.observe(viewLifecycleOwner) { sendFleetInfo(binding, type, it) }
        return binding.root
    }

    private fun sendFleetInfo(binding: ScreenBinding, type: VehicleType, fleetSize: Int) {
        binding.loadingIndicator.visibility = View.VISIBLE
        httpApiService.onboardUser(OnboardRequest(type.vehicleTypeCode, fleetSize))
            .enqueue(object : RetrofitCallback<ResponseBody>() {
                override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    SharedPrefs.getNonDeletingInstance().putPersistentBoolean("FLEET_INFO_UPLOADED", true)
                    activity?.let {
                        activityNavigator.restartSplash(it)
                        it.finish()
                    }
                }

                override fun handleFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    binding.loadingIndicator.visibility = View.GONE
                    ToastUtils.showShortToast(throwable.message)
                }
            })
    }
}
