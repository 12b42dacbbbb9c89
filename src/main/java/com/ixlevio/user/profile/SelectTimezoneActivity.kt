/*
 * Lets the user pick a timezone from a list passed in the launching intent and then applies it on
 * the server. The view model tracks the current and selected timezone and exposes LiveData that
 * enables the continue button. Continuing asks for confirmation, then observes the update request.
 * On success the choice is stored in SharedPrefs and the app restarts at the splash screen.
 */
package com.ixlevio.user.profile

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.SelectTimezoneBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.ui.adapter.SingleChoiceAdapter
import com.ixlevio.di.repository.UserRepositoryTarget

class SelectTimezoneActivity : BaseLocoActivity() {

    /**
     * Filled from the "TIMEZONE_LIST" intent extra in onViewBound.
     */
    private lateinit var timezoneList: ArrayList<String>

    private val viewModel : UserRepositoryTarget by viewModels()
    private lateinit var binding : SelectTimezoneBinding

    /**
     * Called from onCreate after the binding is set. An exception is thrown only when the extra is
     * absent, so an empty list is still accepted.
     */
    override fun onViewBound(rootView: View) {
        timezoneList = intent.getStringArrayListExtra("TIMEZONE_LIST")
            ?: throw RuntimeException("Timezones can't be empty")
        binding.loader.root.hide()
        observeEnabledState()
        setupRecyclerView()
    }

    private fun observeEnabledState() {
        // Each value from timezoneChanged enables or disables the continue button.
        viewModel.timezoneChanged().observe(this) {
            applyEnabledState(it)
        }
    }

    private fun setupRecyclerView() {
        binding.timezoneList.layoutManager = LinearLayoutManager(this)
        // The adapter starts with the current timezone checked and passes each tap to
        // selectTimezone.
        binding.timezoneList.adapter =
            SingleChoiceAdapter(timezoneList, viewModel.getCurrentTimezone()) {
                viewModel.selectTimezone(it)
            }
    }

    /**
     * A disabled state is shown at half alpha and has no click listener, so taps do nothing. An
     * enabled state restores full alpha and opens the confirmation dialog.
     */
    private fun applyEnabledState(enabled: Boolean) {
        if (enabled) {
            binding.continueButton.continueButton.alpha = 1.0F
            binding.continueButton.continueButton.setOnClickListener(itemClickListener)
        } else {
            binding.continueButton.continueButton.alpha = 0.5F
            binding.continueButton.continueButton.setOnClickListener(null)
        }
    }

    private val itemClickListener = View.OnClickListener {
        showConfirmDialog()
    }

    private fun showConfirmDialog() {
        ConfirmationDialog(
            this,
            getString(R.string.alert_change_timezone),
            getString(R.string.alert_change_timezone_message),
            getString(R.string.confirm),
            getString(R.string.cancel_text).upperCaseLocale(),
            object : ConfirmationCallback {
                override fun onNegative() {
                }

                // Shows the loader while the update runs. A null response hides it again and shows
                // an error toast.
                override fun onPositive() {
                    binding.loader.root.show()

                    viewModel.updateTimezone()?.observe(this@SelectTimezoneActivity) { response ->
                      if (response == null) {
                          binding.loader.root.hide()
                          ToastUtils.showShortToast(getString(R.string.something_went_wrong))
                      } else {
                          // The timezone is read from the view model at the moment the response
                          // arrives, not at the moment the dialog was confirmed.
                          SharedPrefs.getInstance().putString(
                              "USER_TIMEZONE", viewModel.getSelectedTimezone()
                          )
                          ToastUtils.showShortToast(getString(R.string.timezone_changed_success))
                          // Restarting at the splash screen reloads the app with the new timezone.
                          activityNavigator.restartSplash(this@SelectTimezoneActivity)
                      }
                    }
                }


            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before onViewBound, because that method uses it.
        binding = SelectTimezoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onViewBound(binding.root)
        setupToolbar(getString(R.string.select_timezones),true)
    }

    companion object

}
