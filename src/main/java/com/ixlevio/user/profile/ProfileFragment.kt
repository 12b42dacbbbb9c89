/*
 * Shows the signed-in user's profile for editing and sends the name and email changes to the user
 * repository. onCreateView inflates the binding, and onViewCreated then runs the setup chain:
 * injection, the options menu, the save button, filling the fields from SharedPrefs, and the
 * progress dialog. Saving shows the dialog and calls updateUser. The outcome comes back as a
 * UserEvent on EventBus, which this fragment receives only between onStart and onStop. When the
 * fragment is destroyed it posts an "open_view_profile" event.
 */
package com.ixlevio.user.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixlevio.R
import com.ixlevio.binding.FragmentEditProfileBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.widget.dialog.TintedProgressDialog
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.user.data.UserEvent
import com.ixlevio.user.data.UserRepository
import com.ixlevio.user.data.model.UserDataResponse
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFragment : BaseLocationFragment(), View.OnClickListener {
    private lateinit var progressDialog: TintedProgressDialog
    private lateinit var binding: FragmentEditProfileBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewInflated()
    }

    /**
     * Fills the fields from stored preferences, falling back to an empty string for any missing
     * key. Company name and login id are only displayed, because saveProfile never reads them
     * back.
     */
    private fun populateProfile() {
        // The view lookup uses requireView(), so this must run after onCreateView has returned a
        // root view, which is true when it is reached from onViewCreated.
        val theme_layout = requireView().findViewById<LinearLayout>(R.id.heading)
        theme_layout.setBackgroundColor(
            ThemeColors.getColorOrBrand(R.color.dashboard_offer)
        )

        val sharedPrefs = SharedPrefs.getInstance()
        binding.inputName.setText(sharedPrefs?.getString("name", ""))
        binding.inputUsername.setText(sharedPrefs?.getString("user_email", ""))
        binding.companyName.setText(sharedPrefs?.getString("user_company_name", ""))
        binding.loginId.setText(sharedPrefs?.getString("username", ""))
    }

    private fun setupProgressDialog() {
        progressDialog = TintedProgressDialog(requireContext())
        progressDialog.setMessage(getString(R.string.pls_wait))
    }

    private fun bindSaveButton() {
        binding.buttonLayout.button.setOnClickListener(this)
    }

    /**
     * Only the name and the email field (inputUsername, filled from "user_email") go into the
     * request. The dialog stays up until onUserUpdated gets a success or failure event.
     */
    private fun saveProfile() {
        val userDataResponse = UserDataResponse()
        userDataResponse.name = binding.inputName.text.toString()
        userDataResponse.alertEmail = binding.inputUsername.text.toString()
        progressDialog.show()
        userHttpApiService.updateUser(userDataResponse)
    }

    override fun getScreenName(): String? = null

    /**
     * Saves only for a view whose id is single_button. Clicks from any other view are ignored.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.single_button) {
            saveProfile()
        }
    }

    override fun bindButterKnife(view: View) {}

    override fun setViewId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, and the root is also handed to setView for the
        // base class.
        binding = FragmentEditProfileBinding.inflate(inflater)
        setView(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(UserEvent("open_view_profile"))
    }

    /**
     * Injection runs first so that userHttpApiService is set before any save can happen.
     * setHasOptionsMenu(true) is what lets onCreateOptionsMenu below be called.
     */
    override fun onFragmentViewInflated() {
        setupComponents()
        setHasOptionsMenu(true)
        bindSaveButton()
        populateProfile()
        setupProgressDialog()
    }

    override fun setupComponents() {
        AppComponentHolder.getInstance().getViewInjector().inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu so that no toolbar items show while this screen is open.
        menu.clear()
    }

    @Inject
    lateinit var userHttpApiService: UserRepository


    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /**
     * Subscribing from onStart to onStop means update results that arrive while the fragment is
     * stopped are not delivered here.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    /**
     * Runs on the main thread, so it can touch the dialog and the UI directly. Messages other than
     * the two update outcomes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdated(event: UserEvent) {
        when (event.message) {
            "on_update_success" -> {
                // The dialog is dismissed before the isSafe check, so it closes even when the
                // toast and navigation are skipped.
                progressDialog.dismiss()
                if (isSafe) {
                    ToastUtils.showToast(requireContext().getString(R.string.save_success))
                    appCompatActivity.onBackPressed()
                }
            }

            "on_update_failure" -> {
                // On failure the event payload is read as the error text that is shown to the
                // user.
                val error = event.`object` as String
                progressDialog.dismiss()
                if (isSafe) {
                    ToastUtils.showToast(error)
                }
            }

            else -> {}
        }
    }
}
