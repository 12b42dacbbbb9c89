/*
 * Hosts the password recovery flow, showing one of four fragments in a single container according
 * to a screen key from the launching intent. showScreen registers all four tabs with a
 * FragmentSwitcher on each call and then shows the requested one, while the intent's extras supply
 * each fragment's arguments. Back presses and the toolbar home button move between screens by
 * removing the current tab and showing another, or finish the activity. The source extra picks the
 * theme and decides whether back on the forgot-password screen closes the activity.
 */
package com.ixlevio.user.resetPassword

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.ixlevio.R
import com.ixlevio.binding.ActivityResetPasswordBinding
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.core.helper.applyThemeToActionBar

class ResetPasswordActivity : BaseActivity() {

    private lateinit var binding : ActivityResetPasswordBinding

    private val fragmentStack by lazy {
        FragmentSwitcher(supportFragmentManager, "reset_password_fragments")
    }
    private var currentScreen: String? = null
    private var source: String? = null

    private fun showScreen(screen: String?) {
        // A missing screen key leaves currentScreen unchanged and shows nothing.
        screen ?: return
        currentScreen = screen
        // Tabs are registered on every call before the requested key is looked up. Each factory
        // reads the activity's current intent extras when it runs.
        fragmentStack.addTab("forgot_password", R.string.title_forgot_password) {
            createForgotPasswordFragment(this)
        }
        fragmentStack.addTab("verify_phone", R.string.verify_account) { createVerifyPhoneFragment(this) }
        fragmentStack.addTab("change_password", R.string.change_password) {
            createChangePasswordFragment(
                this
            )
        }
        fragmentStack.addTab("reset_password", R.string.reset_password) {
            createResetPasswordFragment(
                this
            )
        }
        fragmentStack
            .getTab(screen)
            .show(R.id.frame_container, false)
    }

    private fun createForgotPasswordFragment(activity: ResetPasswordActivity): Fragment =
        ForgotPasswordFragment.newInstance(activity.intent.extras?.getString("source")
        )

    private fun createVerifyPhoneFragment(activity: ResetPasswordActivity): Fragment = VerifyOtpFragment
        .newInstance(
            activity.intent.extras?.getString("source"),
            activity.intent.extras?.getString("USER_ID"),
            activity.intent.extras?.getString("PHONE"),
            activity.intent.extras?.getString("email_id"),
            activity.intent.extras?.getString("phone_no"),
            activity.intent.extras?.getString("country_code")

        )

    private fun createChangePasswordFragment(activity: ResetPasswordActivity): Fragment =
        ChangePasswordFragment.newInstance(activity.intent.extras?.getString("source")
        )

    private fun createResetPasswordFragment(activity: ResetPasswordActivity): Fragment =
        ResetPasswordFragment.newInstance(activity.intent.extras?.getString("source"),activity.intent.extras?.getString("USER_ID"))

    override fun onBackPressed() {
        when (currentScreen) {
            "forgot_password" -> {
                // When the flow started from login, back closes the activity. Otherwise this tab
                // is removed and change_password is shown.
                if (source == "login") {
                    finish()
                    return

                }
                fragmentStack.getTab(currentScreen)
                    .remove()
                showScreen("change_password")
                return
            }
            "change_password" -> {
                finish()
                return
            }
            "reset_password" -> {
                // reset_password and verify_phone both step back to forgot_password after removing
                // their own tab.
                fragmentStack
                    .getTab(currentScreen)
                    .remove()
                showScreen("forgot_password")
                return
            }
            "verify_phone" -> {
                fragmentStack
                    .getTab(currentScreen)
                    .remove()
                showScreen("forgot_password")
                return
            }
        }
        // Any screen not matched above, including null when nothing was shown, finishes the
        // activity.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the activity. Login uses a
        // theme without an action bar.
        source = intent.getStringExtra("source")
        if (source == "login") {
            setTheme(R.style.LocoTheme_NoActionBar)
        } else {
            setTheme(R.style.AppTheme)
            supportActionBar?.apply {
                applyThemeToActionBar()
                setDisplayHomeAsUpEnabled(true)
            }
        }
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screen key extra shares its name with the switcher's tag.
        showScreen(intent.getStringExtra("reset_password_fragments"))
    }

    override fun onNewIntent(newIntent: Intent) {
        // The new intent is stored first so that intent reads, including those in the fragment
        // factories, see its extras. source keeps the value read in onCreate.
        setIntent(newIntent)
        super.onNewIntent(intent)
        showScreen(intent.getStringExtra("reset_password_fragments"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button follows the same screen rules as the back key.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {


    }



}
