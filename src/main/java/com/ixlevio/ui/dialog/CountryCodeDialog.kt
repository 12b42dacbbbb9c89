/*
 * Shows a non-cancelable dialog listing country codes and reports the chosen one. newInstance
 * stores the current selection, the list and the listener in companion fields, and the adapter
 * reads them when the view is set up. Tapping a country forwards it to the listener and dismisses
 * the dialog; Cancel only dismisses.
 */
package com.ixlevio.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.model.CountryCodesModel
import com.ixlevio.adapter.CountryCodesAdapter
import com.ixlevio.binding.DialogCountryCodeBinding

class CountryCodeDialog : BaseDialogFragment2() {

    lateinit var binding: DialogCountryCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before onCreateDialog calls createContentView, which returns
        // binding.root.
        binding = DialogCountryCodeBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * These are companion fields rather than fragment arguments, so every instance reads
         * whatever the latest newInstance call stored.
         */
        private var selectedCountry: CountryCodesModel? = null
        private var countryList: List<CountryCodesModel>? = null
        private var selectionListener: CountrySelectionListener? = null

        fun newInstance(
            selectedCountry: CountryCodesModel?,
            list: List<CountryCodesModel>?,
            countrySelectionListener: CountrySelectionListener
        ): CountryCodeDialog {
            val d = CountryCodeDialog()
            // The qualifier is needed because the parameter has the same name as the companion
            // field.
            Companion.selectedCountry = selectedCountry
            countryList = list
            selectionListener = countrySelectionListener
            return d
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupClickListeners()
        setupRecyclerView()
        // Setup works on the binding, whose root the dialog already uses as its content.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupClickListeners() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        binding.rvCountryCodes.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCountryCodes.adapter = CountryCodesAdapter(selectedCountry, countryList, object : CountrySelectionListener {
            override fun onCountrySelected(model: CountryCodesModel) {
                // Forwards the choice to the caller's listener before dismissing; nothing is sent
                // if no listener was stored.
                selectionListener?.onCountrySelected(model)
                dismiss()
            }
        })
    }

    /**
     * It is never read here, because the createContentView override supplies binding.root instead
     * of inflating this layout.
     */
    override fun getLayoutResId() = R.layout.dialog_country_code
    override fun createContentView() = binding.root
    override fun isCancelableDialog() = false
    override fun isFullScreen() = false

    interface CountrySelectionListener {
        fun onCountrySelected(selectedCountry: CountryCodesModel)
    }
}
