/*
 * Builds a sheet that lists the document categories the user may add, as tiles in a three-column
 * grid, together with an expandable add button. onCreateView inflates the binding, onViewCreated
 * builds the category list from the current permissions and wires up the adapter, and
 * onDestroyView clears the binding. Every later access goes through binding?. so calls made after
 * the view is destroyed do nothing. Picking a category collapses the button through hideFab.
 */
package com.ixlevio.documents.fragments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.AddDocumentSheetBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.documents.adapters.CategoryDocumentAdapter
import com.ixlevio.documents.models.CategoryDocumentModel
import com.ixlevio.landing.vehiclelist.VehicleListFragment
import com.ixlevio.permissions.PermissionsManager

class AddDocumentSheetFragment : BaseLocationFragment() {

    //region Variables
    private var binding: AddDocumentSheetBinding? = null
    //endregion

    companion object {
        fun newInstance() = AddDocumentSheetFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddDocumentSheetBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getScreenName(): String {
        return "Add Document Sheet Fragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check write permission of Document Access
        binding?.addDocumentFab?.applyVisibility(PermissionsManager.getDocumentPermissions()?.isWritable == true)
        binding?.addDocumentFab?.setOnClickListener { showFab(it) }
        val categories = arrayListOf<CategoryDocumentModel>()
        // Unlike the categories below, the vehicle tile depends on hasVehiclesPermission and not
        // on a writable flag.
        if (VehicleListFragment.hasVehiclesPermission()) {
            categories.add(
                CategoryDocumentModel(
                    getString(R.string.vehicle_document),
                    R.drawable.ic_vehicle_document,
                    "vehicle"
                )
            )
        }
        // Only the true branch exists, so false or a null permissions object adds nothing. The
        // order of adds sets the grid order: with every permission granted the grid shows vehicle,
        // driver, consigner, user and others, which is five tiles in a row of three and a row of
        // two.
        when(PermissionsManager.getDriverPermissions()?.isWritable) {
            true -> {
                categories.add(
                    CategoryDocumentModel(
                        getString(R.string.driver_document),
                        R.drawable.ic_driver_document,
                        "driver"
                    )
                )
            }
        }
        when(PermissionsManager.getConsignerPermissions()?.isWritable) {
            true -> {
                categories.add(
                    CategoryDocumentModel(
                        getString(R.string.consigner_document),
                        R.drawable.ic_consigner_document,
                        "company"
                    )
                )
            }
        }
        when(PermissionsManager.getUserPermissions()?.isWritable) {
            true -> {
                categories.add(
                    CategoryDocumentModel(
                        getString(R.string.user_document),
                        R.drawable.ic_users_document,
                        "user"
                    )
                )
            }
        }
        // Added unconditionally, so the list is never empty; with no permissions the grid holds
        // just this one tile.
        categories.add(
            CategoryDocumentModel(
                getString(R.string.other_document),
                R.drawable.ic_other_document,
                "others"
            )
        )
        binding?.documentsRecyclerView?.layoutManager = GridLayoutManager(requireContext(), 3)
        // The adapter calls this lambda after a category is picked, and it collapses the expanded
        // button.
        binding?.documentsRecyclerView?.adapter = CategoryDocumentAdapter(categories) {
            hideFab()
        }
    }

    override fun setViewId(): Int  = 0

    override fun setupComponents() { }

    // To show add document btn
    private fun showFab(view: View) {
        binding?.addDocumentFab?.isExpanded = true
    }

    fun hideFab() {
        // Writes only when the button is currently expanded; a collapsed button or a missing view
        // is left alone.
        if (binding?.addDocumentFab?.isExpanded == true) {
            binding?.addDocumentFab?.isExpanded = false
        }
    }

}
