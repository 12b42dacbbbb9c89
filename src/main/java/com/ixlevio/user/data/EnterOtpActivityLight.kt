/*
 * Hosts the OTP entry fragment and rebuilds it from intent extras, both in onCreate and on every
 * onNewIntent. The navigator is injected in the init block, so it is set before any lifecycle
 * callback runs.
 */
package com.ixlevio.user.data

import android.content.Intent
import android.os.Bundle
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragmentContainerActivity
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.user.login.EnterOtpFragment
import javax.inject.Inject

class EnterOtpActivityLight : BaseFragmentContainerActivity() {


    /**
     * Runs at construction time, before onCreate, so the injected field is ready by the time the
     * activity starts.
     */
    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    @Inject
    lateinit var presenter: IntentNavigator


    override val containerId: Int get() {
        return R.id.fragment_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_otp)
        handleIntent(intent)

    }


    override fun hasActionBar(): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)

    }

    private fun handleIntent(passedIntent: Intent?) {

        // When the intent or an extra is missing, the phone id falls back to 0L and the number and
        // source fall back to empty strings.
        val id: Long = passedIntent?.getLongExtra("phone_id", 0L) ?: 0L
        val number: String = passedIntent
                ?.getStringExtra("number") ?: ""

        val source = passedIntent?.getStringExtra("source")?:""

        // Only the "sign_in" source hides the action bar. Every other source keeps it, since
        // hasActionBar returns true.
        if(source == "sign_in") {
            supportActionBar?.hide()
        }

        replaceFragment(
                (EnterOtpFragment.newInstance(number, id,source)
                ), false, "")
    }

}
