/*
 * Shows a cancelable, non-full-screen dialog that lists sort options for an entity type and passes
 * the tapped position to a listener before dismissing. The entity type and the preselected index
 * are kept in the fragment arguments, so they survive recreation. The listener given to the
 * constructor is held only in memory, so a recreated instance falls back to sorting its parent
 * DocumentListFragment. The view binding is inflated in onCreate, filled in onCreateView and
 * handed to the base class as content by createContentView.
 */
package com.ixlevio.documents.sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.DialogSortingBinding
import com.ixlevio.documents.adapters.SortingAdapter
import com.ixlevio.documents.fragments.add.DocumentListFragment
import com.ixlevio.ui.dialog.BaseDialogFragment2

class DocumentSortFragment() : BaseDialogFragment2() {

    /**
     * Callers reach this through Factory.create. When the framework rebuilds the fragment it uses
     * the no-argument constructor, which keeps the default listener.
     */
    constructor(entityType: String, selectedIndex: Int, sortingListener: (Int) -> Unit) : this() {
        arguments = Bundle().apply {
            putString("entity_type", entityType)
            putInt("selected_index", selectedIndex)
        }
        this.sortingListener = sortingListener
    }

    private val entityType: String? get() = requireArguments().getString("entity_type")
    /**
     * getInt returns 0 when the key is absent, so the first option is then preselected.
     */
    private val selectedIndex: Int get() = requireArguments().getInt("selected_index")

    // Made again after a turn of the phone, the dialog sorts the documents list that opened it
    private var sortingListener: (Int) -> Unit = { position ->
        (parentFragment as? DocumentListFragment)?.run {
            // This runs only when the parent is a DocumentListFragment; otherwise as? yields null
            // and the tap just dismisses the dialog.
            selectedPosition = position
            applySort(position)
        }
    }
    lateinit var binding: DialogSortingBinding

    companion object Factory {
        fun create(
            entityType: String, selectedIndex: Int,
            sortingListener: (Int) -> Unit
        ) =
            DocumentSortFragment(
                entityType,
                selectedIndex, sortingListener
            )
    }

    override fun getLayoutResId(): Int = 0

    override fun isCancelableDialog(): Boolean = true

    override fun isFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, so it is already set when base-class code
        // runs and when createContentView returns its root.
        binding = DialogSortingBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The list is filled before the base class builds the view.
        setUpSortList()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setUpSortList() {
        binding.apply {
            title.setText(R.string.sort_by_text)
            val adapter =
                SortingAdapter(getSortOptions(), selectedIndex) {
                    sortingListener.invoke(it)
                    // The listener runs before dismiss, so the sort is applied while the dialog is
                    // still attached.
                    this@DocumentSortFragment.dismiss()
                }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }
    }

    private fun getSortOptions(): List<String> {
        // For "others" there are only two options, so position 2 never comes back; a null or
        // unrecognised type gets the vehicle list.
        return when (entityType) {
            "vehicle" -> {
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.vehicle_number),
                )
            }
            "driver" -> {
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.driver_name),
                )
            }
            "user" -> {
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.user_name),
                )
            }
            "company" -> {
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.consigner_name),
                )
            }
            "others" -> {
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                )
            }
            else -> {
                listOf(
                    getString(R.string.last_modified),
                    getString(R.string.expiring_date),
                    getString(R.string.vehicle_number),
                )
            }
        }
    }

    override fun createContentView(): View {
        return binding.root
    }
}
