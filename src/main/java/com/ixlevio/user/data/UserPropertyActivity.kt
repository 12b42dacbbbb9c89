/*
 * Hosts several user settings screens in one container, and the "active_fragment" string extra
 * chooses which one is shown. onCreate binds the layout, registers on the event bus, rewrites a
 * matching deep link so it opens the profile view, and then registers the tabs with the
 * FragmentSwitcher and shows the requested one. Event bus messages reopen screens by passing a
 * built intent to showActiveFragment. Back presses are routed by the tag of the screen last shown.
 * Registration in onCreate is matched by unregistration in onDestroy.
 */
package com.ixlevio.user.data

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ixlevio.R
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.deeplink.DeepLinkHandler
import com.ixlevio.di.component.dependency.GeofenceEditFragment
import com.ixlevio.di.component.dependency.GeofenceListFragment
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.profile.ProfileFragment
import com.ixlevio.user.profile.UserProfileFragment
import com.ixlevio.vehicle1.selecticon.ui.SelectIconFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserPropertyActivity : BaseLocoActivity() {

    companion object {
    }

    /**
     * Built at construction from supportFragmentManager. Every tab registered below shares this
     * one switcher.
     */
    private val fragmentController = FragmentSwitcher(supportFragmentManager, "user_settings")
    /**
     * Set only when an intent carries "active_fragment", and onBackPressed reads it, so a screen
     * must have been shown before back is pressed.
     */
    private lateinit var ACTIVE_FRAGMENT_TAG: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewAndBind(R.layout.activity_user_profile, R.id.parent_relative_layout)
        registerEventBus()
        // Must run before showActiveFragment, because it puts the extra that showActiveFragment
        // reads.
        handleDeepLink()

        showActiveFragment(intent)
    }

    private fun handleDeepLink() {
        // A null intent, data or host makes the check false, and the intent is left unchanged.
        if ((intent?.data?.host?.contains(getString(R.string.ixlevio_deeplink_host)) == true)) {
            intent?.putExtra("active_fragment", "view profile")
            DeepLinkHandler.handleKycLink(intent)
        }
    }

    /**
     * Registers all five tabs again on every call, including calls from events. The geofence tab's
     * title and arguments come from the intent passed in, and the title falls back to
     * R.string.title_add_geofence when the extra is absent.
     */
    private fun showActiveFragment(activeFragment: Intent) {
        fragmentController.addTab(
                "edit_profile",
                R.string.title_edit_profile
        ) { ProfileFragment.newInstance() }
        fragmentController.addTab(
                "view profile",
                R.string.title_profile
        ) { UserProfileFragment.create() }
        fragmentController.addTab(
                "add_geofence_fragment",
                activeFragment.getIntExtra(
                        AnalyticsKeys.fragmentTitleKey,
                        R.string.title_add_geofence
                )
        ) {
            GeofenceEditFragment.newInstance(
                    activeFragment.getIntExtra(
                            AnalyticsKeys.fragmentTitleKey,
                            R.string.title_add_geofence
                    ),
                    activeFragment.getParcelableExtra<Geofence>("geofence")
            )
        }
        fragmentController.addTab(
                "geofence_fragment",
                R.string.geofence_title
        ) { GeofenceListFragment.newInstance() }

        fragmentController.addTab(
            "select_icon",
            R.string.select_icon_title
        ) { SelectIconFragment.newInstance() }

        // Without the extra nothing is shown and the active tag keeps its previous value.
        activeFragment.getStringExtra("active_fragment")
            ?.let {
            ACTIVE_FRAGMENT_TAG = it
            fragmentController.getTab(it).also { f ->
                setupToolbar(getString(f.titleResId), true)
                f.show(R.id.frame_container, false)
            }
        }
    }

    /**
     * Runs on the main thread. The "open_add_edit_geofence" case needs the event's object to be an
     * Intent, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openFragment(event: UserEvent) {
        when (event.message) {
            "open_edit_profile" -> showActiveFragment(
                    Intent().putExtra(
                            "active_fragment",
                            "edit_profile"
                    )
            )
            "open_view_geofence" -> showActiveFragment(
                    Intent().putExtra(
                            "active_fragment",
                            "geofence_fragment"
                    )
            )
            "open_view_profile" -> showActiveFragment(
                    Intent().putExtra(
                            "active_fragment",
                            "view profile"
                    )
            )
            "open_add_edit_geofence" -> showActiveFragment(event.`object` as Intent)
        }

    }

    /**
     * Forwards results only to the geofence edit fragment, looked up by its tag, and does nothing
     * when it is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val fragment =
                supportFragmentManager.findFragmentByTag("add_geofence_fragment") as GeofenceEditFragment?
        fragment?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        when (ACTIVE_FRAGMENT_TAG) {
            "edit_profile" -> {
                // Removes the edit screen, then posts an event that brings back the profile view
                // through openFragment.
                fragmentController.getTab(ACTIVE_FRAGMENT_TAG)
                    .also {
                        it.remove()
                    }
                EventBus.getDefault().post(UserEvent("open_view_profile"))
            }
            "select_icon" -> {
                // If no SelectIconFragment is found under the tag, the method returns and the back
                // press does nothing.
                var fragment = supportFragmentManager.findFragmentByTag(ACTIVE_FRAGMENT_TAG).let {
                    it as? SelectIconFragment ?: return
                }
                // Unsaved icon changes bring up a confirmation dialog instead of going back.
                if (fragment.hasIconChanged()) {
                    fragment.showConfirmDialog(R.string.sure_go_back_change_the_vehicle_icon, "")
                } else {
                    super.onBackPressed()
                }
            }
            "add_geofence_fragment" -> {
                // If removing the tab or posting the event throws, the activity finishes instead.
                try {
                    fragmentController.getTab(ACTIVE_FRAGMENT_TAG)
                        .also {
                            it.remove()
                        }
                    EventBus.getDefault().post(UserEvent("open_view_geofence"))
                } catch (e: Exception) {
                    finish()
                }
            }
            else -> {
                // A failure in the default back handling also finishes the activity.
                try {
                    super.onBackPressed()
                } catch (e: Exception) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onViewBound(view: View) {
    }

    /**
     * Injection is done here, in onPreBind.
     */
    override fun onPreBind() {
        AppComponentHolder.getInstance().getViewInjector().inject(this)
    }

}
