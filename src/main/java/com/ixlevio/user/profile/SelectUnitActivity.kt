/*
 * Shows a server-supplied list of units and sends the user's pick to the server. onCreate binds
 * the layout, then starts two observers on UnitsViewModel: unitChanged drives the button's enabled
 * state, and the units result fills a single-choice list. A button tap observes the change
 * request. Success stores the returned value in SharedPrefs and closes the screen. The button's
 * enabled state also decides whether back asks for confirmation.
 */
package com.ixlevio.user.profile

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.ActivitySelectUnitBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.core.Result
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.ui.adapter.SingleChoiceAdapter
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsListModel
import com.ixlevio.user.profile.sections.UnitsViewModel
import com.ixlevio.core.helper.hide

/**
 * Activity to select the unit
 * - Observe all the units provided by the server
 * - Show those values in the RecyclerView
 * - Enable the button whenever the selected unit changes; on click the unit is changed at server side
 * - On success the value is stored locally and this screen is closed
 */
class SelectUnitActivity : BaseLocoActivity() {
	private lateinit var binding : ActivitySelectUnitBinding
	private val viewModel : UnitsViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivitySelectUnitBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Runs only after setContentView, since both observers touch binding when they fire.
		onViewBound(binding.root)
		setupToolbar(getString(R.string.units),true)
	}

	override fun onViewBound(rootView: View) {
		observeButtonEnabled()
		observeUnits()
	}

	private fun observeButtonEnabled() {
		viewModel.unitChanged.observe(this) {
			applyButtonEnabled(it)
		}
	}

	private fun applyButtonEnabled(enabled : Boolean) {
		binding.buttonLayout.button.setClickEnabled(enabled, buttonClickListener)
	}

	private fun observeUnits() {
		viewModel.getUnitsList().observe(this) {
			onUnitsLoaded(it)
		}
	}

	private fun onUnitsLoaded(it: Result<UnitsListModel>) {
		// Value and error are checked independently, so a result carrying both hides the loader
		// and still shows the toast.
		it.value?.let {unitsList->
			binding.loaderLayout.root.hide()
			// The loaded list is stored on the view model before names and the current selection
			// are read back from it.
			viewModel.units = unitsList.data
			setupUnitList(viewModel.getUnitNames())
		}
		it.error?.let { error ->
			binding.loaderLayout.root.hide()
			ToastUtils.showShortToast(error.message)
		}
	}

	private fun setupUnitList(list : List<String>) {
		binding.unitsRecyclerView.layoutManager = LinearLayoutManager(this)
		// The adapter gets the current selection's name with the list, and each pick goes to
		// selectUnit.
		binding.unitsRecyclerView.adapter = SingleChoiceAdapter(
			list, viewModel.getSelectedUnitName()
		) { viewModel.selectUnit(it) }
	}

	private val buttonClickListener = View.OnClickListener {
		requestUnitChange()
	}

	private fun showBackConfirm() {
		ConfirmationDialog(
			this,
			"",
			getString(R.string.units_alert_back),
			getString(R.string.yes_text),
			getString(R.string.cancel_text).upperCaseLocale(),
			object : ConfirmationCallback {
				override fun onNegative() {
					//empty_function
				}

				override fun onPositive() {
					finish()
				}
			}
		)
	}

	private fun requestUnitChange() {
		viewModel.getUnitChangeResponse().observe(this) {
			onUnitChanged(it)
		}
	}

	private fun onUnitChanged(it: Result<UnitChangeResponse>) {
		it.value?.let {
			// Only an explicit true acts; false, null or an error leaves the screen open with no
			// message.
			if(it.success == true) {
				// The response's data, not the name picked in the list, is stored under
				// distance_unit.
				SharedPrefs.getInstance().putString("distance_unit", it.data)
				binding.loaderLayout.root.show()
				ToastUtils.showShortToast(getString(R.string.unit_changed))
				finish()
			}
		}
	}

	override fun onBackPressed() {
		// An enabled button stands for an unsent selection, so leaving asks first; the negative
		// choice keeps the screen.
		if (binding.buttonLayout.button.isEnabled) {
			showBackConfirm()
		} else {
			finish()
		}
	}

}
