/*
 * Builds the icon-picking grid when it is constructed. It injects the repository, hides the
 * progress view, and creates a PROFILE-mode VehicleIconAdapter over the icons held by
 * VehicleIconManager, with no row selected at first. It then attaches that adapter to a two-column
 * grid. Clicks are reported by the adapter through its EventBus event, and selectIcon passes a
 * chosen icon on to the repository.
 */
package com.ixlevio.vehicle1.iconselection.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.binding.SelectIconBinding
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.iconselection.adapter.VehicleIconAdapter
import com.ixlevio.vehicle1.icon.cache.VehicleIconManager
import com.ixlevio.vehicle1.repository.VehicleRepository
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel.IconDetailsTab
import javax.inject.Inject

class IconSelectionPresenter(
    private val binding: SelectIconBinding
) {
    private var adapter: VehicleIconAdapter? = null
    private val context: Context = binding.root.context
    var selectedIcon: VehicleIconDetail? = null
        private set
        get() = field

    @Inject
    lateinit var vehicleIconDetailRepository: VehicleRepository

    /**
     * Injection runs before initView so that vehicleIconDetailRepository is set before selectIcon
     * can be called.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        initView()
    }

    private fun initView() {
        val iconList: ArrayList<VehicleIconDetail> = VehicleIconManager.getInstance().getAllDataList()
        binding.progressView.root.hide()
        // Because -1 matches no position, every row starts unchecked and white until the user taps
        // one.
        adapter =
            VehicleIconAdapter(
                iconList,
                selectedPosition = -1,
                adapterType = IconDetailsTab.PROFILE
            )
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.iconsRv.layoutManager = gridLayoutManager
        binding.iconsRv.adapter = adapter
    }

    fun selectIcon(iconData: VehicleIconDetail) {
        // Hands the chosen icon to the repository's changeVehicleIconState; this class keeps no
        // state of its own for the change.
        vehicleIconDetailRepository.changeVehicleIconState(iconData)
    }
}
