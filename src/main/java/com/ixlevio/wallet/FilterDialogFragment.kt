package com.ixlevio.wallet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.PassbookFilterDialogBinding
import com.ixlevio.common.widget.ThemedBottomSheetFragment
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.wallet.adapter.FilterAdapter
import com.ixlevio.wallet.adapter.SubFilterAdapter
import com.ixlevio.wallet.callbacks.ActionCallback
import com.ixlevio.wallet.model.FilterModel

class FilterDialogFragment : ThemedBottomSheetFragment {
  /**
   * Dialog which shows the filter options for the wallet passbook.
   * The filter data is passed in from outside through setFilterData.
   * */

  /** Adapters for filters and sub-filters **/
    private var filterAdapter:FilterAdapter?=null
    private var categoryAdapter:SubFilterAdapter?=null
    /**
     * Assigned only by the secondary constructor; after the no-arg constructor it stays
     * uninitialised and every click handler would throw UninitializedPropertyAccessException.
     */
    lateinit var applyResetInterface: ActionCallback
    /**Dialog Binding**/
    lateinit var dialogBinding: PassbookFilterDialogBinding

    /**
     * This map encapsulate all the filters to display with their subfilters.
     */
    private var filterMap:HashMap<FilterModel,ArrayList<FilterModel>>?=null

   /**
     * Currently selected filter(The Filter whose data will be visible in subFilter section which is right side)
     */
    private var selectedFilter : FilterModel?=null
    /**
     * current selected SubFilter(The SubFilter list whose item will be selected)
     */
    private var selectedSubFilters:ArrayList<FilterModel>?=null
    private var selectedVehicles: List<String>? = null
    private var allVehiclesSelected: Boolean? = null
    override fun getLayoutId(): Int = R.layout.passbook_filter_dialog
    /**
     * To Initiate views if need
     */
    override fun initViews() {
    }

    /**
     * The fragment framework re-creates fragments through this no-arg constructor, which sets
     * neither the callback nor the filter data.
     */
    constructor()

    /**
     * Constructor which will be used for interface communication.
     */
    constructor(applyResetInterface: ActionCallback) : this() {
        this.applyResetInterface = applyResetInterface
    }

    companion object {

    }

    /**
     * Initialising our Filter and SubFilterRecyclers.
     */
    private fun setupLists(){
        dialogBinding.filterRecycler.layoutManager=LinearLayoutManager(context)
        dialogBinding.subfilterRecycler.layoutManager=LinearLayoutManager(context)
        // Requires setFilterData with a non-null map before the view is created. Filter order
        // follows HashMap iteration, not insertion order.
        val filterList=ArrayList<FilterModel>(filterMap!!.keys)
        filterAdapter=FilterAdapter(filterList,selectedFilter)
        // With no selected filter, the right-hand list starts empty.
        var subFilterList=selectedFilter?.let { filterMap?.get(it) }?: ArrayList()
        // A null selection is treated as nothing selected.
        var currentList = selectedSubFilters?:ArrayList()
        categoryAdapter=SubFilterAdapter(subFilterList,currentList)
        dialogBinding.filterRecycler.adapter=filterAdapter
        dialogBinding.subfilterRecycler.adapter=categoryAdapter
    }

    private fun setDialogBackground(drawableResId: Int) {
        // Returns only for a view without a context; otherwise requireView and requireContext both
        // have to succeed.
        if (view != null && context == null)
            return
        requireView().background = ContextCompat.getDrawable(requireContext(), drawableResId)
    }

    /**
     * Rebuilds the sub-filter list from the state stored by setFilterData. Does nothing until
     * setupLists has created the adapter.
     */
    fun updateAdapterData(){
        categoryAdapter?.updateData(selectedFilter?.let { filterMap?.get(it) }?:ArrayList(),selectedSubFilters?: ArrayList())
    }

    /** Setting Click Listeners*/
    private fun setupClickListeners() {
        dialogBinding.vehicleSelectionFilterText.setOnClickListener { this.onCloseClicked(this, it) }
        dialogBinding.closeIcon.setOnClickListener { this.onApplyClicked(this, it) }
        dialogBinding.bottomBar.actionTextView.setOnClickListener { this.onClearClicked(this, it) }
        dialogBinding.bottomBar.actionButton.setOnClickListener { this.onResetClicked(this, it) }
    }

    private fun onResetClicked(view: FilterDialogFragment, it: View) {
        view.applyResetInterface.onRefresh2()
    }

    private fun onCloseClicked(view: FilterDialogFragment, it: View) {
        view.applyResetInterface.onDismiss()
    }

    private fun onApplyClicked(view: FilterDialogFragment, it: View) {
        // The dialog is dismissed before the callback is notified.
        view.dismiss()
        view.applyResetInterface.onAction()
    }

    private fun onClearClicked(view: FilterDialogFragment, it: View) {
        view.applyResetInterface.onReset()

    }

    fun updateVehicleText(selectedVehicles: List<String>?, allVehiclesSelected: Boolean?) {
          var vehicleText = getString(R.string.all_vehicle_text)
          // The all-vehicles text stays unless the list is non-empty and allVehiclesSelected is
          // exactly false; a null flag counts as all. For example, one vehicle shows its own name
          // and three show the count text with "3".
          if(!selectedVehicles.isNullOrEmpty() && allVehiclesSelected==false) {
               vehicleText =
                   if(selectedVehicles.size==1){
                       selectedVehicles.firstOrNull() ?: ""
                   }else{
                getString(R.string.vehicle_text_with_count, selectedVehicles.size.toString())
                   }
          }
          dialogBinding.vehicleSelectionFilterText.setText(vehicleText)
        }
    /**
     * Setting up base binding
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before onViewCreated, which reads dialogBinding.
        dialogBinding= PassbookFilterDialogBinding.inflate(inflater)
        view = dialogBinding.root
        bindListeners()
        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Registers after super.show. The matching unregister happens in onDismiss.
        registerEventBus(this)
    }

    /**
     * Adjusts the dialog window for resizing and sets the dialog background.
     */
    override fun bindListeners() {
        // The dialog may not exist yet, so adjust-resize is applied only when both dialog and
        // window are present.
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                KeyboardUtils.setAdjustResizeMode(window)
            }
        }
        setDialogBackground(R.drawable.bg_savings_calculator_white)
    }
    /**
     * On dismiss of the dialog (releasing registered event bus)
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        unregisterEventBus(this)
    }

    /**
     * To get updated data for the dialog for Filter and Subfilter
     */
    fun setFilterData(map:HashMap<FilterModel,ArrayList<FilterModel>>?, filter: FilterModel?, currentSelected: ArrayList<FilterModel>?,
                      selectedVehicles: List<String>?, allVehiclesSelected: Boolean?) {
        // Stores the given references as they are. onViewCreated reads them once, so later changes
        // reach the list only through updateAdapterData, and the vehicle text does not change.
        filterMap=map
        selectedSubFilters = currentSelected
        selectedFilter = filter
        this.selectedVehicles = selectedVehicles
        this.allVehiclesSelected = allVehiclesSelected
    }

    /**
     * This will be called when view will be created and will initialise our views ,listener etc.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogBinding.bottomBar.actionTextView.text=context?.resources?.getString(R.string.reset)
        dialogBinding.bottomBar.actionButton.text=context?.resources?.getString(R.string.apply)
        updateVehicleText(selectedVehicles,allVehiclesSelected)
        setupClickListeners()
        // Needs the data from setFilterData, and it runs after the click listeners are set.
        setupLists()
    }
}
