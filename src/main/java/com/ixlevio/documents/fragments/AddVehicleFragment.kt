/*
 * Collects a vehicle registration number, display name and icon, validates the number through
 * VehicleForm, and submits an AddVehicleRequest. On success it shows a toast and navigates to a
 * destination chosen by the entry_source argument. Icons come from VehicleIconManager's data list
 * and are shown in a horizontal RecyclerView. Below it is a row of dots whose highlight follows
 * the scroll position. The selected icon defaults to the first entry and is replaced when a
 * SelectIconEvent arrives. The event bus is registered in onCreateView and unregistered in
 * onDestroyView, so selections only update while the view exists.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.FragmentAddVehicleBinding
import com.ixlevio.core.Result
import com.ixlevio.core.helper.applyThemeTint
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.observeOnce
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.DocumentUtils
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.viewmodels.VehicleForm
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.iconselection.adapter.VehicleIconAdapter
import com.ixlevio.vehicle1.icon.cache.VehicleIconManager
import com.ixlevio.vehicle1.selecticon.event.SelectIconEvent
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddVehicleFragment : DocumentBaseFragment() {

    lateinit var binding: FragmentAddVehicleBinding

    private val viewModel: VehicleForm by viewModels()

    private var selectedIcon: VehicleIconDetail? = null

    /**
     * Adds one dot per icon after the first, so 5 icons give 4 dots. With an empty list no dot is
     * added, and highlightDot(0) finds no child and changes nothing.
     */
    private fun setupDots() {
        val datalist = VehicleIconManager.getInstance().getAllDataList()
        for (i in 1 until datalist.size) {
            // The throwaway RelativeLayout only supplies layout params, since attachToRoot is
            // false.
            val dotView = layoutInflater.inflate(
                R.layout.layout_vehicle_icon_dots,
                RelativeLayout(requireContext()),
                false
            )
            dotView.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
                .setImageResource(R.drawable.bg_shape_dot_gray)
            binding.iconLayout.loaderLayout.addView(dotView)
        }
        highlightDot(0)
    }


    /**
     * Resets every dot to gray, then marks the dot at position teal and applies the theme tint to
     * that dot's drawable.
     */
    private fun highlightDot(position: Int) {
        val childCount = binding.iconLayout.loaderLayout.childCount

        if (childCount > 0) {
            for (i in 0 until childCount) {
                val dotView: View = binding.iconLayout.loaderLayout.getChildAt(i)
                val icon = dotView.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
                icon.setImageResource(R.drawable.bg_shape_dot_gray)
            }
        }
        // getChildAt returns null for an out-of-range position such as -1, so in that case every
        // dot stays gray.
        val selectedDotView = binding.iconLayout.loaderLayout.getChildAt(position)
        selectedDotView?.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
            ?.setImageResource(R.drawable.bg_shape_dot_teal)
        // The drawable is fetched after the teal resource is set, so the tint applies to the
        // highlighted image.
        val imageView = binding.iconLayout.loaderLayout.getChildAt(position)
            ?.findViewById<ImageView>(R.id.vehicle_icon_dots_iv)
        val tintDrawable = imageView?.drawable

        tintDrawable?.let {
            it.applyThemeTint()
        }
    }

    private fun showAddedAndNavigate(documentSearch: DocumentSearch) {
        val entity =
            DocumentUtils.getEntityName(requireArguments().getString("entity_type"))
        ToastUtils.showShortToast(
            getString(R.string.entity_added).format(
                    entity,
                    binding.vehicleNumberEt.text,
                    getString(R.string.entity_added,)
            )
        )
        val bundle = Bundle().apply {
            putString("entity_type", requireArguments().getString("entity_type"))
            putString("entity_id", documentSearch.id.toString())
            putString("entity_value", documentSearch.valuePoint1)
            putString("entity_heading", entity)
            putString("entry_source", "add_new_entity")
        }
        // Every destination gets the same bundle. Only the two service entry sources route
        // elsewhere; any other value, or none, goes to the template list.
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SERVICE_RECORD_VEHICLE" -> navigateTo(
                R.id.action_addVehicleFragment_to_addServiceRecordFragment,
                bundle
            )
            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> navigateTo(
                R.id.action_addVehicleFragment_to_addScheduleSelectServiceFragment,
                bundle
            )
            else -> navigateTo(
                R.id.action_addVehicleFragment_to_documentTemplateListFragment, bundle
            )
        }
    }

    /**
     * Only the registration number is validated. The display name is sent as typed, and the icon
     * kind is null if no icon is selected.
     */
    private fun onSubmitClick(view: View) {
        if (viewModel.validateInputs(binding.vehicleNumberEt.text.toString())) {
            binding.progressView.container.show()
            viewModel.searchDocuments(
                entity = requireArguments().getString("entity_type", ""),
                addEntityRequest = AddVehicleRequest(
                    registrationNumber = binding.vehicleNumberEt.text.toString(),
                    title = binding.vehicleDisplayNameEt.text.toString(),
                    vehicleIcon = selectedIcon?.iconKind,
                )
            ).observeOnce(viewLifecycleOwner) { onAddVehicleResult(it) }
        }
    }

    private fun onAddVehicleResult(result: Result<DocumentSearch>) {
        result.value?.let { documentSearch ->
            binding.progressView.container.hide()
            val vehicleDetail =
                VehicleFragmentDataManager.getInstance().getAndFetch(documentSearch.id.toString())
            showAddedAndNavigate(documentSearch)
        }
        result.error?.let {
            binding.progressView.container.hide()
            ToastUtils.showShortToast(it.message)
        }
    }


    override fun loadContent() {
        setToolbarTitle(
            DocumentUtils.getEntityDetailsTitle(
                requireArguments().getString("entity_type")
            )
        )
        binding.addVehicleButton.setOnClickListener { onSubmitClick(it) }
        binding.vehicleNumberEt.setText(requireArguments().getString("entity_value"))

        // Kept in a local so the scroll listener below can query visible positions.
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.iconLayout.recyclerView.layoutManager = layoutManager

        binding.iconLayout.recyclerView.adapter = VehicleIconAdapter(
            VehicleIconManager.getInstance().getAllDataList(),
            0,
            VehicleIconDetailsActivityViewModel.IconDetailsTab.VEHICLE_ICON
        )
        // Matches the default selection to the first icon; an empty data list would throw here.
        selectedIcon = VehicleIconManager.getInstance().getAllDataList()[0]
        binding.iconLayout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            // Runs on scroll state changes, not on every scrolled pixel, so the dots update when a
            // drag or fling settles.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // If the list can still scroll left, it is not at its start, and the dot before
                // the first visible item is lit. For example, first visible position 3 lights dot
                // 2. At the start, dot 0 is lit.
                if (recyclerView.canScrollHorizontally(-1)) {
                    val firstSemiVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    highlightDot((firstSemiVisibleItem - 1))
                } else {
                    highlightDot(0)
                }
            }
        })
        setupDots()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddVehicleBinding.inflate(inflater)
        // Paired with the unregister in onDestroyView so events stop once the view is gone.
        registerEventBus(this)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    /**
     * Delivered on the main thread. Only "icon_selected_event" is handled, and its payload is cast
     * to Int and used as an index into the same icon list the adapter shows; a payload of another
     * type throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(selectIconEventBus: SelectIconEvent) {
        when (selectIconEventBus.message) {
            "icon_selected_event" -> {
                val position = selectIconEventBus.`object` as Int
                selectedIcon = VehicleIconManager.getInstance().getAllDataList()[position]
            }
        }

    }

    override fun getScreenIdentifier(): String {
        return SCREEN_NAME
    }

    companion object {
        private const val SCREEN_NAME = "Document Add Vehicle Fragment"
    }
}
