/*
 * Lets the user choose a region from a two-column grid. Regions come from the session cache, or
 * from a fetch through the user repository when that cache is empty. Tapping a region shows a
 * loader and asks the repository to save it. The save callback marks the region as shown, then
 * continues onboarding or restarts the splash screen, or shows an error toast on failure. The
 * loader is hidden on both outcomes.
 */
package com.ixlevio.onboarding.activities

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyThemeStatusBar
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.OnboardingNavigator
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.ui.adapter.RegionAdapter
import com.ixlevio.user.data.UserRepository
import com.ixlevio.user.data.model.RegionsModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectRegionActivity : AppCompatActivity() {
    @Inject
    lateinit var activityNavigator: IntentNavigator

    @Inject
    lateinit var userHttpApiService: Lazy<UserRepository>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_region)

        applyStatusBarColor(
            ContextCompat.getColor(
                LocoApplication.getInstance(),
                R.color.grey_status_bar
            )
        )
        // Injection must come before setupRegionList, which may use userHttpApiService.
        AppComponentHolder.getInstance().getAppInjector().inject(this)

        // The loader starts hidden and appears only while a region save is pending.
        findViewById<LinearLayout>(R.id.ll_loader).hide()

        setupRegionList()
    }

    private fun applyStatusBarColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
        applyThemeStatusBar(this)
    }

    private fun setupRegionList() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            GridLayoutManager(this, 2)

        val list = SessionManager.getRegions()

        // A null or empty cached list triggers a fetch. Otherwise the cached regions are shown
        // directly.
        if (list.isNullOrEmpty()) {
            userHttpApiService.get().fetchRegions(::onRegionsLoaded)
        } else {
            showRegions(list)
        }
    }

    private fun onRegionsLoaded(result: Result<List<RegionsModel>>?) {
        // A null result or null value leaves the grid without an adapter.
        result?.value?.also {
            showRegions(it)
        }
    }

    private fun showRegions(list: List<RegionsModel>) {
        findViewById<RecyclerView>(R.id.recycler_view).adapter =
            RegionAdapter(list, ::onRegionSelected)
    }

    private fun onRegionSelected(regionDetails: RegionsModel) {
        // The loader stays visible until onRegionSaved hides it.
        findViewById<LinearLayout>(R.id.ll_loader).show()
        userHttpApiService.get().updateRegion(regionDetails, ::onRegionSaved)
    }

    private fun onRegionSaved(success: Boolean) {
        // UI updates run on the main dispatcher
        CoroutineScope(Dispatchers.Main).launch {
            if (success) {
                SharedPrefs.getInstance()
                    .putBoolean("IS_REGION_SHOWN", true)
                // If the onboarding navigator reports it did not navigate, the splash screen is
                // restarted instead.
                if (!OnboardingNavigator.navigateOnboarding(this@SelectRegionActivity)) {
                    activityNavigator.restartSplash(this@SelectRegionActivity)
                }
            } else {
                ToastUtils.showToastRes(R.string.something_went_wrong)
            }
            // This runs after either branch, so the loader is cleared on both success and failure.
            findViewById<LinearLayout>(R.id.ll_loader).hide()
        }
    }
}
