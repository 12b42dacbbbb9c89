/*
 * Base activity that injects the navigator on construction and tracks itself as the application's
 * current activity while resumed. It redirects to the splash screen whenever app initialisation
 * has not happened. Subclasses build their layout through setContentViewAndBind, which binds views
 * with ButterKnife and then hands the root to onViewBound.
 */
package com.ixlevio.common.base

import javax.inject.Inject
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import butterknife.ButterKnife
import butterknife.Unbinder
import com.boxbash.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoToolbar
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyThemeStatusBar
import com.ixlevio.initialiser.AppInitialiser
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.network.NetworkUtils

abstract class BaseLocoActivity : BaseActivity() {

    @Inject lateinit var activityNavigator: IntentNavigator
    lateinit var locoApplication: LocoApplication

    private var butterKnifeUnbinder: Unbinder? = null

    var handler: Handler? = null
        private set
    private var pendingRunnable: Runnable? = null

    init {
        // Runs at construction, so activityNavigator is ready before the deep-link check in
        // onCreate uses it.
        AppComponentHolder.getInstance().getAppInjector().injectBaseActivityPresenter(this)
    }

    protected open fun onPreBind() {}

    protected open fun onViewBound(view: View) {}

    private fun bindViews(view: View) {
        butterKnifeUnbinder = ButterKnife.bind(this, view)
    }

    private fun clearCurrentActivity() {
        // The identity check keeps this activity from wiping a newer one. When A opens B, B's
        // onResume sets B as current before A's onDestroy runs, so A leaves it alone.
        if (this == locoApplication.getCurrentActivity()) {
            locoApplication.setCurrentActivity(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        locoApplication = applicationContext as LocoApplication
        super.onCreate(savedInstanceState)
        applyThemeStatusBar(this)
        // Also repeated in onResume, so an uninitialised app is caught both on creation and on
        // return.
        checkDeepLinkAndRedirect()
    }

    protected fun setContentViewAndBind(
        @LayoutRes layoutResID: Int,
        @IdRes viewHolderId: Int
    ) {
        // Order matters: the layout must be inflated before findViewById, and onPreBind runs
        // before ButterKnife binds.
        setContentView(layoutResID)
        onPreBind()
        bindViews(findViewById(viewHolderId))
        onViewBound(findViewById(viewHolderId))
    }

    override fun onDestroy() {
        clearCurrentActivity()
        super.onDestroy()
        butterKnifeUnbinder?.unbind()
        // The pending runnable is removed only when a handler exists, so handler!! is never
        // reached with null.
        pendingRunnable?.takeIf { handler != null }?.let { handler!!.removeCallbacks(it) }
    }

    override fun onPause() {
        clearCurrentActivity()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        checkDeepLinkAndRedirect()
        locoApplication.setCurrentActivity(this)
        NetworkUtils.attachToRootView(findViewById(android.R.id.content))
    }

    open fun checkDeepLinkAndRedirect() {
        if (!isAppInitialised()) {
            // The deep link URI is stored under pending_deeplink so it survives the restart
            // through splash; this activity then finishes.
            intent.data?.let { data ->
                SharedPrefs.getInstance().putString("pending_deeplink", data.toString())
            }
            activityNavigator.restartSplashWithExtras(this, intent)
            finish()
        }
    }

    private fun onNavigationClick(view: View) {
        handleBackPress()
    }

    protected open fun setToolbarTitle(title: String) {
        getToolbar()?.setTitle(title)
        // setSupportActionBar receives null when the layout has no R.id.toolbar.
        setSupportActionBar(getToolbar())
    }

    fun getToolbar(): LocoToolbar? {
        return findViewById(R.id.toolbar)
    }

    protected fun setupToolbar(title: String, showBack: Boolean) {
        setToolbarTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        getToolbar()?.setNavigationOnClickListener { onNavigationClick(it) }
    }

    protected fun isAppInitialised(): Boolean {
        return AppInitialiser.getInstance().isInitialised
    }

    open fun handleBackPress() {
        // At the task root there is no screen beneath, so landing is opened before onBackPressed
        // closes this one.
        if (isTaskRoot) {
            activityNavigator.openLanding(this)
        }
        onBackPressed()
    }
}
