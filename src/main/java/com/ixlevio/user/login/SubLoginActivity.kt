/*
 * Hosts the sub-login screens. It shows either the username or the number login fragment, chosen
 * by the "sub_login_fragments" intent extra, and routes Truecaller sign-in through the event bus
 * and TrueCallerLoginViewModel. The view model's LiveData drive the screen: loading toggles the
 * loader overlay, errors become short toasts, and a success result may send the user back to the
 * splash screen. Truecaller is started at most once per session flag. Its results come back
 * through onActivityResult and onTrueCallerLoginEvent.
 */
package com.ixlevio.user.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.ixlevio.R
import com.ixlevio.binding.ActivitySubLoginBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.common.widget.LocoToolbar
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyThemeStatusBar
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.core.ui.permission.hasPermission
import com.ixlevio.f.exceptions.MessageException
import com.ixlevio.user.login.injectors.TrueCallerLoginViewModel
import com.ixlevio.user.login.model.SignInOtpResponse
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SubLoginActivity : BaseActivity() {

    companion object
    /**
     * Assigned in setToolbarTitle, so it exists only after a fragment has been shown.
     */
    private lateinit var toolbar: LocoToolbar
    /**
     * Activity-scoped view model. Its Truecaller callback is handed to the SDK in onInitComplete.
     */
    private val viewModel by viewModels<TrueCallerLoginViewModel>()
    private lateinit var viewBinding: ActivitySubLoginBinding

    /**
     * dagger.Lazy defers creating the navigator until get() is called in navigateAfterLogin.
     */
    @Inject
    lateinit var activityNavigator: dagger.Lazy<IntentNavigator>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
        applyThemeStatusBar(this)
        viewBinding = ActivitySubLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Shown before injection. This step uses only the toolbar and fragment manager, while
        // activityNavigator is first read later in navigateAfterLogin.
        loadFragmentFromIntent()
        AppComponentHolder.getInstance().getAppInjector().injectSubLoginActivity(this)
        observeToasts()
        observeLoginResult()
        observeLoader()
        // Observers are registered first, then the loader is hidden and Truecaller may start.
        onInitComplete()
    }

    fun loadFragmentFromIntent() {
        val key = intent.getStringExtra("sub_login_fragments")
        showLoginFragment(key)
    }

    /**
     * Acts only on success when permission is missing: it restarts the splash flow and closes this
     * screen. With permission granted, nothing happens here.
     */
    private fun navigateAfterLogin(success: Boolean) {
        if (success) {
            if (!hasPermission(this)) {
                activityNavigator.get().restartSplash(this)
                finish()
            }
        }
    }

    private fun observeLoader() {
        viewModel.loadingLiveData.observe(this@SubLoginActivity) { dd ->
            showLoader(dd)
        }
    }

    private fun showLoader(show: Boolean) {
        setLoading(show)
    }

    private fun setLoading(loading: Boolean) {
        viewBinding.viewLoader.container.applyVisibility(loading)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A relaunch carrying a new extra swaps in the requested fragment without recreating the
        // activity.
        val key = intent.getStringExtra("sub_login_fragments")
        showLoginFragment(key)
    }

    /**
     * Registers both tabs under their keys, then shows the one matching tag in frame_container
     * with its title in the toolbar. Both tabs share the sign_in title. A null tag leaves the
     * current screen untouched.
     */
    private fun showLoginFragment(tag: String?) {
        if (tag == null) return
        val switcher = FragmentSwitcher(supportFragmentManager, "sub_login_fragments")
        switcher.addTab("username_login", R.string.sign_in, { createUsernameFragment() })
        switcher.addTab("number_login", R.string.sign_in, { createNumberFragment() })
        val tabFragment = switcher.getTab(tag)
        val toolBarTitle = getString(tabFragment.titleResId)
        // This call initialises the lateinit toolbar, so it must run before anything else touches
        // the toolbar.
        setupToolbar(toolBarTitle, showBack = true)
        tabFragment.show(R.id.frame_container, false)
        viewBinding.tool.root.hide()
    }

    private fun createUsernameFragment(): Fragment {
        return LoginFragment.create()
    }

    private fun createNumberFragment(): Fragment {
        return SignUpFragment.newInstance()
    }

    fun setupToolbar(toolBarTitle: String, showBack: Boolean) {
        // Order matters: setToolbarTitle assigns toolbar and installs it as the action bar, and
        // both supportActionBar and the listener below rely on that.
        setToolbarTitle(toolBarTitle)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        // The toolbar's up arrow behaves like the back button.
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(view: View?) {
        onBackPressed()
    }

    private fun observeToasts() {
        viewModel.errorLiveData.observe(this@SubLoginActivity) { dd ->
            showToast(dd)
        }
    }

    private fun showToast(dd: String) {
        ToastUtils.showShortToast(dd)
    }

    private fun observeLoginResult() {
        viewModel.successLiveData.observe(this@SubLoginActivity) { dd ->
            navigateAfterLogin(dd)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
        // Releases the SDK state set up in onInitComplete.
        TruecallerSDK.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // results for request code 100 are handed to the Truecaller SDK
        if (requestCode == 100) {
            try {
                // Any exception from the SDK is caught and ignored.
                TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs on the main thread. A success event carrying a SignInOtpResponse is passed to the view
     * model, while a success without one shows a generic error. A failure with a messaged
     * Throwable toasts the message and hides the loader. A failure without a message changes
     * nothing, so the loader keeps its state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrueCallerLoginEvent(event: TrueCallerLoginEvent) {
        val type = event.message

        if (type == TrueCallerLoginEvent.TRUECALLER_LOGIN_SUCCESS) {
            val success = event.`object` as? SignInOtpResponse
            if (success != null) {
                viewModel.handleOtpResponse(success)
            } else {
                showToast(getString(R.string.some_err_occ))
            }
        } else if (type == TrueCallerLoginEvent.TRUECALLER_LOGIN_FAILURE) {
            val error = event.`object` as? Throwable
            if (error != null) {
                error.message?.let {
                    showToast(it)
                    setLoading(false)
                }
            }
        }
    }

    /**
     * Stores the toolbar from the binding before using it, and setupToolbar depends on this
     * assignment.
     */
    protected fun setToolbarTitle(title: String) {
        toolbar = viewBinding.tool.toolbar.toolbar
        toolbar.setTitle(title)
        setSupportActionBar(toolbar)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(messageException: MessageException) {
        // Both language-change messages restart the screen, and any other message is ignored.
        if (messageException.message == "language_changed_from_palette") {
            restartActivity()
        } else if (messageException.message == "language_changed_from_dialog") {
            restartActivity()
        }
    }

    /**
     * Relaunches the current intent and finishes this instance. overridePendingTransition(0, 0)
     * suppresses the transition animation.
     */
    private fun restartActivity() {
        startActivity(intent)
        finish()
        overridePendingTransition(0, 0)
    }


    private fun onInitComplete() {
        setLoading(false)
        if (SessionManager.isTruecallerLoginShown()) return
        // The flag is set before init, so Truecaller is offered at most once, even when the SDK
        // turns out unusable and no profile request is made.
        SessionManager.setTruecallerLoginShown(true)
        TruecallerSDK.init(TruecallerSdkScope.Builder(this, viewModel.trueCallbackCallback).build())
        // getUserProfile starts the Truecaller flow, and its outcome reaches the view model
        // callback passed to init.
        if (TruecallerSDK.getInstance().isUsable) TruecallerSDK.getInstance().getUserProfile(this)
    }


}
